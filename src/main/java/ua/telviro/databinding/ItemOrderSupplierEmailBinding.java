/*
 * Binds item_order_supplier_email, a RelativeLayout root holding a separator line and an email
 * text view. bind checks the two children by ID and throws on the first missing one; emailLayout
 * is the root itself. Both inflate overloads end in bind.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public final class ItemOrderSupplierEmailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, because bind assigns it from the root by cast.
   */
  @NonNull
  public final RelativeLayout emailLayout;

  @NonNull
  public final View orderContactSeparateLine;

  @NonNull
  public final MKTextView textEmail;

  private ItemOrderSupplierEmailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout emailLayout, @NonNull View orderContactSeparateLine,
      @NonNull MKTextView textEmail) {
    this.rootView = rootView;
    this.emailLayout = emailLayout;
    this.orderContactSeparateLine = orderContactSeparateLine;
    this.textEmail = textEmail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderSupplierEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderSupplierEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. A true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.item_order_supplier_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderSupplierEmailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is used directly, since findChildViewById searches only below the root. A root
      // that is not a RelativeLayout throws ClassCastException here, before any ID lookup.
      RelativeLayout emailLayout = (RelativeLayout) rootView;

      // If this child is missing, id already holds its ID, so the message names
      // order_contact_separate_line and text_email is never checked.
      id = R.id.order_contact_separate_line;
      View orderContactSeparateLine = ViewBindings.findChildViewById(rootView, id);
      if (orderContactSeparateLine == null) {
        break missingId;
      }

      id = R.id.text_email;
      MKTextView textEmail = ViewBindings.findChildViewById(rootView, id);
      if (textEmail == null) {
        break missingId;
      }

      return new ItemOrderSupplierEmailBinding((RelativeLayout) rootView, emailLayout,
          orderContactSeparateLine, textEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
