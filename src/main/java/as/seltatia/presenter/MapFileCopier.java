/*
 * Runs off the UI thread to provide a course map file in external storage. An existing file whose
 * MD5 matches is reused; otherwise any stale copy is deleted and the bundled asset is copied in. A
 * path hands off to the UI thread via MapFileReadyTask, and failure posts 4097 to the owner's
 * handler.
 */
package as.seltatia.presenter;

import android.app.Activity;

import app.baselibray.util.AssetCopier;
import app.baselibray.util.ExternalStorage;
import app.baselibray.util.Logger;
import app.baselibray.util.Md5Verifier;

import java.io.File;

class MapFileCopier extends Thread {
    final MapUpdater owner;

    MapFileCopier(MapUpdater owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        super.run();
        int result = -1;
        // Only index 0 is filled and read.
        String[] paths = new String[2];
        File mapFile = new File(ExternalStorage.getTestDirectory(this.owner.context), "assert_Course_v1.06.map");
        if (mapFile != null) {
            Logger.verbose("logdel", "file.length():" + mapFile.length());
            // A file that exists but fails the MD5 check falls through to the delete-and-copy
            // branch.
            if (mapFile.exists() && Md5Verifier.checkMd5(mapFile, "9ed4e726e88468f008e382e3f56dec9a")) {
                Logger.verbose("logdel", "文件已存在:");
                paths[0] = mapFile.getAbsolutePath();
                result = 0;
            } else {
                if (mapFile.exists()) {
                    mapFile.delete();
                }

                // A null return means the copy failed and no path is recorded.
                String copiedPath = AssetCopier.copyAssetToFile(this.owner.context, false, "Course_v1.06.map", mapFile.getAbsolutePath());
                Logger.verbose("logdel", "filecopy:" + copiedPath + " len:" + (copiedPath != null ? (new File(copiedPath)).length() : 0L));
                // On copy failure result stays -1, and 4097 is sent once below.
                if (copiedPath != null) {
                    paths[0] = copiedPath;
                    result = 0;
                }
            }
        } else {
            this.owner.handler.sendEmptyMessage(4097);
        }

        Logger.verbose("test", "filename[0]:" + paths[0]);
        // result is 0 only when paths[0] holds a usable file path.
        if (result >= 0) {
            ((Activity)this.owner.context).runOnUiThread(new MapFileReadyTask(this, paths));
        } else {
            this.owner.handler.sendEmptyMessage(4097);
        }

    }
}
