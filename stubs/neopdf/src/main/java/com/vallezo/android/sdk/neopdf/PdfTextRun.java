package com.vallezo.android.sdk.neopdf;

/**
 * Stand-in for the text run type of the native PDF engine: characters placed on the page, with
 * one font style.
 */
public class PdfTextRun {

    public RunChar[] charList;
    public int fontColor;
    public float fontSize;
    public boolean isBold;
    public boolean isItalic;
    public boolean isUnderline;

    public static class RunChar {
        public float left;
        public float baseline;
        public char ch;
    }
}
