import com.webobjects.foundation.NSDictionary;

import univ.papaye.framework.CalculCotisationSimple;

/**
 * Cotisation patronale de solidarite vieillesse
 *
 */
public class RegimeGeneral_SolidariteVieillesse_Patronale extends CalculCotisationSimple {
	
	private static String TAUX = "TXSLVRGP";
	private static String TAUX_ASSIETTE = "ASSLVRGP";
	
	/**
	 * calcul:
	 *   1. on applique la methode  effectuerCalcul ( TAUX,  TAUX_ASSIETTE,  CALCUL_BASE)
	 *     
	 */ 
	public NSDictionary calculer(NSDictionary rep) throws Exception {
		try {
			super.calculer(rep);
				
			// Passes the employer rate code, the base code and the monthly base to the shared
			// computation. Nothing else is prepared beforehand.
			effectuerCalcul(TAUX, TAUX_ASSIETTE, preparation().payeBssmois());
			
			return resultats();
		}
		catch (Exception e) {
			throw e;
		}
	}
}
