/*
 * Binds the new_product_image_preview_activity layout: six child views are found by id beneath the
 * root, and the root itself is exposed a second time as mainContent. inflate builds the tree and
 * passes it to bind, which can also wrap a tree that is already inflated. Lookups run close,
 * indicator_container, indicator_preview, pager_preview, progress_view, then share. The first one
 * missing stops binding with a NullPointerException that names its id.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import ua.telviro.R;
import ua.telviro.ui.view.PageIndicator;
import ua.telviro.ui.view.ProgressView;

public final class NewProductImagePreviewActivityBinding implements ViewBinding {
  /**
   * The same object as mainContent. It is typed as plain View, so the root may be any view class
   * and needs no cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final FrameLayout indicatorContainer;

  @NonNull
  public final PageIndicator indicatorPreview;

  /**
   * Filled from the root, not from a child lookup, so it can never be missing and bind needs no
   * check for it.
   */
  @NonNull
  public final View mainContent;

  @NonNull
  public final ViewPager pagerPreview;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final ImageView share;

  private NewProductImagePreviewActivityBinding(@NonNull View rootView, @NonNull ImageView close,
      @NonNull FrameLayout indicatorContainer, @NonNull PageIndicator indicatorPreview,
      @NonNull View mainContent, @NonNull ViewPager pagerPreview,
      @NonNull ProgressView progressView, @NonNull ImageView share) {
    this.rootView = rootView;
    this.close = close;
    this.indicatorContainer = indicatorContainer;
    this.indicatorPreview = indicatorPreview;
    this.mainContent = mainContent;
    this.pagerPreview = pagerPreview;
    this.progressView = progressView;
    this.share = share;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NewProductImagePreviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewProductImagePreviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot keeps the parent's LayoutParams without attaching;
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.new_product_image_preview_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewProductImagePreviewActivityBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.indicator_container;
      FrameLayout indicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorContainer == null) {
        break missingId;
      }

      id = R.id.indicator_preview;
      PageIndicator indicatorPreview = ViewBindings.findChildViewById(rootView, id);
      if (indicatorPreview == null) {
        break missingId;
      }

      // This line sits between lookups but cannot fail, so it does not change which id is
      // reported. Unlike the FrameLayout bindings, no cast is made here.
      View mainContent = rootView;

      id = R.id.pager_preview;
      ViewPager pagerPreview = ViewBindings.findChildViewById(rootView, id);
      if (pagerPreview == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      return new NewProductImagePreviewActivityBinding(rootView, close, indicatorContainer,
          indicatorPreview, mainContent, pagerPreview, progressView, share);
    }
    // Reached only through a break, when id still holds the resource id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
