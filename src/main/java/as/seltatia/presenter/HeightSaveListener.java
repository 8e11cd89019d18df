/*
 * Save button for a single-field height entry. setHeight parses inputField as a whole number into
 * height, and row 2 then shows the typed text with the label for the current unit.
 */
package as.seltatia.presenter;

import android.content.DialogInterface;

import as.golfithr.R;

class HeightSaveListener implements android.content.DialogInterface.OnClickListener
{

    final PersonalSettings settings;

    HeightSaveListener(PersonalSettings personalsettings)
    {
        settings = personalsettings;
    }

    public void onClick(DialogInterface dialog, int which)
    {
        String s = settings.inputField.getText().toString();
        settings.setHeight(s);
        // Shows the typed string rather than the parsed number, so "0170" appears as typed.
        if(settings.heightUnit == 0)
            settings.callback.UpdateView(2, s + settings.context.getString(R.string.str_user_height_uint));
        else
            settings.callback.UpdateView(2, s + settings.context.getString(R.string.str_user_height_uint_feet));
    }
}
