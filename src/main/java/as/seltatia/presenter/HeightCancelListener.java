/*
 * Cancel button of the two-field height dialog. It does nothing, so height keeps its value.
 */
package as.seltatia.presenter;

import android.content.DialogInterface;

class HeightCancelListener
        implements DialogInterface.OnClickListener {

    final PersonalSettings settings;

    HeightCancelListener(PersonalSettings personalsettings) {
        settings = personalsettings;
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
