/*
 * Stores the Context passed to its constructor; the class has no other behaviour.
 */
package as.seltatia.ui.SyncProgress;

import android.content.Context;

import as.baselibray.ui.dialog.MyProgressdialog;

public class SyncHandle {

    private MyProgressdialog mDialog;
    private Context mContext;
    public SyncHandle (Context context)
    {
        mContext = context;
    }
}
