package com.quexin.pickmedialib;

import java.util.List;

/**
 * Replacement for the media picker's result: whether something was picked, the request code, and
 * the picked media.
 */
public class MediaPickerResult {
    private final int requestCode;
    private final List<Media> resultData;

    MediaPickerResult(int requestCode, List<Media> resultData) {
        this.requestCode = requestCode;
        this.resultData = resultData;
    }

    public boolean isPicked() {
        return !resultData.isEmpty();
    }

    public int getRequestCode() {
        return requestCode;
    }

    public List<Media> getResultData() {
        return resultData;
    }

    public static class Media {
        private final String path;

        Media(String path) {
            this.path = path;
        }

        public String getPath() {
            return path;
        }
    }
}
