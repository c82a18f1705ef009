/*
 * Group member holding an account, a group nickname and an int role; the one-argument constructor
 * sets only the nickname.
 */
package com.vallezo.android.sdk.data.model;

public class Member extends BaseData {
    public OnyxAccount account;
    public String groupNickname;
    public int role;

    public Member() {
    }

    public Member(String newNickname) {
        this.groupNickname = newNickname;
    }
}
