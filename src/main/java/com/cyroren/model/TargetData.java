package com.cyroren.model;

import java.io.Serializable;

/**
 * Daily targets sent to the band.
 */
public class TargetData implements Serializable {
    public int stepGoal;
    public int distanceGoal;
    public int calorieGoal;
}
