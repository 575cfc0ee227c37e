/*
 * Binds the new_supplier_info_limits_pane layout to two MKTextViews placed under a LinearLayout
 * root. The inflate overloads load the layout detached, optionally add it to a parent, and pass
 * the root to bind. bind exposes the root twice, through getRoot and through
 * supplierInfoLimitsPaneLayout, then looks up the two text views and throws if either is missing.
 * Only the two text views can be reported missing, because the root needs no lookup.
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

public final class NewSupplierInfoLimitsPaneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout supplierInfoLimitsPaneLayout;

  @NonNull
  public final MKTextView supplierLimitBlackTextView;

  @NonNull
  public final MKTextView supplierLimitBonusesTextView;

  /**
   * Reached only from bind once both text views have been found.
   */
  private NewSupplierInfoLimitsPaneBinding(@NonNull LinearLayout rootView,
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
  public static NewSupplierInfoLimitsPaneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewSupplierInfoLimitsPaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps the inflated view as the result even
    // when a parent is given.
    View root = inflater.inflate(R.layout.new_supplier_info_limits_pane, parent, false);
    if (attachToParent) {
      // attachToParent true is only valid with a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewSupplierInfoLimitsPaneBinding bind(@NonNull View rootView) {
    int id;
    // The root is taken before any lookup, so id is first assigned on the next step; it is always
    // set before any break can reach the error code.
    missingId: {
      // This cast cannot fail the lookup, but it throws ClassCastException if the layout's root is
      // not a LinearLayout.
      LinearLayout supplierInfoLimitsPaneLayout = (LinearLayout) rootView;

      id = R.id.supplier_limit_black_text_view;
      MKTextView supplierLimitBlackTextView = ViewBindings.findChildViewById(rootView, id);
      if (supplierLimitBlackTextView == null) {
        break missingId;
      }

      // id is overwritten here, so if this lookup fails, the message names the bonuses view rather
      // than the black text view.
      id = R.id.supplier_limit_bonuses_text_view;
      MKTextView supplierLimitBonusesTextView = ViewBindings.findChildViewById(rootView, id);
      if (supplierLimitBonusesTextView == null) {
        break missingId;
      }

      return new NewSupplierInfoLimitsPaneBinding((LinearLayout) rootView,
          supplierInfoLimitsPaneLayout, supplierLimitBlackTextView, supplierLimitBonusesTextView);
    }
    // Converts the failed ID into its resource name to explain which required view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
