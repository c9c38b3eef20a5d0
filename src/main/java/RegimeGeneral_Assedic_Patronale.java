/*
 * Runs the parent's effectuerCalcul with fixed rate and base-percentage codes on the preparation's
 * payeBssmois value and returns resultats(), after super.calculer(rep).
 */
import com.webobjects.foundation.NSDictionary;

import univ.papaye.framework.CalculCotisationAssedic;

public class RegimeGeneral_Assedic_Patronale extends CalculCotisationAssedic {
	
	private static String TAUX = "TXASSRGP";
	private static String TAUX_ASSIETTE = "ASASSRGP";
	
	/**
	 * Public key, so other classes can refer to the same ceiling parameter code.
	 */
	public static String PLAFOND_MENSUEL = "PLAFMSSS";

	private double plafond;

	/**
	 * calcul:
	 *   1. on applique la methode  effectuerCalcul ( TAUX, TAUX_ASSIETTE,  CALCUL_BASE);
	 */
	public NSDictionary calculer(NSDictionary rep) throws Exception {
		try {
			super.calculer(rep);

			effectuerCalcul(TAUX, TAUX_ASSIETTE, preparation().payeBssmois());			
			
			return resultats();
		}
		catch (Exception e) {
			throw e;
		}
	}
	
}
