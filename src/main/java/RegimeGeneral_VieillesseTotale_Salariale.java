/*
 * Passes a fixed rate code, a base-percentage code and the preparation's payeBssmois value to the
 * inherited effectuerCalcul and returns resultats(), once super.calculer(rep) has run.
 */
import com.webobjects.foundation.NSDictionary;

import univ.papaye.framework.CalculCotisationSimple;

public class RegimeGeneral_VieillesseTotale_Salariale extends CalculCotisationSimple {
	
	private static final String TAUX = "TXVTORGS";
	private static final String TAUX_ASSIETTE = "ASVTORGS";

	/**
	 * calcul:
	 *   Retourne le montant des cotisations salariales de Vieillesse totale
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
