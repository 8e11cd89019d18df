/*
 * Implemented by ActivityBleBand and ActivitySynDataConfig: leave the screen, or return a stored
 * value by key.
 */
package as.seltatia.presentview;

public interface PresentViewCb {	
	public void View_Exit();
	public Object GetParentData(String value);
}
