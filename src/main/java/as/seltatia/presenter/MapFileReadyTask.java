/*
 * Runs on the UI thread once a map file is ready, and opens the update prompt for its path with
 * hasUpdate set to true.
 */
package as.seltatia.presenter;

class MapFileReadyTask implements Runnable {
    final MapFileCopier owner;
    final String[] files;

    MapFileReadyTask(MapFileCopier owner, String[] files) {
        this.owner = owner;
        this.files = files;
    }

    @Override
    public void run() {
        MapUpdater.openUpdatePrompt(this.owner.owner, true, this.files[0]);
    }
}
