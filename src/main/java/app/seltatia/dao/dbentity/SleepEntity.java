package app.seltatia.dao.dbentity;

/**
 * Entity mapped to table "SLEEP_ENTITY".
 */
public class SleepEntity {

    private Long id;
    private String bandName;
    private Long time;
    private int value;

    public SleepEntity() {
    }

    public SleepEntity(Long id, String bandName, Long time, int value) {
        this.id = id;
        this.bandName = bandName;
        this.time = time;
        this.value = value;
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

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

}
