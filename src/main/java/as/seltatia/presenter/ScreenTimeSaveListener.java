package as.seltatia.presenter;

import android.content.DialogInterface;

/**
 * Saves the typed screen time and sends it to the device. A value of 0 is stored but not sent.
 */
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
        // Empty or non-numeric input throws NumberFormatException here.
        settings.screenTime = Integer.valueOf(s).intValue();
        if(settings.screenTime != 0)
        {
            settings.profileManager.sendDistanceGoal(settings.screenTime);
        }
    }
}
