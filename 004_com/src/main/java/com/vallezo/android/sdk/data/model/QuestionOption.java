/*
 * Holds one answer option: its value, id and checked state, which setChecked updates.
 */
package com.vallezo.android.sdk.data.model;

public class QuestionOption {
    public String  value;
    public boolean checked;
    public String _id;


    public void setChecked(boolean isSelect) {
        this.checked = isSelect;
    }
}
