/*
 * Carries the month's base. It is null when the host receives no bssmois argument, and the shared
 * calculation rejects a null base.
 */
package univ.papaye.framework;

import java.math.BigDecimal;

/** La preparation de la paie du mois */
public class PayePreparation {

	private final BigDecimal payeBssmois;

	/** payeBssmois : le brut soumis a la securite sociale du mois */
	public PayePreparation(BigDecimal payeBssmois) {
		this.payeBssmois = payeBssmois;
	}

	public BigDecimal payeBssmois() {
		return payeBssmois;
	}
}
