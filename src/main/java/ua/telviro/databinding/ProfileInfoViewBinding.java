/*
 * Binds the profile_info_view layout, whose root must be a ProfileInfoView, to typed fields for
 * name, surname, middle name, nickname, email and phone inputs with their TextInputLayout
 * wrappers. It also binds the birthday and sex rows, an embedded ConfirmEmailView and a
 * ProgressView. Both inflate overloads end in bind, which resolves each child by id. bind either
 * returns a complete instance or throws NullPointerException naming the first id it could not
 * find. The root appears twice, as the private rootView returned by getRoot and as the public
 * profileInfoView field, both holding the same object.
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

import com.google.android.material.textfield.TextInputLayout;

import ua.telviro.R;
import ua.telviro.ui.profile.ConfirmEmailView;
import ua.telviro.ui.profile.ProfileInfoView;
import ua.telviro.ui.view.MKAppCompatEditText;
import ua.telviro.ui.view.MKPhoneEditText;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.ProgressView;

public final class ProfileInfoViewBinding implements ViewBinding {
  @NonNull
  private final ProfileInfoView rootView;

  @NonNull
  public final MKTextView bday;

  @NonNull
  public final LinearLayout bdayLayout;

  /**
   * ConfirmEmailView nested inside this layout. bind requires it to be present like any plain
   * child.
   */
  @NonNull
  public final ConfirmEmailView confirmEmailView;

  @NonNull
  public final MKAppCompatEditText email;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final MKAppCompatEditText middleName;

  @NonNull
  public final TextInputLayout middleNameInputLayout;

  @NonNull
  public final MKAppCompatEditText name;

  @NonNull
  public final TextInputLayout nameInputLayout;

  @NonNull
  public final MKAppCompatEditText nickName;

  /**
   * Bound from nickname_input_layout, an id spelled differently from the nick_name_input_layout id
   * that ProfileInfoBinding looks up.
   */
  @NonNull
  public final TextInputLayout nicknameInputLayout;

  @NonNull
  public final MKPhoneEditText phone;

  @NonNull
  public final TextInputLayout phoneInputLayout;

  /**
   * Refers to the root view itself, not to a child, so no id lookup backs it.
   */
  @NonNull
  public final ProfileInfoView profileInfoView;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final MKTextView sex;

  @NonNull
  public final LinearLayout sexLayout;

  @NonNull
  public final MKAppCompatEditText surname;

  @NonNull
  public final TextInputLayout surnameInputLayout;

  private ProfileInfoViewBinding(@NonNull ProfileInfoView rootView, @NonNull MKTextView bday,
      @NonNull LinearLayout bdayLayout, @NonNull ConfirmEmailView confirmEmailView,
      @NonNull MKAppCompatEditText email, @NonNull TextInputLayout emailInputLayout,
      @NonNull MKAppCompatEditText middleName, @NonNull TextInputLayout middleNameInputLayout,
      @NonNull MKAppCompatEditText name, @NonNull TextInputLayout nameInputLayout,
      @NonNull MKAppCompatEditText nickName, @NonNull TextInputLayout nicknameInputLayout,
      @NonNull MKPhoneEditText phone, @NonNull TextInputLayout phoneInputLayout,
      @NonNull ProfileInfoView profileInfoView, @NonNull ProgressView progressView,
      @NonNull MKTextView sex, @NonNull LinearLayout sexLayout, @NonNull MKAppCompatEditText surname,
      @NonNull TextInputLayout surnameInputLayout) {
    this.rootView = rootView;
    this.bday = bday;
    this.bdayLayout = bdayLayout;
    this.confirmEmailView = confirmEmailView;
    this.email = email;
    this.emailInputLayout = emailInputLayout;
    this.middleName = middleName;
    this.middleNameInputLayout = middleNameInputLayout;
    this.name = name;
    this.nameInputLayout = nameInputLayout;
    this.nickName = nickName;
    this.nicknameInputLayout = nicknameInputLayout;
    this.phone = phone;
    this.phoneInputLayout = phoneInputLayout;
    this.profileInfoView = profileInfoView;
    this.progressView = progressView;
    this.sex = sex;
    this.sexLayout = sexLayout;
    this.surname = surname;
    this.surnameInputLayout = surnameInputLayout;
  }

  @Override
  @NonNull
  public ProfileInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is neither attached nor given parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done separately below. That step
    // calls addView on parent, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.profile_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileInfoViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id first and breaks on null, so leaving the block early keeps the id of
    // the view that failed.
    missingId: {
      id = R.id.bday;
      MKTextView bday = ViewBindings.findChildViewById(rootView, id);
      if (bday == null) {
        break missingId;
      }

      id = R.id.bday_layout;
      LinearLayout bdayLayout = ViewBindings.findChildViewById(rootView, id);
      if (bdayLayout == null) {
        break missingId;
      }

      id = R.id.confirm_email_view;
      // A custom view type is looked up the same way as a platform widget: the id is matched and
      // the result is cast to ConfirmEmailView at assignment.
      ConfirmEmailView confirmEmailView = ViewBindings.findChildViewById(rootView, id);
      if (confirmEmailView == null) {
        break missingId;
      }

      id = R.id.email;
      MKAppCompatEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_input_layout;
      TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.middle_name;
      MKAppCompatEditText middleName = ViewBindings.findChildViewById(rootView, id);
      if (middleName == null) {
        break missingId;
      }

      id = R.id.middle_name_input_layout;
      TextInputLayout middleNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleNameInputLayout == null) {
        break missingId;
      }

      id = R.id.name;
      MKAppCompatEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_input_layout;
      TextInputLayout nameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameInputLayout == null) {
        break missingId;
      }

      id = R.id.nick_name;
      MKAppCompatEditText nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.nickname_input_layout;
      TextInputLayout nicknameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (nicknameInputLayout == null) {
        break missingId;
      }

      id = R.id.phone;
      MKPhoneEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_input_layout;
      TextInputLayout phoneInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputLayout == null) {
        break missingId;
      }

      // The root is cast here, between the phone_input_layout and progress_view lookups. A root of
      // another type therefore throws ClassCastException before the last five lookups run, even if
      // a later child is also missing.
      ProfileInfoView profileInfoView = (ProfileInfoView) rootView;

      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.sex;
      MKTextView sex = ViewBindings.findChildViewById(rootView, id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.sex_layout;
      LinearLayout sexLayout = ViewBindings.findChildViewById(rootView, id);
      if (sexLayout == null) {
        break missingId;
      }

      id = R.id.surname;
      MKAppCompatEditText surname = ViewBindings.findChildViewById(rootView, id);
      if (surname == null) {
        break missingId;
      }

      id = R.id.surname_input_layout;
      TextInputLayout surnameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (surnameInputLayout == null) {
        break missingId;
      }

      // Casts rootView again for the rootView field. By this point the cast for profileInfoView
      // has already succeeded, so this one cannot fail.
      return new ProfileInfoViewBinding((ProfileInfoView) rootView, bday, bdayLayout,
          confirmEmailView, email, emailInputLayout, middleName, middleNameInputLayout, name,
          nameInputLayout, nickName, nicknameInputLayout, phone, phoneInputLayout, profileInfoView,
          progressView, sex, sexLayout, surname, surnameInputLayout);
    }
    // Only reached after a break, with id naming the first missing view in lookup order. For
    // example, it names sex_layout if bday through sex all resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
