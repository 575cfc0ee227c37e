/*
 * Stand-in for the esafirm image picker's ImagePickerUtils (com.esafirm.imagepicker), which no
 * registry serves: tells a picked video from a picked image by the file's name.
 */
package com.esafirm.imagepicker.helper;

import android.webkit.MimeTypeMap;

import com.esafirm.imagepicker.model.Image;

import java.net.URLConnection;
import java.util.Locale;

public class ImagePickerUtils {

    private ImagePickerUtils() {
    }

    /** True when the image's path names a video file (its mime type starts with "video"). */
    public static boolean isVideoFormat(Image image) {
        String path = image.getPath();
        if (path == null) {
            return false;
        }
        String mimeType = URLConnection.guessContentTypeFromName(path);
        if (mimeType == null) {
            int dot = path.lastIndexOf('.');
            if (dot >= 0) {
                String extension = path.substring(dot + 1).toLowerCase(Locale.ROOT);
                mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            }
        }
        return mimeType != null && mimeType.startsWith("video");
    }
}
