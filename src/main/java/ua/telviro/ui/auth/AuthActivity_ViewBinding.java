/*
 * Copies AuthActivity's five views from the inflated layout into its fields in the constructor.
 * unbind nulls the same fields so the activity no longer holds them.
 */
package ua.telviro.ui.auth;

import android.view.View;
import ua.telviro.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AuthActivity_ViewBinding implements Unbinder {
  private ua.telviro.ui.auth.AuthActivity target;

  public AuthActivity_ViewBinding(final ua.telviro.ui.auth.AuthActivity target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from the inflated layout, so activity_auth must
    // contain all five views.
    target.mainScreen = Utils.findRequiredView(source, R.id.main_screen, "field 'mainScreen'");
    target.phoneScreen = Utils.findRequiredView(source, R.id.phone_screen, "field 'phoneScreen'");
    target.smsScreen = Utils.findRequiredView(source, R.id.sms_screen, "field 'smsScreen'");
    // emailScreen is cast to EmailView. Any other view type under email_screen fails here with a
    // ClassCastException.
    target.emailScreen = (ua.telviro.ui.auth.EmailView) Utils.findRequiredView(source, R.id.email_screen, "field 'emailScreen'");
    target.mProgressView = Utils.findRequiredView(source, R.id.progress_view, "field 'mProgressView'");
  }

  /**
   * Only clears fields. Views are not touched.
   */
  @Override
  public void unbind() {
    ua.telviro.ui.auth.AuthActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainScreen = null;
    target.phoneScreen = null;
    target.smsScreen = null;
    target.emailScreen = null;
    target.mProgressView = null;
  }
}
