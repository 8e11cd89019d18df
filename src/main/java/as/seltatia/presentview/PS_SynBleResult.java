/*
 * Callback pair for the two outcomes of a sync, each carrying a reason string.
 */
package as.seltatia.presentview;

public interface PS_SynBleResult {
	public void SynBleSucess(String reason); // 同步成功回调
	public void SynBleFail(String reason); // 同步失败回调
}
