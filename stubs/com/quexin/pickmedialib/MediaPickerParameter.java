package com.quexin.pickmedialib;

/**
 * Replacement for the media picker's request: what kind of media, and the code the result
 * carries back.
 */
public class MediaPickerParameter {
    String mimeType = "*/*";
    int requestCode;

    public MediaPickerParameter image() {
        mimeType = "image/*";
        return this;
    }

    public MediaPickerParameter requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }
}
