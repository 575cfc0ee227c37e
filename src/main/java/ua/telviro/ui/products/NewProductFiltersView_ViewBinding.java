/*
 * Binds the product filters screen: a scroll list, progress view, done layout, preview container,
 * details content, toggle list, order and column layouts, and nine click targets. Each click
 * target is found and wired here and forwards to its own handler on the view: done, clear all,
 * three sort choices, one, two and three columns, and back. Every lookup is required, so a layout
 * missing any id throws IllegalStateException naming the field or method. unbind nulls every field
 * on the view and then removes each listener without null checks, since each button existed at
 * bind time.
 */
package ua.telviro.ui.products;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.view.MKButton;
import ua.telviro.ui.view.ProgressView;

public class NewProductFiltersView_ViewBinding implements Unbinder {
  private NewProductFiltersView target;

  /**
   * Each of the nine private references exists only so unbind can detach the listener on that
   * view; the view's own fields are cleared separately.
   */
  private View doneButton;

  private View filtersClearButton;

  private View sortPopularityButton;

  private View sortPriceAscButton;

  private View sortPriceDescButton;

  private View columnOneButton;

  private View columnTwoButton;

  private View columnThreeButton;

  /**
   * Back has no field on the view, so this is the only reference kept to it.
   */
  private View backButton;

  @UiThread
  public NewProductFiltersView_ViewBinding(NewProductFiltersView target) {
    // The view is its own root, so ids are searched among its descendants.
    this(target, target);
  }

  @UiThread
  public NewProductFiltersView_ViewBinding(final NewProductFiltersView target, View source) {
    this.target = target;

    View view;
    target.mListFilters = Utils.findRequiredViewAsType(source, R.id.filters_scroll_layout, "field 'mListFilters'", ScrollView.class);
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'mProgressView'", ProgressView.class);
    target.mButtonDoneLayout = Utils.findRequiredView(source, R.id.layout_done, "field 'mButtonDoneLayout'");
    target.mFilterPreviewContainer = Utils.findRequiredViewAsType(source, R.id.filter_preview_layout_container, "field 'mFilterPreviewContainer'", LinearLayout.class);
    // The view is found as a plain View and then cast, so a view with this id that is not an
    // MKButton throws before any listener is attached.
    view = Utils.findRequiredView(source, R.id.button_done, "field 'button' and method 'onDoneClicked'");
    target.button = Utils.castView(view, R.id.button_done, "field 'button'", MKButton.class);
    doneButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.filters_title_clean, "field 'mFiltersClearBtn' and method 'onClearAllFiltersClicked'");
    target.mFiltersClearBtn = view;
    filtersClearButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearAllFiltersClicked();
      }
    });
    target.mFilterDetailsContentLayout = Utils.findRequiredViewAsType(source, R.id.filter_details_content, "field 'mFilterDetailsContentLayout'", FrameLayout.class);
    target.toogleList = Utils.findRequiredViewAsType(source, R.id.toogle_list, "field 'toogleList'", RecyclerView.class);
    target.mOrderLayout = Utils.findRequiredView(source, R.id.filters_order_layout, "field 'mOrderLayout'");
    // Sort choices: each of the three views gets its own field and forwards clicks to its own
    // handler, with no shared argument.
    view = Utils.findRequiredView(source, R.id.filters_sort_popularity, "field 'mSortPopularity' and method 'onSortPopularityClicked'");
    target.mSortPopularity = view;
    sortPopularityButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSortPopularityClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.filters_sort_price_asc, "field 'mSortPriceAsc' and method 'onSortPriceAscClicked'");
    target.mSortPriceAsc = view;
    sortPriceAscButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSortPriceAscClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.filters_sort_price_desc, "field 'mSortPriceDesc' and method 'onSortPriceDescClicked'");
    target.mSortPriceDesc = view;
    sortPriceDescButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSortPriceDescClicked();
      }
    });
    target.mColumnsLayout = Utils.findRequiredView(source, R.id.filters_view_columns_count_layout, "field 'mColumnsLayout'");
    // Column choices follow the same pattern, with one field and one handler for each count, from
    // one to three.
    view = Utils.findRequiredView(source, R.id.filters_view_columns_btn_one, "field 'mColumnOne' and method 'onColumnOneClicked'");
    target.mColumnOne = view;
    columnOneButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onColumnOneClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.filters_view_columns_btn_two, "field 'mColumnTwo' and method 'onColumnTwoClicked'");
    target.mColumnTwo = view;
    columnTwoButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onColumnTwoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.filters_view_columns_btn_three, "field 'mColumnThree' and method 'onColumnThreeClicked'");
    target.mColumnThree = view;
    columnThreeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onColumnThreeClicked();
      }
    });
    // Only a method is named in the description because the back view is not stored on any field
    // of the target.
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClicked'");
    backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewProductFiltersView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw above, before the already-null
    // button references below would be dereferenced.
    this.target = null;

    target.mListFilters = null;
    target.mProgressView = null;
    target.mButtonDoneLayout = null;
    target.mFilterPreviewContainer = null;
    target.button = null;
    target.mFiltersClearBtn = null;
    target.mFilterDetailsContentLayout = null;
    target.toogleList = null;
    target.mOrderLayout = null;
    target.mSortPopularity = null;
    target.mSortPriceAsc = null;
    target.mSortPriceDesc = null;
    target.mColumnsLayout = null;
    target.mColumnOne = null;
    target.mColumnTwo = null;
    target.mColumnThree = null;

    // Listeners are removed after the fields, including the back view's, which had no field on the
    // target.
    doneButton.setOnClickListener(null);
    doneButton = null;
    filtersClearButton.setOnClickListener(null);
    filtersClearButton = null;
    sortPopularityButton.setOnClickListener(null);
    sortPopularityButton = null;
    sortPriceAscButton.setOnClickListener(null);
    sortPriceAscButton = null;
    sortPriceDescButton.setOnClickListener(null);
    sortPriceDescButton = null;
    columnOneButton.setOnClickListener(null);
    columnOneButton = null;
    columnTwoButton.setOnClickListener(null);
    columnTwoButton = null;
    columnThreeButton.setOnClickListener(null);
    columnThreeButton = null;
    backButton.setOnClickListener(null);
    backButton = null;
  }
}
