package app.seltatia.dao.dbentity;

/**
 * Entity mapped to table "GOLF_DATA_ENTITY".
 */
public class GolfDataEntity {

    private Long id;
    private String courseName;
    private int score;
    private int putts;
    private int distance;
    private int duration;
    private String endTime;
    private String startTime;

    public GolfDataEntity() {
    }

    public GolfDataEntity(Long id, String courseName, int score, int putts, int distance, int duration, String endTime, String startTime) {
        this.id = id;
        this.courseName = courseName;
        this.score = score;
        this.putts = putts;
        this.distance = distance;
        this.duration = duration;
        this.endTime = endTime;
        this.startTime = startTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getPutts() {
        return putts;
    }

    public void setPutts(int putts) {
        this.putts = putts;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

}
