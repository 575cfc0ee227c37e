/*
 * Binds the preview views that product_image_preview adds into a caller-supplied container: a
 * PageIndicator, a ViewPager and an ImageView. inflate attaches the content to parent and binds
 * parent, so the binding's root is that container. bind requires all three ids and throws on the
 * first one not found.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import ua.telviro.R;
import ua.telviro.ui.view.PageIndicator;

public final class ProductImagePreviewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final PageIndicator indicatorPreview;

  @NonNull
  public final ViewPager pagerPreview;

  @NonNull
  public final ImageView preview;

  private ProductImagePreviewBinding(@NonNull View rootView,
      @NonNull PageIndicator indicatorPreview, @NonNull ViewPager pagerPreview,
      @NonNull ImageView preview) {
    this.rootView = rootView;
    this.indicatorPreview = indicatorPreview;
    this.pagerPreview = pagerPreview;
    this.preview = preview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Since @NonNull is not enforced at runtime, this explicit check makes a null parent fail fast
    // with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this inflate overload attaches the content to it, so the views
    // become children of parent.
    inflater.inflate(R.layout.product_image_preview, parent);
    // parent, not the inflated view, becomes the root, so getRoot returns the caller's container.
    return bind(parent);
  }

  @NonNull
  public static ProductImagePreviewBinding bind(@NonNull View rootView) {
    int id;
    // Order is indicator, pager, preview; if both the pager and the preview are missing, the error
    // names pager_preview because it is checked first.
    missingId: {
      id = R.id.indicator_preview;
      PageIndicator indicatorPreview = ViewBindings.findChildViewById(rootView, id);
      if (indicatorPreview == null) {
        break missingId;
      }

      id = R.id.pager_preview;
      ViewPager pagerPreview = ViewBindings.findChildViewById(rootView, id);
      if (pagerPreview == null) {
        break missingId;
      }

      id = R.id.preview;
      ImageView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      return new ProductImagePreviewBinding(rootView, indicatorPreview, pagerPreview, preview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
