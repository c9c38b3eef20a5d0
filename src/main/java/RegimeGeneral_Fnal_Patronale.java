/*
 * Loads a ceiling amount from a parameter, passes it to the parent through setPlafondSS, then runs
 * the parent's effectuerCalcul with fixed rate and base-percentage codes on the preparation's
 * payeBssmois value. A missing parameter or amount throws an Exception before any calculation.
 */
import com.webobjects.foundation.NSDictionary;

import java.math.BigDecimal;

import univ.papaye.framework.CalculCotisationPlafonnee;
import univ.papaye.framework.PayeParam;

public class RegimeGeneral_Fnal_Patronale extends CalculCotisationPlafonnee {

	private static String PLAFOND_SS = "PLAFMSSS";
	private static String TAUX = "TXFNALPP";
	private static String TAUX_ASSIETTE = "ASFNALPP";
	
	public NSDictionary calculer(NSDictionary rep) throws Exception {
		try {
			super.calculer(rep);

			// The ceiling has to be set before effectuerCalcul runs, so this call comes first.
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
			throw new Exception("Pour la classe RegimeGeneral_Fnal_Patronale, le plafond de securite sociale " + PLAFOND_SS + " n'est pas defini");
		}

		// The ceiling is read from pparMontant, an amount, not from pparTaux as rates are.
		BigDecimal montant = param.pparMontant();
		if (montant == null) {
			throw new Exception("Pour la classe RegimeGeneral_Fnal_Patronale, la valeur du plafond de securite sociale n'est pas definie");
		}
		
		setPlafondSS(montant.doubleValue());
	}
}
