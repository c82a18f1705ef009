/*
 * Reply body holding a server list under data.results; either level stays null when nothing fills
 * it.
 */
package com.vallezo.android.sdk.data;

import java.util.List;

public class ServerInfoResultBean {
    public Data data;

    public static class Data {
        public List<ServerInfo> results;

        public List<ServerInfo> getResults() {
            return results;
        }
    }

    public Data getData() {
        return data;
    }
}
