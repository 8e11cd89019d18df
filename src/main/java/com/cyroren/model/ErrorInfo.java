/*
 * Serializable pair of an integer error code and a message string.
 */
package com.cyroren.model;

import java.io.Serializable;

public class ErrorInfo implements Serializable {
	public int code;
	public String message;
}
