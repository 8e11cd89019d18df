package app.seltatia.dao.dbentity;

/**
 * Entity mapped to table "ALERT_ENTITY".
 */
public class AlertEntity {

    private Long alertId;
    private String alertMessage;
    private int alertLevel;
    private int remindTime;
    private int alertType;
    private int repeat;
    private String alertTime;
    public int alertStatus;

    public AlertEntity() {
    }

    public AlertEntity(Long alertId, String alertMessage, int alertLevel, int remindTime, int alertType, int repeat, String alertTime, int alertStatus) {
        this.alertId = alertId;
        this.alertMessage = alertMessage;
        this.alertLevel = alertLevel;
        this.remindTime = remindTime;
        this.alertType = alertType;
        this.repeat = repeat;
        this.alertTime = alertTime;
        this.alertStatus = alertStatus;
    }

    public Long getAlertId() {
        return alertId;
    }

    public void setAlertId(Long alertId) {
        this.alertId = alertId;
    }

    public String getAlertMessage() {
        return alertMessage;
    }

    public void setAlertMessage(String alertMessage) {
        this.alertMessage = alertMessage;
    }

    public int getAlertLevel() {
        return alertLevel;
    }

    public void setAlertLevel(int alertLevel) {
        this.alertLevel = alertLevel;
    }

    public int getRemindTime() {
        return remindTime;
    }

    public void setRemindTime(int remindTime) {
        this.remindTime = remindTime;
    }

    public int getAlertType() {
        return alertType;
    }

    public void setAlertType(int alertType) {
        this.alertType = alertType;
    }

    public int getRepeat() {
        return repeat;
    }

    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }

    public String getAlertTime() {
        return alertTime;
    }

    public void setAlertTime(String alertTime) {
        this.alertTime = alertTime;
    }

    public int getAlertStatus() {
        return alertStatus;
    }

    public void setAlertStatus(int alertStatus) {
        this.alertStatus = alertStatus;
    }

}
