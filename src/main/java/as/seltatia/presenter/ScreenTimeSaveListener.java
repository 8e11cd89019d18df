/*
 * Save button of the screen-time number dialog. It parses inputField into screenTime and, when the
 * value is non-zero, sends it through sendScreenOnTime. Unlike the heart listener, it shows no
 * syncing spinner first.
 */
package as.seltatia.presenter;

import android.content.DialogInterface;

class ScreenTimeSaveListener implements DialogInterface.OnClickListener
{

    final PersonalSettings settings;

    ScreenTimeSaveListener(PersonalSettings personalsettings)
    {
        settings = personalsettings;
    }

    public void onClick(DialogInterface dialog, int which)
    {
        String s = settings.inputField.getText().toString();
        try {
            settings.screenTime = Integer.valueOf(s).intValue();
        } catch (NumberFormatException e) {
            // An empty or non-numeric entry leaves the screen time as it was.
            return;
        }
        // Zero counts as no value: screenTime still becomes 0 but nothing is sent.
        if(settings.screenTime != 0)
        {
            settings.profileManager.sendScreenOnTime(settings.screenTime);
        }
    }
}
