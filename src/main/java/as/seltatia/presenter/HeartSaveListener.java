/*
 * Save button of the heart number dialog. It parses inputField into heartRate and, for a non-zero
 * value, shows the syncing spinner and sends the value through sendHeartAlarm.
 */
package as.seltatia.presenter;

import android.content.DialogInterface;

import as.golfithr.R;

class HeartSaveListener implements android.content.DialogInterface.OnClickListener
{

    final PersonalSettings settings;

    HeartSaveListener(PersonalSettings personalsettings)
    {
        settings = personalsettings;
    }

    public void onClick(DialogInterface dialog, int which)
    {
        String s = settings.inputField.getText().toString();
        try {
            settings.heartRate = Integer.valueOf(s).intValue();
        } catch (NumberFormatException e) {
            // An empty or non-numeric entry leaves the heart value as it was.
            return;
        }
        // Zero counts as no value: heartRate still becomes 0 but nothing is sent.
        if(settings.heartRate != 0)
        {
            settings.progressDialog.ShowProgressDiag(settings.context.getString(R.string.str_syning));
            settings.profileManager.sendHeartAlarm(settings.heartRate);
        }
    }
}
