/*
 * Runs on the UI thread after a failed sync. It shows the relayed message in the presenter's
 * failure dialog, then tells the presenter's callback with an empty string, if a callback is set.
 */
package as.seltatia.presenter;

class SyncFailTask implements Runnable {
    final SyncResultRelay owner;
    final String message;

    SyncFailTask(SyncResultRelay owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        this.owner.presenter.progressDialog.show_sucessorFailDiag(1, this.message);
        if (this.owner.presenter.callback != null) {
            this.owner.presenter.callback.SynBleFail("");
        }

    }
}
