/*
 * Serializable bundle for a log report: a zip file reference, a description, server and firmware
 * details, and the sender's name and email.
 */
package com.vallezo.android.sdk.data.model;

import com.vallezo.android.sdk.data.ServerInfo;

import java.io.Serializable;

public class LogCollection implements Serializable {
    public String zipFile;
    public String desc;

    public ServerInfo serverInfo;
    public Firmware firmware;

    public String name;
    public String email;
}
