package app.seltatia.dao.dbentity;

import org.greenrobot.greendao.Property;

/** 
 * Properties of entity SportEntity.<br/>
 * Can be used for QueryBuilder and for referencing column names.
*/
public class SportEntityDao$Properties {
    
    public final static Property Id = new Property(0, Long.class, "bandid", true, "_id");
    public final static Property BandName = new Property(1, String.class, "bandname", false, "BANDNAME");
    /**
     * Long.class, not long, because the TIME column is nullable.
     */
    public final static Property Time = new Property(2, Long.class, "time", false, "TIME");
    public final static Property Step = new Property(3, int.class, "step", false, "STEP");
    public final static Property Cal = new Property(4, int.class, "cal", false, "CAL");
    /**
     * Declared as float although the column is REAL.
     */
    public final static Property Dis = new Property(5, float.class, "dis", false, "DIS");
}
