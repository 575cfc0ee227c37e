/*
 * Binds the dialog_new_filter_search_layout layout: a RelativeLayout root holding a progress bar,
 * an empty-list layout, a SearchView, a MaxHeightFrameLayout and a ListView. bind looks the five
 * children up in a fixed order and stops at the first missing one, while content is simply the
 * root itself. Callers reach the children through the public fields and the root through either
 * getRoot or content, which are the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import ua.telviro.R;
import ua.telviro.ui.view.MaxHeightFrameLayout;

public final class DialogNewFilterSearchLayoutBinding implements ViewBinding {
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

  @NonNull
  public final MaxHeightFrameLayout filterSizeDialogScrollViewLayout;

  @NonNull
  public final ListView list;

  private DialogNewFilterSearchLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialProgressBar bottomProgress, @NonNull RelativeLayout content,
      @NonNull LinearLayout emptyListLayout, @NonNull SearchView filter,
      @NonNull MaxHeightFrameLayout filterSizeDialogScrollViewLayout, @NonNull ListView list) {
    this.rootView = rootView;
    this.bottomProgress = bottomProgress;
    this.content = content;
    this.emptyListLayout = emptyListLayout;
    this.filter = filter;
    this.filterSizeDialogScrollViewLayout = filterSizeDialogScrollViewLayout;
    this.list = list;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewFilterSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewFilterSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is a separate addView step, which needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_new_filter_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewFilterSearchLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order decides which id is reported: with both empty_list_layout and list absent,
    // the break happens at empty_list_layout and that name appears in the message.
    missingId: {
      id = R.id.bottom_progress;
      MaterialProgressBar bottomProgress = ViewBindings.findChildViewById(rootView, id);
      if (bottomProgress == null) {
        break missingId;
      }

      // content needs no lookup and cannot be missing, so id is not updated. A root of another
      // type throws ClassCastException here, before the remaining lookups run.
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

      return new DialogNewFilterSearchLayoutBinding((RelativeLayout) rootView, bottomProgress,
          content, emptyListLayout, filter, filterSizeDialogScrollViewLayout, list);
    }
    // getResourceName gives the package:type/entry form, e.g. "ua.telviro:id/filter" when the
    // SearchView is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
