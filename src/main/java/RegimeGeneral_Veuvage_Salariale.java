/*
 * Passes a fixed rate code, a base-percentage code and the preparation's payeBssmois value to the
 * inherited effectuerCalcul, then returns resultats(); super.calculer(rep) runs first.
 */
import com.webobjects.foundation.NSDictionary;

import univ.papaye.framework.CalculCotisationSimple;

public class RegimeGeneral_Veuvage_Salariale extends CalculCotisationSimple 
{
	private static String TAUX = "TXVEURGS";
	private static String TAUX_ASSIETTE = "ASVEURGS";
	
	/** 
	 * Le calcul :
	 * 		1. On applique la methode  effectuerCalcul ( TAUX,  TAUX_ASSIETTE,  CALCUL_BASE);
	 */ 
	public NSDictionary calculer(NSDictionary rep) throws Exception 
	{
		try 
		{
			super.calculer(rep);
			
			effectuerCalcul(TAUX, TAUX_ASSIETTE, preparation().payeBssmois());
			
			return resultats();
		}
		catch (Exception e) 
		{
			throw e;
		}
	}
}
