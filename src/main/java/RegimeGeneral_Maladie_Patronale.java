/*
 * Feeds a fixed rate code, a base-percentage code and the preparation's payeBssmois value to the
 * inherited effectuerCalcul and returns resultats(), once super.calculer(rep) has run.
 */
import com.webobjects.foundation.NSDictionary;

import univ.papaye.framework.CalculCotisationSimple;

public class RegimeGeneral_Maladie_Patronale extends CalculCotisationSimple {

	private static String TAUX = "TXMALRGP";
	private static String TAUX_ASSIETTE = "ASMALRGP";
	
	/**
	 * calcul:
	 *   1. on applique la methode  effectuerCalcul ( TAUX,  TAUX_ASSIETTE,  CALCUL_BASE);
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
