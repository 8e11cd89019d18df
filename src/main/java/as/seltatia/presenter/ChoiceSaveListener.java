/*
 * Save button of the choice dialogs. It applies the row that ChoiceSelectListener stored in
 * selectedIndex to the setting named by settingKey. "sex" updates row 0 and profile.gender.
 * "heightuint" shows the new unit system, converts height and weight in place on a real change,
 * and refreshes rows 2 and 3. "weight" only relabels row 4. Nothing is sent to the band here;
 * saveProfile does that.
 */
package as.seltatia.presenter;

import android.content.DialogInterface;

import as.golfithr.R;

class ChoiceSaveListener implements android.content.DialogInterface.OnClickListener
{
     ChoiceSaveListener(PersonalSettings personalsettings)
    {
        settings = personalsettings;
    }

    public void onClick(DialogInterface dialog, int which)
    {
        if(settings.selectedIndex != which)
            if(settings.settingKey.equals("sex"))
            {
                // Row 0 is male and row 1 female, matching the option order built in
                // showGenderDialog.
                if(settings.selectedIndex == 0)
                    settings.callback.UpdateView(0, settings.context.getString(R.string.str_user_personal_gender_m));
                else
                    settings.callback.UpdateView(0, settings.context.getString(R.string.str_user_personal_gender_f));
                // The gender byte equals the row index, which getGenderText reads back.
                settings.profile.gender = (byte)settings.selectedIndex;
            } else
            if(settings.settingKey.equals("heightuint"))
            {
                if(settings.selectedIndex == 1)
                {
                    settings.callback.UpdateView(1, "Imperial");
                    // Converts only when the current unit is metric, so choosing Imperial while
                    // already imperial leaves the values alone.
                    if(settings.heightUnit == 0)
                    {
                        // Converts cm to feet, for example 175 × 0.0328084 ≈ 5.74.
                        settings.height *= 0.0328084f;
                        int height_g_temp = Math.round(settings.height);
                        String str_height;
                        if (settings.useDecimal) {
                            str_height = String.format("%.2f", settings.height);
                        } else {
                            str_height = "" + height_g_temp;
                        }
                        settings.callback.UpdateView(2, str_height + settings.context.getString(R.string.str_user_height_uint_feet));
                        // Converts kg to lb, for example 70 × 2.2046225 ≈ 154.32. The row shows
                        // 154, while weight keeps the unrounded value.
                        float f = settings.weight * 2.2046225f;
                        int i = Math.round(f);
                        settings.weight = f;
                        String s2 = (i + settings.context.getString(R.string.str_user_weight_uint_));
                        settings.callback.UpdateView(3, s2);
                    }
                } else
                {
                    settings.callback.UpdateView(1, "Metric");
                    if(settings.heightUnit == 1)
                    {
                        // Converts feet back to cm, for example 5.74 × 30.48 ≈ 174.96, so a round
                        // trip through both factors need not return the exact starting value.
                        settings.height *= 30.48f;
                        int height_g_temp = Math.round(settings.height);
                        String str_height;
                        if (settings.useDecimal) {
                            str_height = String.format("%.2f", settings.height);
                        } else {
                            str_height = "" + height_g_temp;
                        }
                        settings.callback.UpdateView(2, str_height + settings.context.getString(R.string.str_user_height_uint));
                        // Converts lb to kg, for example 154.32 × 0.4535924 ≈ 70.0.
                        float f = settings.weight * 0.4535924f;
                        int i = Math.round(f);
                        settings.weight = f;
                        String s3 = (i + settings.context.getString(R.string.str_user_weight_uint));
                        settings.callback.UpdateView(3, s3);
                    }
                }
                // Recorded only after the conversions, because they test the old unit.
                settings.heightUnit = settings.selectedIndex;
            } else
            if(settings.settingKey.equals("weight"))
                if(settings.selectedIndex == 0)
                    settings.callback.UpdateView(4, settings.context.getString(R.string.str_user_weight_uint));
                else
                    settings.callback.UpdateView(4, settings.context.getString(R.string.str_user_weight_uint_));
    }

    final PersonalSettings settings;
}
