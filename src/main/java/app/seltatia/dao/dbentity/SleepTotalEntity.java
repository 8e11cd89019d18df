package app.seltatia.dao.dbentity;

/**
 * Entity mapped to table "SLEEP_TOTAL_ENTITY".
 */
public class SleepTotalEntity {

    private Long bandId;
    private String bandName;
    private int lightSleep;
    private int deepSleep;
    private int awake;
    private long time;

    public SleepTotalEntity() {
    }

    public SleepTotalEntity(Long bandId, String bandName, int lightSleep, int deepSleep, int awake, long time) {
        this.bandId = bandId;
        this.bandName = bandName;
        this.lightSleep = lightSleep;
        this.deepSleep = deepSleep;
        this.awake = awake;
        this.time = time;
    }

    public Long getBandId() {
        return bandId;
    }

    public void setBandId(Long bandId) {
        this.bandId = bandId;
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
