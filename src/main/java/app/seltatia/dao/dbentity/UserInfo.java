package app.seltatia.dao.dbentity;

/**
 * Entity mapped to table "USER_INFO".
 */
public class UserInfo {

    private Long id;
    private int age;
    private String acountId;
    private String bandId;
    private int gender;
    private int height;
    private float weight;
    private int goalSteps;
    private int goalCal;
    private int goalDis;
    private int screenTime;
    private int screenDir;
    private int timeForm;
    private int hrSimpleTime;
    private int disUnit;
    private int sportSteps;
    private int sportCal;
    private float sportDis;
    private boolean notiCall;
    private boolean notiMissCall;
    private boolean notiSms;
    private boolean notiEmail;

    public UserInfo() {
    }

    public UserInfo(Long id, int age, String acountId, String bandId, int gender, int height, float weight, int goalSteps, int goalCal, int goalDis, int screenTime, int screenDir, int timeForm, int hrSimpleTime, int disUnit, int sportSteps, int sportCal, float sportDis, boolean notiCall, boolean notiMissCall, boolean notiSms, boolean notiEmail) {
        this.id = id;
        this.age = age;
        this.acountId = acountId;
        this.bandId = bandId;
        this.gender = gender;
        this.height = height;
        this.weight = weight;
        this.goalSteps = goalSteps;
        this.goalCal = goalCal;
        this.goalDis = goalDis;
        this.screenTime = screenTime;
        this.screenDir = screenDir;
        this.timeForm = timeForm;
        this.hrSimpleTime = hrSimpleTime;
        this.disUnit = disUnit;
        this.sportSteps = sportSteps;
        this.sportCal = sportCal;
        this.sportDis = sportDis;
        this.notiCall = notiCall;
        this.notiMissCall = notiMissCall;
        this.notiSms = notiSms;
        this.notiEmail = notiEmail;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getAcountId() {
        return acountId;
    }

    public void setAcountId(String acountId) {
        this.acountId = acountId;
    }

    public String getBandId() {
        return bandId;
    }

    public void setBandId(String bandId) {
        this.bandId = bandId;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public int getGoalSteps() {
        return goalSteps;
    }

    public void setGoalSteps(int goalSteps) {
        this.goalSteps = goalSteps;
    }

    public int getGoalCal() {
        return goalCal;
    }

    public void setGoalCal(int goalCal) {
        this.goalCal = goalCal;
    }

    public int getGoalDis() {
        return goalDis;
    }

    public void setGoalDis(int goalDis) {
        this.goalDis = goalDis;
    }

    public int getScreenTime() {
        return screenTime;
    }

    public void setScreenTime(int screenTime) {
        this.screenTime = screenTime;
    }

    public int getScreenDir() {
        return screenDir;
    }

    public void setScreenDir(int screenDir) {
        this.screenDir = screenDir;
    }

    public int getTimeForm() {
        return timeForm;
    }

    public void setTimeForm(int timeForm) {
        this.timeForm = timeForm;
    }

    public int getHrSimpleTime() {
        return hrSimpleTime;
    }

    public void setHrSimpleTime(int hrSimpleTime) {
        this.hrSimpleTime = hrSimpleTime;
    }

    public int getDisUnit() {
        return disUnit;
    }

    public void setDisUnit(int disUnit) {
        this.disUnit = disUnit;
    }

    public int getSportSteps() {
        return sportSteps;
    }

    public void setSportSteps(int sportSteps) {
        this.sportSteps = sportSteps;
    }

    public int getSportCal() {
        return sportCal;
    }

    public void setSportCal(int sportCal) {
        this.sportCal = sportCal;
    }

    public float getSportDis() {
        return sportDis;
    }

    public void setSportDis(float sportDis) {
        this.sportDis = sportDis;
    }

    public boolean isNotiCall() {
        return notiCall;
    }

    public void setNotiCall(boolean notiCall) {
        this.notiCall = notiCall;
    }

    public boolean isNotiMissCall() {
        return notiMissCall;
    }

    public void setNotiMissCall(boolean notiMissCall) {
        this.notiMissCall = notiMissCall;
    }

    public boolean isNotiSms() {
        return notiSms;
    }

    public void setNotiSms(boolean notiSms) {
        this.notiSms = notiSms;
    }

    public boolean isNotiEmail() {
        return notiEmail;
    }

    public void setNotiEmail(boolean notiEmail) {
        this.notiEmail = notiEmail;
    }

}
