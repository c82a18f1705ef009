/*
 * Bundles a PDF path with a list of image paths, built through the constructor, the create factory
 * or chaining setters.
 */
package com.vallezo.android.sdk.data.model.cloudnote;

import java.util.List;

public class CloudResource {
    public String pdfPath;
    public List<String> imagePaths;

    public CloudResource() {
    }

    /**
     * Stores the given list reference itself, so later changes the caller makes to that list show
     * through imagePaths.
     */
    public CloudResource(String pdfPath, List<String> imagePaths) {
        this.pdfPath = pdfPath;
        this.imagePaths = imagePaths;
    }

    public static CloudResource create(String pdfPath, List<String> imagePaths) {
        return new CloudResource(pdfPath, imagePaths);
    }

    public CloudResource setPdfPath(String pdfPath) {
        this.pdfPath = pdfPath;
        return this;
    }

    public CloudResource setImagePaths(List<String> imagePaths) {
        this.imagePaths = imagePaths;
        return this;
    }
}
