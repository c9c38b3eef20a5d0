/*
 * Only wraps the PayeStructure, which carries the accident-at-work risk and its rate code.
 */
package univ.papaye.framework;

/** Le contrat de l'agent et la structure qui l'emploie */
public class PayeContrat {

	private final PayeStructure structure;

	public PayeContrat(PayeStructure structure) {
		this.structure = structure;
	}

	public PayeStructure structure() {
		return structure;
	}
}
