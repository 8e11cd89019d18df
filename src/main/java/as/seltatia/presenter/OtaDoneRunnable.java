/*
 * Shows the final "ok" dialog; OtaListener posts it one second after a successful update.
 */
package as.seltatia.presenter;

class OtaDoneRunnable implements Runnable {
    final OtaListener owner;

    OtaDoneRunnable(OtaListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.progressDialog.show_sucessorFailDiag(0, "ok");
    }
}
