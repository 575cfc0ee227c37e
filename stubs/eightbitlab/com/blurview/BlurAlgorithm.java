/*
 * Stand-in for BlurView (eightbitlab.com.blurview), which no registry serves: the blur step that
 * BlurView runs on its downscaled copy of what lies behind it.
 */
package eightbitlab.com.blurview;

import android.graphics.Bitmap;

public interface BlurAlgorithm {
    /** Blurs the bitmap (in place where it can) and returns the result. */
    Bitmap blur(Bitmap bitmap, float blurRadius);

    void destroy();
}
