/*
 * Binds the dialog_new_filter_search_layout_updated layout, which has the same views as
 * dialog_new_filter_search_layout plus a CardView with id filter_container. bind finds the six
 * children under the RelativeLayout root in a fixed order and takes content as the root itself.
 * Any absent child makes it throw, naming the id of the first one missing. The two inflate methods
 * only create the tree and pass it to bind.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import ua.telviro.R;
import ua.telviro.ui.view.MaxHeightFrameLayout;

public final class DialogNewFilterSearchLayoutUpdatedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialProgressBar bottomProgress;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final LinearLayout emptyListLayout;

  @NonNull
  public final SearchView filter;

  /**
   * Found by its own lookup between filter and filter_size_dialog_scroll_view_layout, so a layout
   * without filter_container fails bind even when every other view is present.
   */
  @NonNull
  public final CardView filterContainer;

  @NonNull
  public final MaxHeightFrameLayout filterSizeDialogScrollViewLayout;

  @NonNull
  public final ListView list;

  private DialogNewFilterSearchLayoutUpdatedBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialProgressBar bottomProgress, @NonNull RelativeLayout content,
      @NonNull LinearLayout emptyListLayout, @NonNull SearchView filter,
      @NonNull CardView filterContainer,
      @NonNull MaxHeightFrameLayout filterSizeDialogScrollViewLayout, @NonNull ListView list) {
    this.rootView = rootView;
    this.bottomProgress = bottomProgress;
    this.content = content;
    this.emptyListLayout = emptyListLayout;
    this.filter = filter;
    this.filterContainer = filterContainer;
    this.filterSizeDialogScrollViewLayout = filterSizeDialogScrollViewLayout;
    this.list = list;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewFilterSearchLayoutUpdatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewFilterSearchLayoutUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false gives the root layout params from parent
    // without attaching it. addView below attaches only on request and fails if parent is null.
    View root = inflater.inflate(R.layout.dialog_new_filter_search_layout_updated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewFilterSearchLayoutUpdatedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id first, and on a break the code after the block reads it. Moving a
    // lookup without its id assignment would report the wrong view.
    missingId: {
      id = R.id.bottom_progress;
      MaterialProgressBar bottomProgress = ViewBindings.findChildViewById(rootView, id);
      if (bottomProgress == null) {
        break missingId;
      }

      // No lookup is needed because content is the root, so id keeps its previous value. A root
      // that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout content = (RelativeLayout) rootView;

      id = R.id.empty_list_layout;
      LinearLayout emptyListLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyListLayout == null) {
        break missingId;
      }

      id = R.id.filter;
      SearchView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.filter_container;
      CardView filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = R.id.filter_size_dialog_scroll_view_layout;
      MaxHeightFrameLayout filterSizeDialogScrollViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterSizeDialogScrollViewLayout == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new DialogNewFilterSearchLayoutUpdatedBinding((RelativeLayout) rootView, bottomProgress,
          content, emptyListLayout, filter, filterContainer, filterSizeDialogScrollViewLayout, list);
    }
    // For a missing filter_container the message reads "Missing required view with ID:
    // ua.telviro:id/filter_container".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
