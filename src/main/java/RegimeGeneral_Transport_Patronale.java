/*
 * Reads a percentage from a parameter into pourcentTaux, then passes the base-percentage code, the
 * preparation's payeBssmois value and that percentage to the parent's effectuerCalcul. No rate
 * code is passed, unlike the sibling classes. preparerParametres must run first, or pourcentTaux
 * keeps its earlier or default value.
 */
import com.webobjects.foundation.NSDictionary;

import univ.papaye.framework.CalculCotisationTransport;
import univ.papaye.framework.PayeParam;

public class RegimeGeneral_Transport_Patronale extends CalculCotisationTransport {
	
	private double pourcentTaux; 
	
	private static String POURCENT_TAUX = "TXVTRRGP";
	private static String TAUX_ASSIETTE = "ASVTRRGP";
	
	/**
	 * calcul:
	 *   1. On recupere le pourcentage du taux a appliquer
	 *   2. On applique la methode effectuerCalcul(TAUX_ASSIETTE, CALCUL_BASE, pourcentTaux)
	 */
	public NSDictionary calculer(NSDictionary rep) throws Exception {
		try {
			super.calculer(rep);
			
			preparerParametres();
			super.effectuerCalcul( TAUX_ASSIETTE, preparation().payeBssmois(), pourcentTaux);
			return resultats();
		}
		catch (Exception e) {
			throw e;
		}
	}
	
	private void preparerParametres() throws Exception {
		
		PayeParam param = parametrePourCode(POURCENT_TAUX);
		
		if (param == null) {
			throw new Exception("Pour la classe RegimeGeneral_Transport_Patronale, " + 
					"le pourcentage du taux a appliquer n'est pas defini");
		}

		Number number = param.pparTaux();
		
		if (number == null) {
			throw new Exception("Pour la classe RegimeGeneral_Transport_Patronale, " + 
					"la valeur du pourcentage du taux n'est pas definie");
		}

		// Overwritten on every call, so each run uses the current parameter value.
		pourcentTaux = number.doubleValue();
	}
}
