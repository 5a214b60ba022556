package elvimex.services;

import java.util.Vector;

import elvimex.OptParm;

/**
 * The stored settings of an optimization.
 */
public class OptimizeInfo {
	public Vector<OptParm> paramSelected;
	public String minimizeExpression;
	public double tolerance;
}
