/*
 * Empty marker interface; BleBinder, AlertPresenter and DataPresenter implement it without gaining
 * any members from it.
 */
package as.seltatia.cinterface;

public interface BaseBindService {
}
