/*
 * Computes one employer contribution whose rate code is read from the contract's structure, and
 * only when that structure reports an accident risk. calculer checks the risk first.
 * effectuerCalcul then looks up the rate parameter, loads and caches the base percentage, derives
 * the assiette from the preparation's payeBssmois value and records amount and base through
 * ajouterCotisation. super.calculer(rep) runs before all of this. A missing code, parameter, rate
 * or base ends the run with an Exception.
 */
import com.webobjects.foundation.NSDictionary;

import java.math.BigDecimal;

import univ.papaye.framework.ModeleCalcul;
import univ.papaye.framework.PayeCode;
import univ.papaye.framework.PayeParam;

public class RegimeGeneral_AccidentTravail_Patronale extends ModeleCalcul {
	
	/**
	 * Base percentage cached across calls on this instance; zero means not loaded yet, so a stored
	 * percentage of zero is fetched again on every call.
	 */
	private double tauxAssiette;
	private static String TAUX_ASSIETTE = "ASATRRGP";
	
	/** 
	 * calcul:
	 *   1. on verifie que la structure du contrat a un 'risque' Accident du Travail
	 *   2. on recupere le 'code taux' de la structure
	 *   3. on appelle :  effectuerCalcul( code taux, assiette, calculBase);
	 */
	
	public NSDictionary calculer(NSDictionary rep) throws Exception {

		try {			
			super.calculer(rep);
			
			// Without a risk, nothing is added and resultats() is returned as it stands.
			if (contrat().structure().risqueAccidentTravail() != null) {
				String codeTaux = contrat().structure().tauxAccidentTravail();
				if (codeTaux == null) {
					throw new Exception ("Dans la classe RegimeGeneral_AccidentTravail_Patronale, " +
							"le code taux Accident du travail pour le contrat " + 
							contrat() +
							" est nul alors que le contrat indique un risque Accident du Travail");
				}	
				effectuerCalcul(codeTaux,TAUX_ASSIETTE, preparation().payeBssmois());
			}
			return resultats();
		}
		catch (Exception e) {
			throw e;
		}
	}
	
	/**
	 * The rate comes from the valid parameter of the code found through PayeCode.rechercherCode,
	 * while the base percentage comes from the inherited parametrePourCode.
	 */
	private void effectuerCalcul(String codeTaux, String codeTauxAssiette, BigDecimal calculBase) throws Exception {		
		PayeCode codePaye = PayeCode.rechercherCode(editingContext(), codeTaux);
		
		if (codePaye == null) {
			throw new Exception("Pour la classe RegimeGeneral_AccidentTravail_Patronale, le code " + 
					codeTaux + " n'est pas defini");		
		}
		PayeParam param = codePaye.parametreValide();
		
		if (param == null) {
			throw new Exception("Pour la classe RegimeGeneral_AccidentTravail_Patronale, le parametre associe au " + codeTaux + " n'est pas defini");
		}
		
		if (param.pparTaux() == null) {
			throw new Exception("Pour la classe RegimeGeneral_AccidentTravail_Patronale, le taux  a une valeur nulle");
		}
		double taux = param.pparTaux().doubleValue();
		
		if (tauxAssiette == 0) {
			PayeParam paramAssiette = parametrePourCode(codeTauxAssiette);
			if (paramAssiette == null) {
				throw new Exception("Pour la classe RegimeGeneral_AccidentTravail_Patronale, le taux de l'assiette" + codeTauxAssiette 
						+ " n'est pas defini");
			}

			if (paramAssiette.pparTaux() == null) {
				throw new Exception("Pour la classe RegimeGeneral_AccidentTravail_Patronale, le taux de l'assiette a une valeur nulle");
			}
			tauxAssiette = paramAssiette.pparTaux().doubleValue();
		}		
		if (calculBase == null) {
			throw new Exception("Pour la classe RegimeGeneral_AccidentTravail_Patronale, la base de l'assiette" + codeTauxAssiette 
					+ " n'est pas definie");
		}
		
		// The sign of the base is kept, so a base of -2000 gives a refund. For
		// example, a base of 2000 with a base percentage of 100 gives an assiette of 2000.
		double assiette = calculBase.doubleValue() *
							(tauxAssiette / 100);


		// Arrondi 
		BigDecimal montant = new BigDecimal(assiette * (taux / 100)).setScale(2, BigDecimal.ROUND_HALF_DOWN);
		// Base 2000, percentage 100 and rate 2.5 give an amount of 50.00 and a retained base of
		// 2000.00, both rounded half down to cents.
		BigDecimal montantRetenu = new BigDecimal(assiette).setScale(2, BigDecimal.ROUND_HALF_DOWN);
		
		ajouterCotisation(param.code(), montant, montantRetenu);		
	}
	
}
