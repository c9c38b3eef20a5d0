/*
 * Holds one calculation's input and output: calculer stores the host's rep and starts an empty
 * result dictionary. The accessors read rep by key, parametrePourCode resolves codes in rep's
 * editing context, and ajouterCotisation adds to the results. calculer has to run first, because
 * rep and resultats stay null until then.
 */
package univ.papaye.framework;

import java.math.BigDecimal;

import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSDictionary;
import com.webobjects.foundation.NSMutableDictionary;

/**
 * Base de chaque calcul de cotisation. L'hote remplit rep sous les cles ci-dessous et appelle
 * calculer(rep) ; chaque cotisation calculee est rangee sous le code de son parametre, dans un
 * dictionnaire qui tient le montant (MONTANT) et l'assiette (ASSIETTE).
 */
public class ModeleCalcul {

	public static final String EDITING_CONTEXT = "editingContext";
	public static final String CONTRAT = "contrat";
	public static final String AGENT = "agent";
	public static final String PREPARATION = "preparation";
	public static final String ELEMENTS = "elements";

	public static final String MONTANT = "montant";
	public static final String ASSIETTE = "assiette";

	private NSDictionary rep;
	private NSMutableDictionary resultats;

	public NSDictionary calculer(NSDictionary rep) throws Exception {
		this.rep = rep;
		resultats = new NSMutableDictionary();
		// The dictionary returned is the one that ajouterCotisation fills, so contributions added
		// to this object afterwards appear in it.
		return resultats;
	}

	public EOEditingContext editingContext() {
		return (EOEditingContext) rep.objectForKey(EDITING_CONTEXT);
	}

	public PayeContrat contrat() {
		return (PayeContrat) rep.objectForKey(CONTRAT);
	}

	public PayeAgent agent() {
		return (PayeAgent) rep.objectForKey(AGENT);
	}

	public PayePreparation preparation() {
		return (PayePreparation) rep.objectForKey(PREPARATION);
	}

	@SuppressWarnings("unchecked")
	public NSArray<PayeElement> elements() {
		return (NSArray<PayeElement>) rep.objectForKey(ELEMENTS);
	}

	/** Le parametre valide du code, null quand le code ou son parametre valide manque */
	public PayeParam parametrePourCode(String code) {
		// A code that is absent from the context and a code with no parameter valid today both
		// give null, so callers cannot tell the two apart.
		PayeCode codePaye = PayeCode.rechercherCode(editingContext(), code);
		if (codePaye == null) {
			return null;
		}
		return codePaye.parametreValide();
	}

	public void ajouterCotisation(PayeCode code, BigDecimal montant, BigDecimal assiette) {
		NSMutableDictionary cotisation = new NSMutableDictionary();
		cotisation.setObjectForKey(montant, MONTANT);
		cotisation.setObjectForKey(assiette, ASSIETTE);
		// The key is the code's text, so a second contribution for the same code replaces the
		// first.
		resultats.setObjectForKey(cotisation, code.pcodCode());
	}

	public NSDictionary resultats() {
		return resultats;
	}
}
