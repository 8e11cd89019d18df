/*
 * Cancel button of the two-field weight dialog. It does nothing, so weight keeps its value.
 */
package as.seltatia.presenter;

import android.content.DialogInterface;

class WeightCancelListener
        implements DialogInterface.OnClickListener {

    final PersonalSettings settings;

    WeightCancelListener(PersonalSettings personalsettings) {
        settings = personalsettings;
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
