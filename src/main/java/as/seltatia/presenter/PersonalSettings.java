/*
 * Backs the personal settings screen. It loads the profile and band options through SettingsModel,
 * opens AlertDialogs to edit them, and pushes edits to the band. Edits go into package fields that
 * the listener classes read and write, and callback.UpdateView then refreshes a numbered row, so
 * setCallback must run before any dialog is saved. height and weight are held in the unit named by
 * heightUnit, and saveProfile converts height back to cm. Methods that send to the band show the
 * syncing spinner first; SettingsSyncResultListener is handed to SettingsModel to show the
 * outcome.
 */
package as.seltatia.presenter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import as.baselibray.ui.dialog.MyProgressdialog;
import as.seltatia.model.SettingsModel;
import as.seltatia.cinterface.PresentGetBleService;
import as.seltatia.presentview.PS_SynBleResult;
import as.seltatia.presentview.PresentCbToView;
import as.golfithr.R;
import app.seltatia.dao.dbentity.UserInfo;
import com.cyroren.model.TargetData;
import com.cyroren.model.UserProfile;

public class PersonalSettings {


    /**
     * When true, heights print with two decimals (%.2f); otherwise they print rounded to a whole
     * number. It is only read, here and by the listeners.
     */
    boolean useDecimal = true;

    //0: step
    //1: cal
    //2: distance
    private int stepTarget = 0;
    private int calTarget = 0;
    private int disTarget = 0;
    /**
     * Set by the three target dialog methods before the shared dialog opens. setTargetValue uses
     * it to choose the target and as the row index for UpdateView.
     */
    private int targetKind = 0;

    PresentCbToView callback;


    /**
     * Built by a field initializer, so it already exists when the constructor passes it to
     * SettingsModel.
     */
    private PS_SynBleResult syncCallback = new SettingsSyncResultListener(this);

    SettingsModel profileManager;
    Context context;
    /**
     * Holds the pending gender and, after loadProfile, the stored metric height, which stays
     * unconverted for setDistanceUnit to reuse.
     */
    UserProfile profile = new UserProfile();
    /**
     * 0 means metric and 1 imperial. height and weight are expressed in this unit.
     */
    int heightUnit = 0;

    private String[] unitOptions;
    int selectedIndex = 0;
    String settingKey = "sex";
    /**
     * In cm when heightUnit is 0 and in feet when it is 1; it may hold a fraction.
     */
    float height;
    /**
     * Replaced by each showNumberInputDialog call. Save listeners read the most recent field.
     */
    EditText inputField = null;
    private DialogInterface.OnClickListener heightSaveListener = new HeightSaveListener(this);
    float weight = 0;

    public PersonalSettings(Context context, PresentGetBleService bleService) {
        this.context = context;
        profileManager = new SettingsModel(context, bleService,syncCallback);
        progressDialog = new MyProgressdialog(this.context);
        // Needs profileManager, so it must come after the model is created.
        loadProfile();
    }

    public void setCallback(PresentCbToView callback) {
        this.callback = callback;
    }

    private DialogInterface.OnClickListener targetSaveListener = new TargetSaveListener(this);

    public void release() {
        if (profileManager != null) {
            profileManager.unregisterReceiver();
        }
    }

    public String getGenderText() {
        // Shows the pending choice; loadProfile reads the stored gender.
        return profile.gender == 0 ? this.context.getString(R.string.str_user_personal_gender_m) : this.context.getString(R.string.str_user_personal_gender_f);
    }

    /**
     * Starts at 0 and changes only when its dialog is saved, so the first screen-time dialog is
     * pre-filled with 0. heartRate behaves the same way.
     */
    int screenTime = 0;
    private DialogInterface.OnClickListener screenTimeListener = new ScreenTimeSaveListener(this);

    int heartRate = 0;
    private DialogInterface.OnClickListener heartListener = new HeartSaveListener(this);


    private int reserved = 0;

    /**
     * Example: height 5.74 with heightUnit 1 gives "5.74 " plus the feet label. With useDecimal
     * false it gives "6 ".
     */
    public String getHeightText() {

        int height_temp = Math.round(height);
        String string_height;
        if (useDecimal) {
            string_height = String.format("%.2f", height);
        } else {
            string_height = "" + height_temp;
        }
        return this.heightUnit == 0 ? (string_height + " " + context.getString(R.string.str_user_height_uint))
                : (string_height + " " + context.getString(R.string.str_user_height_uint_feet));
    }

    /**
     * Reads the stored unit before converting, so the conversion follows the stored unit. Example:
     * a stored 175 cm with unit 1 leaves height at about 5.74, while profile.height stays 175.
     */
    public void loadProfile() {
        heightUnit = profileManager.getStoredUnit();
        profile.gender = (byte) profileManager.getStoredGender();
        weight = profileManager.getStoredWeight();
        profile.height = profileManager.getPersonHeight();
        height = profile.height;
        // stored values are metric; convert to pounds and feet for imperial display
        if (heightUnit == 1) {
            weight *= 2.2046225f;
            height *= 0.0328084f;
        }

    }

    public String getUnitSystem() {
        return heightUnit == 0 ? "Metric" : "Imperial";

    }

    /**
     * Metric weight is truncated (70.9 shows 70), while imperial weight is rounded (154.32 shows
     * 154).
     */
    public String getWeightText() {
        int weight_temp = (int) weight;
        return this.heightUnit == 0 ? weight_temp + " " + context.getString(R.string.str_user_weight_uint)
                : Math.round(weight) + " " + context.getString(R.string.str_user_weight_uint_);
    }

    MyProgressdialog progressDialog;

    public void showGenderDialog() {
        // selectedIndex and settingKey are shared by both choice dialogs. ChoiceSaveListener checks
        // settingKey to decide which setting the choice applies to.
        selectedIndex = profile.gender;
        settingKey = "sex";
        unitOptions = new String[]{this.context.getString(R.string.str_user_personal_gender_m), this.context.getString(R.string.str_user_personal_gender_f)};
        showChoiceDialog(this.context.getString(R.string.str_user_personal_gender));
    }

    public void showHeightUnitDialog() {
        selectedIndex = heightUnit;
        settingKey = "heightuint";
        unitOptions = new String[]{"Metric", "Imperial"};
        showChoiceDialog(this.context.getString(R.string.str_user_personal_height));
    }

    /**
     * Callers must set unitOptions, selectedIndex and settingKey before calling. The list
     * preselects selectedIndex, each tap overwrites it through ChoiceSelectListener, and Save
     * applies it through ChoiceSaveListener.
     */
    private void showChoiceDialog(String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setTitle(title);
        builder.setSingleChoiceItems(unitOptions, selectedIndex, new ChoiceSelectListener(this));
        builder.setPositiveButton(this.context.getString(R.string.str_save), new ChoiceSaveListener(this));
        builder.setNegativeButton(this.context.getString(R.string.str_cancel), new ChoiceCancelListener(this));
        builder.show();
    }

    /**
     * Accepts only whole numbers. Text such as "5.7" or empty text makes Integer.parseInt throw
     * NumberFormatException to the caller.
     */
    void setHeight(String height) {
        this.height = Integer.parseInt(height);
    }

    /**
     * Height edits go through the two-field dialog and HeightInputSaveListener.
     */
    public void showHeightDialog() {
        showHeightInputDialog();
    }

    /**
     * Pre-fills the field with the value truncated to an int (7.9 shows 7) and keeps the field in
     * inputField, where the given save listener reads it on Save.
     */
    private void showNumberInputDialog(float setting_data, String setting_name, android.content.DialogInterface.OnClickListener saveListener) {
        inputField = new EditText(this.context);
        int int_value = (int) setting_data;
        String str_value = int_value + "";
        inputField.setText(str_value);
        inputField.setSelection(inputField.getText().toString().length());
        inputField.setInputType(InputType.TYPE_CLASS_NUMBER);
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setTitle(setting_name).setView(inputField);
        builder.setPositiveButton(this.context.getString(R.string.str_save), saveListener).setNegativeButton(this.context.getString(R.string.str_cancel), new NumberInputCancelListener(this)).show();
    }

    public void showWeightDialog() {
        showWeightInputDialog();

    }


    private void showWeightInputDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);

        LayoutInflater in = LayoutInflater.from(this.context);
        View view = in.inflate(R.layout.dialog_settingweight, null);
        EditText et = (EditText) view.findViewById(R.id.edit_text);
        int weight_g = (int) (weight);
        String str_weight = weight_g + "";
        et.setText(str_weight);
        et.setSelection(et.getText().toString().length());
        EditText et2 = (EditText) view.findViewById(R.id.second_txt);
        // Splits weight into a whole part and two fraction digits, so 70.5 gives "70" and 50.
        int weight_l = (int) ((weight - weight_g) * 100);
        // The zero padding makes 5 hundredths show as "05". WeightInputSaveListener reads two
        // digits as hundredths, so the value goes back unchanged.
        str_weight = String.format("%02d", weight_l);
        et2.setText(str_weight);
        et2.setSelection(et2.getText().toString().length());
        builder.setTitle(this.context.getString(R.string.str_user_personal_weight));
        builder.setView(view);
        builder.setPositiveButton(this.context.getString(R.string.str_save), new WeightInputSaveListener(this, view)).setNegativeButton(this.context.getString(R.string.str_cancel), new WeightCancelListener(this));
        builder.show();
    }

    private void showHeightInputDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);

        LayoutInflater in = LayoutInflater.from(this.context);
        View view = in.inflate(R.layout.dialog_settingweight, null);
        EditText et = (EditText) view.findViewById(R.id.edit_text);
        int height_g_temp = (int) height;
        String str_height = height_g_temp + "";
        et.setText(str_height);
        et.setSelection(et.getText().toString().length());

        EditText et2 = (EditText) view.findViewById(R.id.second_txt);
        // Takes the fraction in hundredths, so 170.5 gives 17050 − 17000 = 50, shown as "50".
        int height_g = (int) (height * 100);
        height_g -= ((int) height) * 100;
        str_height = String.format("%02d", height_g);
        et2.setText(str_height);
        et2.setSelection(et2.getText().toString().length());
        builder.setTitle(this.context.getString(R.string.str_user_personal_height));
        builder.setView(view);
        builder.setPositiveButton(this.context.getString(R.string.str_save), new HeightInputSaveListener(this, view)).setNegativeButton(this.context.getString(R.string.str_cancel), new HeightCancelListener(this));
        builder.show();
    }

    /**
     * Sends a fresh UserProfile built from the in-memory fields, not the stored record.
     */
    public void saveProfile() {
        progressDialog.ShowProgressDiag(this.context.getString(R.string.str_syning));
        UserProfile profile2 = new UserProfile();
        // A negative gender is replaced by the stored one before copying.
        if (profile.gender < 0) {
            profile.gender = (byte) profileManager.getStoredGender();
        }
        profile2.gender = profile.gender;
        if (heightUnit == 1) {
            // Imperial feet go back to whole cm by truncation, for example 5.74 × 30.48 ≈ 174.96
            // gives 174.
            profile2.height = (int) (height * 30.48f);
        } else {
            profile2.height = (int) height;
        }
        profile2.unit = heightUnit;
        // A weight of zero is treated as never entered and replaced with the stored weight. An
        // imperial weight is sent in pounds; syncPersonData converts it to kg.
        if (weight == 0) {
            weight = profileManager.getStoredWeight();
        }

        profile2.weight = (int) weight;
        profileManager.syncPersonData(profile2);
    }


    /**
     * Returns one text per requested string resource id, in the same order. Ids not handled here
     * leave a null entry. It also reloads stepTarget, calTarget and disTarget from the stored
     * record, which drops edits made by setTargetValue but not yet sent by syncTargets.
     */
    public String[] getTargetSummaries(int[] resIds) {
        String[] strs = new String[resIds.length];
        UserInfo personalRecord = profileManager.getPersonRecord();

        for (int i = 0; i < resIds.length; i++) {
            switch (resIds[i]) {

                case R.string.str_user_target_step:
                    stepTarget = personalRecord.getGoalSteps();
                    strs[i] = personalRecord.getGoalSteps() + this.context.getString(R.string.str_steps_uint);
                    break;

                case R.string.str_user_target_cal:
                    calTarget = personalRecord.getGoalCal();
                    strs[i] = personalRecord.getGoalCal() + this.context.getString(R.string.str_cal_uint);
                    break;

                case R.string.str_user_target_dis:
                    disTarget = personalRecord.getGoalDis();
                    // A record gender of 1 selects the mile label, here and in the other
                    // summaries. The number itself is not converted.
                    if (personalRecord.getGender() == 1) {
                        disTarget = personalRecord.getGoalDis();
                        strs[i] = disTarget + this.context.getString(R.string.str_user_disuint_mile);
                    } else {
                        strs[i] = disTarget + this.context.getString(R.string.str_dis_uint);
                    }
                    break;

                default:
                    break;
            }
        }
        return strs;
    }


    /**
     * Sends the in-memory targets, so edits from setTargetValue go out as long as
     * getTargetSummaries has not reloaded them first.
     */
    public void syncTargets() {

        progressDialog.ShowProgressDiag(this.context.getString(R.string.str_syning));

        TargetData target = new TargetData();
        target.stepGoal = stepTarget;

        UserInfo personalRecord = profileManager.getPersonRecord();

        // Distance and calorie targets are multiplied by 1000 before sending, so a target of 5 is
        // sent as 5000. The step target is sent as is.
        target.distanceGoal = disTarget * 1000;
        target.calorieGoal = calTarget * 1000;
        profileManager.syncSportData(target);
    }


    public void showStepTargetDialog() {
        // Each target dialog sets targetKind and reloads its value from the record before opening,
        // because all three share targetSaveListener.
        targetKind = 0;
        stepTarget = profileManager.getPersonRecord().getGoalSteps();
        showNumberInputDialog(stepTarget, this.context.getString(R.string.str_user_target_step), targetSaveListener);
    }


    public void showCalTargetDialog() {
        targetKind = 1;
        calTarget = profileManager.getPersonRecord().getGoalCal();
        showNumberInputDialog(calTarget, this.context.getString(R.string.str_user_target_cal), targetSaveListener);
    }

    public void showDisTargetDialog() {
        targetKind = 2;
        UserInfo personalRecord = profileManager.getPersonRecord();
        disTarget = personalRecord.getGoalDis();
        String title = this.context.getString(R.string.str_user_target_dis);
        if (personalRecord.getGender() == 1) {
        }
        showNumberInputDialog(disTarget, title, targetSaveListener);
    }

    /**
     * Each branch parses before calling UpdateView, so a non-number throws NumberFormatException
     * before any row changes; TargetSaveListener catches it. Only the step label is preceded by a
     * space.
     */
    void setTargetValue(String str) {
        if (targetKind == 0) {
            stepTarget = Integer.parseInt(str);
            callback.UpdateView(targetKind, str + " " + context.getString(R.string.str_steps_uint));
        } else if (targetKind == 1) {
            calTarget = Integer.parseInt(str);
            callback.UpdateView(targetKind, str + context.getString(R.string.str_cal_uint));
        } else if (targetKind == 2) {
            disTarget = Integer.parseInt(str);

            if (profileManager.getPersonRecord().getGender() == 1) {
                callback.UpdateView(targetKind, str + context.getString(R.string.str_user_disuint_mile));
            } else {
                callback.UpdateView(targetKind, str + context.getString(R.string.str_dis_uint));
            }
        }
    }

    public void showScreenTimeDialog() {
        showNumberInputDialog(screenTime, this.context.getString(R.string.str_user_screentime), screenTimeListener);
    }

    public void showHeartDialog() {
        showNumberInputDialog(heartRate, this.context.getString(R.string.str_user_heart), heartListener);
    }

    /**
     * Builds one summary per requested resource id, in order. Unhandled ids leave null entries.
     */
    public String[] getSettingSummaries(int[] resIds) {
        String[] summaries = new String[resIds.length];
        UserInfo personalRecord = profileManager.getPersonRecord();
        for (int i = 0; i < resIds.length; i++) {
            switch (resIds[i]) {
                case R.string.str_user_heart:
                    summaries[i] = personalRecord.getHrSimpleTime() + " S";
                    break;
                case R.string.str_user_screentime:
                    summaries[i] = personalRecord.getScreenTime() + " S";
                    break;
                case R.string.str_user_timeformat:
                    if (personalRecord.getTimeForm() == 0) {
                        summaries[i] = this.context.getString(R.string.str_user_timeformat_24);
                    } else {
                        summaries[i] = this.context.getString(R.string.str_user_timeformat_12);
                    }
                    break;
                case R.string.str_user_disuint:
                    if (personalRecord.getGender() == 0) {
                        summaries[i] = this.context.getString(R.string.str_user_disuint_km);
                    } else {
                        summaries[i] = this.context.getString(R.string.str_user_disuint_mile);
                    }
                    break;
                case R.string.str_user_target:
                    summaries[i] = personalRecord.getGoalSteps() + this.context.getString(R.string.str_steps_uint) + "/";
                    summaries[i] += personalRecord.getGoalCal() + this.context.getString(R.string.str_cal_uint) + "/";
                    if (personalRecord.getGender() == 1) {
                        int tem = personalRecord.getGoalDis();
                        summaries[i] += tem + this.context.getString(R.string.str_user_disuint_mile);
                    } else {
                        summaries[i] += personalRecord.getGoalDis() + this.context.getString(R.string.str_dis_uint);
                    }
                    break;
                case R.string.str_user_screendir:
                    if (personalRecord.getScreenDir() == 0) {
                        summaries[i] = this.context.getString(R.string.str_user_screendir_h);
                    } else {
                        summaries[i] = this.context.getString(R.string.str_user_screendir_v);
                    }
                    break;
                case R.string.str_user_personal:


                    if (personalRecord.getAge() == 0) {
                        summaries[i] = "M/";
                    } else {
                        summaries[i] = "F/";
                    }
                    // The record height is formatted with the cm label, or converted with the
                    // cm-to-feet factor when gender is 1. Example: 175 with useDecimal gives
                    // "175.00".
                    int stored_height = personalRecord.getHeight();
                    if (personalRecord.getGender() == 1) {
                        // The stored height is converted to feet with the cm-to-feet factor for
                        // this summary.
                        float f_height = stored_height * 0.0328084f;
                        int height_temp = Math.round(f_height);
                        String string_height;
                        if (useDecimal) {
                            string_height = String.format("%.2f", f_height);
                        } else {
                            string_height = "" + height_temp;
                        }
                        summaries[i] += string_height +
                                this.context.getString(R.string.str_user_height_uint_feet) + "/";
                    } else {
                        String string_height;
                        if (useDecimal) {
                            string_height = String.format("%.2f", (float) stored_height);
                        } else {
                            string_height = "" + stored_height;
                        }
                        summaries[i] += string_height + this.context.getString(R.string.str_user_height_uint) + "/";
                    }
                    // The record weight is shown rounded. When gender is 1 it is converted to
                    // pounds first, so 70 gives 154.
                    float weight_float = personalRecord.getWeight();
                    int weight_tem = Math.round(weight_float);
                    Log.v("temtest", "wei " + weight_float + " tem:");
                    if (personalRecord.getGender() == 1) {
                        weight_tem = Math.round(weight_float * 2.2046225f);
                        summaries[i] += (weight_tem + this.context.getString(R.string.str_user_weight_uint_));
                    } else {
                        summaries[i] += (weight_tem + this.context.getString(R.string.str_user_weight_uint));
                    }

                    break;

                default:
                    break;
            }
        }
        return summaries;
    }


    public int getScreenDirection() {
        return profileManager.getPersonRecord().getScreenDir();
    }

    /**
     * Shows the spinner and sends the value. The stored record is not changed here. setScreenTime,
     * setTimeFormat and resetData follow the same pattern.
     */
    public void setScreenDirection(int i) {
        progressDialog.ShowProgressDiag(this.context.getString(R.string.str_syning));
        profileManager.sendScreenDirection(i);

    }

    /**
     * The distance unit is read from the record's gender field, the same field the summaries test
     * for the mile label.
     */
    public int getDistanceUnit() {
        return profileManager.getPersonRecord().getGender();
    }

    /**
     * The distance unit is the profile's unit system: the stored profile goes to the band in the
     * new unit, as after a unit change on the profile page.
     */
    public void setDistanceUnit(int i) {
        // Reloading first drops any unsaved dialog edits, so the values sent start from storage.
        loadProfile();
        if (heightUnit != i) {
            // Example: a stored 175 cm switched to unit 1 becomes about 5.74 ft. Switching to 0
            // takes profile.height and the stored weight directly rather than reconverting.
            height = i == 1 ? profile.height * 0.0328084f : profile.height;
            // This branch runs only when the stored unit differs from i, so when i is 1 the weight
            // is still in kg here.
            weight = i == 1 ? weight * 2.2046225f : profileManager.getStoredWeight();
            heightUnit = i;
        }
        saveProfile();
    }

    public void setScreenTime(int i) {
        progressDialog.ShowProgressDiag(this.context.getString(R.string.str_syning));
        profileManager.sendScreenTime(i);
    }

    public int getTimeFormat() {
        return profileManager.getPersonRecord().getTimeForm();
    }

    public void setTimeFormat(int i) {
        progressDialog.ShowProgressDiag(this.context.getString(R.string.str_syning));
        profileManager.sendTimeFormat(i);
    }


    public void resetData() {
        progressDialog.ShowProgressDiag(this.context.getString(R.string.str_syning));
        profileManager.resetBandData();
    }

}
