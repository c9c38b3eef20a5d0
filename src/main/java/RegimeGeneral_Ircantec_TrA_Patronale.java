/*
 * Sums the pelmApayer values of pay elements whose code is REMUNSFT. It passes that total, or
 * null, as a fourth argument to the parent's effectuerCalcul, together with the rate code, the
 * base-percentage code and payeBssmois.
 */
import com.webobjects.foundation.NSDictionary;

import java.math.BigDecimal;
import java.util.Enumeration;

import univ.papaye.framework.CalculIrcantecTrA;
import univ.papaye.framework.PayeElement;

public class RegimeGeneral_Ircantec_TrA_Patronale extends CalculIrcantecTrA {
	
	private static String TAUX = "TXIRCTAP";
	private static String TAUX_ASSIETTE = "ASIRCTAP";
	private static String SFT = "REMUNSFT";
	
	/**
	 * calcul:
	 *  1. on recherche
     *		le montant du SFT dans les elements de paie
	 *  2. on applique la methode  effectuerCalcul 
	 */
	public NSDictionary calculer(NSDictionary rep) throws Exception {
		try{
			super.calculer(rep);

			effectuerCalcul(TAUX, TAUX_ASSIETTE, preparation().payeBssmois(), montantSFT());
			return resultats();
		}
		catch (Exception e) {
			throw e;
		}
	}
	
	private BigDecimal montantSFT(){
		BigDecimal montant = BigDecimal.ZERO;
		for (Enumeration<PayeElement> e = elements().objectEnumerator(); e.hasMoreElements() ; ) {
			PayeElement element = e.nextElement();
			if (element.code().pcodCode().equals(SFT)) {
				montant = montant.add(element.pelmApayer());
			}
		}
		// Null is returned both when no element matches and when matches cancel out, such as 150
		// and -150.
		if (montant.doubleValue() != 0) {
			return montant;
		}
		return null;
	}  
}
