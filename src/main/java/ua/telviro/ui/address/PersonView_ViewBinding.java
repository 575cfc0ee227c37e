/*
 * Binds the person form's five input fields and their five wrapper layouts to PersonView, then
 * nulls all ten in unbind. Each lookup is required and typed, so the first missing id or wrong
 * view type throws and stops binding. Calling unbind twice throws, because the target is cleared
 * on the first call.
 */
package ua.telviro.ui.address;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import ua.telviro.R;
import ua.telviro.ui.view.MKPhoneCountryEditText;
import ua.telviro.ui.view.ShowErrorTextInputEditText;

public class PersonView_ViewBinding implements Unbinder {
  private PersonView target;

  @UiThread
  public PersonView_ViewBinding(PersonView target) {
    // PersonView is itself the view, so it serves as both the target and the search root.
    this(target, target);
  }

  @UiThread
  public PersonView_ViewBinding(PersonView target, View source) {
    this.target = target;

    // First, middle and last name each pair an AppCompatEditText with its TextInputLayout wrapper.
    target.firstName = Utils.findRequiredViewAsType(source, R.id.first_name, "field 'firstName'", AppCompatEditText.class);
    target.mFirstNameLayout = Utils.findRequiredViewAsType(source, R.id.first_name_input_layout, "field 'mFirstNameLayout'", TextInputLayout.class);
    target.middleName = Utils.findRequiredViewAsType(source, R.id.middle_name, "field 'middleName'", AppCompatEditText.class);
    target.mMiddleNameLayout = Utils.findRequiredViewAsType(source, R.id.middle_name_input_layout, "field 'mMiddleNameLayout'", TextInputLayout.class);
    target.lastName = Utils.findRequiredViewAsType(source, R.id.last_name, "field 'lastName'", AppCompatEditText.class);
    target.mLastNameLayout = Utils.findRequiredViewAsType(source, R.id.last_name_input_layout, "field 'mLastNameLayout'", TextInputLayout.class);
    // Phone and email differ: the phone input is an MKPhoneCountryEditText, and both of their
    // layout fields are typed ShowErrorTextInputEditText rather than TextInputLayout.
    target.telephone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'telephone'", MKPhoneCountryEditText.class);
    target.mTelephoneLayout = Utils.findRequiredViewAsType(source, R.id.phone_input_layout, "field 'mTelephoneLayout'", ShowErrorTextInputEditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", AppCompatEditText.class);
    target.mEmailLayout = Utils.findRequiredViewAsType(source, R.id.email_input_layout, "field 'mEmailLayout'", ShowErrorTextInputEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    target.firstName = null;
    target.mFirstNameLayout = null;
    target.middleName = null;
    target.mMiddleNameLayout = null;
    target.lastName = null;
    target.mLastNameLayout = null;
    target.telephone = null;
    target.mTelephoneLayout = null;
    target.email = null;
    target.mEmailLayout = null;
  }
}
