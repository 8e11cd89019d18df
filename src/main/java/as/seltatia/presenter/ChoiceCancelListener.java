/*
 * Cancel button of the choice dialogs in PersonalSettings. It does nothing, so settings stay as
 * they were, though selectedIndex keeps the last tapped row until the next dialog resets it.
 */
package as.seltatia.presenter;

import android.content.DialogInterface;

class ChoiceCancelListener
        implements DialogInterface.OnClickListener {

    final PersonalSettings settings;

    ChoiceCancelListener(PersonalSettings personalsettings) {
        settings = personalsettings;
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
