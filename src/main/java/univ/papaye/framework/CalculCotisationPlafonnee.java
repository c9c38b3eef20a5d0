/*
 * Limits the absolute base to plafondSS, which stays 0 until setPlafondSS is called, so a
 * calculation run without it gives an assiette of 0.
 */
package univ.papaye.framework;

/** Le calcul commun sur la base limitee au plafond */
public class CalculCotisationPlafonnee extends CalculCotisationSimple {

	private double plafondSS;

	public void setPlafondSS(double plafondSS) {
		this.plafondSS = plafondSS;
	}

	protected double baseRetenue(double base) {
		return Math.min(base, plafondSS);
	}
}
