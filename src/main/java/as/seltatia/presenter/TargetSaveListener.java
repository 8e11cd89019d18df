/*
 * Save button shared by the three target dialogs. It passes the inputField text to setTargetValue,
 * which uses targetKind to choose the target and row.
 */
package as.seltatia.presenter;

import android.content.DialogInterface;

class TargetSaveListener implements android.content.DialogInterface.OnClickListener
{

    final PersonalSettings settings;

    public void onClick(DialogInterface dialog, int which)
    {
        String str = settings.inputField.getText().toString();
        try {
            settings.setTargetValue(str);
        } catch (NumberFormatException e) {
            // An empty or non-numeric entry leaves the target as it was.
        }
    }

    TargetSaveListener(PersonalSettings personalsettings)
    {
        settings = personalsettings;
    }
}
