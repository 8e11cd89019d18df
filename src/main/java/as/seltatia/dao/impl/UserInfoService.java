/*
 * Keeps one UserInfo record per band id, and creates and saves a default record the first time an
 * id is looked up. getHeight and getWeight both go through getOrCreateUser, so reading either one
 * can insert a row. They also replace implausible stored values with the defaults of 175 and 60.
 */
package as.seltatia.dao.impl;

import as.seltatia.dao.base.BaseDao;
import app.seltatia.dao.dbentity.UserInfo;
import app.seltatia.dao.dbentity.UserInfoDao;

import java.util.List;

public class UserInfoService extends BaseDao<UserInfo> {

    //默认数据
    private int defaultHeight = 175;
    private float defaultWeight = 60;

    // INSERT（插入）——向表中添加数据
    public void saveUser(UserInfo user) {
        insert(user);
    }



    // UPDATE（改）——更改表中数据
    public void updateUser(UserInfo user) {
        update(user);
    }


    public UserInfo getOrCreateUser(String username) {
        // If several rows share the id, only the first one returned is used.
        List<UserInfo> infos = queryWhere(UserInfo.class, UserInfoDao.Properties.BandId.eq(username));
        UserInfo info;

        if (infos != null && infos.size() > 0) {
            info = infos.get(0);
        } else {

            //如果没有，创建一条默认用户数据
            info = new UserInfo();
            info.setBandId(username);
            info.setHeight(defaultHeight);
            info.setWeight(defaultWeight);
            info.setAge(0);
            info.setGender(1);
            info.setGoalCal(350);
            info.setGoalSteps(8000);
            info.setGoalDis(5);

            info.setHrSimpleTime(10);
            info.setScreenTime(30);
            info.setTimeForm(0);
            info.setNotiCall(true);
            info.setNotiEmail(true);
            info.setNotiSms(true);
            info.setNotiMissCall(true);

            // The default row is saved before it is returned, so the next lookup for the same id
            // finds it instead of creating another.
            saveUser(info);
        }
        return info;
    }

    public int getHeight(String userName) {
        int height = defaultHeight;
        UserInfo user = getOrCreateUser(userName);
        if (user != null) {
            height = user.getHeight();
        }

        if (height == 0) {
            height = defaultHeight;
        }
        return height;
    }

    public float getWeight(String userName) {
        float weight = defaultWeight;

        UserInfo user = getOrCreateUser(userName);
        if (user != null) {
            weight = user.getWeight();
        }
        // Example: a stored weight of 25.5 returns 60, while 30 is kept as it is.
        if (weight < 30) {
            weight = defaultWeight;
        }

        return weight;
    }


}
