/*
 * Holds typed references to the 27 required views of the new_checkout_layout layout, whose root is
 * a NewCheckoutView. Callers get a binding through either inflate overload, or by calling bind on
 * a view they already have; both inflate paths end in bind. bind checks every child in a fixed
 * order and returns only when all are present. Because of that, each public field is non-null for
 * the binding's whole life, and the first gap ends the process with an exception naming that ID.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.textfield.TextInputLayout;

import ua.telviro.R;
import ua.telviro.ui.checkout.NewCheckoutView;
import ua.telviro.ui.checkout.payment.CheckoutPaymentWrapper;
import ua.telviro.ui.view.MKAppCompatEditText;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.WidthBasedLinearLayout;

public final class NewCheckoutLayoutBinding implements ViewBinding {
  /**
   * Typed as NewCheckoutView so getRoot hands callers that class without a cast; bind does the
   * cast once, when the binding is built.
   */
  @NonNull
  private final NewCheckoutView rootView;

  /**
   * The public fields follow the same order in which bind checks their IDs; each is assigned once
   * in the constructor and never changes afterwards.
   */
  @NonNull
  public final MKImageView addressDeliveryIcon;

  @NonNull
  public final MKTextView addressDeliveryTitle;

  @NonNull
  public final MKTextView addressEdit;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final MKTextView addressNameText;

  @NonNull
  public final MKTextView addressPriceText;

  @NonNull
  public final MKTextView addressText;

  @NonNull
  public final MKTextView agreeTermsOfUsage;

  @NonNull
  public final WidthBasedLinearLayout banerLayout;

  @NonNull
  public final ViewPager banerView;

  @NonNull
  public final FrameLayout blackHintDeliveryView;

  @NonNull
  public final MKTextView bonus;

  @NonNull
  public final CardView bonusLayout;

  @NonNull
  public final LinearLayout checkoutEmailLayout;

  @NonNull
  public final RecyclerView checkoutHintList;

  @NonNull
  public final LinearLayout checkoutViewContent;

  @NonNull
  public final RecyclerView confirmationBlockRows;

  @NonNull
  public final RecyclerView confirmationBlockSummary;

  @NonNull
  public final MKAppCompatEditText emailInput;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final CheckoutPaymentWrapper paymentWrapperView;

  @NonNull
  public final MKTextView promocodeApply;

  @NonNull
  public final MKAppCompatEditText promocodeInput;

  @NonNull
  public final TextInputLayout promocodeInputLayout;

  @NonNull
  public final FrameLayout promocodeLayout;

  @NonNull
  public final RecyclerView useBonusRecyclerView;

  /**
   * Receives every child already checked for null; bind is its only caller, so a binding never
   * exists with one of these views missing.
   */
  private NewCheckoutLayoutBinding(@NonNull NewCheckoutView rootView,
      @NonNull MKImageView addressDeliveryIcon, @NonNull MKTextView addressDeliveryTitle,
      @NonNull MKTextView addressEdit, @NonNull LinearLayout addressLayout,
      @NonNull MKTextView addressNameText, @NonNull MKTextView addressPriceText,
      @NonNull MKTextView addressText, @NonNull MKTextView agreeTermsOfUsage,
      @NonNull WidthBasedLinearLayout banerLayout, @NonNull ViewPager banerView,
      @NonNull FrameLayout blackHintDeliveryView, @NonNull MKTextView bonus,
      @NonNull CardView bonusLayout, @NonNull LinearLayout checkoutEmailLayout,
      @NonNull RecyclerView checkoutHintList, @NonNull LinearLayout checkoutViewContent,
      @NonNull RecyclerView confirmationBlockRows,
      @NonNull RecyclerView confirmationBlockSummary, @NonNull MKAppCompatEditText emailInput,
      @NonNull TextInputLayout emailInputLayout, @NonNull LinearLayout infoLayout,
      @NonNull CheckoutPaymentWrapper paymentWrapperView, @NonNull MKTextView promocodeApply,
      @NonNull MKAppCompatEditText promocodeInput, @NonNull TextInputLayout promocodeInputLayout,
      @NonNull FrameLayout promocodeLayout, @NonNull RecyclerView useBonusRecyclerView) {
    this.rootView = rootView;
    this.addressDeliveryIcon = addressDeliveryIcon;
    this.addressDeliveryTitle = addressDeliveryTitle;
    this.addressEdit = addressEdit;
    this.addressLayout = addressLayout;
    this.addressNameText = addressNameText;
    this.addressPriceText = addressPriceText;
    this.addressText = addressText;
    this.agreeTermsOfUsage = agreeTermsOfUsage;
    this.banerLayout = banerLayout;
    this.banerView = banerView;
    this.blackHintDeliveryView = blackHintDeliveryView;
    this.bonus = bonus;
    this.bonusLayout = bonusLayout;
    this.checkoutEmailLayout = checkoutEmailLayout;
    this.checkoutHintList = checkoutHintList;
    this.checkoutViewContent = checkoutViewContent;
    this.confirmationBlockRows = confirmationBlockRows;
    this.confirmationBlockSummary = confirmationBlockSummary;
    this.emailInput = emailInput;
    this.emailInputLayout = emailInputLayout;
    this.infoLayout = infoLayout;
    this.paymentWrapperView = paymentWrapperView;
    this.promocodeApply = promocodeApply;
    this.promocodeInput = promocodeInput;
    this.promocodeInputLayout = promocodeInputLayout;
    this.promocodeLayout = promocodeLayout;
    this.useBonusRecyclerView = useBonusRecyclerView;
  }

  /**
   * Returns the exact view bind was given, the same tree the public fields point into.
   */
  @Override
  @NonNull
  public NewCheckoutView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewCheckoutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not turn the root's layout attributes into layout params;
    // those are left unset until a caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCheckoutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. The explicit addView below does the attaching, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.new_checkout_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a child is missing, the root is already inside parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static NewCheckoutLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives the break and can be turned
    // into a name for the exception.
    int id;
    // Each check below assigns id first and leaves this block at its first null, skipping the
    // constructor call at the end.
    missingId: {
      id = R.id.address_delivery_icon;
      // findChildViewById searches the views under rootView and returns null when none has this
      // ID. A view with the ID but another class fails instead with ClassCastException at this
      // assignment.
      MKImageView addressDeliveryIcon = ViewBindings.findChildViewById(rootView, id);
      if (addressDeliveryIcon == null) {
        break missingId;
      }

      id = R.id.address_delivery_title;
      MKTextView addressDeliveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressDeliveryTitle == null) {
        break missingId;
      }

      id = R.id.address_edit;
      MKTextView addressEdit = ViewBindings.findChildViewById(rootView, id);
      if (addressEdit == null) {
        break missingId;
      }

      id = R.id.address_layout;
      LinearLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.address_name_text;
      MKTextView addressNameText = ViewBindings.findChildViewById(rootView, id);
      if (addressNameText == null) {
        break missingId;
      }

      id = R.id.address_price_text;
      MKTextView addressPriceText = ViewBindings.findChildViewById(rootView, id);
      if (addressPriceText == null) {
        break missingId;
      }

      id = R.id.address_text;
      MKTextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.agree_terms_of_usage;
      MKTextView agreeTermsOfUsage = ViewBindings.findChildViewById(rootView, id);
      if (agreeTermsOfUsage == null) {
        break missingId;
      }

      id = R.id.baner_layout;
      WidthBasedLinearLayout banerLayout = ViewBindings.findChildViewById(rootView, id);
      if (banerLayout == null) {
        break missingId;
      }

      id = R.id.baner_view;
      ViewPager banerView = ViewBindings.findChildViewById(rootView, id);
      if (banerView == null) {
        break missingId;
      }

      id = R.id.black_hint_delivery_view;
      FrameLayout blackHintDeliveryView = ViewBindings.findChildViewById(rootView, id);
      if (blackHintDeliveryView == null) {
        break missingId;
      }

      // bonus is checked before bonus_layout, so if both are absent only bonus is named in the
      // message.
      id = R.id.bonus;
      MKTextView bonus = ViewBindings.findChildViewById(rootView, id);
      if (bonus == null) {
        break missingId;
      }

      id = R.id.bonus_layout;
      CardView bonusLayout = ViewBindings.findChildViewById(rootView, id);
      if (bonusLayout == null) {
        break missingId;
      }

      id = R.id.checkout_email_layout;
      LinearLayout checkoutEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkoutEmailLayout == null) {
        break missingId;
      }

      id = R.id.checkout_hint_list;
      RecyclerView checkoutHintList = ViewBindings.findChildViewById(rootView, id);
      if (checkoutHintList == null) {
        break missingId;
      }

      id = R.id.checkout_view_content;
      LinearLayout checkoutViewContent = ViewBindings.findChildViewById(rootView, id);
      if (checkoutViewContent == null) {
        break missingId;
      }

      id = R.id.confirmation_block_rows;
      RecyclerView confirmationBlockRows = ViewBindings.findChildViewById(rootView, id);
      if (confirmationBlockRows == null) {
        break missingId;
      }

      id = R.id.confirmation_block_summary;
      RecyclerView confirmationBlockSummary = ViewBindings.findChildViewById(rootView, id);
      if (confirmationBlockSummary == null) {
        break missingId;
      }

      id = R.id.email_input;
      MKAppCompatEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.email_input_layout;
      TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.payment_wrapper_view;
      // The view with this ID must be a CheckoutPaymentWrapper or a subclass of it; any other
      // class fails the cast instead of producing null.
      CheckoutPaymentWrapper paymentWrapperView = ViewBindings.findChildViewById(rootView, id);
      if (paymentWrapperView == null) {
        break missingId;
      }

      id = R.id.promocode_apply;
      MKTextView promocodeApply = ViewBindings.findChildViewById(rootView, id);
      if (promocodeApply == null) {
        break missingId;
      }

      id = R.id.promocode_input;
      MKAppCompatEditText promocodeInput = ViewBindings.findChildViewById(rootView, id);
      if (promocodeInput == null) {
        break missingId;
      }

      id = R.id.promocode_input_layout;
      TextInputLayout promocodeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (promocodeInputLayout == null) {
        break missingId;
      }

      id = R.id.promocode_layout;
      FrameLayout promocodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (promocodeLayout == null) {
        break missingId;
      }

      // Last check; reaching the constructor below means all 27 lookups returned a view, since any
      // failure leaves the block at once.
      id = R.id.use_bonus_recycler_view;
      RecyclerView useBonusRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (useBonusRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a NewCheckoutView, even after
      // every child lookup has succeeded.
      return new NewCheckoutLayoutBinding((NewCheckoutView) rootView, addressDeliveryIcon,
          addressDeliveryTitle, addressEdit, addressLayout, addressNameText, addressPriceText,
          addressText, agreeTermsOfUsage, banerLayout, banerView, blackHintDeliveryView, bonus,
          bonusLayout, checkoutEmailLayout, checkoutHintList, checkoutViewContent,
          confirmationBlockRows, confirmationBlockSummary, emailInput, emailInputLayout, infoLayout,
          paymentWrapperView, promocodeApply, promocodeInput, promocodeInputLayout, promocodeLayout,
          useBonusRecyclerView);
    }
    // Runs only after a break. getResourceName turns the failing ID into a full name of the form
    // package:id/entry, for example ending in id/email_input when that view is absent. Checks stop
    // at the first gap, so any later missing views go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
