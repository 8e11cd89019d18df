/*
 * Callback that returns a result object on success or a message on failure.
 */
package as.seltatia.presentview;

public interface PS_GetFromSqlResult {
	public void getSucess(Object obj);
	public void getFail(String message);
}
