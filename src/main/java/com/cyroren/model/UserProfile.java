package com.cyroren.model;

import java.io.Serializable;

/**
 * The user's body data as the band takes it: height in cm, weight in units of 10 g, unit 0 metric
 * and 1 imperial.
 */
public class UserProfile implements Serializable {
    public byte gender;
    public byte age;
    public int height;
    public int weight;
    public int unit;

    public UserProfile() {
    }

    public UserProfile(int gender, byte age, int height, int weight) {
        this.gender = (byte) gender;
        this.age = age;
        this.height = height;
        this.weight = weight;
    }
}
