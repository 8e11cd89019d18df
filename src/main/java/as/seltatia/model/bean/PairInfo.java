package as.seltatia.model.bean;

public class PairInfo {
	public String labelText;
	public String valueText;
	public int minValue=0;
	public int maxValue=0;
}
