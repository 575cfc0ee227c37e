/*
 * Wraps the size-filter dialog layout in typed fields so callers can reach its progress bar,
 * content and scroll containers, and its two flow layouts directly. inflate builds the layout and
 * passes its root to bind. Callers that already hold a root can call bind themselves. Both paths
 * end in the private constructor, so each public field is assigned once from a successful lookup.
 * The root is a SizeDialogView and is exposed twice, through getRoot and through
 * filterSizeDialogView, because the layout's root is that dialog view.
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
import ua.telviro.ui.products.filter.view.size.SizeDialogView;
import ua.telviro.ui.products.filter.view.size.SizeFilterFlowLayout;
import ua.telviro.ui.view.MaxHeightFrameLayout;

public final class DialogNewFilterSizeBinding implements ViewBinding {
  /**
   * Same object as filterSizeDialogView; returned by getRoot to satisfy ViewBinding.
   */
  @NonNull
  private final SizeDialogView rootView;

  @NonNull
  public final MaterialProgressBar bottomProgress;

  @NonNull
  public final RelativeLayout filterSizeDialogContentLayout;

  @NonNull
  public final ScrollView filterSizeDialogScrollView;

  @NonNull
  public final MaxHeightFrameLayout filterSizeDialogScrollViewLayout;

  @NonNull
  public final SizeDialogView filterSizeDialogView;

  @NonNull
  public final SizeFilterFlowLayout sizeFilterFlowLayout;

  @NonNull
  public final SizeFilterFlowLayout sizeTypeFilterFlowLayout;

  private DialogNewFilterSizeBinding(@NonNull SizeDialogView rootView,
      @NonNull MaterialProgressBar bottomProgress,
      @NonNull RelativeLayout filterSizeDialogContentLayout,
      @NonNull ScrollView filterSizeDialogScrollView,
      @NonNull MaxHeightFrameLayout filterSizeDialogScrollViewLayout,
      @NonNull SizeDialogView filterSizeDialogView,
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
  public SizeDialogView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewFilterSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewFilterSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from the
    // parent but still return the layout's own root. Attaching is then done by hand below, so bind
    // always receives that root.
    View root = inflater.inflate(R.layout.dialog_new_filter_size, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewFilterSizeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so breaking out of this labeled block leaves id naming
    // the first view not found. Lookups run in field order, and the first miss skips the rest.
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

      // findChildViewById searches only the root's children, so the dialog view, which is the root
      // itself, is taken by cast. A root of another type fails here with ClassCastException rather
      // than the missing-view error.
      SizeDialogView filterSizeDialogView = (SizeDialogView) rootView;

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

      return new DialogNewFilterSizeBinding((SizeDialogView) rootView, bottomProgress,
          filterSizeDialogContentLayout, filterSizeDialogScrollView,
          filterSizeDialogScrollViewLayout, filterSizeDialogView, sizeFilterFlowLayout,
          sizeTypeFilterFlowLayout);
    }
    // Reached only through a break. For example, if bottom_progress is found but
    // filter_size_dialog_content_layout is not, id still holds the content layout's ID and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
