/*
 * Binds the search header item layout, whose root is the SearchHeaderItem view, to its button and
 * label text views. inflate creates the tree from search_holder_item_header and passes the root to
 * bind. bind finds the button first and the label second, then casts the root and builds the
 * binding.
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
import ua.telviro.ui.search.holders.SearchHeaderItem;
import ua.telviro.ui.view.MKTextView;

public final class SearchHolderItemHeaderBinding implements ViewBinding {
  @NonNull
  private final SearchHeaderItem rootView;

  @NonNull
  public final MKTextView searchHeaderButton;

  @NonNull
  public final MKTextView searchHeaderLabel;

  private SearchHolderItemHeaderBinding(@NonNull SearchHeaderItem rootView,
      @NonNull MKTextView searchHeaderButton, @NonNull MKTextView searchHeaderLabel) {
    this.rootView = rootView;
    this.searchHeaderButton = searchHeaderButton;
    this.searchHeaderLabel = searchHeaderLabel;
  }

  @Override
  @NonNull
  public SearchHeaderItem getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHolderItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHolderItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only derives layout params from parent; the view is
    // added to parent only if attachToParent asks for it.
    View root = inflater.inflate(R.layout.search_holder_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHolderItemHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because the button is checked before the label, a layout lacking both reports
      // search_header_button.
      id = R.id.search_header_button;
      MKTextView searchHeaderButton = ViewBindings.findChildViewById(rootView, id);
      if (searchHeaderButton == null) {
        break missingId;
      }

      id = R.id.search_header_label;
      MKTextView searchHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (searchHeaderLabel == null) {
        break missingId;
      }

      // getRoot is typed as SearchHeaderItem, so this cast throws ClassCastException if bind gets
      // a root of another class, even when both children exist.
      return new SearchHolderItemHeaderBinding((SearchHeaderItem) rootView, searchHeaderButton,
          searchHeaderLabel);
    }
    // getResourceName turns the last attempted id into its full resource name, so the message
    // points to the exact view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
