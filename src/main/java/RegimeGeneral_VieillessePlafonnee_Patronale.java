/*
 * Loads a ceiling amount from a parameter and hands it to the parent through setPlafondSS. It then
 * runs the parent's effectuerCalcul with fixed rate and base-percentage codes on the preparation's
 * payeBssmois value. The ceiling must be in place before effectuerCalcul, which is why
 * preparerParametres comes first in calculer.
 */
import com.webobjects.foundation.NSDictionary;

import java.math.BigDecimal;

import univ.papaye.framework.CalculCotisationPlafonnee;
import univ.papaye.framework.PayeParam;

public class RegimeGeneral_VieillessePlafonnee_Patronale extends CalculCotisationPlafonnee {

	private static String TAUX = "TXVPLRGP";
	private static String TAUX_ASSIETTE = "ASVPLRGP";

	private static String PLAFOND_SS = "PLAFMSSS";
	
	/**
	 * calcul:
	 *   Retourne le montant des cotisations Patronales de Vieillesse plafonné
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
			throw new Exception("Pour la classe RegimeGeneral_VieillessePlafonnee_Patronale, le plafond de securite sociale " + PLAFOND_SS + " n'est pas defini");
		}

		// The ceiling is taken from pparMontant, an amount, not from pparTaux as rates are.
		BigDecimal montant = param.pparMontant();
		if (montant == null) {
			throw new Exception("Pour la classe RegimeGeneral_VieillessePlafonnee_Patronale, la valeur du plafond de securite sociale n'est pas definie");
		}
		
		setPlafondSS(montant.doubleValue());
		
	}
}
