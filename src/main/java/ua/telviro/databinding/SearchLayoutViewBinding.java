/*
 * Binds a search layout whose views are inflated straight into a parent supplied by the caller,
 * giving typed access to its icon image and text. inflate adds the layout's contents to that
 * parent and then binds the parent itself, so getRoot returns the caller's parent rather than a
 * newly created view.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class SearchLayoutViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MKImageView searchIconImage;

  @NonNull
  public final MKTextView searchText;

  private SearchLayoutViewBinding(@NonNull View rootView, @NonNull MKImageView searchIconImage,
      @NonNull MKTextView searchText) {
    this.rootView = rootView;
    this.searchIconImage = searchIconImage;
    this.searchText = searchText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLayoutViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected early with a NullPointerException whose message is parent, because
    // the inflated children need a parent and bind uses that parent as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the result to parent, so no separate addView step
    // follows.
    inflater.inflate(R.layout.search_layout_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SearchLayoutViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.search_icon_image;
      MKImageView searchIconImage = ViewBindings.findChildViewById(rootView, id);
      if (searchIconImage == null) {
        break missingId;
      }

      id = R.id.search_text;
      MKTextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      // The root is kept as a plain View with no cast, so bind accepts any view that contains both
      // children.
      return new SearchLayoutViewBinding(rootView, searchIconImage, searchText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
