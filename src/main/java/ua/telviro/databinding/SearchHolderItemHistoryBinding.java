/*
 * Binds the history suggestion row, whose root is a SearchSuggestHistoryItem, to its left icon,
 * reuse-query icon and title. inflate builds the tree from search_holder_item_history and hands
 * the root to bind. bind checks the three children in order and returns a binding only when all
 * are found; otherwise it throws an exception naming the first one that is absent.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.search.holders.SearchSuggestHistoryItem;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class SearchHolderItemHistoryBinding implements ViewBinding {
  @NonNull
  private final SearchSuggestHistoryItem rootView;

  @NonNull
  public final MKImageView leftIcon;

  @NonNull
  public final MKImageView reuseQueryIcon;

  @NonNull
  public final MKTextView searchSuggestTitle;

  private SearchHolderItemHistoryBinding(@NonNull SearchSuggestHistoryItem rootView,
      @NonNull MKImageView leftIcon, @NonNull MKImageView reuseQueryIcon,
      @NonNull MKTextView searchSuggestTitle) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.reuseQueryIcon = reuseQueryIcon;
    this.searchSuggestTitle = searchSuggestTitle;
  }

  @Override
  @NonNull
  public SearchSuggestHistoryItem getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHolderItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHolderItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The new root takes layout params from parent but stays detached unless attachToParent is
    // true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.search_holder_item_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHolderItemHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which name the error reports: with left_icon found but
      // reuse_query_icon and search_suggest_title both absent, id holds reuse_query_icon when the
      // break happens.
      id = R.id.left_icon;
      MKImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.reuse_query_icon;
      MKImageView reuseQueryIcon = ViewBindings.findChildViewById(rootView, id);
      if (reuseQueryIcon == null) {
        break missingId;
      }

      id = R.id.search_suggest_title;
      // findChildViewById is generic, so the result is cast to MKTextView at this assignment; a
      // view of an unrelated class under this id throws ClassCastException instead of returning
      // null.
      MKTextView searchSuggestTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchSuggestTitle == null) {
        break missingId;
      }

      // getRoot returns SearchSuggestHistoryItem, so the root must be of that class or this cast
      // throws.
      return new SearchHolderItemHistoryBinding((SearchSuggestHistoryItem) rootView, leftIcon,
          reuseQueryIcon, searchSuggestTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
