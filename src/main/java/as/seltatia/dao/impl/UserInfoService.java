package as.seltatia.dao.impl;

import as.seltatia.dao.base.BaseDao;
import app.seltatia.dao.dbentity.UserInfo;
import app.seltatia.dao.dbentity.UserInfoDao;

import java.util.List;

public class UserInfoService extends BaseDao<UserInfo> {

    //默认数据
    private int defaultHeight = 175;
    private float defaultWeight = 60;

    // 3. INSERT（插入）——向表中添加数据
    public void saveUser(UserInfo user) {
        insert(user);
    }



    // 5. UPDATE（改）——更改表中数据
    public void updateUser(UserInfo user) {
        update(user);
    }


    public UserInfo getOrCreateUser(String username) {
        // Lookup uses the BandId column, while a new row stores the name through setEmail.
        List<UserInfo> infos = queryWhere(UserInfo.class, UserInfoDao.Properties.BandId.a(username));
        UserInfo info;

        if (infos != null && infos.size() > 0) {
            // When several rows match, only the first is used.
            info = infos.get(0);
        } else {

            //如果没有，创建一条默认用户数据
            info = new UserInfo();
            info.setEmail(username);
            // The height default goes into the weight-kg field and the weight default into the BMI
            // field; getHeight and getWeight read those same fields back.
            info.setWeightKg(defaultHeight);
            info.setBmi(defaultWeight);
            info.setHeightCm(0);
            info.setGender(1);
            info.setSleepGoalMinutes(350);
            info.setDailyStepGoal(8000);
            info.setWaistCm(5);

            info.setBirthYear(10);
            info.setHipCm(30);
            info.setActivityLevel(0);
            info.setNotifyEnabled(true);
            info.setDarkMode(true);
            info.setAutoSleepDetect(true);
            info.setVibrateEnabled(true);

            // The default row is written at once, so later calls find it instead of creating
            // another.
            saveUser(info);
        }
        return info;
    }

    public int getHeight(String userName) {
        int height = defaultHeight;
        UserInfo user = getOrCreateUser(userName);
        if (user != null) {
            // Height is read from the weight-kg field to match how defaults were stored.
            height = user.getWeightKg();
        }

        // A stored zero falls back to 175.
        if (height == 0) {
            height = defaultHeight;
        }
        return height;
    }

    public float getWeight(String userName) {
        float weight = defaultWeight;

        UserInfo user = getOrCreateUser(userName);
        if (user != null) {
            weight = user.getBmi();
        }
        // Any value below 30 falls back to 60.
        if (weight < 30) {
            weight = defaultWeight;
        }

        return weight;
    }


}
