/*
 * Serializable battery reading whose toString labels level, percent and charging state.
 */
package com.cyroren.model;

import java.io.Serializable;

public class BatteryInfo implements Serializable {
    public byte level;
    public byte percent;
    public byte chargingState;

    @Override
    public String toString() {
        // Only a chargingState of 1 prints as charging; any other value prints as not charging.
        return new StringBuilder().append("接收到：level:").append(level).append(" 电池百分百:")
                .append(percent).append(" 充电状态:").append(chargingState == 1 ? "正在充电" : "未充电").toString();
    }
}
