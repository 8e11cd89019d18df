package app.seltatia.dao.dbentity;

/**
 * Entity mapped to table "HEART_ENTITY".
 */
public class HeartEntity {

    private Long id;
    private String deviceName;
    private Long time;
    private int heartRate;

    public HeartEntity() {
    }

    public HeartEntity(Long id, String deviceName, Long time, int heartRate) {
        this.id = id;
        this.deviceName = deviceName;
        this.time = time;
        this.heartRate = heartRate;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

}
