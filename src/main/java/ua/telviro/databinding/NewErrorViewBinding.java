/*
 * Inflates the new_error_view layout directly into a caller's container and exposes its MKTextView
 * textRetry. The container doubles as the binding's root, so no separate layout root is created or
 * returned.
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

public final class NewErrorViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MKTextView textRetry;

  private NewErrorViewBinding(@NonNull View rootView, @NonNull MKTextView textRetry) {
    this.rootView = rootView;
    this.textRetry = textRetry;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NewErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null container is refused immediately, since the layout can only be added into an existing
    // parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Without an attach flag, this inflate call adds the new views to parent itself.
    inflater.inflate(R.layout.new_error_view, parent);
    // bind searches the whole parent, so text_retry is found among the parent's children,
    // including any views that were already there.
    return bind(parent);
  }

  @NonNull
  public static NewErrorViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_retry;
      MKTextView textRetry = ViewBindings.findChildViewById(rootView, id);
      if (textRetry == null) {
        break missingId;
      }

      return new NewErrorViewBinding(rootView, textRetry);
    }
    // Reached only when text_retry was not found; the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
