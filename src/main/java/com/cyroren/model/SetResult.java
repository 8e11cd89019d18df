/*
 * Serializable outcome of a setting command. Status defaults to 1, which toString reports as
 * failure, and only a status of 0 reads as success.
 */
package com.cyroren.model;

import java.io.Serializable;

public class SetResult implements Serializable {
    public byte status = 1;
    public byte errorCode = (byte) 0xFF;
    public byte reserved = 0;
    public String message;

    @Override
    public String toString() {
        return new StringBuilder().append("设置:").append(status == 0 ? "成功" : "设置失败").toString();
    }
}
