/*
 * Stand-in for Android Image Cropper's CropImageView (the library is not served by the registry):
 * only the option types that the app passes to CropImage.
 */
package com.theartofdev.edmodo.cropper;

public final class CropImageView {
    private CropImageView() {
    }

    /** How the picture is fitted while cropping; the stand-in crops without showing it. */
    public enum ScaleType {
        FIT_CENTER,
        CENTER,
        CENTER_CROP,
        CENTER_INSIDE
    }

    /** The shape cut out: a rectangle, or an oval whose outside is left transparent. */
    public enum CropShape {
        RECTANGLE,
        OVAL
    }
}
