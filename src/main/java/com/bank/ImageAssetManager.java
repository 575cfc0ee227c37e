/*
 * Holds the image folder prefix, a Context and an image map for drawable image assets. The folder
 * is stored ending in '/' unless it is empty or null. When the callback is not a View, the context
 * stays null and the supplied map is replaced by a fresh empty one.
 */
package com.bank;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import java.util.HashMap;

public final class ImageAssetManager {
    public static final Object bitmapHashLock = new Object();
    public final Context context;
    public final String imageAssetFolder;
    public final HashMap imageAssets;

    public ImageAssetManager(Drawable.Callback callback, String imagesFolder, HashMap hashMap) {
        // Example: "images" becomes "images/", "images/" is kept, and an empty or null folder is
        // left as given because TextUtils.isEmpty is true for both.
        if (!TextUtils.isEmpty(imagesFolder) && imagesFolder.charAt(imagesFolder.length() - 1) != '/') {
            imagesFolder = imagesFolder + '/';
        }
        this.imageAssetFolder = imagesFolder;
        // The Context can only be taken from a View, so any other callback takes this early
        // return.
        if (!(callback instanceof View)) {
            Logger.warning("LottieDrawable must be inside of a view for images to work.");
            this.imageAssets = new HashMap();
            this.context = null;
            return;
        }
        this.context = ((View) callback).getContext();
        this.imageAssets = hashMap;
    }
}
