/*
 * Binds the updated_product_filters_view_header layout, whose root is a FilterHeaderItem, to typed
 * references for its sort rows, hide-sold row and switch, flexbox container and an all_selected
 * block. The inflate overloads inflate the layout and call bind on the result. bind looks children
 * up in a fixed order and turns the all_selected view into its own FilterAllSelectedBinding before
 * the remaining lookups. The first missing ID stops binding with a NullPointerException. Only when
 * every lookup succeeds is the root cast and the holder built.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.kyleduo.switchbutton.SwitchButton;

import ua.telviro.R;
import ua.telviro.ui.products.filter.updated.FilterHeaderItem;

public final class UpdatedProductFiltersViewHeaderBinding implements ViewBinding {
  @NonNull
  private final FilterHeaderItem rootView;

  /**
   * Exposes a nested binding instead of a raw view, so callers reach that block's children through
   * its fields.
   */
  @NonNull
  public final FilterAllSelectedBinding allSelected;

  @NonNull
  public final LinearLayout filtersOrderLayout;

  @NonNull
  public final LinearLayout filtersSortPopularity;

  @NonNull
  public final LinearLayout filtersSortPriceAsc;

  @NonNull
  public final LinearLayout filtersSortPriceDesc;

  @NonNull
  public final LinearLayout hideSoldLayout;

  @NonNull
  public final SwitchButton hideSoldSwitch;

  @NonNull
  public final LinearLayout toogleFlexboxConrainer;

  @NonNull
  public final FlexboxLayout toogleFlexboxLayout;

  private UpdatedProductFiltersViewHeaderBinding(@NonNull FilterHeaderItem rootView,
      @NonNull FilterAllSelectedBinding allSelected, @NonNull LinearLayout filtersOrderLayout,
      @NonNull LinearLayout filtersSortPopularity, @NonNull LinearLayout filtersSortPriceAsc,
      @NonNull LinearLayout filtersSortPriceDesc, @NonNull LinearLayout hideSoldLayout,
      @NonNull SwitchButton hideSoldSwitch, @NonNull LinearLayout toogleFlexboxConrainer,
      @NonNull FlexboxLayout toogleFlexboxLayout) {
    this.rootView = rootView;
    this.allSelected = allSelected;
    this.filtersOrderLayout = filtersOrderLayout;
    this.filtersSortPopularity = filtersSortPopularity;
    this.filtersSortPriceAsc = filtersSortPriceAsc;
    this.filtersSortPriceDesc = filtersSortPriceDesc;
    this.hideSoldLayout = hideSoldLayout;
    this.hideSoldSwitch = hideSoldSwitch;
    this.toogleFlexboxConrainer = toogleFlexboxConrainer;
    this.toogleFlexboxLayout = toogleFlexboxLayout;
  }

  @Override
  @NonNull
  public FilterHeaderItem getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdatedProductFiltersViewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdatedProductFiltersViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but attaching is left to the check below. A true
    // attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.updated_product_filters_view_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdatedProductFiltersViewHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so a break leaves it on the first missing view and the
    // error reports that one.
    missingId: {
      id = R.id.all_selected;
      // Looked up as a plain View because only its presence is checked here; its typed form comes
      // from the nested bind call next.
      View allSelected = ViewBindings.findChildViewById(rootView, id);
      if (allSelected == null) {
        break missingId;
      }
      // Runs before the other lookups, so this nested bind happens even if a later ID turns out to
      // be missing.
      FilterAllSelectedBinding binding_allSelected = FilterAllSelectedBinding.bind(allSelected);

      id = R.id.filters_order_layout;
      LinearLayout filtersOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (filtersOrderLayout == null) {
        break missingId;
      }

      id = R.id.filters_sort_popularity;
      LinearLayout filtersSortPopularity = ViewBindings.findChildViewById(rootView, id);
      if (filtersSortPopularity == null) {
        break missingId;
      }

      id = R.id.filters_sort_price_asc;
      LinearLayout filtersSortPriceAsc = ViewBindings.findChildViewById(rootView, id);
      if (filtersSortPriceAsc == null) {
        break missingId;
      }

      id = R.id.filters_sort_price_desc;
      LinearLayout filtersSortPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (filtersSortPriceDesc == null) {
        break missingId;
      }

      id = R.id.hide_sold_layout;
      LinearLayout hideSoldLayout = ViewBindings.findChildViewById(rootView, id);
      if (hideSoldLayout == null) {
        break missingId;
      }

      id = R.id.hide_sold_switch;
      SwitchButton hideSoldSwitch = ViewBindings.findChildViewById(rootView, id);
      if (hideSoldSwitch == null) {
        break missingId;
      }

      id = R.id.toogle_flexbox_conrainer;
      LinearLayout toogleFlexboxConrainer = ViewBindings.findChildViewById(rootView, id);
      if (toogleFlexboxConrainer == null) {
        break missingId;
      }

      id = R.id.toogle_flexbox_Layout;
      FlexboxLayout toogleFlexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (toogleFlexboxLayout == null) {
        break missingId;
      }

      // The cast on the root throws ClassCastException if the root is not a FilterHeaderItem, even
      // when every child was found.
      return new UpdatedProductFiltersViewHeaderBinding((FilterHeaderItem) rootView,
          binding_allSelected, filtersOrderLayout, filtersSortPopularity, filtersSortPriceAsc,
          filtersSortPriceDesc, hideSoldLayout, hideSoldSwitch, toogleFlexboxConrainer,
          toogleFlexboxLayout);
    }
    // Example: if hide_sold_switch is absent, every earlier view was found, id equals
    // R.id.hide_sold_switch, and the message names it in package:id/hide_sold_switch form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
