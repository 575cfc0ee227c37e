/*
 * Butter Knife binding for the friend registration screen. The constructor looks up the scroll
 * container, title, input fields and their layouts, the SMS step, social and bottom sections,
 * terms text and progress view, all as required views, then attaches debounced click handlers for
 * plain, Facebook and Google sign-up. unbind nulls every field it set and detaches the three
 * listeners, releasing the view references the handlers hold.
 */
package ua.telviro.ui.friends;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import ua.telviro.R;

public class RegistrationFriendView_ViewBinding implements Unbinder {
  private RegistrationFriendView target;

  /**
   * The three click-target views are kept only so unbind can remove their listeners.
   */
  private View referralSignUpView;

  private View referralSignUpFacebookView;

  private View referralSignUpGoogleView;

  @UiThread
  public RegistrationFriendView_ViewBinding(RegistrationFriendView target) {
    // Searches the target view's own hierarchy.
    this(target, target);
  }

  @UiThread
  public RegistrationFriendView_ViewBinding(final RegistrationFriendView target, View source) {
    this.target = target;

    View view;
    // Every field lookup here is required: a missing id, or a view of another type, throws
    // IllegalStateException at bind time with the field name in the message.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.registration_friend_layout, "field 'mScrollView'", ScrollView.class);
    // mTitleImg, socialView, bottomLayout and progressView are bound as plain View, with no type
    // check.
    target.mTitleImg = Utils.findRequiredView(source, R.id.registration_friend_title_img, "field 'mTitleImg'");
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.registration_friend_title_text, "field 'mTitleText'", TextView.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'mEmail'", AppCompatEditText.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'mPhone'", AppCompatEditText.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'mPassword'", AppCompatEditText.class);
    target.mEmailLayout = Utils.findRequiredViewAsType(source, R.id.email_input_layout, "field 'mEmailLayout'", TextInputLayout.class);
    target.mPhoneLayout = Utils.findRequiredViewAsType(source, R.id.phone_input_layout, "field 'mPhoneLayout'", TextInputLayout.class);
    target.mPasswordLayout = Utils.findRequiredViewAsType(source, R.id.password_input_layout, "field 'mPasswordLayout'", TextInputLayout.class);
    // The id fist_name_input_layout is used exactly as spelled and must match the layout resource.
    target.mFirstNameLayout = Utils.findRequiredViewAsType(source, R.id.fist_name_input_layout, "field 'mFirstNameLayout'", TextInputLayout.class);
    target.mLastNameLayout = Utils.findRequiredViewAsType(source, R.id.last_name_input_layout, "field 'mLastNameLayout'", TextInputLayout.class);
    target.smsView = Utils.findRequiredViewAsType(source, R.id.registration_friend_sms_screen, "field 'smsView'", RegistrationSmsView.class);
    target.socialView = Utils.findRequiredView(source, R.id.registration_friend_social_layout, "field 'socialView'");
    target.bottomLayout = Utils.findRequiredView(source, R.id.registration_nortazo_friend_bottom_layout, "field 'bottomLayout'");
    target.agreeTermsOfUsageTextView = Utils.findRequiredViewAsType(source, R.id.agree_terms_of_usage_text_view, "field 'agreeTermsOfUsageTextView'", TextView.class);
    target.progressView = Utils.findRequiredView(source, R.id.progress_view, "field 'progressView'");
    // Each button lookup reuses the local view variable, so its field copy must be taken before
    // the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.referral_sign_up, "method 'onReferralSignUpClicked'");
    referralSignUpView = view;
    // Debounced, so a double tap does not start sign-up twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReferralSignUpClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.referral_sign_up_facebook, "method 'onFBSignUpClicked'");
    referralSignUpFacebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFBSignUpClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.referral_sign_up_google, "method 'onGoogleSignUpClicked'");
    referralSignUpGoogleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoogleSignUpClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistrationFriendView target = this.target;
    // Because target is nulled just below, a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the same order they were bound.
    target.mScrollView = null;
    target.mTitleImg = null;
    target.mTitleText = null;
    target.mEmail = null;
    target.mPhone = null;
    target.mPassword = null;
    target.mEmailLayout = null;
    target.mPhoneLayout = null;
    target.mPasswordLayout = null;
    target.mFirstNameLayout = null;
    target.mLastNameLayout = null;
    target.smsView = null;
    target.socialView = null;
    target.bottomLayout = null;
    target.agreeTermsOfUsageTextView = null;
    target.progressView = null;

    // Detaching the listeners drops the anonymous handlers that reference target, so the buttons
    // no longer hold the view.
    referralSignUpView.setOnClickListener(null);
    referralSignUpView = null;
    referralSignUpFacebookView.setOnClickListener(null);
    referralSignUpFacebookView = null;
    referralSignUpGoogleView.setOnClickListener(null);
    referralSignUpGoogleView = null;
  }
}
