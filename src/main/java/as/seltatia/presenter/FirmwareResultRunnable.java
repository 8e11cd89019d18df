/*
 * Carries the downloaded file path back to the presenter on the UI thread, calling onCheckResult
 * with isDownload true so the user is asked to update.
 */
package as.seltatia.presenter;

class FirmwareResultRunnable implements Runnable {
    final FirmwareCheckThread owner;
    final String[] filename;

    FirmwareResultRunnable(FirmwareCheckThread owner, String[] filename) {
        this.owner = owner;
        this.filename = filename;
    }

    @Override
    public void run() {
        owner.owner.onCheckResult(true, filename[0]);
    }
}
