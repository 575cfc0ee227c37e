/*
 * Binds the promo_pane layout into a caller-supplied parent and exposes its single MKTextView.
 * inflate adds the layout's views to that parent and binds the parent itself, so getRoot returns
 * the caller's ViewGroup. bind throws a NullPointerException naming promo_text when that view is
 * absent.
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

public final class PromoPaneBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MKTextView promoText;

  private PromoPaneBinding(@NonNull View rootView, @NonNull MKTextView promoText) {
    this.rootView = rootView;
    this.promoText = promoText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoPaneBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this overload attaches, so the pane's views become children of
    // parent.
    inflater.inflate(R.layout.promo_pane, parent);
    return bind(parent);
  }

  @NonNull
  public static PromoPaneBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.promo_text;
      MKTextView promoText = ViewBindings.findChildViewById(rootView, id);
      if (promoText == null) {
        break missingId;
      }

      return new PromoPaneBinding(rootView, promoText);
    }
    // Reachable only when promo_text was not found, so id is always R.id.promo_text here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
