package as.seltatia.presenter;

import android.content.DialogInterface;

/**
 * The Cancel button only closes the dialog, and the target fields are left unchanged.
 */
class TargetCancelListener implements DialogInterface.OnClickListener
{


    final PersonalSettings settings;

    public void onClick(DialogInterface dialog, int whichButton)
    {

    }
    TargetCancelListener(PersonalSettings personalsettings)
    {
        settings = personalsettings;
    }
}
