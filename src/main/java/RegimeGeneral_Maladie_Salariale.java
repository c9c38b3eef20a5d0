import com.webobjects.foundation.NSDictionary;

import univ.papaye.framework.CalculCotisationSimple;

public class RegimeGeneral_Maladie_Salariale extends CalculCotisationSimple {

	private static String TAUX = "TXMALRGS";
	private static String TAUX_ASSIETTE = "ASMALRGS";
	private static String TAUX_ETRANGER = "TXMALESS";
	
	/**
	 * calcul:
	 * 	1 . on differencie les agents imposables en France des autres
	 *      si les individus sont imposables en France 
	 *        = > on applique la methode  effectuerCalcul ( TAUX,  TAUX_ASSIETTE,  CALCUL_BASE);
	 *     autres cas
	 *       = > on effectue le calcul (TAUX_ETRANGER,  TAUX_ASSIETTE,  CALCUL_BASE);
	 */
	public NSDictionary calculer(NSDictionary rep) throws Exception {
		try {
			super.calculer(rep);
				
			// Only the rate code changes for agents not taxable in France. The base code and the
			// monthly base stay the same, so both paths use one base.
			if ( agent().estImposableEnFrance()) { 
				// cas usuel
				effectuerCalcul(TAUX, TAUX_ASSIETTE, preparation().payeBssmois());
			}
			else // cas particulier pour certains agents 
				effectuerCalcul(TAUX_ETRANGER, TAUX_ASSIETTE, preparation().payeBssmois());
			return resultats();
		}
		catch (Exception e) {
			throw e;
		}
	}
}
