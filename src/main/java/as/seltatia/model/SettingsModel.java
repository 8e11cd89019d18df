/*
 * Sends user profile, goals, display options, heart alarm and reset commands to the band, and
 * saves them to the stored user record only after the band confirms. Each send method keeps the
 * value in personData, sportData or a pending field and writes it to the band. SettingsReceiver
 * matches the reply action, calls savePersonFromBle, saveTargets, flushPendingSettings or the
 * reset cleanup, then reports to syncCallback. The constructor registers that receiver, and
 * unregisterReceiver releases it. Most methods read BindApp.getCurrentDevice() and assume a band
 * is current.
 */
package as.seltatia.model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.util.Log;

import as.seltatia.application.BindApp;
import as.seltatia.cinterface.BaseBindService;
import as.seltatia.cinterface.PresentGetBleService;
import app.seltatia.dao.dbentity.UserInfo;
import as.seltatia.dao.impl.UserInfoService;
import as.seltatia.presentview.PS_SynBleResult;

import com.cyroren.core.WatchProtocol;
import com.cyroren.model.TargetData;
import com.cyroren.model.UserProfile;

public class SettingsModel implements BaseBindService {


    /**
     * Set once in the constructor and used for every reply; unlike the other models, it is not
     * replaced per call.
     */
    PS_SynBleResult syncCallback;
    /**
     * Each code becomes a "ble.<code>" broadcast action to listen for, and SettingsReceiver checks
     * incoming actions against this same array.
     */
    int actionCodes[] = {WatchProtocol.CMD_USER, WatchProtocol.CMD_TARGET, WatchProtocol.CMD_DISPLAY, WatchProtocol.CMD_HEART_ALARM, WatchProtocol.CMD_RESET};
    /**
     * Stays true after a confirmed reset, which stops later timeouts from failing syncCallback.
     */
    boolean resetDone = false;
    private PresentGetBleService mView;
    private Context context;
    private final BroadcastReceiver gattReceiver = new SettingsReceiver(
            this);
    private UserInfoService personDao;
    private UserProfile personData;
    private TargetData sportData;

    /**
     * -1 marks a setting with no value waiting for the band's confirmation.
     */
    private int pendingHeartAlarm = -1, pendingScreenOnTime = -1,
            pendingScreenDirection = -1, pendingScreenTime = -1, pendingTimeFormat = -1;

    public SettingsModel(Context context, PresentGetBleService view,
                         PS_SynBleResult settingsActivity) {
        this.context = context;
        personData = new UserProfile();
        sportData = new TargetData();
        personDao =  new UserInfoService();
        mView = view;

        registerReceiver();
        syncCallback = settingsActivity;
    }

    public void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        for (int i = 0; i < actionCodes.length; ++i)
            intentFilter.addAction("ble." + actionCodes[i]);
        intentFilter.addAction("com.watch.service.ACTION_GATT_TIMEOUT");
        context.registerReceiver(gattReceiver, intentFilter);
    }

    public void unregisterReceiver() {
        context.unregisterReceiver(gattReceiver);
    }


    /**
     * Called once the band confirms a profile write, so personData holds the converted values from
     * syncPersonData. The weight, kept in hundredths, is divided back by 100, so 7000 gives 70.0.
     */
    public void savePersonFromBle() {
        UserInfo person = personDao.getOrCreateUser(BindApp.getCurrentDevice().deviceName);
        if (person != null) {
            person.setAge(personData.gender);
            person.setWeight(personData.weight/100.0f);
            person.setHeight(personData.height);
            // When the stored value read by getGender differs from the new unit, the distance goal
            // is converted. Unit 1 multiplies by 0.6213712 (10 gives 6); any other unit multiplies
            // by 1.609344 (5 gives 8). Both results are truncated.
            if (person.getGender() != personData.unit) {
                int goalDistance = person.getGoalDis();
                if (personData.unit == 1)
                    person.setGoalDis((int) (goalDistance * 0.6213712f));
                else
                    person.setGoalDis((int) (goalDistance * 1.609344f));
            }
            person.setGender(personData.unit);
            personDao.updateUser(person);
        } else {
            person = new UserInfo();
            person.setAge(0);
            person.setWeight(personData.weight/100.0f);
            person.setHeight(personData.height);
            person.setGender(personData.unit);
            person.setBandId(BindApp.getCurrentDevice().deviceName);
            personDao.saveUser(person);
        }
    }

    /**
     * The value is kept pending so flushPendingSettings can store it after the band confirms; the
     * screen and time senders below work the same way.
     */
    public void sendHeartAlarm(int value) { //设置心率报警
        pendingHeartAlarm = value;
        mView.GetBleService().writeHeartAlarm(value);
    }

    /**
     * Works on a copy, leaving the caller's profile as it was, and converts weight to hundredths
     * for the band. Unit 1 treats the weight as pounds and multiplies by 45.359238 (150 gives
     * 6803). Any other unit treats it as kilograms and multiplies by 100 (70 gives 7000).
     */
    public void syncPersonData(UserProfile data) {
        personData = new UserProfile();
        personData.gender = data.gender;
        personData.weight = data.weight;
        personData.height = data.height;
        personData.unit = data.unit;
        //转换器单位
        int height = personData.height;

        int weight = data.weight;
        if (personData.unit == 1) {//磅
            weight = (int) (data.weight * 45.359238f);
        }else{
            weight = (int) (data.weight*100);
        }
        // The converted weight is kept in personData so savePersonFromBle can divide it back.
        personData.weight = weight;
        Log.v("logdel"," SynPersionDataToBle personSend.height:"+weight+" "+data.weight);

        // Height is sent as given; the second argument is a fixed byte.
        UserProfile personSend = new UserProfile(data.gender, (byte) 0x17, height, weight);
        mView.GetBleService().writeUserProfile(personSend);


    }

    /**
     * sportData keeps the goals as given. Only the copy sent to the band has its distance
     * multiplied by 1.609344, and only when the record's getGender value is 1; for example, 5000
     * goes out as 8046.
     */
    public void syncSportData(TargetData data) {
        sportData = data;
        UserInfo user = personDao.getOrCreateUser(BindApp.getCurrentDevice().deviceName);
        TargetData send = new TargetData();
        send.calorieGoal = data.calorieGoal;
        send.stepGoal = data.stepGoal;
        send.distanceGoal = data.distanceGoal;
        if(user.getGender()==1){//磅
            send.distanceGoal = (int) (send.distanceGoal*1.609344f);
        }
        mView.GetBleService().writeTargetData(send);
    }

    public void sendScreenOnTime(int value) { //设置亮屏时间
        pendingScreenOnTime = value;
        mView.GetBleService().writeScreenOnTime(value);
    }

    public void sendScreenDirection(int value) {//设置屏幕方向
        pendingScreenDirection = value;
        mView.GetBleService().writeScreenDirection(pendingScreenDirection);
    }

    public void sendScreenTime(int value) {//设置屏幕时间
        pendingScreenTime = value;
        mView.GetBleService().writeScreenTime(pendingScreenTime);
    }

    public void sendTimeFormat(int value) { //设置时间格式
        pendingTimeFormat = value;
        mView.GetBleService().writeTimeFormat(pendingTimeFormat);
    }

    /**
     * Reads back the value savePersonFromBle stores with setAge, or 0 when there is no record.
     */
    public int getStoredGender() {
        UserInfo person = personDao.getOrCreateUser(BindApp.getCurrentDevice().deviceName);
        return (person == null) ? 0 :  person.getAge();
    }

    public int getPersonHeight() {
        return personDao.getHeight(BindApp.getCurrentDevice().deviceName);
    }
    
    /**
     * Reads back the unit that savePersonFromBle stores with setGender, or 0 when there is no
     * record.
     */
    public int getStoredUnit() {
        UserInfo person = personDao.getOrCreateUser(BindApp.getCurrentDevice().deviceName);
        return (person == null) ? 0 : person.getGender();
    }

    public float getStoredWeight() {
        return personDao.getWeight(BindApp.getCurrentDevice().deviceName);
    }

    public UserInfo getPersonRecord() {
        return personDao.getOrCreateUser(BindApp.getCurrentDevice().deviceName);
    }

    /**
     * Stores distance and calorie goals divided by 1000 and steps as given, so a distance goal of
     * 5000 is saved as 5. These are the unconverted values kept by syncSportData.
     */
    public void saveTargets() {
        UserInfo person  = personDao.getOrCreateUser(BindApp.getCurrentDevice().deviceName);
        if(person!=null){
            person.setGoalDis(sportData.distanceGoal/1000);
            person.setGoalSteps(sportData.stepGoal);
            person.setGoalCal(sportData.calorieGoal/1000);
            personDao.updateUser(person);
        }else{
            person =  new UserInfo();
            person.setGoalDis(sportData.distanceGoal/1000);
            person.setGoalSteps(sportData.stepGoal);
            person.setGoalCal(sportData.calorieGoal/1000);
            person.setBandId(BindApp.getCurrentDevice().deviceName);
            personDao.saveUser(person);
        }
    }

	/**
	 * Clears resetDone, so timeouts fail syncCallback again until the band confirms the reset.
	 */
	public void resetBandData() {
		resetDone = false;
		mView.GetBleService().resetBandData();
	}

    /**
     * Heart alarm and screen-on time are stored only when above 0, and direction and format only
     * when 0 or more. This means a -1 left from an unused setting never overwrites the record, and
     * a heart alarm of 0 is not stored.
     */
    void flushPendingSettings() {
        UserInfo person = personDao.getOrCreateUser(BindApp.getCurrentDevice().deviceName);
        if (person != null) {
            if (pendingHeartAlarm > 0)
                person.setHrSimpleTime(pendingHeartAlarm);
            if (pendingScreenOnTime > 0)
                person.setScreenTime(pendingScreenOnTime);
            if (pendingScreenDirection >= 0)
                person.setScreenDir(pendingScreenDirection);
            if (pendingTimeFormat >= 0)
                person.setTimeForm(pendingTimeFormat);
            personDao.updateUser(person);
        } else {
            person = new UserInfo();
            if (pendingHeartAlarm > 0)
                person.setHrSimpleTime(pendingHeartAlarm);
            if (pendingScreenOnTime > 0)
                person.setScreenTime(pendingScreenOnTime);
            if (pendingScreenDirection >= 0)
                person.setScreenDir(pendingScreenDirection);
            if (pendingTimeFormat >= 0)
                person.setTimeForm(pendingTimeFormat);
            person.setBandId(BindApp.getCurrentDevice().deviceName);
            personDao.saveUser(person);
        }
        // Cleared afterwards so that a later confirmation does not store these values again.
        pendingHeartAlarm = -1;
        pendingScreenOnTime = -1;
        pendingTimeFormat = -1;
        pendingScreenDirection = -1;
    }

}
