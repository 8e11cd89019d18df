package app.seltatia.dao.dbentity;

/**
 * Entity mapped to table "SLEEP_TOTAL_ENTITY".
 */
public class SleepTotalEntity {

    private Long id;
    private String bandName;
    private int lightSleep;
    private int deepSleep;
    private int awake;
    private long time;

    public SleepTotalEntity() {
    }

    public SleepTotalEntity(Long id, String bandName, int lightSleep, int deepSleep, int awake, long time) {
        this.id = id;
        this.bandName = bandName;
        this.lightSleep = lightSleep;
        this.deepSleep = deepSleep;
        this.awake = awake;
        this.time = time;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBandName() {
        return bandName;
    }

    public void setBandName(String bandName) {
        this.bandName = bandName;
    }

    public int getLightSleep() {
        return lightSleep;
    }

    public void setLightSleep(int lightSleep) {
        this.lightSleep = lightSleep;
    }

    public int getDeepSleep() {
        return deepSleep;
    }

    public void setDeepSleep(int deepSleep) {
        this.deepSleep = deepSleep;
    }

    public int getAwake() {
        return awake;
    }

    public void setAwake(int awake) {
        this.awake = awake;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

}
