package app.seltatia.dao.dbentity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds one DAO per entity and registers each for the session's generic calls.
 */
public class DaoSession extends AbstractDaoSession {

    private final AccountInfoDao accountInfoDao;
    private final AlertEntityDao alertEntityDao;
    private final BaseSettEntityDao baseSettEntityDao;
    private final BleDeviceListDao bleDeviceListDao;
    private final GolfDataEntityDao golfDataEntityDao;
    private final HeartEntityDao heartEntityDao;
    private final SleepEntityDao sleepEntityDao;
    private final SleepTotalEntityDao sleepTotalEntityDao;
    private final SportEntityDao sportEntityDao;
    private final SumaryEntityDao sumaryEntityDao;
    private final UserInfoDao userInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        DaoConfig accountInfoDaoConfig = daoConfigMap.get(AccountInfoDao.class).clone();
        accountInfoDaoConfig.initIdentityScope(type);
        accountInfoDao = new AccountInfoDao(accountInfoDaoConfig, this);
        registerDao(AccountInfo.class, accountInfoDao);

        DaoConfig alertEntityDaoConfig = daoConfigMap.get(AlertEntityDao.class).clone();
        alertEntityDaoConfig.initIdentityScope(type);
        alertEntityDao = new AlertEntityDao(alertEntityDaoConfig, this);
        registerDao(AlertEntity.class, alertEntityDao);

        DaoConfig baseSettEntityDaoConfig = daoConfigMap.get(BaseSettEntityDao.class).clone();
        baseSettEntityDaoConfig.initIdentityScope(type);
        baseSettEntityDao = new BaseSettEntityDao(baseSettEntityDaoConfig, this);
        registerDao(BaseSettEntity.class, baseSettEntityDao);

        DaoConfig bleDeviceListDaoConfig = daoConfigMap.get(BleDeviceListDao.class).clone();
        bleDeviceListDaoConfig.initIdentityScope(type);
        bleDeviceListDao = new BleDeviceListDao(bleDeviceListDaoConfig, this);
        registerDao(BleDeviceList.class, bleDeviceListDao);

        DaoConfig golfDataEntityDaoConfig = daoConfigMap.get(GolfDataEntityDao.class).clone();
        golfDataEntityDaoConfig.initIdentityScope(type);
        golfDataEntityDao = new GolfDataEntityDao(golfDataEntityDaoConfig, this);
        registerDao(GolfDataEntity.class, golfDataEntityDao);

        DaoConfig heartEntityDaoConfig = daoConfigMap.get(HeartEntityDao.class).clone();
        heartEntityDaoConfig.initIdentityScope(type);
        heartEntityDao = new HeartEntityDao(heartEntityDaoConfig, this);
        registerDao(HeartEntity.class, heartEntityDao);

        DaoConfig sleepEntityDaoConfig = daoConfigMap.get(SleepEntityDao.class).clone();
        sleepEntityDaoConfig.initIdentityScope(type);
        sleepEntityDao = new SleepEntityDao(sleepEntityDaoConfig, this);
        registerDao(SleepEntity.class, sleepEntityDao);

        DaoConfig sleepTotalEntityDaoConfig = daoConfigMap.get(SleepTotalEntityDao.class).clone();
        sleepTotalEntityDaoConfig.initIdentityScope(type);
        sleepTotalEntityDao = new SleepTotalEntityDao(sleepTotalEntityDaoConfig, this);
        registerDao(SleepTotalEntity.class, sleepTotalEntityDao);

        DaoConfig sportEntityDaoConfig = daoConfigMap.get(SportEntityDao.class).clone();
        sportEntityDaoConfig.initIdentityScope(type);
        sportEntityDao = new SportEntityDao(sportEntityDaoConfig, this);
        registerDao(SportEntity.class, sportEntityDao);

        DaoConfig sumaryEntityDaoConfig = daoConfigMap.get(SumaryEntityDao.class).clone();
        sumaryEntityDaoConfig.initIdentityScope(type);
        sumaryEntityDao = new SumaryEntityDao(sumaryEntityDaoConfig, this);
        registerDao(SumaryEntity.class, sumaryEntityDao);

        DaoConfig userInfoDaoConfig = daoConfigMap.get(UserInfoDao.class).clone();
        userInfoDaoConfig.initIdentityScope(type);
        userInfoDao = new UserInfoDao(userInfoDaoConfig, this);
        registerDao(UserInfo.class, userInfoDao);
    }

}
