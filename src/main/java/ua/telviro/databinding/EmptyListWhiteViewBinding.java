/*
 * Binds the empty_list_white_view layout into a caller-supplied parent. It follows the same
 * pattern as the other empty-list binding: inflate attaches the content to parent and binds
 * parent, so getRoot() returns the parent. The single required MKTextView, text_empty_list, is
 * found by id under it.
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

public final class EmptyListWhiteViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MKTextView textEmptyList;

  private EmptyListWhiteViewBinding(@NonNull View rootView, @NonNull MKTextView textEmptyList) {
    this.rootView = rootView;
    this.textEmptyList = textEmptyList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyListWhiteViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with a named NullPointerException; the annotation alone does not
    // prevent it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null root attaches the content at once, so bind searches the parent for
    // text_empty_list.
    inflater.inflate(R.layout.empty_list_white_view, parent);
    return bind(parent);
  }

  @NonNull
  public static EmptyListWhiteViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.text_empty_list;
      MKTextView textEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (textEmptyList == null) {
        break missingId;
      }

      // rootView is stored uncast, so any View that contains text_empty_list can be bound.
      return new EmptyListWhiteViewBinding(rootView, textEmptyList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
