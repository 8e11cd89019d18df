package as.seltatia.model.bean;

/**
 * One stored month summary as the year charts read it (SummaryQuery.getYearReport fills it).
 * Month is zero-based, as Calendar.MONTH.
 */
public class ReportItem {
	public String bleName;
	public int year;
	public int month;
	public int week;
	public int steps;
	public long calories;
	public float distance;
	public int deepSleep;
	public int lightSleep;
	public int awake;
	public int sleep;
	public int heartAvg;
	public int heartMax;
	public int heartMin;
}
