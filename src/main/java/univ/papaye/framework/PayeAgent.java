/*
 * Carries one flag, whether the agent is taxable in France; the host sets it to false only for
 * imposable=non.
 */
package univ.papaye.framework;

public class PayeAgent {

	private final boolean imposableEnFrance;

	public PayeAgent(boolean imposableEnFrance) {
		this.imposableEnFrance = imposableEnFrance;
	}

	public boolean estImposableEnFrance() {
		return imposableEnFrance;
	}
}
