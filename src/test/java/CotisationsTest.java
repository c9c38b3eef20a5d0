/*
 * Runs each contribution class the way the host does and checks the results. The constructor loads
 * a shared parameter set valid from 2000 on; each run builds rep from the current fields and loads
 * the class by name; the result is then compared, or the error message searched. Tests change
 * structure, imposable, elements or editingContext to vary the next run, and a fresh
 * editingContext hides every parameter loaded so far. JUnit creates a new instance for each test,
 * so these changes stay within one test.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSDictionary;
import com.webobjects.foundation.NSMutableDictionary;

import univ.papaye.framework.ModeleCalcul;
import univ.papaye.framework.PayeAgent;
import univ.papaye.framework.PayeCode;
import univ.papaye.framework.PayeContrat;
import univ.papaye.framework.PayeElement;
import univ.papaye.framework.PayeParam;
import univ.papaye.framework.PayePreparation;
import univ.papaye.framework.PayeStructure;

/** Each class is created and run as the payroll host does: by its class name, with a rep under ModeleCalcul's keys. */
class CotisationsTest {

	/** code, rate or percentage, amount */
	private static final String[] PARAMETRES = {
		"PLAFMSSS,,3000", "TXAT0001,1.5,", "ASATRRGP,100,", "TXALFRGP,5.25,", "ASALFRGP,100,",
		"TXMALRGP,13,", "ASMALRGP,100,", "TXMALRGS,0.75,", "TXMALESS,5.5,", "ASMALRGS,100,",
		"TXSLVRGP,0.3,", "ASSLVRGP,100,", "TXVEURGS,0.1,", "ASVEURGS,50,", "TXVTORGP,1.9,", "ASVTORGP,100,",
		"TXVTORGS,0.4,", "ASVTORGS,100,", "TXFNALPP,0.1,", "ASFNALPP,50,", "TXVPLRGP,8.55,", "ASVPLRGP,100,",
		"TXVPLRGS,6.9,", "ASVPLRGS,100,", "TXASSRGP,4,", "ASASSRGP,100,", "TXASSRGS,2.4,", "ASASSRGS,100,",
		"TXIRCTAP,4.2,3000", "ASIRCTAP,100,", "TXIRCTAS,2.8,3000", "ASIRCTAS,100,", "TXIRCT2P,12.55,",
		"ASIRCT2P,100,", "TXIRCT2S,6.95,", "ASIRCT2S,100,", "TXVTRRGP,2.95,", "ASVTRRGP,100,"};

	private EOEditingContext editingContext = new EOEditingContext();
	private PayeStructure structure = new PayeStructure("bureau", "TXAT0001");
	private boolean imposable = true;
	private final List<PayeElement> elements = new ArrayList<PayeElement>();

	CotisationsTest() {
		for (String ligne : PARAMETRES) {
			String[] champs = ligne.split(",", -1);
			// Each entry has three comma fields. Limit -1 keeps an empty trailing amount so that
			// champs[2] exists, and an empty field becomes a null value.
			parametre(champs[0], champs[1], champs[2], LocalDate.of(2000, 1, 1), null);
		}
	}

	private PayeCode code(String nom) {
		PayeCode code = PayeCode.rechercherCode(editingContext, nom);
		if (code == null) {
			code = new PayeCode(nom);
			editingContext.insertObject(code);
		}
		return code;
	}

	private void parametre(String code, String taux, String montant, LocalDate debut, LocalDate fin) {
		new PayeParam(code(code), taux.isEmpty() ? null : new BigDecimal(taux),
				montant.isEmpty() ? null : new BigDecimal(montant), debut, fin);
	}

	private NSDictionary calculer(String classe, String bssmois) throws Exception {
		NSMutableDictionary rep = new NSMutableDictionary();
		rep.setObjectForKey(editingContext, ModeleCalcul.EDITING_CONTEXT);
		rep.setObjectForKey(new PayeContrat(structure), ModeleCalcul.CONTRAT);
		rep.setObjectForKey(new PayeAgent(imposable), ModeleCalcul.AGENT);
		// The base is parsed from text, so a test can pass a zero or negative base; rep is rebuilt
		// on every call, so changes to the fields take effect on the next call.
		rep.setObjectForKey(new PayePreparation(new BigDecimal(bssmois)), ModeleCalcul.PREPARATION);
		rep.setObjectForKey(new NSArray<PayeElement>(elements), ModeleCalcul.ELEMENTS);
		ModeleCalcul calcul = (ModeleCalcul) Class.forName(classe).getDeclaredConstructor().newInstance();
		return calcul.calculer(rep);
	}

	private void verifier(String classe, String bssmois, String code, String montant, String assiette) throws Exception {
		NSDictionary cotisation = (NSDictionary) calculer(classe, bssmois).objectForKey(code);
		// BigDecimal.equals also compares scale, so expected values are written with two decimals
		// to match the rounding to scale 2.
		assertEquals(new BigDecimal(montant), cotisation.objectForKey(ModeleCalcul.MONTANT), classe + " montant");
		assertEquals(new BigDecimal(assiette), cotisation.objectForKey(ModeleCalcul.ASSIETTE), classe + " assiette");
	}

	private void echec(String classe, String... morceaux) {
		// Every failure check uses a base of 4000. Each fragment must appear in the message, and
		// the class name does because each message starts with it.
		String message = assertThrows(Exception.class, () -> calculer(classe, "4000")).getMessage();
		for (String morceau : morceaux) {
			assertTrue(message.contains(morceau), message);
		}
	}

	/** One row a class, on a month's base of 4000 with the ceiling at 3000. */
	@ParameterizedTest
	@CsvSource({
		"RegimeGeneral_AccidentTravail_Patronale, TXAT0001, 60.00, 4000.00",
		"RegimeGeneral_AllocationFamiliale_Patronale, TXALFRGP, 210.00, 4000.00",
		"RegimeGeneral_Maladie_Patronale, TXMALRGP, 520.00, 4000.00",
		"RegimeGeneral_Maladie_Salariale, TXMALRGS, 30.00, 4000.00",
		"RegimeGeneral_SolidariteVieillesse_Patronale, TXSLVRGP, 12.00, 4000.00",
		"RegimeGeneral_Veuvage_Salariale, TXVEURGS, 2.00, 2000.00",
		"RegimeGeneral_VieillesseTotale_Patronale, TXVTORGP, 76.00, 4000.00",
		"RegimeGeneral_VieillesseTotale_Salariale, TXVTORGS, 16.00, 4000.00",
		"RegimeGeneral_Fnal_Patronale, TXFNALPP, 1.50, 1500.00",
		"RegimeGeneral_VieillessePlafonnee_Patronale, TXVPLRGP, 256.50, 3000.00",
		"RegimeGeneral_VieillessePlafonnee_Salariale, TXVPLRGS, 207.00, 3000.00",
		"RegimeGeneral_Assedic_Patronale, TXASSRGP, 160.00, 4000.00",
		"RegimeGeneral_Assedic_Salariale, TXASSRGS, 96.00, 4000.00",
		"RegimeGeneral_Ircantec_TrA_Patronale, TXIRCTAP, 126.00, 3000.00",
		"RegimeGeneral_Ircantec_TrA_Salariale, TXIRCTAS, 84.00, 3000.00",
		"RegimeGeneral_Ircantec_TrB_Patronale, TXIRCT2P, 125.50, 1000.00",
		"RegimeGeneral_Ircantec_TrB_Salariale, TXIRCT2S, 69.50, 1000.00",
		"RegimeGeneral_Transport_Patronale, ASVTRRGP, 118.00, 4000.00"})
	void chaqueClasseCalculeSaCotisation(String classe, String code, String montant, String assiette) throws Exception {
		// Examples: Maladie patronale 4000 x 100 % x 13 % = 520.00; Veuvage halves the base to
		// 2000, and 0.1 % of that is 2.00; Fnal's expected 1500 is the 3000 cap times 50 %, giving
		// 1.50; Assedic's 12000 cap leaves 4000, so 4 % is 160.00; Ircantec TrB keeps the 1000
		// above 3000, and 12.55 % of that is 125.50.
		verifier(classe, "4000", code, montant, assiette);
	}

	@Test
	void seulLeParametreDeLaPeriodeEnCoursEstRetenu() throws Exception {
		LocalDate aujourdhui = LocalDate.now();
		// Of the three TXAT0002 periods, one ended yesterday and one starts tomorrow, so only the
		// rate of 2 valid for today may be chosen: 4000 x 2 % = 80.00.
		parametre("TXAT0002", "99", "", LocalDate.of(1990, 1, 1), aujourdhui.minusDays(1));
		parametre("TXAT0002", "98", "", aujourdhui.plusDays(1), null);
		parametre("TXAT0002", "2", "", aujourdhui, aujourdhui);
		structure = new PayeStructure("bureau", "TXAT0002");
		verifier("RegimeGeneral_AccidentTravail_Patronale", "4000", "TXAT0002", "80.00", "4000.00");
		// In a fresh context TXMALESS has only an expired period, so the non-taxable run must fail
		// with the same message as for a code that does not exist.
		editingContext = new EOEditingContext();
		parametre("TXMALESS", "99", "", LocalDate.of(1990, 1, 1), aujourdhui.minusDays(1));
		imposable = false;
		echec("RegimeGeneral_Maladie_Salariale", "RegimeGeneral_Maladie_Salariale", "TXMALESS n'est pas defini");
	}

	@Test
	void plafondsEtTrancheB() throws Exception {
		// Assedic caps 20000 at 4 x 3000 = 12000, and 2.4 % of that is 288.00; VieillessePlafonnee
		// keeps the sign of -2000, so 6.9 % gives -138.00; TrB on 2500, which is below the 3000
		// cap, gives 0.00.
		verifier("RegimeGeneral_Assedic_Salariale", "20000", "TXASSRGS", "288.00", "12000.00");
		verifier("RegimeGeneral_VieillessePlafonnee_Salariale", "-2000", "TXVPLRGS", "-138.00", "-2000.00");
		verifier("RegimeGeneral_Ircantec_TrB_Salariale", "2500", "TXIRCT2S", "0.00", "0.00");
	}

	@Test
	void ircantecTrancheAAjouteLeSft() throws Exception {
		// The REMUNSFT element is expected to add 100 to the base, so 2100 x 2.8 % = 58.80, while
		// the TXMALRGP element is expected to be left out.
		elements.add(new PayeElement(code("REMUNSFT"), new BigDecimal("100")));
		elements.add(new PayeElement(code("TXMALRGP"), new BigDecimal("500")));
		verifier("RegimeGeneral_Ircantec_TrA_Salariale", "2000", "TXIRCTAS", "58.80", "2100.00");
		// A second REMUNSFT of -100 is expected to cancel the first, bringing the assiette back to
		// 2000, and 4.2 % of that is 84.00.
		elements.add(new PayeElement(code("REMUNSFT"), new BigDecimal("-100")));
		verifier("RegimeGeneral_Ircantec_TrA_Patronale", "2000", "TXIRCTAP", "84.00", "2000.00");
	}

	@Test
	void agentNonImposableEnFrance() throws Exception {
		imposable = false;
		// A non-taxable agent is expected to be charged at the TXMALESS rate, 5.5 % of 4000 =
		// 220.00.
		verifier("RegimeGeneral_Maladie_Salariale", "4000", "TXMALESS", "220.00", "4000.00");
	}

	@Test
	void accidentDuTravail() throws Exception {
		// A zero base gives 0.00 and -4000 gives -60.00 through the base's sign; a null risk must
		// produce no entry at all, and a risk without a rate code must produce an error.
		verifier("RegimeGeneral_AccidentTravail_Patronale", "0", "TXAT0001", "0.00", "0.00");
		verifier("RegimeGeneral_AccidentTravail_Patronale", "-4000", "TXAT0001", "-60.00", "-4000.00");
		structure = new PayeStructure(null, "TXAT0001");
		assertNull(calculer("RegimeGeneral_AccidentTravail_Patronale", "4000").objectForKey("TXAT0001"));
		structure = new PayeStructure("bureau", null);
		echec("RegimeGeneral_AccidentTravail_Patronale", "est nul alors que le contrat indique un risque");
	}

	@Test
	void parametreManquantOuNul() throws Exception {
		// The fresh context holds none of the shared parameters, so each step adds one piece and
		// expects the next error. First ASMALRGP is missing, then ASMALRGP has no rate. Assedic
		// fails on PLAFMSSS before it reads its rate. Last, TXIRCTAS has a rate but no cap amount.
		editingContext = new EOEditingContext();
		LocalDate debut = LocalDate.of(2000, 1, 1);
		parametre("TXMALRGP", "13", "", debut, null);
		echec("RegimeGeneral_Maladie_Patronale", "RegimeGeneral_Maladie_Patronale", "ASMALRGP n'est pas defini");
		parametre("ASMALRGP", "", "", debut, null);
		echec("RegimeGeneral_Maladie_Patronale", "ASMALRGP est nulle");
		echec("RegimeGeneral_Assedic_Salariale", "PLAFMSSS n'est pas defini");
		parametre("TXIRCTAS", "2.8", "", debut, null);
		echec("RegimeGeneral_Ircantec_TrA_Salariale", "TXIRCTAS est nulle");
	}
}
