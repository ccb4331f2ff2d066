// Part of the small replacement for Android Image Cropper: the guideline options that callers name.
package com.theartofdev.edmodo.cropper;

public class CropImageView {

    public enum Guidelines {
        ON
    }
}
