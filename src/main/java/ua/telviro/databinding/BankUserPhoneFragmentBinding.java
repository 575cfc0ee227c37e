/*
 * Binds the eight child views of the bank user phone layout: a phone input field and its layout, a
 * scroll view, two titles, a button frame, a next-step text and a progress view. This layout
 * shares many view IDs with the bank user info layout, but it lacks the name fields and the
 * agreement checkbox. inflate inflates R.layout.bank_user_phone_fragment and hands the root to
 * bind. bind resolves every child by ID before constructing the object, or throws with the first
 * missing ID's resource name.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
 * Every field is final and public, so callers read views directly without lookups, and the set of
 * references is fixed at bind time.
 */
public final class BankUserPhoneFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText bankPhoneEditTextView;

  @NonNull
  public final NestedScrollView bankUserInfoScrollView;

  @NonNull
  public final MKTextView bankUserInfoTitle;

  @NonNull
  public final MKTextView bankUserInfoTitle2;

  @NonNull
  public final TextInputLayout bankUserPhoneInputLayout;

  @NonNull
  public final FrameLayout checkUserNameButton;

  @NonNull
  public final MKTextView goToNextText;

  @NonNull
  public final ProgressView progressView;

  /**
   * Reached only from bind, once all eight lookups have returned non-null views.
   */
  private BankUserPhoneFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText bankPhoneEditTextView,
      @NonNull NestedScrollView bankUserInfoScrollView, @NonNull MKTextView bankUserInfoTitle,
      @NonNull MKTextView bankUserInfoTitle2, @NonNull TextInputLayout bankUserPhoneInputLayout,
      @NonNull FrameLayout checkUserNameButton, @NonNull MKTextView goToNextText,
      @NonNull ProgressView progressView) {
    this.rootView = rootView;
    this.bankPhoneEditTextView = bankPhoneEditTextView;
    this.bankUserInfoScrollView = bankUserInfoScrollView;
    this.bankUserInfoTitle = bankUserInfoTitle;
    this.bankUserInfoTitle2 = bankUserInfoTitle2;
    this.bankUserPhoneInputLayout = bankUserPhoneInputLayout;
    this.checkUserNameButton = checkUserNameButton;
    this.goToNextText = goToNextText;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankUserPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankUserPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false so inflate returns the layout root itself. The parent only supplies
    // layout params, and adding the view to it is handled just below.
    View root = inflater.inflate(R.layout.bank_user_phone_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankUserPhoneFragmentBinding bind(@NonNull View rootView) {
    // The current ID is kept so the first missing view can be reported after the block.
    int id;
    // Lookups run in field order. If both the scroll view and the progress view are missing, only
    // bank_user_info_scroll_view is reported, because the break happens at the first failure.
    missingId: {
      id = R.id.bank_phone_edit_text_view;
      TextInputEditText bankPhoneEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (bankPhoneEditTextView == null) {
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

      // Casting requires the layout's root element to be a ConstraintLayout, otherwise this throws
      // ClassCastException even though every child was found.
      return new BankUserPhoneFragmentBinding((ConstraintLayout) rootView, bankPhoneEditTextView,
          bankUserInfoScrollView, bankUserInfoTitle, bankUserInfoTitle2, bankUserPhoneInputLayout,
          checkUserNameButton, goToNextText, progressView);
    }
    // id still holds the ID of the failed lookup, so the message names exactly that view, for
    // example package:id/go_to_next_text when the text is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
