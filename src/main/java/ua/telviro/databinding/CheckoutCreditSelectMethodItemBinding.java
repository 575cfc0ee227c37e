/*
 * Binds one credit method item, rooted at a LinearLayout, to a holder of typed fields for its
 * eight child views. inflate creates the view from checkout_credit_select_method_item and hands it
 * to bind; bind can also be called directly on a view inflated elsewhere. bind resolves the
 * children in a fixed order and builds the holder only when every lookup succeeds, otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public final class CheckoutCreditSelectMethodItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MKTextView buttonCreditItemProceed;

  @NonNull
  public final ImageView creditBankIcon;

  @NonNull
  public final LinearLayout creditBankItemContent;

  @NonNull
  public final MKTextView creditBankName;

  @NonNull
  public final MKTextView creditBankPriceValue;

  @NonNull
  public final MKTextView creditPaymentDescription;

  @NonNull
  public final MKTextView creditPaymentItemOptionDescription;

  @NonNull
  public final AppCompatSpinner spinnerQuantity;

  private CheckoutCreditSelectMethodItemBinding(@NonNull LinearLayout rootView,
      @NonNull MKTextView buttonCreditItemProceed, @NonNull ImageView creditBankIcon,
      @NonNull LinearLayout creditBankItemContent, @NonNull MKTextView creditBankName,
      @NonNull MKTextView creditBankPriceValue, @NonNull MKTextView creditPaymentDescription,
      @NonNull MKTextView creditPaymentItemOptionDescription,
      @NonNull AppCompatSpinner spinnerQuantity) {
    this.rootView = rootView;
    this.buttonCreditItemProceed = buttonCreditItemProceed;
    this.creditBankIcon = creditBankIcon;
    this.creditBankItemContent = creditBankItemContent;
    this.creditBankName = creditBankName;
    this.creditBankPriceValue = creditBankPriceValue;
    this.creditPaymentDescription = creditPaymentDescription;
    this.creditPaymentItemOptionDescription = creditPaymentItemOptionDescription;
    this.spinnerQuantity = spinnerQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutCreditSelectMethodItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutCreditSelectMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; attaching happens separately below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.checkout_credit_select_method_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutCreditSelectMethodItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path after it. The block
    // ends in a return, so falling out of it without a break cannot happen.
    missingId: {
      id = R.id.button_credit_item_proceed;
      MKTextView buttonCreditItemProceed = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in declaration order, so if several views are missing only the first, here
      // button_credit_item_proceed, is reported.
      if (buttonCreditItemProceed == null) {
        break missingId;
      }

      id = R.id.credit_bank_icon;
      ImageView creditBankIcon = ViewBindings.findChildViewById(rootView, id);
      if (creditBankIcon == null) {
        break missingId;
      }

      id = R.id.credit_bank_item_content;
      LinearLayout creditBankItemContent = ViewBindings.findChildViewById(rootView, id);
      if (creditBankItemContent == null) {
        break missingId;
      }

      id = R.id.credit_bank_name;
      MKTextView creditBankName = ViewBindings.findChildViewById(rootView, id);
      if (creditBankName == null) {
        break missingId;
      }

      id = R.id.credit_bank_price_value;
      MKTextView creditBankPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (creditBankPriceValue == null) {
        break missingId;
      }

      id = R.id.credit_payment_description;
      MKTextView creditPaymentDescription = ViewBindings.findChildViewById(rootView, id);
      if (creditPaymentDescription == null) {
        break missingId;
      }

      id = R.id.credit_payment_item_option_description;
      MKTextView creditPaymentItemOptionDescription = ViewBindings.findChildViewById(rootView, id);
      if (creditPaymentItemOptionDescription == null) {
        break missingId;
      }

      id = R.id.spinner_quantity;
      AppCompatSpinner spinnerQuantity = ViewBindings.findChildViewById(rootView, id);
      if (spinnerQuantity == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, and only after all
      // eight child lookups have succeeded.
      return new CheckoutCreditSelectMethodItemBinding((LinearLayout) rootView,
          buttonCreditItemProceed, creditBankIcon, creditBankItemContent, creditBankName,
          creditBankPriceValue, creditPaymentDescription, creditPaymentItemOptionDescription,
          spinnerQuantity);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, if only
    // the spinner is absent, the message reads Missing required view with ID:
    // <package>:id/spinner_quantity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
