/*
 * Single callback that passes a view an integer type together with a string value.
 */
package as.seltatia.presentview;

public interface PresentCbToView {
	public void UpdateView(int type,String value);
}
