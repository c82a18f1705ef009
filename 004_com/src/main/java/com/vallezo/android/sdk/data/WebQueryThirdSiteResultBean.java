/*
 * Reply body holding third-party lookup sites under data.results; either level stays null when
 * nothing fills it.
 */
package com.vallezo.android.sdk.data;

import java.util.List;

public class WebQueryThirdSiteResultBean {
    public Data data;

    public static class Data {
        public List<WebQueryThirdSiteBean> results;

        public List<WebQueryThirdSiteBean> getResults() {
            return results;
        }
    }

    public Data getData() {
        return data;
    }
}
