/*
 * Serializable description of a device: its name and manufacturer, serial and model numbers, three
 * version strings, and a build date and time split into numeric fields. Its toString builds a
 * multi-line report with one labelled field per line.
 */
package com.cyroren.model;

import java.io.Serializable;

public class DeviceInfo implements Serializable {
    public String deviceName;

    public String manufacturerName;

    public String serialNumber;

    public String modelNumber;

    public String hardwareVersion;

    public String firmwareVersion;

    public String softwareVersion;

    public short buildYear;

    public byte buildMonth;

    public byte buildDay;

    public byte buildHour;

    public byte buildMinute;

    public byte buildSecond;

    @Override
    public String toString() {
        // Null strings print as the text null through concatenation, and buildYear and buildSecond
        // are not part of the output.
        return "设备名称:" + deviceName + "\nmanu_name:" + manufacturerName
                + "\ndev_fw_ver:" + firmwareVersion + "\ndev_sw_ver:" + softwareVersion
                + "\ndev_hw_ver:" + hardwareVersion + "\nmodel_num:" + modelNumber
                + "\nserial_num:" + serialNumber
                + "\nBuild_month:" + buildMonth
                + "\nBuild_month:" + buildDay
                + "\nBuild_hour:" + buildHour
                + "\nBuild_min:" + buildMinute + "\n";
    }
}
