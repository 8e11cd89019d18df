package app.seltatia.dao.dbentity;

/**
 * Entity mapped to table "BASE_SETT_ENTITY".
 */
public class BaseSettEntity {

    private Long id;
    private String bleName;
    private boolean vibrate;
    private boolean autoSync;
    private int timeout;
    private int volume;
    private int heartAlarm;
    private int stepGoal;
    private int brightness;
    private int calorieGoal;

    public BaseSettEntity() {
    }

    public BaseSettEntity(Long id, String bleName, boolean vibrate, boolean autoSync, int timeout, int volume, int heartAlarm, int stepGoal, int brightness, int calorieGoal) {
        this.id = id;
        this.bleName = bleName;
        this.vibrate = vibrate;
        this.autoSync = autoSync;
        this.timeout = timeout;
        this.volume = volume;
        this.heartAlarm = heartAlarm;
        this.stepGoal = stepGoal;
        this.brightness = brightness;
        this.calorieGoal = calorieGoal;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBleName() {
        return bleName;
    }

    public void setBleName(String bleName) {
        this.bleName = bleName;
    }

    public boolean isVibrate() {
        return vibrate;
    }

    public void setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
    }

    public boolean isAutoSync() {
        return autoSync;
    }

    public void setAutoSync(boolean autoSync) {
        this.autoSync = autoSync;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public int getHeartAlarm() {
        return heartAlarm;
    }

    public void setHeartAlarm(int heartAlarm) {
        this.heartAlarm = heartAlarm;
    }

    public int getStepGoal() {
        return stepGoal;
    }

    public void setStepGoal(int stepGoal) {
        this.stepGoal = stepGoal;
    }

    public int getBrightness() {
        return brightness;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    public int getCalorieGoal() {
        return calorieGoal;
    }

    public void setCalorieGoal(int calorieGoal) {
        this.calorieGoal = calorieGoal;
    }

}
