/*
 * Gathers the user-visible texts shared by the windows and dialogs as static constants, including
 * the application title, button captions and field labels. The tests find buttons by these texts,
 * so changing one also changes what the tests look for.
 */
package elvimex;

/**
 * The program's string constants.
 */
public class cn {
	public static final String appNameStr = "ElviMex";
	public static final String okStr = "OK";
	public static final String cancelStr = "Cancel";
	public static final String optimizeStr = "Optimize";
	public static final String sensitivityStr = "Sensitivity";
	public static final String minimizeStr = "Minimize";
	public static final String expressionStr = "Expression";
	public static final String toleranceStr = "Tolerance";
	public static final char toleranceMnemonic = 'T';
	public static final String axisSettingsStr = "Axis Settings";
	public static final String chooseVariablesStr = "Choose Variables";
	public static final String addArrowStr = "Add >";
	public static final String removeArrowStr = "< Remove";
	public static final String rightaxesStr = "Right";
}
