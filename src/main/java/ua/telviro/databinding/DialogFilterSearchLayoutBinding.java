/*
 * Binds the filter search dialog layout to its search field, list, empty-list layout and
 * height-limited frame. The root LinearLayout is exposed twice, as getRoot and as content, while
 * the other four views are found by ID under it. bind checks them in a fixed order and throws on
 * the first one not found.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MaxHeightFrameLayout;

public final class DialogFilterSearchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root: bind assigns the cast root view here instead of looking it up by ID.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LinearLayout emptyListLayout;

  @NonNull
  public final SearchView filter;

  @NonNull
  public final MaxHeightFrameLayout filterSizeDialogScrollViewLayout;

  @NonNull
  public final ListView list;

  private DialogFilterSearchLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull LinearLayout emptyListLayout,
      @NonNull SearchView filter, @NonNull MaxHeightFrameLayout filterSizeDialogScrollViewLayout,
      @NonNull ListView list) {
    this.rootView = rootView;
    this.content = content;
    this.emptyListLayout = emptyListLayout;
    this.filter = filter;
    this.filterSizeDialogScrollViewLayout = filterSizeDialogScrollViewLayout;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because otherwise addView is called on
   * it.
   */
  @NonNull
  public static DialogFilterSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_filter_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterSearchLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout throws ClassCastException
      // even when every child ID exists.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.empty_list_layout;
      // If this layout is absent, id names empty_list_layout, and filter, the frame and list are
      // not searched.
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

      // content and the root argument are one reference, so getRoot() == content holds for every
      // instance built here.
      return new DialogFilterSearchLayoutBinding((LinearLayout) rootView, content, emptyListLayout,
          filter, filterSizeDialogScrollViewLayout, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
