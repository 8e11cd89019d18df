package app.seltatia.dao.dbentity;

/**
 * Entity mapped to table "SLEEP_ENTITY".
 */
public class SleepEntity {

    private Long id;
    private String sleepDate;
    private Long userId;
    private int sleepMinutes;

    public SleepEntity() {
    }

    public SleepEntity(Long id, String sleepDate, Long userId, int sleepMinutes) {
        this.id = id;
        this.sleepDate = sleepDate;
        this.userId = userId;
        this.sleepMinutes = sleepMinutes;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSleepDate() {
        return sleepDate;
    }

    public void setSleepDate(String sleepDate) {
        this.sleepDate = sleepDate;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public int getSleepMinutes() {
        return sleepMinutes;
    }

    public void setSleepMinutes(int sleepMinutes) {
        this.sleepMinutes = sleepMinutes;
    }

}
