/*
 * Caps the base at the rate parameter's own amount and adds the SFT only when base and SFT are
 * both non-null: 2000 + 100 under a 3000 cap at 2.8 % gives 2100.00 and 58.80.
 */
package univ.papaye.framework;

import java.math.BigDecimal;

/** Ircantec tranche A : la base plus le SFT, limitee au plafond de la tranche A, montant du parametre du taux */
public class CalculIrcantecTrA extends CalculCotisationPlafonnee {

	public void effectuerCalcul(String codeTaux, String codeTauxAssiette, BigDecimal base, BigDecimal montantSFT) throws Exception {
		setPlafondSS(valeur(parametre(codeTaux).pparMontant(), codeTaux));
		if (base != null && montantSFT != null) {
			base = base.add(montantSFT);
		}
		effectuerCalcul(codeTaux, codeTauxAssiette, base);
	}
}
