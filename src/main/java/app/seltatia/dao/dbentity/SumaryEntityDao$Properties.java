package app.seltatia.dao.dbentity;

import org.greenrobot.greendao.Property;

/** 
 * Properties of entity SumaryEntity.<br/>
 * Can be used for QueryBuilder and for referencing column names.
*/
public class SumaryEntityDao$Properties {
    
    /**
     * Ordinals 0 to 14 must match the column order in createTable.
     */
    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    public final static Property Blename = new Property(1, String.class, "blename", false, "BLENAME");
    public final static Property Year = new Property(2, int.class, "year", false, "YEAR");
    public final static Property Month = new Property(3, int.class, "month", false, "MONTH");
    public final static Property Week = new Property(4, int.class, "week", false, "WEEK");
    public final static Property SportStep = new Property(5, int.class, "sportstep", false, "SPORTSTEP");
    public final static Property SportDis = new Property(6, float.class, "sportdis", false, "SPORTDIS");
    /**
     * long.class here matches the getLong read for this column, unlike the neighbouring int
     * counters.
     */
    public final static Property SportCal = new Property(7, long.class, "sportcal", false, "SPORTCAL");
    public final static Property SleepDeep = new Property(8, int.class, "sleepdeep", false, "SLEEPDEEP");
    public final static Property SleepLight = new Property(9, int.class, "sleeplight", false, "SLEEPLIGHT");
    public final static Property SleepAwake = new Property(10, int.class, "sleepawake", false, "SLEEPAWAKE");
    public final static Property Sleep = new Property(11, int.class, "sleep", false, "SLEEP");
    public final static Property HeartAvg = new Property(12, int.class, "heartavg", false, "HEARTAVG");
    public final static Property HeartMax = new Property(13, int.class, "heartmax", false, "HEARTMAX");
    public final static Property HeartMin = new Property(14, int.class, "heartmin", false, "HEARTMIN");
}
