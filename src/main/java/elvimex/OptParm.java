package elvimex;

import lantenor.SymID;

/**
 * One model parameter that optimization and sensitivity runs can vary.
 */
public class OptParm {
	public final SymID symid;

	public OptParm(SymID symid) {
		this.symid = symid;
	}

	public String toString() {
		return symid.get_name();
	}
}
