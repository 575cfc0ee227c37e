/*
 * Binds four children of the product_size_pane layout, which is inflated straight into a caller's
 * container. There is no detached form: inflate adds the layout's views to parent and binds parent
 * itself, so getRoot returns that container, typed only as View. bind searches grid_sizes, the
 * count text, the title layout and text_size_chart in that order. It throws NullPointerException
 * with the resource name of the first one that is absent.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.FlowListView;
import ua.telviro.ui.view.MKTextView;

public final class ProductSizePaneBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FlowListView gridSizes;

  @NonNull
  public final MKTextView productSizePaneInfoCountInfoText;

  @NonNull
  public final LinearLayout productSizePaneInfoTitleLayout;

  @NonNull
  public final MKTextView textSizeChart;

  private ProductSizePaneBinding(@NonNull View rootView, @NonNull FlowListView gridSizes,
      @NonNull MKTextView productSizePaneInfoCountInfoText,
      @NonNull LinearLayout productSizePaneInfoTitleLayout, @NonNull MKTextView textSizeChart) {
    this.rootView = rootView;
    this.gridSizes = gridSizes;
    this.productSizePaneInfoCountInfoText = productSizePaneInfoCountInfoText;
    this.productSizePaneInfoTitleLayout = productSizePaneInfoTitleLayout;
    this.textSizeChart = textSizeChart;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSizePaneBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check, because the annotation alone does not stop a null argument; the message
    // is only the parameter name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so parent is the tree that
    // must be searched and becomes the binding's root.
    inflater.inflate(R.layout.product_size_pane, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductSizePaneBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.grid_sizes;
      // Searched first, so if it is missing it is reported even when other children are missing
      // too.
      FlowListView gridSizes = ViewBindings.findChildViewById(rootView, id);
      if (gridSizes == null) {
        break missingId;
      }

      id = R.id.product_size_pane_info_count_info_text;
      MKTextView productSizePaneInfoCountInfoText = ViewBindings.findChildViewById(rootView, id);
      if (productSizePaneInfoCountInfoText == null) {
        break missingId;
      }

      id = R.id.product_size_pane_info_title_layout;
      LinearLayout productSizePaneInfoTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (productSizePaneInfoTitleLayout == null) {
        break missingId;
      }

      id = R.id.text_size_chart;
      MKTextView textSizeChart = ViewBindings.findChildViewById(rootView, id);
      if (textSizeChart == null) {
        break missingId;
      }

      // rootView is passed through as given, with no cast and therefore no ClassCastException
      // path.
      return new ProductSizePaneBinding(rootView, gridSizes, productSizePaneInfoCountInfoText,
          productSizePaneInfoTitleLayout, textSizeChart);
    }
    // The name comes from the id of the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
