/*
 * Binds the size filter dialog layout, rooted at a SizeDialogView, to its content layout, scroll
 * view, height-limited frame and two SizeFilterFlowLayout rows. The root appears both as getRoot
 * and as filterSizeDialogView, while the other five views are found by ID beneath it. bind checks
 * them in order and throws on the first absent one, so a binding exists only for a complete tree.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.products.filter.view.size.SizeDialogView;
import ua.telviro.ui.products.filter.view.size.SizeFilterFlowLayout;
import ua.telviro.ui.view.MaxHeightFrameLayout;

public final class DialogFilterSizeBinding implements ViewBinding {
  @NonNull
  private final SizeDialogView rootView;

  @NonNull
  public final LinearLayout filterSizeDialogContentLayout;

  @NonNull
  public final ScrollView filterSizeDialogScrollView;

  @NonNull
  public final MaxHeightFrameLayout filterSizeDialogScrollViewLayout;

  /**
   * Not a child: bind stores the cast root here, so it is the same object getRoot returns.
   */
  @NonNull
  public final SizeDialogView filterSizeDialogView;

  @NonNull
  public final SizeFilterFlowLayout sizeFilterFlowLayout;

  /**
   * Same type as sizeFilterFlowLayout; the two are told apart only by their IDs,
   * size_filter_flow_layout and size_type_filter_flow_layout.
   */
  @NonNull
  public final SizeFilterFlowLayout sizeTypeFilterFlowLayout;

  private DialogFilterSizeBinding(@NonNull SizeDialogView rootView,
      @NonNull LinearLayout filterSizeDialogContentLayout,
      @NonNull ScrollView filterSizeDialogScrollView,
      @NonNull MaxHeightFrameLayout filterSizeDialogScrollViewLayout,
      @NonNull SizeDialogView filterSizeDialogView,
      @NonNull SizeFilterFlowLayout sizeFilterFlowLayout,
      @NonNull SizeFilterFlowLayout sizeTypeFilterFlowLayout) {
    this.rootView = rootView;
    this.filterSizeDialogContentLayout = filterSizeDialogContentLayout;
    this.filterSizeDialogScrollView = filterSizeDialogScrollView;
    this.filterSizeDialogScrollViewLayout = filterSizeDialogScrollViewLayout;
    this.filterSizeDialogView = filterSizeDialogView;
    this.sizeFilterFlowLayout = sizeFilterFlowLayout;
    this.sizeTypeFilterFlowLayout = sizeTypeFilterFlowLayout;
  }

  @Override
  @NonNull
  public SizeDialogView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params for its container without
    // attaching it.
    View root = inflater.inflate(R.layout.dialog_filter_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterSizeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.filter_size_dialog_content_layout;
      LinearLayout filterSizeDialogContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterSizeDialogContentLayout == null) {
        break missingId;
      }

      id = R.id.filter_size_dialog_scroll_view;
      ScrollView filterSizeDialogScrollView = ViewBindings.findChildViewById(rootView, id);
      if (filterSizeDialogScrollView == null) {
        break missingId;
      }

      id = R.id.filter_size_dialog_scroll_view_layout;
      MaxHeightFrameLayout filterSizeDialogScrollViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterSizeDialogScrollViewLayout == null) {
        break missingId;
      }

      // The cast sits between lookups, so with a root of another type the first three IDs are
      // still checked. If all three exist, it throws ClassCastException here before the flow
      // layouts are searched; if one is absent, the NullPointerException comes first.
      SizeDialogView filterSizeDialogView = (SizeDialogView) rootView;

      id = R.id.size_filter_flow_layout;
      SizeFilterFlowLayout sizeFilterFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (sizeFilterFlowLayout == null) {
        break missingId;
      }

      id = R.id.size_type_filter_flow_layout;
      // Last check; if only this view is absent, id is R.id.size_type_filter_flow_layout and the
      // message names it.
      SizeFilterFlowLayout sizeTypeFilterFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (sizeTypeFilterFlowLayout == null) {
        break missingId;
      }

      // rootView is passed twice through the same cast, once as the root and once as
      // filterSizeDialogView.
      return new DialogFilterSizeBinding((SizeDialogView) rootView, filterSizeDialogContentLayout,
          filterSizeDialogScrollView, filterSizeDialogScrollViewLayout, filterSizeDialogView,
          sizeFilterFlowLayout, sizeTypeFilterFlowLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
