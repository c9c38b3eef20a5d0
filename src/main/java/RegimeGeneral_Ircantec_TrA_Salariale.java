import com.webobjects.foundation.NSDictionary;

import java.math.BigDecimal;
import java.util.Enumeration;

import univ.papaye.framework.CalculIrcantecTrA;
import univ.papaye.framework.PayeElement;

public class RegimeGeneral_Ircantec_TrA_Salariale extends CalculIrcantecTrA {
	
	private static String TAUX = "TXIRCTAS";
	private static String TAUX_ASSIETTE = "ASIRCTAS";
	private static String SFT = "REMUNSFT";
	
	 /**
	  * calcul:
	  *  1. on recherche
	  *		le montant du SFT dans les elements de paie
	  *  2. on applique la methode  effectuerCalcul 
	  */
	public NSDictionary calculer(NSDictionary rep) throws Exception {
		try {
			
			super.calculer(rep);
			// Same flow as the employer class with salaried codes. The SFT amount passed may be
			// null.
			effectuerCalcul(TAUX, TAUX_ASSIETTE, preparation().payeBssmois(), montantSFT() );
			return resultats();
		}
		catch (Exception e) {
			throw e;
		}
	}
	
	/**
	 * Le montant de SFT (Supplément Familial de Traitement ) est present dans les elements de paie. 
	 * @return le montant de SFT s'il existe, null sinon
	 */
	private BigDecimal montantSFT(){
		BigDecimal montant = BigDecimal.ZERO;
		for (Enumeration<PayeElement> e = elements().objectEnumerator(); e.hasMoreElements() ; ) {
			PayeElement element = e.nextElement();
			if (element.code().pcodCode().equals(SFT)) {
				montant = montant.add(element.pelmApayer());
			}
		}
		// A zero total is reported as null, so SFT elements that cancel out, such as 120 and -120,
		// count as no SFT at all.
		if ( montant.doubleValue() != 0 ) {
			return montant;
		}
		return null;
	}  
}
