/*
 * Stands for one payroll code together with the parameters that PayeParam objects attach to it.
 * rechercherCode finds a code among the context's registered objects, and parametreValide picks
 * the parameter in force on the current date. A code that is built but never inserted into the
 * context is never found.
 */
package univ.papaye.framework;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import com.webobjects.eocontrol.EOEditingContext;

/** Un code de paie et ses parametres, chacun valide sur sa periode */
public class PayeCode {

	private final String pcodCode;
	final List<PayeParam> parametres = new ArrayList<PayeParam>();

	public PayeCode(String pcodCode) {
		this.pcodCode = pcodCode;
	}

	public String pcodCode() {
		return pcodCode;
	}

	/** Le code de ce nom parmi les objets enregistres dans l'editing context, null s'il n'y est pas */
	public static PayeCode rechercherCode(EOEditingContext editingContext, String code) {
		// The scan follows registration order, so when two codes share a name the first one
		// registered is returned.
		for (Enumeration<Object> e = editingContext.registeredObjects().objectEnumerator(); e.hasMoreElements(); ) {
			Object objet = e.nextElement();
			if (objet instanceof PayeCode && ((PayeCode) objet).pcodCode().equals(code)) {
				return (PayeCode) objet;
			}
		}
		return null;
	}

	/** Le parametre dont la periode de validite comprend aujourd'hui, null s'il n'y en a pas */
	public PayeParam parametreValide() {
		LocalDate aujourdhui = LocalDate.now();
		for (PayeParam param : parametres) {
			// Both bounds are inclusive and a null end is open. When periods overlap, the
			// parameter added first wins, and the date comes from the system clock.
			if (!param.debutValidite().isAfter(aujourdhui) &&
					(param.finValidite() == null || !param.finValidite().isBefore(aujourdhui))) {
				return param;
			}
		}
		return null;
	}
}
