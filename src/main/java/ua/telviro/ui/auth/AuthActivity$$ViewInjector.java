/*
 * Looks up AuthActivity's screen containers and progress view by id in a source and stores them in
 * the activity's fields, and reset clears those references. Each lookup is required, so a layout
 * without one of these ids fails with the quoted field name in the message.
 */
package ua.telviro.ui.auth;

import butterknife.ButterKnife;

import ua.telviro.R;

public class AuthActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ua.telviro.ui.auth.AuthActivity target, Object source) {
    target.mainScreen = finder.findRequiredView(source, R.id.main_screen, "field 'mainScreen'");
    target.phoneScreen = finder.findRequiredView(source, R.id.phone_screen, "field 'phoneScreen'");
    target.smsScreen = finder.findRequiredView(source, R.id.sms_screen, "field 'smsScreen'");
    // The email screen is the only view cast to a concrete type, because AuthActivity calls it as
    // an EmailView and passes it to SmartLockHelper.
    target.emailScreen = (ua.telviro.ui.auth.EmailView) finder.findRequiredView(source, R.id.email_screen, "field 'emailScreen'");
    target.mProgressView = finder.findRequiredView(source, R.id.progress_view, "field 'mProgressView'");
  }

  /**
   * Nulling the fields keeps the activity from holding views after they are unbound.
   */
  public static void reset(ua.telviro.ui.auth.AuthActivity target) {
    target.mainScreen = null;
    target.phoneScreen = null;
    target.smsScreen = null;
    target.emailScreen = null;
    target.mProgressView = null;
  }
}
