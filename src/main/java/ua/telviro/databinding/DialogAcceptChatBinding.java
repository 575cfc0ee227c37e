/*
 * Binds the accept-chat dialog layout to typed references for its four action buttons, its message
 * and its title. Both inflate overloads end in bind, and bind can also be called on a view
 * inflated elsewhere. bind looks up the six children in a fixed order and builds the object only
 * when all are found; otherwise it throws.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;

public final class DialogAcceptChatBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to ConstraintLayout, so a root of any other
   * type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView buttonAccept;

  @NonNull
  public final AppCompatTextView buttonBlock;

  @NonNull
  public final AppCompatTextView buttonIgnore;

  @NonNull
  public final AppCompatTextView buttonReport;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  private DialogAcceptChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView buttonAccept, @NonNull AppCompatTextView buttonBlock,
      @NonNull AppCompatTextView buttonIgnore, @NonNull AppCompatTextView buttonReport,
      @NonNull TextView message, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonAccept = buttonAccept;
    this.buttonBlock = buttonBlock;
    this.buttonIgnore = buttonIgnore;
    this.buttonReport = buttonReport;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAcceptChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAcceptChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params for the root, and attaching is done by
    // addView below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_accept_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAcceptChatBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw below with id still set to that lookup, and the
    // remaining lookups are skipped; for example, if buttonAccept and buttonBlock are found but
    // buttonIgnore is not, the message names buttonIgnore.
    missingId: {
      id = R.id.buttonAccept;
      AppCompatTextView buttonAccept = ViewBindings.findChildViewById(rootView, id);
      if (buttonAccept == null) {
        break missingId;
      }

      id = R.id.buttonBlock;
      AppCompatTextView buttonBlock = ViewBindings.findChildViewById(rootView, id);
      if (buttonBlock == null) {
        break missingId;
      }

      id = R.id.buttonIgnore;
      AppCompatTextView buttonIgnore = ViewBindings.findChildViewById(rootView, id);
      if (buttonIgnore == null) {
        break missingId;
      }

      id = R.id.buttonReport;
      AppCompatTextView buttonReport = ViewBindings.findChildViewById(rootView, id);
      if (buttonReport == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogAcceptChatBinding((ConstraintLayout) rootView, buttonAccept, buttonBlock,
          buttonIgnore, buttonReport, message, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
