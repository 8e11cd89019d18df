package as.seltatia.presenter;

import android.content.DialogInterface;

/**
 * The Cancel button only closes the dialog, and the target, screen time or heart-rate interval is
 * left unchanged.
 */
class NumberInputCancelListener implements DialogInterface.OnClickListener
{


    final PersonalSettings settings;

    public void onClick(DialogInterface dialog, int whichButton)
    {

    }
    NumberInputCancelListener(PersonalSettings personalsettings)
    {
        settings = personalsettings;
    }
}
