/*
 * Binds the confirm_email_view layout: a LinearLayout root with four required MKTextView children
 * for the description, resend, timer and title. inflate builds the layout, adds it to the parent
 * only when asked, and passes the root to bind; bind can also be called directly on a root
 * inflated elsewhere. The children are checked in a fixed order, and a binding is returned only
 * once all four have been found.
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

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public final class ConfirmEmailViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MKTextView confirmEmailDescription;

  @NonNull
  public final MKTextView confirmEmailResend;

  @NonNull
  public final MKTextView confirmEmailTimer;

  @NonNull
  public final MKTextView confirmEmailTitle;

  private ConfirmEmailViewBinding(@NonNull LinearLayout rootView,
      @NonNull MKTextView confirmEmailDescription, @NonNull MKTextView confirmEmailResend,
      @NonNull MKTextView confirmEmailTimer, @NonNull MKTextView confirmEmailTitle) {
    this.rootView = rootView;
    this.confirmEmailDescription = confirmEmailDescription;
    this.confirmEmailResend = confirmEmailResend;
    this.confirmEmailTimer = confirmEmailTimer;
    this.confirmEmailTitle = confirmEmailTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmEmailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmEmailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below so the root is added once; the parent, when given,
    // lets the inflater make layout parameters for it. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.confirm_email_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmEmailViewBinding bind(@NonNull View rootView) {
    // The id of the first missing child view is reported after leaving the block.
    int id;
    // Trace: if confirm_email_description is found but confirm_email_resend is not, the break
    // leaves id as R.id.confirm_email_resend, so the message names it and the timer and title
    // views are not looked up.
    missingId: {
      id = R.id.confirm_email_description;
      MKTextView confirmEmailDescription = ViewBindings.findChildViewById(rootView, id);
      if (confirmEmailDescription == null) {
        break missingId;
      }

      id = R.id.confirm_email_resend;
      MKTextView confirmEmailResend = ViewBindings.findChildViewById(rootView, id);
      if (confirmEmailResend == null) {
        break missingId;
      }

      id = R.id.confirm_email_timer;
      MKTextView confirmEmailTimer = ViewBindings.findChildViewById(rootView, id);
      if (confirmEmailTimer == null) {
        break missingId;
      }

      id = R.id.confirm_email_title;
      MKTextView confirmEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (confirmEmailTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ConfirmEmailViewBinding((LinearLayout) rootView, confirmEmailDescription,
          confirmEmailResend, confirmEmailTimer, confirmEmailTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
