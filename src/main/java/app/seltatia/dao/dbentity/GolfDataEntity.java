package app.seltatia.dao.dbentity;

/**
 * Entity mapped to table "GOLF_DATA_ENTITY".
 */
public class GolfDataEntity {

    private Long id;
    private String bleName;
    private int year;
    private int month;
    private int day;
    private int index;
    private String label;
    private String data;

    public GolfDataEntity() {
    }

    public GolfDataEntity(Long id, String bleName, int year, int month, int day, int index, String label, String data) {
        this.id = id;
        this.bleName = bleName;
        this.year = year;
        this.month = month;
        this.day = day;
        this.index = index;
        this.label = label;
        this.data = data;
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

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

}
