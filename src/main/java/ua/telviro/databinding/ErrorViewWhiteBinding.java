/*
 * Inflates the error_view_white layout into a caller's parent and binds its text_retry MKTextView,
 * with the parent serving as root. There is no detached inflate path: the layout's views are added
 * to parent at once, and bind searches within it.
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

public final class ErrorViewWhiteBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MKTextView textRetry;

  private ErrorViewWhiteBinding(@NonNull View rootView, @NonNull MKTextView textRetry) {
    this.rootView = rootView;
    this.textRetry = textRetry;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorViewWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent because parent is non-null, so bind must search
    // parent for the new children.
    inflater.inflate(R.layout.error_view_white, parent);
    return bind(parent);
  }

  @NonNull
  public static ErrorViewWhiteBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported if it is missing.
    int id;
    // If text_retry is absent, the block is left with id set to it, and the throw below names it.
    missingId: {
      id = R.id.text_retry;
      MKTextView textRetry = ViewBindings.findChildViewById(rootView, id);
      if (textRetry == null) {
        break missingId;
      }

      return new ErrorViewWhiteBinding(rootView, textRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
