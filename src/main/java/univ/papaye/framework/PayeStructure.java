/*
 * Holds the accident-at-work risk and the code of its rate parameter. The tests expect no
 * contribution when the risk is null, and an error when a risk has no rate code.
 */
package univ.papaye.framework;

/** Une structure : son risque Accident du travail (null sans risque) et le code de son taux */
public class PayeStructure {

	private final String risqueAccidentTravail;
	private final String tauxAccidentTravail;

	public PayeStructure(String risqueAccidentTravail, String tauxAccidentTravail) {
		this.risqueAccidentTravail = risqueAccidentTravail;
		this.tauxAccidentTravail = tauxAccidentTravail;
	}

	public String risqueAccidentTravail() {
		return risqueAccidentTravail;
	}

	public String tauxAccidentTravail() {
		return tauxAccidentTravail;
	}
}
