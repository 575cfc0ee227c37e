/*
 * Gives typed access to the 22 views of the registration_friend screen: text fields with their
 * TextInputLayouts, sign-up buttons, a progress view, title views and the layouts that group them.
 * The root is a RegistrationFriendView, stored both as rootView and as
 * registrationFriendMainLayout. inflate creates the tree and calls bind. bind searches 21 child
 * views one by one in the written order and, at the first absent one, throws a
 * NullPointerException naming its resource. All fields are final and set once in the private
 * constructor, so a holder exists only when every lookup succeeded.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ua.telviro.R;
import ua.telviro.ui.friends.RegistrationFriendView;
import ua.telviro.ui.view.MKAppCompatEditText;
import ua.telviro.ui.view.MKButton;
import ua.telviro.ui.view.MKPhoneEditText;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.ProgressView;

public final class RegistrationFriendBinding implements ViewBinding {
  /**
   * Same object as registrationFriendMainLayout; it stays private and is exposed through getRoot.
   */
  @NonNull
  private final RegistrationFriendView rootView;

  @NonNull
  public final MKTextView agreeTermsOfUsageTextView;

  @NonNull
  public final MKAppCompatEditText editEmail;

  @NonNull
  public final MKAppCompatEditText editFirstName;

  @NonNull
  public final MKAppCompatEditText editLastName;

  @NonNull
  public final MKAppCompatEditText editPassword;

  /**
   * Unlike the other four edit fields, this one is typed MKPhoneEditText, so the view under
   * edit_phone must be of that class.
   */
  @NonNull
  public final MKPhoneEditText editPhone;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final TextInputLayout fistNameInputLayout;

  @NonNull
  public final TextInputLayout lastNameInputLayout;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final TextInputLayout phoneInputLayout;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final MKButton referralSignUp;

  @NonNull
  public final MKButton referralSignUpFacebook;

  @NonNull
  public final MKButton referralSignUpGoogle;

  @NonNull
  public final LinearLayout registrationFriendContentLayout;

  /**
   * A ScrollView found among the root's descendants, not the root itself.
   */
  @NonNull
  public final ScrollView registrationFriendLayout;

  /**
   * Never looked up: bind assigns the root view itself, so this field and getRoot return the same
   * instance.
   */
  @NonNull
  public final RegistrationFriendView registrationFriendMainLayout;

  @NonNull
  public final LinearLayout registrationFriendSocialLayout;

  @NonNull
  public final ImageView registrationFriendTitleImg;

  @NonNull
  public final MKTextView registrationFriendTitleText;

  @NonNull
  public final LinearLayout registrationNortazoFriendBottomLayout;

  /**
   * Private, so instances come only from bind after each argument has been found. The parameter
   * order must match the call at the end of bind.
   */
  private RegistrationFriendBinding(@NonNull RegistrationFriendView rootView,
      @NonNull MKTextView agreeTermsOfUsageTextView, @NonNull MKAppCompatEditText editEmail,
      @NonNull MKAppCompatEditText editFirstName, @NonNull MKAppCompatEditText editLastName,
      @NonNull MKAppCompatEditText editPassword, @NonNull MKPhoneEditText editPhone,
      @NonNull TextInputLayout emailInputLayout, @NonNull TextInputLayout fistNameInputLayout,
      @NonNull TextInputLayout lastNameInputLayout, @NonNull TextInputLayout passwordInputLayout,
      @NonNull TextInputLayout phoneInputLayout, @NonNull ProgressView progressView,
      @NonNull MKButton referralSignUp, @NonNull MKButton referralSignUpFacebook,
      @NonNull MKButton referralSignUpGoogle,
      @NonNull LinearLayout registrationFriendContentLayout,
      @NonNull ScrollView registrationFriendLayout,
      @NonNull RegistrationFriendView registrationFriendMainLayout,
      @NonNull LinearLayout registrationFriendSocialLayout,
      @NonNull ImageView registrationFriendTitleImg,
      @NonNull MKTextView registrationFriendTitleText,
      @NonNull LinearLayout registrationNortazoFriendBottomLayout) {
    this.rootView = rootView;
    this.agreeTermsOfUsageTextView = agreeTermsOfUsageTextView;
    this.editEmail = editEmail;
    this.editFirstName = editFirstName;
    this.editLastName = editLastName;
    this.editPassword = editPassword;
    this.editPhone = editPhone;
    this.emailInputLayout = emailInputLayout;
    this.fistNameInputLayout = fistNameInputLayout;
    this.lastNameInputLayout = lastNameInputLayout;
    this.passwordInputLayout = passwordInputLayout;
    this.phoneInputLayout = phoneInputLayout;
    this.progressView = progressView;
    this.referralSignUp = referralSignUp;
    this.referralSignUpFacebook = referralSignUpFacebook;
    this.referralSignUpGoogle = referralSignUpGoogle;
    this.registrationFriendContentLayout = registrationFriendContentLayout;
    this.registrationFriendLayout = registrationFriendLayout;
    this.registrationFriendMainLayout = registrationFriendMainLayout;
    this.registrationFriendSocialLayout = registrationFriendSocialLayout;
    this.registrationFriendTitleImg = registrationFriendTitleImg;
    this.registrationFriendTitleText = registrationFriendTitleText;
    this.registrationNortazoFriendBottomLayout = registrationNortazoFriendBottomLayout;
  }

  @Override
  @NonNull
  public RegistrationFriendView getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree, and the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; attachment is left to the flag below.
    View root = inflater.inflate(R.layout.registration_friend, parent, false);
    // attachToParent set to true needs a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationFriendBinding bind(@NonNull View rootView) {
    // A missing view records its id and breaks out to the error below.
    int id;
    missingId: {
      // Lookups run in this fixed order and the first null wins. For example, with both edit_email
      // and edit_phone missing, only edit_email appears in the exception, because the break leaves
      // the block before edit_phone is searched.
      MKTextView agreeTermsOfUsageTextView = ViewBindings.findChildViewById(rootView, R.id.agree_terms_of_usage_text_view);
      if (agreeTermsOfUsageTextView == null) {
        id = R.id.agree_terms_of_usage_text_view;
        break missingId;
      }

      MKAppCompatEditText editEmail = ViewBindings.findChildViewById(rootView, R.id.edit_email);
      if (editEmail == null) {
        id = R.id.edit_email;
        break missingId;
      }

      MKAppCompatEditText editFirstName = ViewBindings.findChildViewById(rootView, R.id.edit_first_name);
      if (editFirstName == null) {
        id = R.id.edit_first_name;
        break missingId;
      }

      MKAppCompatEditText editLastName = ViewBindings.findChildViewById(rootView, R.id.edit_last_name);
      if (editLastName == null) {
        id = R.id.edit_last_name;
        break missingId;
      }

      MKAppCompatEditText editPassword = ViewBindings.findChildViewById(rootView, R.id.edit_password);
      if (editPassword == null) {
        id = R.id.edit_password;
        break missingId;
      }

      // findChildViewById is generic, so the type check happens at this assignment. A view under
      // edit_phone of another class raises a ClassCastException here, not the missing-view error.
      MKPhoneEditText editPhone = ViewBindings.findChildViewById(rootView, R.id.edit_phone);
      if (editPhone == null) {
        id = R.id.edit_phone;
        break missingId;
      }

      // Each TextInputLayout is looked up apart from its edit text. A layout that keeps the field
      // but drops its wrapper still fails at one of these five checks.
      TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, R.id.email_input_layout);
      if (emailInputLayout == null) {
        id = R.id.email_input_layout;
        break missingId;
      }

      TextInputLayout fistNameInputLayout = ViewBindings.findChildViewById(rootView, R.id.fist_name_input_layout);
      if (fistNameInputLayout == null) {
        id = R.id.fist_name_input_layout;
        break missingId;
      }

      TextInputLayout lastNameInputLayout = ViewBindings.findChildViewById(rootView, R.id.last_name_input_layout);
      if (lastNameInputLayout == null) {
        id = R.id.last_name_input_layout;
        break missingId;
      }

      TextInputLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, R.id.password_input_layout);
      if (passwordInputLayout == null) {
        id = R.id.password_input_layout;
        break missingId;
      }

      TextInputLayout phoneInputLayout = ViewBindings.findChildViewById(rootView, R.id.phone_input_layout);
      if (phoneInputLayout == null) {
        id = R.id.phone_input_layout;
        break missingId;
      }

      ProgressView progressView = ViewBindings.findChildViewById(rootView, R.id.progress_view);
      if (progressView == null) {
        id = R.id.progress_view;
        break missingId;
      }

      // The three sign-up buttons are all MKButton. Their ids alone tell them apart, so a swapped
      // id compiles and binds the wrong button.
      MKButton referralSignUp = ViewBindings.findChildViewById(rootView, R.id.referral_sign_up);
      if (referralSignUp == null) {
        id = R.id.referral_sign_up;
        break missingId;
      }

      MKButton referralSignUpFacebook = ViewBindings.findChildViewById(rootView, R.id.referral_sign_up_facebook);
      if (referralSignUpFacebook == null) {
        id = R.id.referral_sign_up_facebook;
        break missingId;
      }

      MKButton referralSignUpGoogle = ViewBindings.findChildViewById(rootView, R.id.referral_sign_up_google);
      if (referralSignUpGoogle == null) {
        id = R.id.referral_sign_up_google;
        break missingId;
      }

      LinearLayout registrationFriendContentLayout = ViewBindings.findChildViewById(rootView, R.id.registration_friend_content_layout);
      if (registrationFriendContentLayout == null) {
        id = R.id.registration_friend_content_layout;
        break missingId;
      }

      // registration_friend_layout is searched below the root because findChildViewById never
      // matches the view it starts from.
      ScrollView registrationFriendLayout = ViewBindings.findChildViewById(rootView, R.id.registration_friend_layout);
      if (registrationFriendLayout == null) {
        id = R.id.registration_friend_layout;
        break missingId;
      }

      // The root is taken by cast instead of lookup. A root of another class throws a
      // ClassCastException here, after 17 lookups have already run.
      RegistrationFriendView registrationFriendMainLayout = (RegistrationFriendView) rootView;

      // The last four lookups follow the same pattern, so a view missing here is reported only
      // when all earlier views were present.
      LinearLayout registrationFriendSocialLayout = ViewBindings.findChildViewById(rootView, R.id.registration_friend_social_layout);
      if (registrationFriendSocialLayout == null) {
        id = R.id.registration_friend_social_layout;
        break missingId;
      }

      ImageView registrationFriendTitleImg = ViewBindings.findChildViewById(rootView, R.id.registration_friend_title_img);
      if (registrationFriendTitleImg == null) {
        id = R.id.registration_friend_title_img;
        break missingId;
      }

      MKTextView registrationFriendTitleText = ViewBindings.findChildViewById(rootView, R.id.registration_friend_title_text);
      if (registrationFriendTitleText == null) {
        id = R.id.registration_friend_title_text;
        break missingId;
      }

      LinearLayout registrationNortazoFriendBottomLayout = ViewBindings.findChildViewById(rootView, R.id.registration_nortazo_friend_bottom_layout);
      if (registrationNortazoFriendBottomLayout == null) {
        id = R.id.registration_nortazo_friend_bottom_layout;
        break missingId;
      }

      // Arguments go in the constructor's declared order. Many share a type (five
      // TextInputLayouts, four MKAppCompatEditTexts, three MKButtons, three LinearLayouts), so a
      // swapped pair would compile but bind the wrong view.
      return new RegistrationFriendBinding((RegistrationFriendView) rootView,
          agreeTermsOfUsageTextView, editEmail, editFirstName, editLastName, editPassword, editPhone,
          emailInputLayout, fistNameInputLayout, lastNameInputLayout, passwordInputLayout,
          phoneInputLayout, progressView, referralSignUp, referralSignUpFacebook,
          referralSignUpGoogle, registrationFriendContentLayout, registrationFriendLayout,
          registrationFriendMainLayout, registrationFriendSocialLayout, registrationFriendTitleImg,
          registrationFriendTitleText, registrationNortazoFriendBottomLayout);
    }
    // getResourceName renders the id as package:type/entry, so the message names the view instead
    // of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
