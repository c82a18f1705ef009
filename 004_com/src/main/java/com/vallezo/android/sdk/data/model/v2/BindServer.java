/*
 * Pairs a Server with a DeviceBind; the constructor stores both references as passed, without
 * checks.
 */
package com.vallezo.android.sdk.data.model.v2;

public class BindServer {
    public Server server;
    public DeviceBind device;

    public BindServer(Server server, DeviceBind device) {
        this.server = server;
        this.device = device;
    }
}
