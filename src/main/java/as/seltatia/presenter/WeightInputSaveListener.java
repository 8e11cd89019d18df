/*
 * Save button of the two-field weight dialog. It joins the whole and fraction fields into weight,
 * in the unit given by heightUnit, and refreshes row 3 with the rounded value and unit label. An
 * empty whole field changes nothing.
 */
package as.seltatia.presenter;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import as.golfithr.R;

class WeightInputSaveListener
        implements DialogInterface.OnClickListener {

    final PersonalSettings settings;
    final View view;

    WeightInputSaveListener(PersonalSettings personalsettings, View view1) {
        settings = personalsettings;
        view = view1;
    }

    public void onClick(DialogInterface dialog, int which) {
        EditText et = (EditText) view.findViewById(R.id.edit_text);
        EditText et2 = (EditText) view.findViewById(R.id.second_txt);
        if (et.getText().toString().length() == 0) {

        } else {
            int weight_g = Integer.valueOf(et.getText().toString());
            float weight_l = weight_g;
            // Two or more digits are read as hundredths and one digit as tenths. So "70" with "05"
            // gives 70.05, "70" with "5" gives 70.5, and an empty fraction adds nothing.
            if (et2.getText().toString().length() > 1) {
                weight_l += Integer.valueOf(et2.getText().toString()) / 100.0f;
            } else if (et2.getText().toString().length() == 1) {
                weight_l += Integer.valueOf(et2.getText().toString()) / 10.0f;
            }
            settings.weight = weight_l;
            // Only the display is rounded: 70.5 shows as 71, while weight keeps 70.5.
            weight_g = Math.round(settings.weight);
            if (settings.heightUnit == 0)
                settings.callback.UpdateView(3, weight_g + settings.context.getString(R.string.str_user_weight_uint));
            else
                settings.callback.UpdateView(3, weight_g + settings.context.getString(R.string.str_user_weight_uint_));

        }
    }

}
