/*
 * Wraps an inflated limits pane, a LinearLayout holding two MKTextView children, in an object that
 * exposes those views as typed final fields. Both inflate overloads inflate the layout and hand
 * the root to bind. bind looks up each required child by id and either builds the binding or
 * throws, naming the first id it could not find.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public final class SupplierInfoLimitsPaneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout object as rootView, since bind passes the cast root for both
   * constructor arguments.
   */
  @NonNull
  public final LinearLayout supplierInfoLimitsPaneLayout;

  @NonNull
  public final MKTextView supplierLimitBlackTextView;

  @NonNull
  public final MKTextView supplierLimitBonusesTextView;

  private SupplierInfoLimitsPaneBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout supplierInfoLimitsPaneLayout,
      @NonNull MKTextView supplierLimitBlackTextView,
      @NonNull MKTextView supplierLimitBonusesTextView) {
    this.rootView = rootView;
    this.supplierInfoLimitsPaneLayout = supplierInfoLimitsPaneLayout;
    this.supplierLimitBlackTextView = supplierLimitBlackTextView;
    this.supplierLimitBonusesTextView = supplierLimitBonusesTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupplierInfoLimitsPaneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupplierInfoLimitsPaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so a given parent only supplies layout parameters, and
    // addView below does the attaching. Passing attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.supplier_info_limits_pane, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupplierInfoLimitsPaneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The root itself has no id lookup. Casting it throws ClassCastException if it is not a
      // LinearLayout, before any child is searched for.
      LinearLayout supplierInfoLimitsPaneLayout = (LinearLayout) rootView;

      id = R.id.supplier_limit_black_text_view;
      MKTextView supplierLimitBlackTextView = ViewBindings.findChildViewById(rootView, id);
      if (supplierLimitBlackTextView == null) {
        break missingId;
      }

      id = R.id.supplier_limit_bonuses_text_view;
      MKTextView supplierLimitBonusesTextView = ViewBindings.findChildViewById(rootView, id);
      if (supplierLimitBonusesTextView == null) {
        break missingId;
      }

      return new SupplierInfoLimitsPaneBinding((LinearLayout) rootView,
          supplierInfoLimitsPaneLayout, supplierLimitBlackTextView, supplierLimitBonusesTextView);
    }
    // The statement label and this local share a name without clashing, because Java keeps labels
    // apart from variable names. If supplier_limit_bonuses_text_view is absent, id still holds
    // that id here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
