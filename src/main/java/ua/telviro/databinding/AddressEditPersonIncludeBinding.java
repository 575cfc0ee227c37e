/*
 * Turns the address_edit_person_include layout into one object with typed fields for its name,
 * email and phone inputs. inflate builds the view tree and passes it to bind, which looks up the
 * ten required children in a fixed order. If one is missing, bind throws an exception naming the
 * first id it could not find. The root LinearLayout is returned by getRoot and is also stored in
 * personView.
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
import ua.telviro.ui.view.MKAppCompatEditText;
import ua.telviro.ui.view.MKPhoneCountryEditText;
import ua.telviro.ui.view.ShowErrorTextInputEditText;

public final class AddressEditPersonIncludeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as MKPhoneCountryEditText, unlike the other text inputs, which are MKAppCompatEditText.
   */
  @NonNull
  public final MKPhoneCountryEditText editPhone;

  @NonNull
  public final MKAppCompatEditText email;

  /**
   * Despite the name, this is looked up and typed as a ShowErrorTextInputEditText, not a
   * TextInputLayout, and phoneInputLayout is typed the same way; the three name layouts are
   * TextInputLayout.
   */
  @NonNull
  public final ShowErrorTextInputEditText emailInputLayout;

  @NonNull
  public final MKAppCompatEditText firstName;

  @NonNull
  public final TextInputLayout firstNameInputLayout;

  @NonNull
  public final MKAppCompatEditText lastName;

  @NonNull
  public final TextInputLayout lastNameInputLayout;

  @NonNull
  public final MKAppCompatEditText middleName;

  @NonNull
  public final TextInputLayout middleNameInputLayout;

  /**
   * Not looked up by id: bind stores the root itself here, so it is identical to getRoot().
   */
  @NonNull
  public final LinearLayout personView;

  @NonNull
  public final ShowErrorTextInputEditText phoneInputLayout;

  /**
   * Private; instances come only from bind, after every child was found.
   */
  private AddressEditPersonIncludeBinding(@NonNull LinearLayout rootView,
      @NonNull MKPhoneCountryEditText editPhone, @NonNull MKAppCompatEditText email,
      @NonNull ShowErrorTextInputEditText emailInputLayout,
      @NonNull MKAppCompatEditText firstName, @NonNull TextInputLayout firstNameInputLayout,
      @NonNull MKAppCompatEditText lastName, @NonNull TextInputLayout lastNameInputLayout,
      @NonNull MKAppCompatEditText middleName, @NonNull TextInputLayout middleNameInputLayout,
      @NonNull LinearLayout personView, @NonNull ShowErrorTextInputEditText phoneInputLayout) {
    this.rootView = rootView;
    this.editPhone = editPhone;
    this.email = email;
    this.emailInputLayout = emailInputLayout;
    this.firstName = firstName;
    this.firstNameInputLayout = firstNameInputLayout;
    this.lastName = lastName;
    this.lastNameInputLayout = lastNameInputLayout;
    this.middleName = middleName;
    this.middleNameInputLayout = middleNameInputLayout;
    this.personView = personView;
    this.phoneInputLayout = phoneInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same view passed to bind, which is also held in personView.
    return rootView;
  }

  @NonNull
  public static AddressEditPersonIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressEditPersonIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; a true attachToParent needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.address_edit_person_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so a missing child throws while the root may already be in parent.
    return bind(root);
  }

  @NonNull
  public static AddressEditPersonIncludeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Lookups follow this order, so if email and first_name are both missing, id still holds email
    // when the block is left.
    missingId: {
      id = R.id.edit_phone;
      MKPhoneCountryEditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.email;
      MKAppCompatEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_input_layout;
      ShowErrorTextInputEditText emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.first_name;
      MKAppCompatEditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.first_name_input_layout;
      TextInputLayout firstNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInputLayout == null) {
        break missingId;
      }

      id = R.id.last_name;
      MKAppCompatEditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.last_name_input_layout;
      TextInputLayout lastNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastNameInputLayout == null) {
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

      // The root is cast here, after the first nine lookups, so a root that is not a LinearLayout
      // throws ClassCastException only when those nine succeeded.
      LinearLayout personView = (LinearLayout) rootView;

      id = R.id.phone_input_layout;
      ShowErrorTextInputEditText phoneInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputLayout == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the first argument and personView are the
      // same object.
      return new AddressEditPersonIncludeBinding((LinearLayout) rootView, editPhone, email,
          emailInputLayout, firstName, firstNameInputLayout, lastName, lastNameInputLayout,
          middleName, middleNameInputLayout, personView, phoneInputLayout);
    }
    // Turns the id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked exception makes a mismatch between layout and holder fail right at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
