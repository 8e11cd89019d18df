package app.seltatia.dao.dbentity;

/**
 * Entity mapped to table "SPORT_ENTITY".
 */
public class SportEntity {

    private Long id;
    private String bandName;
    private Long time;
    private int step;
    private int cal;
    private float dis;

    public SportEntity() {
    }

    public SportEntity(Long id, String bandName, Long time, int step, int cal, float dis) {
        this.id = id;
        this.bandName = bandName;
        this.time = time;
        this.step = step;
        this.cal = cal;
        this.dis = dis;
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

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getCal() {
        return cal;
    }

    public void setCal(int cal) {
        this.cal = cal;
    }

    public float getDis() {
        return dis;
    }

    public void setDis(float dis) {
        this.dis = dis;
    }

}
