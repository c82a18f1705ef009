/*
 * Holds the STS service address in a public field. The copy constructor routes through the
 * one-argument constructor and setServer.
 */
package com.vallezo.android.sdk.data.config.oss;

public class OssSTS {

    public String server;

    public OssSTS() {
    }

    public OssSTS(String server) {
        this.setServer(server);
    }

    public OssSTS(OssSTS other) {
        this(other.getServer());
    }

    public void setServer(String server) {
        this.server = server;
    }

    public String getServer() {
        return server;
    }
}
