/*
 * Takes the rate from the caller and stores the contribution under the assiette parameter's code:
 * base 4000, assiette 100 % and pourcentTaux 2.95 give 118.00 under ASVTRRGP.
 */
package univ.papaye.framework;

import java.math.BigDecimal;

/** Le versement transport : le pourcentage est donne par l'appelant, la cotisation est rangee sous le code du parametre d'assiette */
public class CalculCotisationTransport extends CalculCotisationSimple {

	public void effectuerCalcul(String codeTauxAssiette, BigDecimal base, double pourcentTaux) throws Exception {
		effectuerCalcul(parametre(codeTauxAssiette).code(), pourcentTaux, codeTauxAssiette, base);
	}
}
