/*
 * Passes a rate code, a base-percentage code, a second rate code and the preparation's payeBssmois
 * value to the parent's effectuerCalcul, then returns resultats().
 */
import com.webobjects.foundation.NSDictionary;

import univ.papaye.framework.CalculIrcantecTrB;

public class RegimeGeneral_Ircantec_TrB_Patronale extends CalculIrcantecTrB {

	private static String TAUX = "TXIRCT2P";
	private static String TAUX_ASSIETTE = "ASIRCT2P";
	/**
	 * Same key as the rate used by RegimeGeneral_Ircantec_TrA_Patronale.
	 */
	private static String IRCANTEC_TRANCHE_A = "TXIRCTAP";
		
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
