/*
 * Save button of the two-field height dialog built by showHeightInputDialog. It joins the whole
 * part and the fraction digits into a float, stores it as height in the current unit, and
 * refreshes row 2 with the matching label. An empty whole field changes nothing.
 */
package as.seltatia.presenter;

import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import as.golfithr.R;

class HeightInputSaveListener implements android.content.DialogInterface.OnClickListener
{

    final PersonalSettings settings;
    final View view;

    HeightInputSaveListener(PersonalSettings personalsettings, View view1)
    {
        settings = personalsettings;
        view = view1;
    }

    public void onClick(DialogInterface dialog, int which)
    {
        EditText et = (EditText)view.findViewById(R.id.edit_text);
        EditText et2 = (EditText)view.findViewById(R.id.second_txt);
        if(et.getText().toString().length() == 0)
        {

        } else
        {
            int height_g = Integer.valueOf(et.getText().toString()).intValue();
            float height_l = 0.0F;
            // Two or more digits are read as hundredths and one digit as tenths. So 170 with "05"
            // gives 170.05, 170 with "5" gives 170.5, and an empty fraction adds nothing.
            if(et2.getText().toString().length() > 1){
                height_l = (Integer.valueOf(et2.getText().toString())).intValue() / 100.0f;
            } else if(et2.getText().toString().length() == 1){
                height_l = (Integer.valueOf(et2.getText().toString())).intValue() / 10.0f;
            }
            height_l += height_g;
            Log.v("testtem", "wei:"+height_l);
            settings.height = height_l;
            Log.v("testtem","height_g:"+settings.height);
            // The rounded value is used only when useDecimal is false.
            int height_g_temp = Math.round(settings.height);

            String str_height;
            if (settings.useDecimal) {
                    str_height= String.format("%.2f", settings.height);
                } else {
                    str_height = "" + height_g_temp;
                }

            // The label follows heightUnit; the value is not converted, since it was typed in that
            // unit.
            if(settings.heightUnit == 0)
                settings.callback.UpdateView(2, str_height+ settings.context.getString(R.string.str_user_height_uint));
            else
                settings.callback.UpdateView(2, str_height+ settings.context.getString(R.string.str_user_height_uint_feet));
        }
    }
}
