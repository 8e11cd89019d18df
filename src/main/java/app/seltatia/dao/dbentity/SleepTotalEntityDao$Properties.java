package app.seltatia.dao.dbentity;

import org.greenrobot.greendao.Property;

/** 
 * Properties of entity SleepTotalEntity.<br/>
 * Can be used for QueryBuilder and for referencing column names.
*/
public class SleepTotalEntityDao$Properties {
    
    /**
     * The ordinal must match the column's position in createTable, and "_id" is the primary key
     * read by readKey.
     */
    public final static Property Id = new Property(0, Long.class, "bandid", true, "_id");
    public final static Property BandName = new Property(1, String.class, "bandname", false, "BANDNAME");
    public final static Property LightSleep = new Property(2, int.class, "lightsleep", false, "LIGHTSLEEP");
    public final static Property DeepSleep = new Property(3, int.class, "deepsleep", false, "DEEPSLEEP");
    public final static Property Awake = new Property(4, int.class, "awake", false, "AWAKE");
    /**
     * Declared as primitive long, matching the NOT NULL TIME column.
     */
    public final static Property Time = new Property(5, long.class, "time", false, "TIME");
}
