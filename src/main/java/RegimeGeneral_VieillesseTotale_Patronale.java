/*
 * Hands a fixed rate code, a base-percentage code and the preparation's payeBssmois value to the
 * inherited effectuerCalcul, then returns resultats(); super.calculer(rep) runs beforehand.
 */
import com.webobjects.foundation.NSDictionary;

import univ.papaye.framework.CalculCotisationSimple;

public class RegimeGeneral_VieillesseTotale_Patronale extends CalculCotisationSimple {
	
	private static final String TAUX = "TXVTORGP";
	private static final String TAUX_ASSIETTE = "ASVTORGP";

	/**
	 * calcul:
	 *   Retourne le montant des cotisations Patronales de Vieillesse totale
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
