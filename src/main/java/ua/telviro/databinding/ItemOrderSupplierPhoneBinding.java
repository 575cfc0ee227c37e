/*
 * Inflates or wraps the supplier phone row and exposes its views as typed fields: inflate builds
 * the view tree and hands it to bind, which finds the separator line and the phone text and then
 * builds the holder. The root RelativeLayout also serves as phoneLayout, so getRoot and
 * phoneLayout return the same view. If a required view is missing, bind throws a
 * NullPointerException that names the first id it could not find.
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

public final class ItemOrderSupplierPhoneBinding implements ViewBinding {
  /**
   * Reachable only through getRoot, and the same object as phoneLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View orderContactSeparateLine;

  @NonNull
  public final RelativeLayout phoneLayout;

  @NonNull
  public final MKTextView textPhone;

  private ItemOrderSupplierPhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull View orderContactSeparateLine, @NonNull RelativeLayout phoneLayout,
      @NonNull MKTextView textPhone) {
    this.rootView = rootView;
    this.orderContactSeparateLine = orderContactSeparateLine;
    this.phoneLayout = phoneLayout;
    this.textPhone = textPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for a detached row: with no parent, the inflater has no container from which to build
   * layout parameters for the root.
   */
  @NonNull
  public static ItemOrderSupplierPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderSupplierPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout parameters suited
    // to that parent without attaching the view. Attaching is done explicitly below. parent must
    // be non-null when attachToParent is true, or addView cannot be called.
    View root = inflater.inflate(R.layout.item_order_supplier_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderSupplierPhoneBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.order_contact_separate_line;
      View orderContactSeparateLine = ViewBindings.findChildViewById(rootView, id);
      if (orderContactSeparateLine == null) {
        break missingId;
      }

      // No lookup is needed here because the root itself is the phone layout. The cast needs the
      // layout's root to be a RelativeLayout, or a ClassCastException follows.
      RelativeLayout phoneLayout = (RelativeLayout) rootView;

      id = R.id.text_phone;
      MKTextView textPhone = ViewBindings.findChildViewById(rootView, id);
      if (textPhone == null) {
        break missingId;
      }

      return new ItemOrderSupplierPhoneBinding((RelativeLayout) rootView,
          orderContactSeparateLine, phoneLayout, textPhone);
    }
    // id still holds the id of the lookup that failed: for example, text_phone when the separator
    // was found but the text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
