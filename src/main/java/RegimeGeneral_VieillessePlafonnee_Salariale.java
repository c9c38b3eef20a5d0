/*
 * Reads a ceiling amount from a parameter, gives it to the parent with setPlafondSS, then calls
 * the parent's effectuerCalcul with fixed rate and base-percentage codes on the preparation's
 * payeBssmois value. Setting the ceiling first matters, since effectuerCalcul runs right after
 * preparerParametres.
 */
import com.webobjects.foundation.NSDictionary;

import java.math.BigDecimal;

import univ.papaye.framework.CalculCotisationPlafonnee;
import univ.papaye.framework.PayeParam;

public class RegimeGeneral_VieillessePlafonnee_Salariale extends CalculCotisationPlafonnee {

	private static String TAUX = "TXVPLRGS";
	private static String TAUX_ASSIETTE = "ASVPLRGS";
	private static String PLAFOND_SS = "PLAFMSSS";
	
	/**
	 * calcul: 
	 *   1. On prepare le plafond de securite sociale puis on appelle la méthode 'effectuerCalcul'
	 */
	
	public NSDictionary calculer(NSDictionary rep) throws Exception {
		try {
			super.calculer(rep);
			
			preparerParametres();
			
			effectuerCalcul(TAUX, TAUX_ASSIETTE, preparation().payeBssmois());
			return resultats();
		}
		catch (Exception e) {
			throw e;
		}	
	}
	
	private void preparerParametres() throws Exception { 
	    // Plafond de la securite sociale
		PayeParam param = parametrePourCode(PLAFOND_SS);
		if (param == null) {
			throw new Exception("Pour la classe RegimeGeneral_VieillessePlafonnee_Salariale, le plafond de securite sociale " + PLAFOND_SS + " n'est pas defini");
		}

		// The ceiling comes from pparMontant, an amount, rather than from pparTaux; a null value
		// throws before setPlafondSS.
		BigDecimal montant = param.pparMontant();
		if (montant == null) {
			throw new Exception("Pour la classe RegimeGeneral_VieillessePlafonnee_Salariale, la valeur du plafond de securite sociale n'est pas definie");
		}		
		setPlafondSS(montant.doubleValue());		
	}
}
