/*
 * Stand-in for BlurView (eightbitlab.com.blurview), which no registry serves: the default blur
 * algorithm. Despite the name it blurs in plain Java, with two passes of a box blur over the
 * pixels (a close likeness of a gaussian blur at this size).
 */
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Bitmap;

public class RenderScriptBlur implements BlurAlgorithm {

    /**
     * The context goes unused here; the library's RenderScriptBlur builds its RenderScript from
     * it.
     */
    public RenderScriptBlur(Context context) {
    }

    @Override
    public Bitmap blur(Bitmap bitmap, float blurRadius) {
        // Radii below 0.5 become 1 and none is capped, while RenderScript's blur takes only radii
        // above 0 up to 25.
        int radius = Math.max(1, Math.round(blurRadius));
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        int[] buffer = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int pass = 0; pass < 2; pass++) {
            boxPass(pixels, buffer, width, height, radius, true);
            boxPass(buffer, pixels, width, height, radius, false);
        }
        Bitmap out = bitmap.isMutable() ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        out.setPixels(pixels, 0, width, 0, 0, width, height);
        return out;
    }

    /** One box-blur pass along rows (horizontal) or columns, from src into dst. */
    private static void boxPass(int[] src, int[] dst, int width, int height, int radius, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        for (int line = 0; line < lines; line++) {
            int a = 0, r = 0, g = 0, b = 0;
            int count = 0;
            for (int i = -radius; i <= radius; i++) {
                int idx = Math.max(0, Math.min(length - 1, i));
                int p = src[index(line, idx, width, horizontal)];
                a += p >>> 24; r += (p >> 16) & 0xFF; g += (p >> 8) & 0xFF; b += p & 0xFF;
                count++;
            }
            for (int i = 0; i < length; i++) {
                dst[index(line, i, width, horizontal)] =
                        ((a / count) << 24) | ((r / count) << 16) | ((g / count) << 8) | (b / count);
                int outIdx = Math.max(0, Math.min(length - 1, i - radius));
                int inIdx = Math.max(0, Math.min(length - 1, i + radius + 1));
                int po = src[index(line, outIdx, width, horizontal)];
                int pi = src[index(line, inIdx, width, horizontal)];
                a += (pi >>> 24) - (po >>> 24);
                r += ((pi >> 16) & 0xFF) - ((po >> 16) & 0xFF);
                g += ((pi >> 8) & 0xFF) - ((po >> 8) & 0xFF);
                b += (pi & 0xFF) - (po & 0xFF);
            }
        }
    }

    private static int index(int line, int pos, int width, boolean horizontal) {
        return horizontal ? line * width + pos : pos * width + line;
    }

    /**
     * Empty here; the library's version destroys its RenderScript objects.
     */
    @Override
    public void destroy() {
    }
}
