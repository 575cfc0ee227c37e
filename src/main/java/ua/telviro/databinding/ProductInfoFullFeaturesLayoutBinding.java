/*
 * Holds the inflated product_info_full_features_layout tree together with its one searched child,
 * a width-limited frame. inflate creates the tree and passes the root to bind. bind casts the root
 * to RelativeLayout, then requires the max-width pane below it and throws with the resource name
 * if that id is absent.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MaxWidthFrameLayout;

public final class ProductInfoFullFeaturesLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, taken from the root cast in bind rather than from a child
   * lookup.
   */
  @NonNull
  public final RelativeLayout productInfoFullDescriptionPane;

  @NonNull
  public final MaxWidthFrameLayout productInfoFullFeaturesMaxWidthPane;

  private ProductInfoFullFeaturesLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout productInfoFullDescriptionPane,
      @NonNull MaxWidthFrameLayout productInfoFullFeaturesMaxWidthPane) {
    this.rootView = rootView;
    this.productInfoFullDescriptionPane = productInfoFullDescriptionPane;
    this.productInfoFullFeaturesMaxWidthPane = productInfoFullFeaturesMaxWidthPane;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductInfoFullFeaturesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductInfoFullFeaturesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only shapes the root's layout params. Attaching happens through addView, so bind
    // sees the layout root.
    View root = inflater.inflate(R.layout.product_info_full_features_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductInfoFullFeaturesLayoutBinding bind(@NonNull View rootView) {
    // The cast runs before the labeled block, so a root of another type fails with
    // ClassCastException and never reaches the missing-id message.
    RelativeLayout productInfoFullDescriptionPane = (RelativeLayout) rootView;

    // The lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.product_info_full_features_max_width_pane;
      MaxWidthFrameLayout productInfoFullFeaturesMaxWidthPane = ViewBindings.findChildViewById(rootView, id);
      if (productInfoFullFeaturesMaxWidthPane == null) {
        break missingId;
      }

      return new ProductInfoFullFeaturesLayoutBinding((RelativeLayout) rootView,
          productInfoFullDescriptionPane, productInfoFullFeaturesMaxWidthPane);
    }
    // There is only one lookup, so id here is always the max-width pane id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
