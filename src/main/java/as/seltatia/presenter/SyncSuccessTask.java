/*
 * Runs on the UI thread after a successful sync. It shows an ok dialog and passes the original
 * message on to the presenter's callback, if a callback is set.
 */
package as.seltatia.presenter;

class SyncSuccessTask implements Runnable {
    final SyncResultRelay owner;
    final String message;

    SyncSuccessTask(SyncResultRelay owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        this.owner.presenter.progressDialog.show_sucessorFailDiag(0, "ok");
        if (this.owner.presenter.callback != null) {
            this.owner.presenter.callback.SynBleSucess(this.message);
        }

    }
}
