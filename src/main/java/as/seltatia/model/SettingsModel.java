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

import com.cyroren.model.TargetData;
import com.cyroren.model.UserProfile;

public class SettingsModel implements BaseBindService {


    PS_SynBleResult syncCallback;
    int actionCodes[] = {3, 96, 44, 39, 5};
    boolean syncing = false;
    private PresentGetBleService mView;
    private Context context;
    private final BroadcastReceiver gattReceiver = new SettingsReceiver(
            this);
    private UserInfoService personDao;
    private UserProfile personData;
    private TargetData sportData;

    private int pendingStepGoal = -1, pendingDistanceGoal = -1,
            pendingCalorieGoal = -1, pendingTimeGoal = -1, pendingSleepGoal = -1;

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


    public void savePersonFromBle() {
        UserInfo person = personDao.getOrCreateUser(BindApp.getCurrentDevice().labelText);
        if (person != null) {
            person.setAge(personData.gender);
            person.setWeight(personData.weight/100.0f);
            person.setHeight(personData.height);
            if (person.getGender() != personData.unit) {
                int waist = person.getGoalDis();
                if (personData.unit == 1)
                    person.setGoalDis((int) (waist * 0.6213712f));
                else
                    person.setGoalDis((int) (waist * 1.609344f));
            }
            person.setGender(personData.unit);
            personDao.updateUser(person);
        } else {
            person = new UserInfo();
            person.setAge(0);
            person.setWeight(personData.weight/100.0f);
            person.setHeight(personData.height);
            person.setGender(personData.unit);
            person.setBandId(BindApp.getCurrentDevice().labelText);
            personDao.saveUser(person);
        }
    }

    public void sendStepGoal(int goal) { //设置步数目标
        pendingStepGoal = goal;
        mView.GetBleService().writeHeartAlarm(goal);
    }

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
        personData.weight = weight;
        Log.v("logdel"," SynPersionDataToBle personSend.height:"+weight+" "+data.weight);

        UserProfile personSend = new UserProfile(data.gender, (byte) 0x17, height, weight);
        mView.GetBleService().writeUserProfile(personSend);


    }

    public void syncSportData(TargetData data) {
        sportData = data;
        UserInfo user = personDao.getOrCreateUser(BindApp.getCurrentDevice().labelText);
        TargetData send = new TargetData();
        send.sleepGoal = data.sleepGoal;
        send.stepGoal = data.stepGoal;
        send.distanceGoal = data.distanceGoal;
        if(user.getGender()==1){//磅
            float data_c = send.distanceGoal*1.609344f;
            send.distanceGoal = (int) data_c;
        }
        mView.GetBleService().writeTargetData(send);
    }

    public void sendDistanceGoal(int goal) { //设置运动距离
        pendingDistanceGoal = goal;
        mView.GetBleService().writeScreenOnTime(goal);
    }

    public void sendCalorieGoal(int goal) {//设置运动目标卡路里
        pendingCalorieGoal = goal;
        mView.GetBleService().writeScreenDirection(pendingCalorieGoal);
    }

    public void sendTimeGoal(int goal) {//设置运动时间
        pendingTimeGoal = goal;
        mView.GetBleService().writeScreenTime(pendingTimeGoal);
    }

    public void sendSleepGoal(int goal) { //设置睡眠时间
        pendingSleepGoal = goal;
        mView.GetBleService().writeTimeFormat(pendingSleepGoal);
    }

    public int getPersonGoal() {
        UserInfo person = personDao.getOrCreateUser(BindApp.getCurrentDevice().labelText);
        return (person == null) ? 0 :  person.getAge();
    }

    public int getPersonHeight() {
        return personDao.getHeight(BindApp.getCurrentDevice().labelText);
    }
    
    public int getStoredUnit() {
        UserInfo person = personDao.getOrCreateUser(BindApp.getCurrentDevice().labelText);
        return (person == null) ? 0 : person.getGender();
    }

    public float getStoredWeight() {
        return personDao.getWeight(BindApp.getCurrentDevice().labelText);
    }

    public UserInfo getPersonRecord() {
        return personDao.getOrCreateUser(BindApp.getCurrentDevice().labelText);
    }

    public void saveSportTimes() {
        UserInfo person  = personDao.getOrCreateUser(BindApp.getCurrentDevice().labelText);
        if(person!=null){
            person.setGoalDis(sportData.distanceGoal/1000);
            person.setGoalSteps(sportData.stepGoal);
            person.setGoalCal(sportData.sleepGoal/1000);
            personDao.updateUser(person);
        }else{
            person =  new UserInfo();
            person.setGoalDis(sportData.distanceGoal/1000);
            person.setGoalSteps(sportData.stepGoal);
            person.setGoalCal(sportData.sleepGoal/1000);
            person.setBandId(BindApp.getCurrentDevice().labelText);
            personDao.saveUser(person);
        }
    }

	public void stopSync() {
		syncing = false;
		mView.GetBleService().resetBandData();
	}

    void flushPendingSettings() {
        UserInfo person = personDao.getOrCreateUser(BindApp.getCurrentDevice().labelText);
        if (person != null) {
            if (pendingStepGoal > 0)
                person.setHrSimpleTime(pendingStepGoal);
            if (pendingDistanceGoal > 0)
                person.setScreenTime(pendingDistanceGoal);
            if (pendingCalorieGoal >= 0)
                person.setScreenDir(pendingCalorieGoal);
            if (pendingSleepGoal >= 0)
                person.setTimeForm(pendingSleepGoal);
            personDao.updateUser(person);
        } else {
            person = new UserInfo();
            if (pendingStepGoal > 0)
                person.setHrSimpleTime(pendingStepGoal);
            if (pendingDistanceGoal > 0)
                person.setScreenTime(pendingDistanceGoal);
            if (pendingCalorieGoal >= 0)
                person.setScreenDir(pendingCalorieGoal);
            if (pendingSleepGoal >= 0)
                person.setTimeForm(pendingSleepGoal);
            person.setBandId(BindApp.getCurrentDevice().labelText);
            personDao.saveUser(person);
        }
        pendingStepGoal = -1;
        pendingDistanceGoal = -1;
        pendingSleepGoal = -1;
        pendingCalorieGoal = -1;
    }

}
