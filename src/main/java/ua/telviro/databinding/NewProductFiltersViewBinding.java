/*
 * Gives typed access to 23 child views of the new_product_filters_view layout, which is inflated
 * straight into a parent the caller supplies instead of into a root of its own. inflate attaches
 * the layout to that parent and then binds against the parent, so getRoot returns the caller's
 * ViewGroup, not a view created here. bind resolves each child by id in a fixed order and throws
 * on the first one it cannot find, so a partly built tree never yields a binding. inflate has no
 * detached mode: it offers no overload without a parent and no attachToParent flag.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;

import ua.telviro.R;
import ua.telviro.ui.view.MKButton;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.ProgressView;

public final class NewProductFiltersViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final MKButton buttonDone;

  @NonNull
  public final FrameLayout filterDetailsContent;

  @NonNull
  public final LinearLayout filterPreviewLayoutContainer;

  @NonNull
  public final LinearLayout filtersOrderLayout;

  @NonNull
  public final ScrollView filtersScrollLayout;

  /**
   * The three sort rows are separate views. This class attaches no listeners and holds no
   * selection state.
   */
  @NonNull
  public final LinearLayout filtersSortPopularity;

  @NonNull
  public final LinearLayout filtersSortPriceAsc;

  @NonNull
  public final LinearLayout filtersSortPriceDesc;

  @NonNull
  public final MKTextView filtersTitleClean;

  /**
   * Declared One, Three, Two because fields, constructor parameters and lookups all follow the
   * alphabetical order of their names, not numeric order; a new field must go into the
   * constructor's parameter list and its call in bind at matching positions.
   */
  @NonNull
  public final FrameLayout filtersViewColumnsBtnOne;

  @NonNull
  public final FrameLayout filtersViewColumnsBtnThree;

  @NonNull
  public final FrameLayout filtersViewColumnsBtnTwo;

  @NonNull
  public final LinearLayout filtersViewColumnsCountLayout;

  @NonNull
  public final LinearLayout hideSoldLayout;

  /**
   * SwitchButton is a third-party switch widget, not the platform Switch, so its API and listener
   * types differ from android.widget.Switch.
   */
  @NonNull
  public final SwitchButton hideSoldSwitch;

  @NonNull
  public final FrameLayout layoutDone;

  @NonNull
  public final LinearLayout onlyBlackLayout;

  @NonNull
  public final SwitchButton onlyBlackSwitch;

  @NonNull
  public final RelativeLayout productFiltersContent;

  /**
   * Bound like every other child, so bind fails if the layout drops this view, even when the
   * caller never touches it.
   */
  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final MKTextView textTitle;

  @NonNull
  public final RecyclerView toogleList;

  private NewProductFiltersViewBinding(@NonNull View rootView, @NonNull LinearLayout back,
      @NonNull MKButton buttonDone, @NonNull FrameLayout filterDetailsContent,
      @NonNull LinearLayout filterPreviewLayoutContainer, @NonNull LinearLayout filtersOrderLayout,
      @NonNull ScrollView filtersScrollLayout, @NonNull LinearLayout filtersSortPopularity,
      @NonNull LinearLayout filtersSortPriceAsc, @NonNull LinearLayout filtersSortPriceDesc,
      @NonNull MKTextView filtersTitleClean, @NonNull FrameLayout filtersViewColumnsBtnOne,
      @NonNull FrameLayout filtersViewColumnsBtnThree, @NonNull FrameLayout filtersViewColumnsBtnTwo,
      @NonNull LinearLayout filtersViewColumnsCountLayout, @NonNull LinearLayout hideSoldLayout,
      @NonNull SwitchButton hideSoldSwitch, @NonNull FrameLayout layoutDone,
      @NonNull LinearLayout onlyBlackLayout, @NonNull SwitchButton onlyBlackSwitch,
      @NonNull RelativeLayout productFiltersContent, @NonNull ProgressView progressView,
      @NonNull MKTextView textTitle, @NonNull RecyclerView toogleList) {
    // Every reference is final and stored as found. The binding never looks views up again, so a
    // view later replaced in the tree is not reflected here.
    this.rootView = rootView;
    this.back = back;
    this.buttonDone = buttonDone;
    this.filterDetailsContent = filterDetailsContent;
    this.filterPreviewLayoutContainer = filterPreviewLayoutContainer;
    this.filtersOrderLayout = filtersOrderLayout;
    this.filtersScrollLayout = filtersScrollLayout;
    this.filtersSortPopularity = filtersSortPopularity;
    this.filtersSortPriceAsc = filtersSortPriceAsc;
    this.filtersSortPriceDesc = filtersSortPriceDesc;
    this.filtersTitleClean = filtersTitleClean;
    this.filtersViewColumnsBtnOne = filtersViewColumnsBtnOne;
    this.filtersViewColumnsBtnThree = filtersViewColumnsBtnThree;
    this.filtersViewColumnsBtnTwo = filtersViewColumnsBtnTwo;
    this.filtersViewColumnsCountLayout = filtersViewColumnsCountLayout;
    this.hideSoldLayout = hideSoldLayout;
    this.hideSoldSwitch = hideSoldSwitch;
    this.layoutDone = layoutDone;
    this.onlyBlackLayout = onlyBlackLayout;
    this.onlyBlackSwitch = onlyBlackSwitch;
    this.productFiltersContent = productFiltersContent;
    this.progressView = progressView;
    this.textTitle = textTitle;
    this.toogleList = toogleList;
  }

  /**
   * Returns the parent given to inflate, so it may hold views that do not come from this layout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NewProductFiltersViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This explicit check makes a null parent fail with a NullPointerException naming parent
    // before any inflation, even though the parameter is annotated NonNull.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate attaches the result to parent, so unlike the other
    // bindings there is no separate addView step. The returned view is ignored because the binding
    // is rooted at parent.
    inflater.inflate(R.layout.new_product_filters_view, parent);
    // Binding against parent means the lookups search everything under parent, including children
    // it held before this call, so an existing child with a matching id may be bound instead of
    // the newly inflated one.
    return bind(parent);
  }

  @NonNull
  public static NewProductFiltersViewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block; its id is reported below.
    int id;
    // Order only affects reporting: when several ids are absent, the exception names the first in
    // this sequence, so back is reported before button_done.
    missingId: {
      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.button_done;
      MKButton buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.filter_details_content;
      FrameLayout filterDetailsContent = ViewBindings.findChildViewById(rootView, id);
      if (filterDetailsContent == null) {
        break missingId;
      }

      id = R.id.filter_preview_layout_container;
      LinearLayout filterPreviewLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterPreviewLayoutContainer == null) {
        break missingId;
      }

      id = R.id.filters_order_layout;
      LinearLayout filtersOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (filtersOrderLayout == null) {
        break missingId;
      }

      id = R.id.filters_scroll_layout;
      ScrollView filtersScrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (filtersScrollLayout == null) {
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

      id = R.id.filters_title_clean;
      MKTextView filtersTitleClean = ViewBindings.findChildViewById(rootView, id);
      if (filtersTitleClean == null) {
        break missingId;
      }

      id = R.id.filters_view_columns_btn_one;
      FrameLayout filtersViewColumnsBtnOne = ViewBindings.findChildViewById(rootView, id);
      if (filtersViewColumnsBtnOne == null) {
        break missingId;
      }

      id = R.id.filters_view_columns_btn_three;
      FrameLayout filtersViewColumnsBtnThree = ViewBindings.findChildViewById(rootView, id);
      if (filtersViewColumnsBtnThree == null) {
        break missingId;
      }

      id = R.id.filters_view_columns_btn_two;
      FrameLayout filtersViewColumnsBtnTwo = ViewBindings.findChildViewById(rootView, id);
      if (filtersViewColumnsBtnTwo == null) {
        break missingId;
      }

      id = R.id.filters_view_columns_count_layout;
      LinearLayout filtersViewColumnsCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (filtersViewColumnsCountLayout == null) {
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

      id = R.id.layout_done;
      FrameLayout layoutDone = ViewBindings.findChildViewById(rootView, id);
      if (layoutDone == null) {
        break missingId;
      }

      id = R.id.only_black_layout;
      LinearLayout onlyBlackLayout = ViewBindings.findChildViewById(rootView, id);
      if (onlyBlackLayout == null) {
        break missingId;
      }

      id = R.id.only_black_switch;
      SwitchButton onlyBlackSwitch = ViewBindings.findChildViewById(rootView, id);
      if (onlyBlackSwitch == null) {
        break missingId;
      }

      id = R.id.product_filters_content;
      RelativeLayout productFiltersContent = ViewBindings.findChildViewById(rootView, id);
      if (productFiltersContent == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.text_title;
      MKTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // This is the last lookup. The constructor runs only after all 23 views are found, so a
      // binding never holds a null field.
      id = R.id.toogle_list;
      RecyclerView toogleList = ViewBindings.findChildViewById(rootView, id);
      if (toogleList == null) {
        break missingId;
      }

      return new NewProductFiltersViewBinding(rootView, back, buttonDone, filterDetailsContent,
          filterPreviewLayoutContainer, filtersOrderLayout, filtersScrollLayout,
          filtersSortPopularity, filtersSortPriceAsc, filtersSortPriceDesc, filtersTitleClean,
          filtersViewColumnsBtnOne, filtersViewColumnsBtnThree, filtersViewColumnsBtnTwo,
          filtersViewColumnsCountLayout, hideSoldLayout, hideSoldSwitch, layoutDone, onlyBlackLayout,
          onlyBlackSwitch, productFiltersContent, progressView, textTitle, toogleList);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
