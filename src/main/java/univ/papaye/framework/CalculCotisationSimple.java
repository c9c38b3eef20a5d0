/*
 * Turns one base into one contribution: effectuerCalcul reads the rate and assiette parameters
 * through parametrePourCode, limits the base through baseRetenue, which subclasses replace, and
 * stores the rounded montant and assiette with ajouterCotisation. A missing parameter, a null
 * value or a null base stops the calculation with an exception whose message starts with the class
 * name.
 */
package univ.papaye.framework;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Le calcul commun a toutes les familles :
 *   assiette = |base| limitee x pourcentage du code d'assiette / 100, du signe de la base
 *   montant = assiette x taux / 100
 * tous deux a deux decimales, les egalites exactes arrondies vers le bas.
 */
public class CalculCotisationSimple extends ModeleCalcul {

	/** La cotisation est rangee sous le code du parametre du taux */
	public void effectuerCalcul(String codeTaux, String codeTauxAssiette, BigDecimal base) throws Exception {
		PayeParam param = parametre(codeTaux);
		effectuerCalcul(param.code(), valeur(param.pparTaux(), codeTaux), codeTauxAssiette, base);
	}

	protected void effectuerCalcul(PayeCode code, double taux, String codeTauxAssiette, BigDecimal base) throws Exception {
		// The assiette parameter is read before the base is checked, so its absence is reported
		// even when the base is null.
		double tauxAssiette = valeur(parametre(codeTauxAssiette).pparTaux(), codeTauxAssiette);
		if (base == null) {
			throw erreur("la base de l'assiette " + codeTauxAssiette + " n'est pas definie");
		}
		// Example: base -2000, cap 3000, assiette 100 % gives min(2000, 3000) x -1 x 1 = -2000,
		// and at 6.9 % the montant is -138.00; a zero base gives 0.00 through signum.
		double assiette = baseRetenue(base.abs().doubleValue()) * base.signum() * (tauxAssiette / 100);
		ajouterCotisation(code, arrondi(assiette * (taux / 100)), arrondi(assiette));
	}

	/** La part de la base sur laquelle porte le pourcentage d'assiette : ici toute la base */
	protected double baseRetenue(double base) {
		return base;
	}

	protected PayeParam parametre(String code) throws Exception {
		PayeParam param = parametrePourCode(code);
		if (param == null) {
			throw erreur("le parametre associe au code " + code + " n'est pas defini");
		}
		return param;
	}

	/** Le taux ou le montant d'un parametre du code, une exception s'il est nul */
	protected double valeur(BigDecimal valeur, String code) throws Exception {
		if (valeur == null) {
			throw erreur("la valeur du parametre " + code + " est nulle");
		}
		return valeur.doubleValue();
	}

	private Exception erreur(String message) {
		return new Exception("Pour la classe " + getClass().getName() + ", " + message);
	}

	private static BigDecimal arrondi(double valeur) {
		// new BigDecimal(double) keeps the exact binary value, so HALF_DOWN sees a tie only when
		// the double lies exactly halfway, as 0.125 becoming 0.12.
		return new BigDecimal(valeur).setScale(2, RoundingMode.HALF_DOWN);
	}
}
