/*
 * Typed access to the views of the updated size-filter dialog layout, with the same set of fields
 * as DialogNewFilterSizeBinding but rooted in SizeDialogViewUpdated. inflate creates the layout
 * and delegates to bind. bind checks every required child before the private constructor runs, so
 * an instance only exists when all six child views were found. getRoot and filterSizeDialogView
 * return the same object, since that dialog view is the layout root.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import ua.telviro.R;
import ua.telviro.ui.products.filter.updated.view.size.SizeDialogViewUpdated;
import ua.telviro.ui.products.filter.view.size.SizeFilterFlowLayout;
import ua.telviro.ui.view.MaxHeightFrameLayout;

public final class DialogNewFilterSizeUpdatedBinding implements ViewBinding {
  /**
   * Also published as filterSizeDialogView; kept private behind getRoot.
   */
  @NonNull
  private final SizeDialogViewUpdated rootView;

  @NonNull
  public final MaterialProgressBar bottomProgress;

  @NonNull
  public final RelativeLayout filterSizeDialogContentLayout;

  @NonNull
  public final ScrollView filterSizeDialogScrollView;

  @NonNull
  public final MaxHeightFrameLayout filterSizeDialogScrollViewLayout;

  @NonNull
  public final SizeDialogViewUpdated filterSizeDialogView;

  @NonNull
  public final SizeFilterFlowLayout sizeFilterFlowLayout;

  @NonNull
  public final SizeFilterFlowLayout sizeTypeFilterFlowLayout;

  private DialogNewFilterSizeUpdatedBinding(@NonNull SizeDialogViewUpdated rootView,
      @NonNull MaterialProgressBar bottomProgress,
      @NonNull RelativeLayout filterSizeDialogContentLayout,
      @NonNull ScrollView filterSizeDialogScrollView,
      @NonNull MaxHeightFrameLayout filterSizeDialogScrollViewLayout,
      @NonNull SizeDialogViewUpdated filterSizeDialogView,
      @NonNull SizeFilterFlowLayout sizeFilterFlowLayout,
      @NonNull SizeFilterFlowLayout sizeTypeFilterFlowLayout) {
    this.rootView = rootView;
    this.bottomProgress = bottomProgress;
    this.filterSizeDialogContentLayout = filterSizeDialogContentLayout;
    this.filterSizeDialogScrollView = filterSizeDialogScrollView;
    this.filterSizeDialogScrollViewLayout = filterSizeDialogScrollViewLayout;
    this.filterSizeDialogView = filterSizeDialogView;
    this.sizeFilterFlowLayout = sizeFilterFlowLayout;
    this.sizeTypeFilterFlowLayout = sizeTypeFilterFlowLayout;
  }

  @Override
  @NonNull
  public SizeDialogViewUpdated getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewFilterSizeUpdatedBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false gives a root without parent-derived layout params, attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewFilterSizeUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root instead of the parent;
    // the explicit addView below does the attaching when requested.
    View root = inflater.inflate(R.layout.dialog_new_filter_size_updated, parent, false);
    // attachToParent true with a null parent fails at addView, since no null check guards the
    // call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewFilterSizeUpdatedBinding bind(@NonNull View rootView) {
    int id;
    // The break target collects every failed lookup in one place; id holds the resource that was
    // being searched when the break happened.
    missingId: {
      id = R.id.bottom_progress;
      MaterialProgressBar bottomProgress = ViewBindings.findChildViewById(rootView, id);
      if (bottomProgress == null) {
        break missingId;
      }

      id = R.id.filter_size_dialog_content_layout;
      RelativeLayout filterSizeDialogContentLayout = ViewBindings.findChildViewById(rootView, id);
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

      // No lookup here, because the root cannot be found among its own children. The cast throws
      // ClassCastException if the layout's root is not a SizeDialogViewUpdated.
      SizeDialogViewUpdated filterSizeDialogView = (SizeDialogViewUpdated) rootView;

      id = R.id.size_filter_flow_layout;
      SizeFilterFlowLayout sizeFilterFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (sizeFilterFlowLayout == null) {
        break missingId;
      }

      id = R.id.size_type_filter_flow_layout;
      SizeFilterFlowLayout sizeTypeFilterFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (sizeTypeFilterFlowLayout == null) {
        break missingId;
      }

      // The constructor receives the root twice, as rootView and as filterSizeDialogView, and both
      // casts refer to the same view.
      return new DialogNewFilterSizeUpdatedBinding((SizeDialogViewUpdated) rootView, bottomProgress,
          filterSizeDialogContentLayout, filterSizeDialogScrollView,
          filterSizeDialogScrollViewLayout, filterSizeDialogView, sizeFilterFlowLayout,
          sizeTypeFilterFlowLayout);
    }
    // getResourceName turns the failing ID into its package:type/entry name. For example, a
    // missing size_type_filter_flow_layout, checked last, produces a message ending in that entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
