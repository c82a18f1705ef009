/*
 * Account record saved through DBFlow by IMAccountModel_Table, holding a user name, a bound
 * account id and an active flag. The adapter also reads id, guid, idString and timestamp accessors
 * that come from BaseData. Each setter returns this, so calls can be chained.
 */
package com.vallezo.android.sdk.data.model.account;

import com.vallezo.android.sdk.data.model.BaseData;

import java.util.UUID;

public class IMAccountModel extends BaseData {

    private String userName;
    private String bindAccountId;
    private boolean active;

    public String getUserName() {
        return userName;
    }

    public IMAccountModel setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public String getBindAccountId() {
        return bindAccountId;
    }

    public IMAccountModel setBindAccountId(String bindAccountId) {
        this.bindAccountId = bindAccountId;
        return this;
    }

    public boolean isActive() {
        return active;
    }

    public IMAccountModel setActive(boolean active) {
        this.active = active;
        return this;
    }

    public IMAccountModel generateUserName() {
        // A random UUID with its dashes removed, which leaves 32 hex characters, so the name has
        // no separators.
        userName = UUID.randomUUID().toString().replace("-", "");
        return this;
    }
}
