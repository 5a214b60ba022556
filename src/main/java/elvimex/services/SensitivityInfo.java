package elvimex.services;

import java.util.Vector;

import elvimex.OptParm;

/**
 * The stored settings of a sensitivity run.
 */
public class SensitivityInfo {
	public Vector<OptParm> paramSelected;
}
