package as.seltatia.presenter;

import android.content.DialogInterface;

/**
 * Records the row tapped in a single-choice dialog, to be read later by ChoiceSaveListener.
 */
class ChoiceSelectListener implements DialogInterface.OnClickListener
{

    final PersonalSettings settings;

    ChoiceSelectListener(PersonalSettings personalsettings)
    {
        settings = personalsettings;
    }

    public void onClick(DialogInterface dialog, int id)
    {
        settings.selectedIndex = id;
    }
}
