/*
 * Pairs a PayeCode with an amount to pay; unlike PayeParam it does not attach itself to its code,
 * so only rep's element list holds it.
 */
package univ.papaye.framework;

import java.math.BigDecimal;

/** Un element de paie : son code et le montant a payer */
public class PayeElement {

	private final PayeCode code;
	private final BigDecimal pelmApayer;

	public PayeElement(PayeCode code, BigDecimal pelmApayer) {
		this.code = code;
		this.pelmApayer = pelmApayer;
	}

	public PayeCode code() {
		return code;
	}

	public BigDecimal pelmApayer() {
		return pelmApayer;
	}
}
