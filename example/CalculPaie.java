/*
 * Does the payroll host's part for one contribution class, and no more: it reads the parameters,
 * builds one agent's pay of the month from the arguments, loads the class by its name, calls
 * calculer and prints each contribution computed. Run after the build:
 *   java -cp target/classes example/CalculPaie.java <fichier de parametres> <classe>
 *        [bssmois=…] [imposable=non] [risqueAT=… tauxAT=CODE] [elements=CODE:montant,…]
 * The parameter file has a line a parameter, code;taux;montant;debut;fin (dates yyyy-MM-dd,
 * empty fields for none); lines starting with # are skipped.
 */
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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

public class CalculPaie {

	public static void main(String[] args) throws Exception {
		EOEditingContext editingContext = new EOEditingContext();
		// Each line that is neither blank nor starts with # becomes one PayeParam; its constructor
		// attaches it to its code, so the object need not be kept.
		for (String ligne : Files.readAllLines(Path.of(args[0]))) {
			if (!ligne.isBlank() && !ligne.startsWith("#")) {
				// The -1 limit keeps trailing empty fields: "TXAT0001;1.5;;2000-01-01;" gives five
				// fields with an empty last one, which the default split would drop, making
				// champs[4] fail.
				String[] champs = ligne.split(";", -1);
				new PayeParam(code(editingContext, champs[0]), nombre(champs[1]), nombre(champs[2]),
						champs[3].isEmpty() ? null : LocalDate.parse(champs[3]),
						champs[4].isEmpty() ? null : LocalDate.parse(champs[4]));
			}
		}

		Map<String, String> paie = new HashMap<String, String>();
		// Arguments after the file and class name are key=value pairs. Limit 2 leaves any further
		// '=' in the value, a repeated key keeps its last value, and an argument without '=' fails
		// on argument[1].
		for (int i = 2; i < args.length; i++) {
			String[] argument = args[i].split("=", 2);
			paie.put(argument[0], argument[1]);
		}
		List<PayeElement> elements = new ArrayList<PayeElement>();
		// With no elements argument, splitting "" gives one empty string, which the check below
		// skips; each entry has the form CODE:montant, such as REMUNSFT:100.
		for (String element : paie.getOrDefault("elements", "").split(",")) {
			if (!element.isEmpty()) {
				String[] champs = element.split(":");
				// code() reuses a PayeCode already in the context, so an element and a parameter
				// with the same name share one object.
				elements.add(new PayeElement(code(editingContext, champs[0]), new BigDecimal(champs[1])));
			}
		}

		NSMutableDictionary rep = new NSMutableDictionary();
		rep.setObjectForKey(editingContext, ModeleCalcul.EDITING_CONTEXT);
		rep.setObjectForKey(new PayeContrat(new PayeStructure(paie.get("risqueAT"), paie.get("tauxAT"))), ModeleCalcul.CONTRAT);
		// The agent is taxable unless the argument is exactly "non".
		rep.setObjectForKey(new PayeAgent(!"non".equals(paie.get("imposable"))), ModeleCalcul.AGENT);
		// Without bssmois the base is null, because nombre maps "" to null.
		rep.setObjectForKey(new PayePreparation(nombre(paie.getOrDefault("bssmois", ""))), ModeleCalcul.PREPARATION);
		rep.setObjectForKey(new NSArray<PayeElement>(elements), ModeleCalcul.ELEMENTS);

		// The class needs an accessible no-argument constructor and must extend ModeleCalcul, or
		// the cast fails; these failures, like the parsing errors above, leave main as exceptions
		// instead of going through the catch below.
		ModeleCalcul calcul = (ModeleCalcul) Class.forName(args[1]).getDeclaredConstructor().newInstance();
		try {
			NSDictionary resultats = calcul.calculer(rep);
			for (Enumeration<Object> e = resultats.keyEnumerator(); e.hasMoreElements(); ) {
				Object code = e.nextElement();
				NSDictionary cotisation = (NSDictionary) resultats.objectForKey(code);
				System.out.println(code + " montant=" + cotisation.objectForKey(ModeleCalcul.MONTANT) +
						" assiette=" + cotisation.objectForKey(ModeleCalcul.ASSIETTE));
			}
		}
		catch (Exception e) {
			// A calculation failure prints only its message, which begins with the class name, and
			// ends the run with status 1.
			System.err.println(e.getMessage());
			System.exit(1);
		}
	}

	/** Le code de ce nom, cree et enregistre dans l'editing context s'il n'y est pas encore */
	private static PayeCode code(EOEditingContext editingContext, String nom) {
		PayeCode code = PayeCode.rechercherCode(editingContext, nom);
		if (code == null) {
			code = new PayeCode(nom);
			editingContext.insertObject(code);
		}
		return code;
	}

	private static BigDecimal nombre(String champ) {
		// An empty field means no value; valeur later rejects that null with an exception naming
		// the code.
		return champ.isEmpty() ? null : new BigDecimal(champ);
	}
}
