/*
 * Binds the disable_black_dialog layout: a ConstraintLayout root with two MKTextView buttons, a
 * LinearLayout settings container and a description text view. The inflate overloads inflate
 * detached, add the root to a parent only when asked, and pass it to bind. bind looks the four
 * children up in the order cancel, ok, settings container, description. It stops at the first one
 * missing and throws NullPointerException with that view's resource name, so a returned binding
 * never holds a null child.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public final class DisableBlackDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MKTextView cancelButton;

  @NonNull
  public final MKTextView okButton;

  @NonNull
  public final LinearLayout settingsContainer;

  @NonNull
  public final MKTextView supplierDeliveryDescription;

  /**
   * Kept private so every instance comes from bind, whose null checks back the NonNull annotations
   * on these fields.
   */
  private DisableBlackDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MKTextView cancelButton, @NonNull MKTextView okButton,
      @NonNull LinearLayout settingsContainer,
      @NonNull MKTextView supplierDeliveryDescription) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.okButton = okButton;
    this.settingsContainer = settingsContainer;
    this.supplierDeliveryDescription = supplierDeliveryDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisableBlackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisableBlackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false so the returned view is its root, which bind casts
    // to ConstraintLayout; attaching with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.disable_black_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisableBlackDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.cancel_button;
      MKTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.ok_button;
      MKTextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.settings_container;
      LinearLayout settingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsContainer == null) {
        break missingId;
      }

      id = R.id.supplier_delivery_description;
      MKTextView supplierDeliveryDescription = ViewBindings.findChildViewById(rootView, id);
      if (supplierDeliveryDescription == null) {
        break missingId;
      }

      return new DisableBlackDialogBinding((ConstraintLayout) rootView, cancelButton, okButton,
          settingsContainer, supplierDeliveryDescription);
    }
    // id holds the last id assigned before the break. For example, it is R.id.ok_button when
    // cancel_button was found but ok_button was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
