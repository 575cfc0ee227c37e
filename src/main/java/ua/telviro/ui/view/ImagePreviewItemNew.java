/*
 * Shows one product image preview and reports taps by posting an OnProductImageClickEvent with the
 * item's position to the event bus. Callers bind a URL and position; a known URL is requested
 * again on attach.
 */
package ua.telviro.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import ua.telviro.R;
import ua.telviro.facilities.EventBus;
import ua.telviro.ui.product.pane.NewProductImagePreviewPane;

public class ImagePreviewItemNew extends WidthBasedImageView implements View.OnClickListener {

  private int mPosition;

  public ImagePreviewItemNew(Context context) {
    super(context);
  }

  public ImagePreviewItemNew(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ImagePreviewItemNew(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initAttributes(context, attrs);
  }


  /**
   * Styleable index 0 sets mUseImgSizeTable, false when absent; the one-argument constructor skips
   * this read.
   */
  private void initAttributes(Context context, AttributeSet attrs) {
    final TypedArray a = context
      .obtainStyledAttributes(attrs, R.styleable.ImagePreviewItemNew);
    try {
      mUseImgSizeTable = a.getBoolean(0, false);
    } finally {
      a.recycle();
    }
  }

  public void bindView(String imageUrl, int position) {
    mPosition = position;

    // TextUtils.equals treats two nulls as equal, so rebinding the same URL only updates the
    // position without reloading.
    if (!TextUtils.equals(mOriginImageUrl, imageUrl)) {
      setUseProductSizeTable(true);
      setImageUrl(imageUrl);
    }
  }

  public int getPosition() {
    return mPosition;
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (mOriginImageUrl != null) {
      setUseProductSizeTable(true);
      setImageUrl(mOriginImageUrl);
    }
    // The listener is set on attach, so taps are handled only once the view has been attached.
    setOnClickListener(this);
  }

  @Override
  public void onClick(View view) {
    EventBus.post(new NewProductImagePreviewPane.OnProductImageClickEvent(mPosition));
  }
}
