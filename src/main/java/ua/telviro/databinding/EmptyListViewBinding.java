/*
 * Binds the empty_list_view layout into a caller-supplied parent. inflate attaches the layout's
 * content to parent and then binds parent. getRoot() therefore returns the parent, and
 * textEmptyList is the one required view, found by id below it.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public final class EmptyListViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MKTextView textEmptyList;

  private EmptyListViewBinding(@NonNull View rootView, @NonNull MKTextView textEmptyList) {
    this.rootView = rootView;
    this.textEmptyList = textEmptyList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyListViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Gives a null parent a named NullPointerException, since the @NonNull annotation does not
    // stop nulls at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate call attaches the content to parent directly, and the
    // binding is then built on parent itself.
    inflater.inflate(R.layout.empty_list_view, parent);
    return bind(parent);
  }

  @NonNull
  public static EmptyListViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.text_empty_list;
      MKTextView textEmptyList = ViewBindings.findChildViewById(rootView, id);
      // A miss leaves id at R.id.text_empty_list, which becomes the name in the exception below.
      if (textEmptyList == null) {
        break missingId;
      }

      return new EmptyListViewBinding(rootView, textEmptyList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
