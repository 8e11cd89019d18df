/*
 * Serializable three-axis x, y, z reading whose toString prints all three values on one line.
 */
package com.cyroren.model;

import java.io.Serializable;

public class GsensorData  implements Serializable {
	public int x;
	public int y;
	public int z;
	@Override
	public String toString() {
		return new StringBuilder().append("接收到：gsensorx:").append(x)
				.append(" gsensory:").append(y)
				.append(" gsensorz:").append(z).toString();
	}
}
