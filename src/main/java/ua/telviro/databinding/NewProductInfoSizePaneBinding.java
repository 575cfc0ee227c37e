/*
 * Binds the product size pane layout, exposing its size grid, text views, vendor icon and their
 * containers as typed fields. inflate adds the layout's views into the given parent and binds
 * against that parent, which becomes the root. bind requires all eight views. It looks them up in
 * a fixed order and stops at the first one that is missing, throwing with that view's resource
 * name. A returned binding therefore never holds a null reference.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.FlowListView;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class NewProductInfoSizePaneBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FlowListView gridSizes;

  @NonNull
  public final MKTextView productSizePaneInfoCountInfoText;

  @NonNull
  public final LinearLayout productSizePaneInfoTitleLayout;

  @NonNull
  public final MKTextView productSizePanePhotoSizeText;

  @NonNull
  public final MKImageView productVendorIcon;

  @NonNull
  public final RelativeLayout productVendorLayout;

  @NonNull
  public final MKTextView productVendorSizeText;

  @NonNull
  public final MKTextView textSizeChart;

  private NewProductInfoSizePaneBinding(@NonNull View rootView, @NonNull FlowListView gridSizes,
      @NonNull MKTextView productSizePaneInfoCountInfoText,
      @NonNull LinearLayout productSizePaneInfoTitleLayout,
      @NonNull MKTextView productSizePanePhotoSizeText, @NonNull MKImageView productVendorIcon,
      @NonNull RelativeLayout productVendorLayout, @NonNull MKTextView productVendorSizeText,
      @NonNull MKTextView textSizeChart) {
    this.rootView = rootView;
    this.gridSizes = gridSizes;
    this.productSizePaneInfoCountInfoText = productSizePaneInfoCountInfoText;
    this.productSizePaneInfoTitleLayout = productSizePaneInfoTitleLayout;
    this.productSizePanePhotoSizeText = productSizePanePhotoSizeText;
    this.productVendorIcon = productVendorIcon;
    this.productVendorLayout = productVendorLayout;
    this.productVendorSizeText = productVendorSizeText;
    this.textSizeChart = textSizeChart;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NewProductInfoSizePaneBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check raises a NullPointerException naming parent even though the parameter is annotated
    // NonNull, because annotations are not enforced at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate call attaches the views to parent, so bind searches
    // parent rather than a separately inflated view.
    inflater.inflate(R.layout.new_product_info_size_pane, parent);
    return bind(parent);
  }

  @NonNull
  public static NewProductInfoSizePaneBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw below; id is assigned before every lookup, so it names the view that was not found.
    missingId: {
      id = R.id.grid_sizes;
      FlowListView gridSizes = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in declaration order, so if both grid_sizes and text_size_chart were missing,
      // only grid_sizes would be reported.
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

      id = R.id.product_size_pane_photo_size_text;
      MKTextView productSizePanePhotoSizeText = ViewBindings.findChildViewById(rootView, id);
      if (productSizePanePhotoSizeText == null) {
        break missingId;
      }

      id = R.id.product_vendor_icon;
      MKImageView productVendorIcon = ViewBindings.findChildViewById(rootView, id);
      if (productVendorIcon == null) {
        break missingId;
      }

      id = R.id.product_vendor_layout;
      RelativeLayout productVendorLayout = ViewBindings.findChildViewById(rootView, id);
      if (productVendorLayout == null) {
        break missingId;
      }

      id = R.id.product_vendor_size_text;
      MKTextView productVendorSizeText = ViewBindings.findChildViewById(rootView, id);
      if (productVendorSizeText == null) {
        break missingId;
      }

      id = R.id.text_size_chart;
      MKTextView textSizeChart = ViewBindings.findChildViewById(rootView, id);
      if (textSizeChart == null) {
        break missingId;
      }

      return new NewProductInfoSizePaneBinding(rootView, gridSizes,
          productSizePaneInfoCountInfoText, productSizePaneInfoTitleLayout,
          productSizePanePhotoSizeText, productVendorIcon, productVendorLayout,
          productVendorSizeText, textSizeChart);
    }
    // getResourceName turns the numeric id back into its readable resource name; for a missing
    // vendor icon, the message ends with the name for R.id.product_vendor_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
