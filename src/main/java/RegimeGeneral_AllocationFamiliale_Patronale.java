/*
 * Passes a fixed rate code, a base-percentage code and the preparation's payeBssmois value to the
 * inherited effectuerCalcul, then returns resultats(); super.calculer(rep) runs first, before any
 * lookup.
 */
import com.webobjects.foundation.NSDictionary;

import univ.papaye.framework.CalculCotisationSimple;

public class RegimeGeneral_AllocationFamiliale_Patronale extends CalculCotisationSimple {

	private static String TAUX = "TXALFRGP";
	private static String TAUX_ASSIETTE = "ASALFRGP";
	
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
