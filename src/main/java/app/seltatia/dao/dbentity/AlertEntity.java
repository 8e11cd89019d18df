package app.seltatia.dao.dbentity;

/**
 * Entity mapped to table "ALERT_ENTITY".
 */
public class AlertEntity {

    private Long alertId;
    private String bleName;
    private int time;
    private int index;
    private int repeat;
    private int type;
    private String text;
    public int alertStatus;

    public AlertEntity() {
    }

    public AlertEntity(Long alertId, String bleName, int time, int index, int repeat, int type, String text, int alertStatus) {
        this.alertId = alertId;
        this.bleName = bleName;
        this.time = time;
        this.index = index;
        this.repeat = repeat;
        this.type = type;
        this.text = text;
        this.alertStatus = alertStatus;
    }

    public Long getAlertId() {
        return alertId;
    }

    public void setAlertId(Long alertId) {
        this.alertId = alertId;
    }

    public String getBleName() {
        return bleName;
    }

    public void setBleName(String bleName) {
        this.bleName = bleName;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getRepeat() {
        return repeat;
    }

    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getAlertStatus() {
        return alertStatus;
    }

    public void setAlertStatus(int alertStatus) {
        this.alertStatus = alertStatus;
    }

}
