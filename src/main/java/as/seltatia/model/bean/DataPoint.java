/*
 * Plain holder for one date's calorie, distance and step totals.
 */
package as.seltatia.model.bean;

public class DataPoint {

    public  String date="";
    public int calories;
    public int distance;
    public int steps;



}
