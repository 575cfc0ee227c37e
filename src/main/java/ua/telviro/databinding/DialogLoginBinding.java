/*
 * Gives typed access to the dialog_login layout: the root view cast to LoginDialog and its
 * MKEditText with id login_edit_text. The one-argument inflate creates a detached view, and the
 * three-argument one may add it to a parent. Both hand the result to bind, the one place where the
 * required child is checked.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.help.support.dialog.LoginDialog;
import ua.telviro.ui.view.MKEditText;

public final class DialogLoginBinding implements ViewBinding {
  @NonNull
  private final LoginDialog rootView;

  @NonNull
  public final MKEditText loginEditText;

  private DialogLoginBinding(@NonNull LoginDialog rootView, @NonNull MKEditText loginEditText) {
    this.rootView = rootView;
    this.loginEditText = loginEditText;
  }

  @Override
  @NonNull
  public LoginDialog getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before the lookup so that a break out of the block leaves it pointing at the
      // view that was not found.
      id = R.id.login_edit_text;
      MKEditText loginEditText = ViewBindings.findChildViewById(rootView, id);
      if (loginEditText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LoginDialog, for example when bind
      // receives some other view.
      return new DialogLoginBinding((LoginDialog) rootView, loginEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
