/*
 * Carries a map of AccountInfoBean values keyed by string, plus a reason string whose setter
 * returns the bean for chaining.
 */
package com.vallezo.android.sdk.data.model.cloudnote;

import java.util.HashMap;
import java.util.Map;

public class AccountQueryResultBean {
    /**
     * Starts as an empty HashMap, so a freshly built bean never has a null map.
     */
    public Map<String, AccountInfoBean> result = new HashMap<>();
    private String reason;

    public String getReason() {
        return reason;
    }

    public AccountQueryResultBean setReason(String reason) {
        this.reason = reason;
        return this;
    }
}
