/*
 * Binds the profile_info layout, rooted in an InfoView, to typed fields. These cover the text
 * inputs for name, surname, middle name, nickname, email and phone with their TextInputLayout
 * wrappers, and the birthday and sex text rows with their LinearLayout containers. They also cover
 * a carrier label, an addresses RecyclerView, the add-address and save-panel layouts and a
 * ProgressView. Callers either inflate the layout through one of the two inflate overloads or hand
 * an existing root to bind; both paths end in bind. bind resolves all twenty child views in a
 * fixed order and builds the instance only when each one is found, otherwise it throws with the
 * first missing id.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ua.telviro.R;
import ua.telviro.ui.profile.InfoView;
import ua.telviro.ui.view.MKAppCompatEditText;
import ua.telviro.ui.view.MKPhoneEditText;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.ProgressView;

public final class ProfileInfoBinding implements ViewBinding {
  @NonNull
  private final InfoView rootView;

  @NonNull
  public final LinearLayout addAddressLayout;

  /**
   * List of addresses. Only the RecyclerView itself is bound; its adapter and items are not set by
   * this class.
   */
  @NonNull
  public final RecyclerView addressesList;

  @NonNull
  public final MKTextView bday;

  @NonNull
  public final LinearLayout bdayLayout;

  @NonNull
  public final MKTextView carrier;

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

  @NonNull
  public final TextInputLayout nickNameInputLayout;

  @NonNull
  public final LinearLayout panelSaveLayout;

  /**
   * The phone field uses MKPhoneEditText rather than the MKAppCompatEditText used for the other
   * text inputs.
   */
  @NonNull
  public final MKPhoneEditText phone;

  @NonNull
  public final TextInputLayout phoneInputLayout;

  /**
   * Progress view found by the id progress_view, the same id the other two profile bindings look
   * up, each within its own root.
   */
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

  private ProfileInfoBinding(@NonNull InfoView rootView, @NonNull LinearLayout addAddressLayout,
      @NonNull RecyclerView addressesList, @NonNull MKTextView bday,
      @NonNull LinearLayout bdayLayout, @NonNull MKTextView carrier,
      @NonNull MKAppCompatEditText email, @NonNull TextInputLayout emailInputLayout,
      @NonNull MKAppCompatEditText middleName, @NonNull TextInputLayout middleNameInputLayout,
      @NonNull MKAppCompatEditText name, @NonNull TextInputLayout nameInputLayout,
      @NonNull MKAppCompatEditText nickName, @NonNull TextInputLayout nickNameInputLayout,
      @NonNull LinearLayout panelSaveLayout, @NonNull MKPhoneEditText phone,
      @NonNull TextInputLayout phoneInputLayout, @NonNull ProgressView progressView,
      @NonNull MKTextView sex, @NonNull LinearLayout sexLayout,
      @NonNull MKAppCompatEditText surname, @NonNull TextInputLayout surnameInputLayout) {
    this.rootView = rootView;
    this.addAddressLayout = addAddressLayout;
    this.addressesList = addressesList;
    this.bday = bday;
    this.bdayLayout = bdayLayout;
    this.carrier = carrier;
    this.email = email;
    this.emailInputLayout = emailInputLayout;
    this.middleName = middleName;
    this.middleNameInputLayout = middleNameInputLayout;
    this.name = name;
    this.nameInputLayout = nameInputLayout;
    this.nickName = nickName;
    this.nickNameInputLayout = nickNameInputLayout;
    this.panelSaveLayout = panelSaveLayout;
    this.phone = phone;
    this.phoneInputLayout = phoneInputLayout;
    this.progressView = progressView;
    this.sex = sex;
    this.sexLayout = sexLayout;
    this.surname = surname;
    this.surnameInputLayout = surnameInputLayout;
  }

  @Override
  @NonNull
  public InfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here, since attaching is always false in
    // this call. When attachToParent is true the view is added by hand, so parent must then be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.profile_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileInfoBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup being tried, so after a break it identifies the failing
    // view.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. For example, if
      // add_address_layout exists but addresses_list does not, the second step breaks and the
      // remaining eighteen lookups never run.
      id = R.id.add_address_layout;
      LinearLayout addAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addAddressLayout == null) {
        break missingId;
      }

      id = R.id.addresses_list;
      RecyclerView addressesList = ViewBindings.findChildViewById(rootView, id);
      if (addressesList == null) {
        break missingId;
      }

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

      id = R.id.carrier;
      MKTextView carrier = ViewBindings.findChildViewById(rootView, id);
      if (carrier == null) {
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

      id = R.id.nick_name_input_layout;
      TextInputLayout nickNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (nickNameInputLayout == null) {
        break missingId;
      }

      id = R.id.panel_save_layout;
      LinearLayout panelSaveLayout = ViewBindings.findChildViewById(rootView, id);
      if (panelSaveLayout == null) {
        break missingId;
      }

      id = R.id.phone;
      // The lookup result takes its type from the local variable, so a view of another class under
      // the phone id fails with ClassCastException here rather than yielding null.
      MKPhoneEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_input_layout;
      TextInputLayout phoneInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputLayout == null) {
        break missingId;
      }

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

      // Reached only when all twenty lookups returned non-null. The root cast to InfoView throws
      // ClassCastException for any other root type.
      return new ProfileInfoBinding((InfoView) rootView, addAddressLayout, addressesList, bday,
          bdayLayout, carrier, email, emailInputLayout, middleName, middleNameInputLayout, name,
          nameInputLayout, nickName, nickNameInputLayout, panelSaveLayout, phone, phoneInputLayout,
          progressView, sex, sexLayout, surname, surnameInputLayout);
    }
    // getResourceName gives the package:type/name form of the id, so the message names the missing
    // view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
