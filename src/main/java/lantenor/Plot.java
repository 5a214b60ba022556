package lantenor;

/**
 * A view's axis settings.
 */
public class Plot {
	public boolean automatic = true;
	public double xmin = 0, xmax = 1, ymin = 0, ymax = 1;
	public String title = "", xlabel = "", ylabel = "";
}
