/*
 * Holds one plot view's state for a document, namely an x variable, a vector of y variables and a
 * Plot of axis settings, and paints it as text lines. Those lines are the title, the x name and
 * range, the y label and range, then each shown y variable. Other code changes the state through
 * the setters or the public plot and then calls invalidate, and the wrapping frame sets the frame
 * field.
 */
package graph;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.util.Vector;

import javax.swing.JPanel;

import elvimex.Document;
import lantenor.IdxID;
import lantenor.Plot;
import lantenor.VarID;
import lantenor.XVarID;
import lantenor.YVarID;

/**
 * An output view of a document: an x variable, y variables and the axis settings. It paints them
 * as plain text, standing in for the plot renderer.
 */
public class COutputView extends JPanel {
	public final Document doc;
	public COutputFrame frame;
	public final Plot plot = new Plot();
	/**
	 * Starts on the sample index, so a new view's frame title ends in "vs Index".
	 */
	private XVarID xvar = new XVarID(new IdxID());
	/**
	 * Raw vector that paintComponent expects to hold only YVarID objects, since it casts each
	 * element.
	 */
	private Vector yvars = new Vector();

	public COutputView(Document doc) {
		this.doc = doc;
		setBackground(Color.WHITE);
		setPreferredSize(new Dimension(500, 300));
	}

	public XVarID get_xvar() {
		return xvar;
	}

	public void set_xvar(VarID v) {
		xvar = new XVarID(v);
	}

	public Vector get_yvars() {
		return yvars;
	}

	public void set_yvars(Vector yvars) {
		this.yvars = yvars;
	}

	public Document getDoc() {
		return doc;
	}

	/**
	 * The hint is ignored, and every call repaints the whole panel.
	 */
	public void invalidate(int hint) {
		repaint();
	}

	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		// An empty x label falls back to the x variable's name.
		String x = plot.xlabel.isEmpty() ? xvar.getVarID().get_name() : plot.xlabel;
		String[] lines = { plot.title, "x: " + x + range(plot.xmin, plot.xmax), "y: " + plot.ylabel + range(plot.ymin, plot.ymax) };
		int y = 0;
		for (String line : lines)
			g.drawString(line, 10, y += 20);
		for (Object o : yvars) {
			YVarID yv = (YVarID) o;
			if (yv.get_show())
				g.drawString(yv.get_name() + (yv.get_y2axis() ? " (right axis)" : ""), 20, y += 20);
		}
	}

	private String range(double min, double max) {
		// Automatic scaling hides the stored limits; with manual limits of 0 and 1 this yields "
		// [0.0, 1.0]".
		return plot.automatic ? " auto" : " [" + min + ", " + max + "]";
	}
}
