package as.baselibray.model;

/**
 * One summary row: the icon drawable id, the type label, the unit label and the value shown.
 */
public class SumaryNote {
	public int iconRes;
	public String type;
	public String unit;
	public String data;

	public SumaryNote(int iconRes, String type, String unit, String data) {
		this.iconRes = iconRes;
		this.type = type;
		this.unit = unit;
		this.data = data;
	}
}
