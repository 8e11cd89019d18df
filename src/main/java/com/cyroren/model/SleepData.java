package com.cyroren.model;

import java.io.Serializable;

/**
 * The sleep setting page's record; the page keeps one but fills in nothing.
 */
public class SleepData implements Serializable {
}
