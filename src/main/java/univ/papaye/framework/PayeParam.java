/*
 * Holds one period's rate and amount for a code. Creating it is enough to make it findable,
 * because the constructor adds it to the code's list that parametreValide scans. The rate is a
 * percentage, 13 meaning 13 %, and either value may be null until valeur refuses it.
 */
package univ.papaye.framework;

import java.math.BigDecimal;
import java.time.LocalDate;

/** Un parametre d'un code : un taux en pourcentage et un montant, chacun pouvant etre nul, sur sa periode de validite */
public class PayeParam {

	private final PayeCode code;
	private final BigDecimal pparTaux;
	private final BigDecimal pparMontant;
	private final LocalDate debutValidite;
	private final LocalDate finValidite;

	/** Le parametre est ajoute a ceux de son code ; finValidite est nulle pour une periode sans fin */
	public PayeParam(PayeCode code, BigDecimal pparTaux, BigDecimal pparMontant, LocalDate debutValidite, LocalDate finValidite) {
		this.code = code;
		this.pparTaux = pparTaux;
		this.pparMontant = pparMontant;
		this.debutValidite = debutValidite;
		this.finValidite = finValidite;
		code.parametres.add(this);
	}

	public PayeCode code() {
		return code;
	}

	public BigDecimal pparTaux() {
		return pparTaux;
	}

	public BigDecimal pparMontant() {
		return pparMontant;
	}

	public LocalDate debutValidite() {
		return debutValidite;
	}

	public LocalDate finValidite() {
		return finValidite;
	}
}
