package com.vallezo.android.sdk.neopdf;

/**
 * Stand-in for the page layer type of the native PDF engine: the layers of a page and the
 * current one.
 */
public class PdfPageLayerInfo {

    public String currentLayerId;
    public Layer[] layers;

    public static class Layer {
        public String id;
        public boolean visible;
    }
}
