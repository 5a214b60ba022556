/*
 * Holds one opened model together with its dataset manager, the parameters taken from the model's
 * user constants, the last stored optimization and sensitivity settings, and a modified flag. The
 * parameter vector is built once in the constructor and handed out live, so dialogs listing it
 * work with the same OptParm objects each time.
 */
package elvimex;

import java.util.Vector;

import JEngine.Model;
import elvimex.services.OptimizeInfo;
import elvimex.services.SensitivityInfo;
import lantenor.SymID;

/**
 * A model, its datasets, its parameters and the settings stored for it.
 */
public class Document {
	private final Model model;
	private final DatasetManager dsm = new DatasetManager();
	private final Vector<OptParm> parameters = new Vector<>();
	/**
	 * Null until a dialog stores settings, as is sensitivityInfo, so readers have to allow for
	 * null.
	 */
	private OptimizeInfo optimizeInfo;
	private SensitivityInfo sensitivityInfo;
	private boolean modified;

	/**
	 * The parameters are the model's user constants.
	 */
	public Document(Model model) {
		this.model = model;
		// Walks every symbol index in order and keeps a symbol only when it is a user symbol and
		// not a variable; with the test model this yields K and L.
		for (int i = 0; i < model.countsym(); i++)
			if (model.isusersym(i) && !model.isvar(i))
				parameters.add(new OptParm(new SymID(model, i)));
	}

	public Model getModel() {
		return model;
	}

	public DatasetManager get_dsm() {
		return dsm;
	}

	public Vector<OptParm> getParameters() {
		return parameters;
	}

	public OptimizeInfo getOptimizeInfo() {
		return optimizeInfo;
	}

	public void setOptimizeInfo(OptimizeInfo optimizeInfo) {
		this.optimizeInfo = optimizeInfo;
	}

	public SensitivityInfo getSensitivityInfo() {
		return sensitivityInfo;
	}

	public void setSensitivityInfo(SensitivityInfo sensitivityInfo) {
		this.sensitivityInfo = sensitivityInfo;
	}

	/**
	 * Only ever sets the flag; nothing in this class clears it.
	 */
	public void SetModifiedFlag() {
		modified = true;
	}

	public boolean isModified() {
		return modified;
	}
}
