/*
 * Binds the main suggestion row, whose root is a SearchSuggestMainItem, to its left icon,
 * reuse-query icon and title. inflate builds the tree from search_holder_item_main and calls bind.
 * bind resolves the three children in order and casts the root. The left icon is typed as
 * AppCompatImageView here, while the history row types the same id as MKImageView.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.search.holders.SearchSuggestMainItem;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class SearchHolderItemMainBinding implements ViewBinding {
  @NonNull
  private final SearchSuggestMainItem rootView;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final MKImageView reuseQueryIcon;

  @NonNull
  public final MKTextView searchSuggestTitle;

  private SearchHolderItemMainBinding(@NonNull SearchSuggestMainItem rootView,
      @NonNull AppCompatImageView leftIcon, @NonNull MKImageView reuseQueryIcon,
      @NonNull MKTextView searchSuggestTitle) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.reuseQueryIcon = reuseQueryIcon;
    this.searchSuggestTitle = searchSuggestTitle;
  }

  @Override
  @NonNull
  public SearchSuggestMainItem getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHolderItemMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHolderItemMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout params come from parent while the view stays detached; addView below attaches it
    // only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.search_holder_item_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHolderItemMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If this first lookup fails, the exception names left_icon whatever the state of the other
      // two views, because the block exits before they are tried.
      id = R.id.left_icon;
      // The generic lookup casts the found view to AppCompatImageView at this assignment, so a
      // view of an incompatible class under left_icon throws ClassCastException rather than
      // breaking out.
      AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.reuse_query_icon;
      MKImageView reuseQueryIcon = ViewBindings.findChildViewById(rootView, id);
      if (reuseQueryIcon == null) {
        break missingId;
      }

      id = R.id.search_suggest_title;
      MKTextView searchSuggestTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchSuggestTitle == null) {
        break missingId;
      }

      // The binding is built only after all three children are found, and the cast requires the
      // root to be a SearchSuggestMainItem.
      return new SearchHolderItemMainBinding((SearchSuggestMainItem) rootView, leftIcon,
          reuseQueryIcon, searchSuggestTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
