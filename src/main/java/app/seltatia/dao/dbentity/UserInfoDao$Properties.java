package app.seltatia.dao.dbentity;

import org.greenrobot.greendao.Property;

/** 
 * Properties of entity UserInfo.<br/>
 * Can be used for QueryBuilder and for referencing column names.
*/
public class UserInfoDao$Properties {
    
    /**
     * Ordinals 0 to 21 must match the column order in createTable.
     */
    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    public final static Property Age = new Property(1, int.class, "age", false, "AGE");
    /**
     * The property is named AccountId, while the column stays ACOUNTID.
     */
    public final static Property AccountId = new Property(2, String.class, "acountid", false, "ACOUNTID");
    public final static Property BandId = new Property(3, String.class, "bandid", false, "BANDID");
    public final static Property Gender = new Property(4, int.class, "gender", false, "GENDER");
    public final static Property Height = new Property(5, int.class, "height", false, "HEIGHT");
    public final static Property Weight = new Property(6, float.class, "weight", false, "WEIGHT");
    public final static Property GoalSteps = new Property(7, int.class, "goal_steps", false, "GOAL_STEPS");
    public final static Property GoalCal = new Property(8, int.class, "goal_cal", false, "GOAL_CAL");
    public final static Property GoalDis = new Property(9, int.class, "goal_dis", false, "GOAL_DIS");
    public final static Property ScreenTime = new Property(10, int.class, "screentime", false, "SCREENTIME");
    public final static Property ScreenDir = new Property(11, int.class, "screendir", false, "SCREENDIR");
    public final static Property TimeForm = new Property(12, int.class, "timeform", false, "TIMEFORM");
    public final static Property HrSimpleTime = new Property(13, int.class, "hrsimpletime", false, "HRSIMPLETIME");
    /**
     * The column name DISUINT must stay exactly as spelled in createTable for queries to match.
     */
    public final static Property DisUnit = new Property(14, int.class, "disuint", false, "DISUINT");
    public final static Property SportSteps = new Property(15, int.class, "sportsteps", false, "SPORTSTEPS");
    public final static Property SportCal = new Property(16, int.class, "sportcal", false, "SPORTCAL");
    public final static Property SportDis = new Property(17, float.class, "sportdis", false, "SPORTDIS");
    /**
     * boolean properties map to INTEGER columns that hold 0 or 1.
     */
    public final static Property NotiCall = new Property(18, boolean.class, "noti_call", false, "NOTI_CALL");
    public final static Property NotiMissCall = new Property(19, boolean.class, "noti_misscall", false, "NOTI_MISSCALL");
    public final static Property NotiSms = new Property(20, boolean.class, "noti_sms", false, "NOTI_SMS");
    public final static Property NotiEmail = new Property(21, boolean.class, "noti_email", false, "NOTI_EMAIL");
}
