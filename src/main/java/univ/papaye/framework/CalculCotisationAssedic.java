/*
 * Caps the base at four times the PLAFMSSS amount, which is set before the shared calculation
 * runs. With 3000 a base of 20000 yields an assiette of 12000 at 100 %, and a missing PLAFMSSS is
 * reported before the rate parameter.
 */
package univ.papaye.framework;

import java.math.BigDecimal;

/** L'assurance chomage couvre les tranches A et B : la base est limitee a quatre plafonds mensuels de la securite sociale */
public class CalculCotisationAssedic extends CalculCotisationPlafonnee {

	private static String PLAFOND_MENSUEL = "PLAFMSSS";

	public void effectuerCalcul(String codeTaux, String codeTauxAssiette, BigDecimal base) throws Exception {
		setPlafondSS(4 * valeur(parametre(PLAFOND_MENSUEL).pparMontant(), PLAFOND_MENSUEL));
		super.effectuerCalcul(codeTaux, codeTauxAssiette, base);
	}
}
