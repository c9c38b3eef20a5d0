/*
 * Hands the parent's effectuerCalcul a rate code, a base-percentage code, a second rate code and
 * the preparation's payeBssmois value, then returns resultats().
 */
import com.webobjects.foundation.NSDictionary;

import univ.papaye.framework.CalculIrcantecTrB;

public class RegimeGeneral_Ircantec_TrB_Salariale extends CalculIrcantecTrB {

	private static String TAUX = "TXIRCT2S";
	private static String TAUX_ASSIETTE = "ASIRCT2S";
	/**
	 * Same key as the rate used by RegimeGeneral_Ircantec_TrA_Salariale.
	 */
	private static String IRCANTEC_TRANCHE_A = "TXIRCTAS";
		
	/**
 	 * calcul:
 	 *   1. on applique la methode  effectuerCalcul ( TAUX,  TAUX_ASSIETTE,  IRCANTEC_TRANCHE_A,  CALCUL_BASE);
 	 */
	public NSDictionary calculer(NSDictionary rep) throws Exception {
		
		try {
			super.calculer(rep);

			effectuerCalcul(TAUX, TAUX_ASSIETTE, IRCANTEC_TRANCHE_A, preparation().payeBssmois());
			
			return resultats();
		}
		catch (Exception e) {
			throw e;
		}
	}
}
