/*
 * Holds one form field value as either a text, a checked flag or an index. Each constructor and
 * each create overload sets only one of the three and leaves the others at Java defaults (null,
 * false, 0). The fields alone therefore do not show which kind was meant, and the setters can
 * later fill in more than one.
 */
package com.vallezo.android.sdk.scribble.formshape;

public class FormValue {
    private String text;
    private boolean check;
    private int index;

    public FormValue() {

    }

    public FormValue(boolean check) {
        this.check = check;
    }

    public FormValue(String text) {
        this.text = text;
    }

    public FormValue(int index) {
        this.index = index;
    }

    public static FormValue create(boolean check) {
        return new FormValue(check);
    }

    public static FormValue create(String text) {
        return new FormValue(text);
    }

    public static FormValue create(int index) {
        return new FormValue(index);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
