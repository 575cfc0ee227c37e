/*
 * Blurs bitmaps in place with a RenderScript blur intrinsic, reusing one output allocation across
 * calls while the bitmap size stays the same. destroy releases the intrinsic, the RenderScript
 * context and that allocation.
 */
package com.bank;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@Deprecated
public final class RenderScriptBlurTransformation implements BitmapTransform {
   /**
    * Filtering paint used when drawing the bitmap at the canvas origin.
    */
   public final Paint paint;
   public Allocation outputAllocation;
   public int lastHeight;
   public int lastWidth;
   public final RenderScript renderScript;
   public final ScriptIntrinsicBlur blurIntrinsic;

   @RequiresApi(
      api = 17
   )
   public RenderScriptBlurTransformation(@NonNull Context context) {
      this.paint = new Paint(Paint.FILTER_BITMAP_FLAG);
      // The -1 sentinels match no real bitmap size, so the first transform always creates the
      // output allocation.
      this.lastWidth = -1;
      this.lastHeight = -1;
      this.renderScript = RenderScript.create(context);
      // Four unsigned 8-bit channels per pixel, matching the ARGB_8888 config reported by
      // getConfig.
      this.blurIntrinsic = ScriptIntrinsicBlur.create(this.renderScript, Element.U8_4(this.renderScript));
   }

   @Override
   @NonNull
   public final Bitmap.Config getConfig() {
      return Bitmap.Config.ARGB_8888;
   }

   @Override
   public final void drawBitmap(@NonNull Canvas canvas, @NonNull Bitmap bitmap) {
      canvas.drawBitmap(bitmap, 0.0F, 0.0F, this.paint);
   }

   @Override
   @RequiresApi(
      api = 17
   )
   public final Bitmap transform(@NonNull Bitmap source, float radius) {
      Allocation input = Allocation.createFromBitmap(this.renderScript, source);
      // A change in either dimension rebuilds the output, destroying the old one first; 100x50
      // then 100x60 reallocates, while a second 100x50 reuses it.
      if (source.getHeight() != this.lastHeight || source.getWidth() != this.lastWidth) {
         if (this.outputAllocation != null) {
            this.outputAllocation.destroy();
         }

         this.outputAllocation = Allocation.createTyped(this.renderScript, input.getType());
         this.lastWidth = source.getWidth();
         this.lastHeight = source.getHeight();
      }

      this.blurIntrinsic.setRadius(radius);
      this.blurIntrinsic.setInput(input);
      this.blurIntrinsic.forEach(this.outputAllocation);
      // The blurred pixels are copied back into source, so the caller's bitmap is modified and the
      // same object is returned.
      this.outputAllocation.copyTo(source);
      input.destroy();
      return source;
   }

   @Override
   public final void destroy() {
      this.blurIntrinsic.destroy();
      this.renderScript.destroy();
      // Null when transform was never called.
      if (this.outputAllocation != null) {
         this.outputAllocation.destroy();
      }

   }
}
