/*
 * Binds the bnpl_fragment_confirm_sms layout, whose root is a NestedScrollView, to nine typed
 * final fields. They cover two FrameLayout containers, a Material TextInputLayout and
 * TextInputEditText, a ProgressView and four MKTextViews. inflate builds the tree without
 * attaching it, optionally adds it to the parent, then delegates to bind. bind resolves each id in
 * turn and either constructs the immutable binding or throws for the first missing view.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.ProgressView;

public final class BnplFragmentConfirmSmsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout confirmSmsButton;

  @NonNull
  public final TextInputEditText confirmSmsInputEditTextView;

  @NonNull
  public final TextInputLayout confirmSmsInputLayout;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final FrameLayout refreshConfirmSmsButton;

  @NonNull
  public final MKTextView refreshSmsConfirmButtonText;

  @NonNull
  public final MKTextView smsConfirmButtonText;

  @NonNull
  public final MKTextView smsConfirmTimer;

  @NonNull
  public final MKTextView smsInfo;

  private BnplFragmentConfirmSmsBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout confirmSmsButton,
      @NonNull TextInputEditText confirmSmsInputEditTextView,
      @NonNull TextInputLayout confirmSmsInputLayout, @NonNull ProgressView progressView,
      @NonNull FrameLayout refreshConfirmSmsButton,
      @NonNull MKTextView refreshSmsConfirmButtonText, @NonNull MKTextView smsConfirmButtonText,
      @NonNull MKTextView smsConfirmTimer, @NonNull MKTextView smsInfo) {
    this.rootView = rootView;
    this.confirmSmsButton = confirmSmsButton;
    this.confirmSmsInputEditTextView = confirmSmsInputEditTextView;
    this.confirmSmsInputLayout = confirmSmsInputLayout;
    this.progressView = progressView;
    this.refreshConfirmSmsButton = refreshConfirmSmsButton;
    this.refreshSmsConfirmButtonText = refreshSmsConfirmButtonText;
    this.smsConfirmButtonText = smsConfirmButtonText;
    this.smsConfirmTimer = smsConfirmTimer;
    this.smsInfo = smsInfo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Detached variant: the root's layout_* attributes are dropped because no parent is given.
   */
  @NonNull
  public static BnplFragmentConfirmSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BnplFragmentConfirmSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which bind expects to be a
    // NestedScrollView; parent, when given, only supplies LayoutParams here.
    View root = inflater.inflate(R.layout.bnpl_fragment_confirm_sms, parent, false);
    // When attachToParent is true, parent must be non-null, or this call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BnplFragmentConfirmSmsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Every null result breaks to the code after this block; a complete set of views leaves only
    // through the return.
    missingId: {
      id = R.id.confirm_sms_button;
      FrameLayout confirmSmsButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmSmsButton == null) {
        break missingId;
      }

      id = R.id.confirm_sms_input_edit_text_view;
      // A view found under this id but of another class fails at this assignment with
      // ClassCastException, not the NullPointerException below.
      TextInputEditText confirmSmsInputEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (confirmSmsInputEditTextView == null) {
        break missingId;
      }

      id = R.id.confirm_sms_input_layout;
      TextInputLayout confirmSmsInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmSmsInputLayout == null) {
        break missingId;
      }

      // The same id is bound in the other layouts here, but the lookup is scoped to this rootView,
      // so only the view inside this tree is found.
      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.refresh_confirm_sms_button;
      FrameLayout refreshConfirmSmsButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshConfirmSmsButton == null) {
        break missingId;
      }

      id = R.id.refresh_sms_confirm_button_text;
      MKTextView refreshSmsConfirmButtonText = ViewBindings.findChildViewById(rootView, id);
      if (refreshSmsConfirmButtonText == null) {
        break missingId;
      }

      id = R.id.sms_confirm_button_text;
      MKTextView smsConfirmButtonText = ViewBindings.findChildViewById(rootView, id);
      if (smsConfirmButtonText == null) {
        break missingId;
      }

      id = R.id.sms_confirm_timer;
      MKTextView smsConfirmTimer = ViewBindings.findChildViewById(rootView, id);
      if (smsConfirmTimer == null) {
        break missingId;
      }

      id = R.id.sms_info;
      MKTextView smsInfo = ViewBindings.findChildViewById(rootView, id);
      if (smsInfo == null) {
        break missingId;
      }

      // rootView is cast only after all nine lookups succeed; a root of another type throws
      // ClassCastException here.
      return new BnplFragmentConfirmSmsBinding((NestedScrollView) rootView, confirmSmsButton,
          confirmSmsInputEditTextView, confirmSmsInputLayout, progressView,
          refreshConfirmSmsButton, refreshSmsConfirmButtonText, smsConfirmButtonText,
          smsConfirmTimer, smsInfo);
    }
    // Ids are checked alphabetically. With both sms_confirm_timer and sms_info missing, id holds
    // R.id.sms_confirm_timer and only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
