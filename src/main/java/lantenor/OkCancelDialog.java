package lantenor;

/**
 * A dialog whose panels can end it as OK or Cancel.
 */
public interface OkCancelDialog {
	void OnOK();

	void OnCancel();
}
