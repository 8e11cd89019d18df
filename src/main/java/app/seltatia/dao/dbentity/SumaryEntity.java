package app.seltatia.dao.dbentity;

/**
 * Entity mapped to table "SUMARY_ENTITY".
 */
public class SumaryEntity {

    private Long id;
    private String blename;
    private int year;
    private int month;
    private int week;
    private int sportStep;
    private float sportDis;
    private long sportCal;
    private int sleepDeep;
    private int sleepLight;
    private int sleepAwake;
    private int sleep;
    private int heartAvg;
    private int heartMax;
    private int heartMin;

    public SumaryEntity() {
    }

    public SumaryEntity(Long id, String blename, int year, int month, int week, int sportStep, float sportDis, long sportCal, int sleepDeep, int sleepLight, int sleepAwake, int sleep, int heartAvg, int heartMax, int heartMin) {
        this.id = id;
        this.blename = blename;
        this.year = year;
        this.month = month;
        this.week = week;
        this.sportStep = sportStep;
        this.sportDis = sportDis;
        this.sportCal = sportCal;
        this.sleepDeep = sleepDeep;
        this.sleepLight = sleepLight;
        this.sleepAwake = sleepAwake;
        this.sleep = sleep;
        this.heartAvg = heartAvg;
        this.heartMax = heartMax;
        this.heartMin = heartMin;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBlename() {
        return blename;
    }

    public void setBlename(String blename) {
        this.blename = blename;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public int getSportStep() {
        return sportStep;
    }

    public void setSportStep(int sportStep) {
        this.sportStep = sportStep;
    }

    public float getSportDis() {
        return sportDis;
    }

    public void setSportDis(float sportDis) {
        this.sportDis = sportDis;
    }

    public long getSportCal() {
        return sportCal;
    }

    public void setSportCal(long sportCal) {
        this.sportCal = sportCal;
    }

    public int getSleepDeep() {
        return sleepDeep;
    }

    public void setSleepDeep(int sleepDeep) {
        this.sleepDeep = sleepDeep;
    }

    public int getSleepLight() {
        return sleepLight;
    }

    public void setSleepLight(int sleepLight) {
        this.sleepLight = sleepLight;
    }

    public int getSleepAwake() {
        return sleepAwake;
    }

    public void setSleepAwake(int sleepAwake) {
        this.sleepAwake = sleepAwake;
    }

    public int getSleep() {
        return sleep;
    }

    public void setSleep(int sleep) {
        this.sleep = sleep;
    }

    public int getHeartAvg() {
        return heartAvg;
    }

    public void setHeartAvg(int heartAvg) {
        this.heartAvg = heartAvg;
    }

    public int getHeartMax() {
        return heartMax;
    }

    public void setHeartMax(int heartMax) {
        this.heartMax = heartMax;
    }

    public int getHeartMin() {
        return heartMin;
    }

    public void setHeartMin(int heartMin) {
        this.heartMin = heartMin;
    }

}
