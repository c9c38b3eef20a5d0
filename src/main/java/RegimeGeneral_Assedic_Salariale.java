/*
 * Hands a fixed rate code, a base-percentage code and the preparation's payeBssmois value to the
 * parent's effectuerCalcul, then returns resultats(); super.calculer(rep) comes first.
 */
import com.webobjects.foundation.NSDictionary;

import univ.papaye.framework.CalculCotisationAssedic;

public class RegimeGeneral_Assedic_Salariale extends CalculCotisationAssedic {
	
	private static String TAUX = "TXASSRGS";
	private static String TAUX_ASSIETTE = "ASASSRGS";
	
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
