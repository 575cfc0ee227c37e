/*
 * Wraps return_header_view, rooted at a ReturnHeaderView, and exposes its title and subtitle text
 * views. bind looks up the subtitle and then the title, and returns the binding only if both
 * exist. ReturnConfirmViewBinding also calls this bind for its header section, so a missing child
 * here aborts that parent's bind as well.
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
import ua.telviro.ui.orders.product_returns.create.view.common.header.ReturnHeaderView;
import ua.telviro.ui.view.MKTextView;

public final class ReturnHeaderViewBinding implements ViewBinding {
  @NonNull
  private final ReturnHeaderView rootView;

  @NonNull
  public final MKTextView returnSubtitle;

  @NonNull
  public final MKTextView returnTitle;

  private ReturnHeaderViewBinding(@NonNull ReturnHeaderView rootView,
      @NonNull MKTextView returnSubtitle, @NonNull MKTextView returnTitle) {
    this.rootView = rootView;
    this.returnSubtitle = returnSubtitle;
    this.returnTitle = returnTitle;
  }

  /**
   * Returns the concrete ReturnHeaderView so that callers can use its own methods without casting.
   */
  @Override
  @NonNull
  public ReturnHeaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReturnHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReturnHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes layout params; attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.return_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReturnHeaderViewBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      // The subtitle is checked first, so if both are missing the exception names return_subtitle.
      id = R.id.return_subtitle;
      MKTextView returnSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (returnSubtitle == null) {
        break missingId;
      }

      id = R.id.return_title;
      MKTextView returnTitle = ViewBindings.findChildViewById(rootView, id);
      if (returnTitle == null) {
        break missingId;
      }

      // The cast runs only after both children are found; a root of another type throws
      // ClassCastException.
      return new ReturnHeaderViewBinding((ReturnHeaderView) rootView, returnSubtitle, returnTitle);
    }
    // Builds a message such as "Missing required view with ID: <package>:id/return_title" from the
    // ID that broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
