/*
 * Keeps only the part of the absolute base above the amount of codeTrancheA's parameter, and the
 * base's sign is reapplied afterwards: with 3000, a base of 4000 gives 1000, and 12.55 % of that
 * is 125.50; a base of 2500 gives 0.00.
 */
package univ.papaye.framework;

import java.math.BigDecimal;

/** Ircantec tranche B : la part de la base au-dessus du plafond de la tranche A, montant du parametre de codeTrancheA */
public class CalculIrcantecTrB extends CalculCotisationPlafonnee {

	public void effectuerCalcul(String codeTaux, String codeTauxAssiette, String codeTrancheA, BigDecimal base) throws Exception {
		setPlafondSS(valeur(parametre(codeTrancheA).pparMontant(), codeTrancheA));
		effectuerCalcul(codeTaux, codeTauxAssiette, base);
	}

	protected double baseRetenue(double base) {
		return base - super.baseRetenue(base);
	}
}
