/*
 * Binds the new image preview item layout, whose root is a WidthBasedFrameLayout holding an
 * ImagePreviewItemNew child. inflate creates the tree and delegates to bind. bind finds that child
 * by id, reuses the root itself as productPreviewLayout, and throws a NullPointerException naming
 * the id if the child is absent.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.ImagePreviewItemNew;
import ua.telviro.ui.view.WidthBasedFrameLayout;

public final class ItemImagePreviewNewBinding implements ViewBinding {
  @NonNull
  private final WidthBasedFrameLayout rootView;

  @NonNull
  public final ImagePreviewItemNew productItemImagePreviewView;

  /**
   * Same instance as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final WidthBasedFrameLayout productPreviewLayout;

  private ItemImagePreviewNewBinding(@NonNull WidthBasedFrameLayout rootView,
      @NonNull ImagePreviewItemNew productItemImagePreviewView,
      @NonNull WidthBasedFrameLayout productPreviewLayout) {
    this.rootView = rootView;
    this.productItemImagePreviewView = productItemImagePreviewView;
    this.productPreviewLayout = productPreviewLayout;
  }

  @Override
  @NonNull
  public WidthBasedFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImagePreviewNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImagePreviewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here. A true attachToParent adds the
    // root afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_image_preview_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImagePreviewNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Only one id is checked, so any failure reports product_item_image_preview_view.
    missingId: {
      id = R.id.product_item_image_preview_view;
      ImagePreviewItemNew productItemImagePreviewView = ViewBindings.findChildViewById(rootView, id);
      if (productItemImagePreviewView == null) {
        break missingId;
      }

      // No lookup is made for this view; the cast requires the root to be a WidthBasedFrameLayout,
      // and it throws ClassCastException otherwise.
      WidthBasedFrameLayout productPreviewLayout = (WidthBasedFrameLayout) rootView;

      return new ItemImagePreviewNewBinding((WidthBasedFrameLayout) rootView,
          productItemImagePreviewView, productPreviewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
