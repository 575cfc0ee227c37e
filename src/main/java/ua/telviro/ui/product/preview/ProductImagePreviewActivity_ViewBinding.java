/*
 * Looks up the preview activity's pager, page indicator, indicator container and share view in a
 * root view, and stores them on the activity's fields. It also routes share and close clicks to
 * the activity's handlers. The constructor must run after the activity's layout is in place.
 * unbind undoes the work, clearing those fields and both listeners so the views stop calling back
 * into the activity.
 */
package ua.telviro.ui.product.preview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.view.PageIndicator;

public class ProductImagePreviewActivity_ViewBinding implements Unbinder {
  private ProductImagePreviewActivity target;

  private View shareButton;

  private View closeButton;

  @UiThread
  public ProductImagePreviewActivity_ViewBinding(ProductImagePreviewActivity target) {
    // Searching from the window's decor view means the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductImagePreviewActivity_ViewBinding(final ProductImagePreviewActivity target,
      View source) {
    this.target = target;

    View view;
    target.mPagerPreview = Utils.findRequiredViewAsType(source, R.id.pager_preview, "field 'mPagerPreview'", ViewPager.class);
    target.indicatorPreview = Utils.findRequiredViewAsType(source, R.id.indicator_preview, "field 'indicatorPreview'", PageIndicator.class);
    target.indicatorContainer = Utils.findRequiredView(source, R.id.indicator_container, "field 'indicatorContainer'");
    view = Utils.findRequiredView(source, R.id.share, "field 'shareView'");
    target.shareView = view;
    shareButton = view;
    // The debouncing listener ignores further clicks until the main thread's next pass, so a quick
    // double tap reaches onShareClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClicked();
      }
    });
    // Close is optional: findViewById returns null when the layout lacks it, and closeButton then
    // stays null.
    view = source.findViewById(R.id.close);
    if (view != null) {
      closeButton = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onCloseClicked();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductImagePreviewActivity target = this.target;
    // A second call fails here, before any of the listener references below are used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPagerPreview = null;
    target.indicatorPreview = null;
    target.indicatorContainer = null;
    target.shareView = null;

    shareButton.setOnClickListener(null);
    shareButton = null;
    if (closeButton != null) {
      closeButton.setOnClickListener(null);
      closeButton = null;
    }
  }
}
