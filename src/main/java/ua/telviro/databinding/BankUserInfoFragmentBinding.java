/*
 * Holds typed references to the eighteen child views of the bank user info layout: mostly Material
 * text input fields paired with their layouts, plus titles, a checkbox, a scroll view, two button
 * containers and a progress view. Callers get an instance from either inflate overload, which
 * inflates R.layout.bank_user_info_fragment, or from bind on a root that is already inflated. Both
 * paths end in bind, which looks up every child by ID and only then calls the private constructor.
 * A binding is therefore either complete or not created at all, and a missing view stops bind with
 * a NullPointerException that names the first absent ID.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.ProgressView;

/**
 * Instances do not change after creation: every field is final and set once by the private
 * constructor, so each reference is the view found at bind time.
 */
public final class BankUserInfoFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MKTextView agreementWithLink;

  @NonNull
  public final TextInputEditText bankFirstNameEditTextView;

  @NonNull
  public final TextInputLayout bankFirstNameInputLayout;

  @NonNull
  public final TextInputEditText bankLastNameEditTextView;

  @NonNull
  public final TextInputLayout bankLastNameInputLayout;

  @NonNull
  public final TextInputEditText bankMiddleNameEditTextView;

  @NonNull
  public final TextInputLayout bankMiddleNameInputLayout;

  @NonNull
  public final TextInputEditText bankPhoneEditTextView;

  @NonNull
  public final AppCompatCheckBox bankUserAgrrement;

  @NonNull
  public final NestedScrollView bankUserInfoScrollView;

  @NonNull
  public final MKTextView bankUserInfoTitle;

  @NonNull
  public final MKTextView bankUserInfoTitle2;

  @NonNull
  public final MKTextView bankUserInfoTitle3;

  @NonNull
  public final TextInputLayout bankUserPhoneInputLayout;

  @NonNull
  public final FrameLayout checkUserNameButton;

  @NonNull
  public final LinearLayout checkUserNameButtonView;

  @NonNull
  public final MKTextView goToNextText;

  @NonNull
  public final ProgressView progressView;

  /**
   * Private, so bind is the only way to build an instance, and bind passes an argument only after
   * checking that it is non-null.
   */
  private BankUserInfoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MKTextView agreementWithLink, @NonNull TextInputEditText bankFirstNameEditTextView,
      @NonNull TextInputLayout bankFirstNameInputLayout,
      @NonNull TextInputEditText bankLastNameEditTextView,
      @NonNull TextInputLayout bankLastNameInputLayout,
      @NonNull TextInputEditText bankMiddleNameEditTextView,
      @NonNull TextInputLayout bankMiddleNameInputLayout,
      @NonNull TextInputEditText bankPhoneEditTextView, @NonNull AppCompatCheckBox bankUserAgrrement,
      @NonNull NestedScrollView bankUserInfoScrollView, @NonNull MKTextView bankUserInfoTitle,
      @NonNull MKTextView bankUserInfoTitle2, @NonNull MKTextView bankUserInfoTitle3,
      @NonNull TextInputLayout bankUserPhoneInputLayout, @NonNull FrameLayout checkUserNameButton,
      @NonNull LinearLayout checkUserNameButtonView, @NonNull MKTextView goToNextText,
      @NonNull ProgressView progressView) {
    this.rootView = rootView;
    this.agreementWithLink = agreementWithLink;
    this.bankFirstNameEditTextView = bankFirstNameEditTextView;
    this.bankFirstNameInputLayout = bankFirstNameInputLayout;
    this.bankLastNameEditTextView = bankLastNameEditTextView;
    this.bankLastNameInputLayout = bankLastNameInputLayout;
    this.bankMiddleNameEditTextView = bankMiddleNameEditTextView;
    this.bankMiddleNameInputLayout = bankMiddleNameInputLayout;
    this.bankPhoneEditTextView = bankPhoneEditTextView;
    this.bankUserAgrrement = bankUserAgrrement;
    this.bankUserInfoScrollView = bankUserInfoScrollView;
    this.bankUserInfoTitle = bankUserInfoTitle;
    this.bankUserInfoTitle2 = bankUserInfoTitle2;
    this.bankUserInfoTitle3 = bankUserInfoTitle3;
    this.bankUserPhoneInputLayout = bankUserPhoneInputLayout;
    this.checkUserNameButton = checkUserNameButton;
    this.checkUserNameButtonView = checkUserNameButtonView;
    this.goToNextText = goToNextText;
    this.progressView = progressView;
  }

  /**
   * Returns the same object bind received, already typed as ConstraintLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout params on the root element are not resolved against any
   * container, and the caller must add the returned root to a parent itself.
   */
  @NonNull
  public static BankUserInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankUserInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot so that inflate returns the layout root rather than the
    // parent. The parent is still passed so the root gets layout params generated for that
    // container type.
    View root = inflater.inflate(R.layout.bank_user_info_fragment, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly. The view is added before bind runs, so a view that later fails to bind is already
    // in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views in a fixed order and stops at the first one missing, so only one absent ID
   * is reported even when several are missing.
   */
  @NonNull
  public static BankUserInfoFragmentBinding bind(@NonNull View rootView) {
    // The current ID is kept so the first missing view can be reported after the block.
    int id;
    // The labeled block acts as a forward jump. Each break skips the remaining lookups and the
    // constructor call and lands on the error report after the block, so reaching the return means
    // every lookup succeeded.
    missingId: {
      id = R.id.agreement_with_link;
      // findChildViewById searches beneath the root's children, so an ID carried only by the root
      // itself would not match here.
      MKTextView agreementWithLink = ViewBindings.findChildViewById(rootView, id);
      if (agreementWithLink == null) {
        break missingId;
      }

      id = R.id.bank_first_name_edit_text_view;
      TextInputEditText bankFirstNameEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (bankFirstNameEditTextView == null) {
        break missingId;
      }

      id = R.id.bank_first_name_input_layout;
      TextInputLayout bankFirstNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankFirstNameInputLayout == null) {
        break missingId;
      }

      id = R.id.bank_last_name_edit_text_view;
      TextInputEditText bankLastNameEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (bankLastNameEditTextView == null) {
        break missingId;
      }

      id = R.id.bank_last_name_input_layout;
      TextInputLayout bankLastNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankLastNameInputLayout == null) {
        break missingId;
      }

      id = R.id.bank_middle_name_edit_text_view;
      TextInputEditText bankMiddleNameEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (bankMiddleNameEditTextView == null) {
        break missingId;
      }

      id = R.id.bank_middle_name_input_layout;
      TextInputLayout bankMiddleNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankMiddleNameInputLayout == null) {
        break missingId;
      }

      id = R.id.bank_phone_edit_text_view;
      TextInputEditText bankPhoneEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (bankPhoneEditTextView == null) {
        break missingId;
      }

      id = R.id.bank_user_agrrement;
      AppCompatCheckBox bankUserAgrrement = ViewBindings.findChildViewById(rootView, id);
      if (bankUserAgrrement == null) {
        break missingId;
      }

      id = R.id.bank_user_info_scroll_view;
      NestedScrollView bankUserInfoScrollView = ViewBindings.findChildViewById(rootView, id);
      if (bankUserInfoScrollView == null) {
        break missingId;
      }

      id = R.id.bank_user_info_title;
      MKTextView bankUserInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (bankUserInfoTitle == null) {
        break missingId;
      }

      id = R.id.bank_user_info_title2;
      MKTextView bankUserInfoTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (bankUserInfoTitle2 == null) {
        break missingId;
      }

      id = R.id.bank_user_info_title3;
      MKTextView bankUserInfoTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (bankUserInfoTitle3 == null) {
        break missingId;
      }

      id = R.id.bank_user_phone_input_layout;
      TextInputLayout bankUserPhoneInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankUserPhoneInputLayout == null) {
        break missingId;
      }

      id = R.id.check_user_name_button;
      FrameLayout checkUserNameButton = ViewBindings.findChildViewById(rootView, id);
      if (checkUserNameButton == null) {
        break missingId;
      }

      id = R.id.check_user_name_button_view;
      LinearLayout checkUserNameButtonView = ViewBindings.findChildViewById(rootView, id);
      if (checkUserNameButtonView == null) {
        break missingId;
      }

      id = R.id.go_to_next_text;
      MKTextView goToNextText = ViewBindings.findChildViewById(rootView, id);
      if (goToNextText == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout. Binding any other
      // root type throws ClassCastException here, after all lookups have passed.
      return new BankUserInfoFragmentBinding((ConstraintLayout) rootView, agreementWithLink,
          bankFirstNameEditTextView, bankFirstNameInputLayout, bankLastNameEditTextView,
          bankLastNameInputLayout, bankMiddleNameEditTextView, bankMiddleNameInputLayout,
          bankPhoneEditTextView, bankUserAgrrement, bankUserInfoScrollView, bankUserInfoTitle,
          bankUserInfoTitle2, bankUserInfoTitle3, bankUserPhoneInputLayout, checkUserNameButton,
          checkUserNameButtonView, goToNextText, progressView);
    }
    // Worked case: if bank_phone_edit_text_view is absent, id still holds
    // R.id.bank_phone_edit_text_view. getResourceName turns it into a name of the form
    // package:id/bank_phone_edit_text_view, and the exception message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
