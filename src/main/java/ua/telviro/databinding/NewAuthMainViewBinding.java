/*
 * Binds the new_auth_main_view layout: a NewMainView root with a content LinearLayout, an
 * MKEditText, an MKButton, two LinearLayout entries found by the IDs facebook and google, and an
 * MKTextView. Inflation passes the new root to bind, which resolves each required child by ID and
 * throws on the first absent one, so callers get either a complete holder or an exception.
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
import ua.telviro.ui.auth.NewMainView;
import ua.telviro.ui.view.MKButton;
import ua.telviro.ui.view.MKEditText;
import ua.telviro.ui.view.MKTextView;

public final class NewAuthMainViewBinding implements ViewBinding {
  @NonNull
  private final NewMainView rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final MKEditText editPhoneEmail;

  @NonNull
  public final MKButton enter;

  @NonNull
  public final LinearLayout facebook;

  @NonNull
  public final LinearLayout google;

  @NonNull
  public final NewMainView mainScreen;

  @NonNull
  public final MKTextView titleAgree;

  private NewAuthMainViewBinding(@NonNull NewMainView rootView, @NonNull LinearLayout content,
      @NonNull MKEditText editPhoneEmail, @NonNull MKButton enter, @NonNull LinearLayout facebook,
      @NonNull LinearLayout google, @NonNull NewMainView mainScreen,
      @NonNull MKTextView titleAgree) {
    this.rootView = rootView;
    this.content = content;
    this.editPhoneEmail = editPhoneEmail;
    this.enter = enter;
    this.facebook = facebook;
    this.google = google;
    this.mainScreen = mainScreen;
    this.titleAgree = titleAgree;
  }

  @Override
  @NonNull
  public NewMainView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewAuthMainViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewAuthMainViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is attached by addView below only when
    // asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.new_auth_main_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewAuthMainViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order content, edit_phone_email, enter, facebook, google, title_agree; id
    // is updated before each so a break out of the block leaves the failing ID behind.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.edit_phone_email;
      MKEditText editPhoneEmail = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneEmail == null) {
        break missingId;
      }

      id = R.id.enter;
      MKButton enter = ViewBindings.findChildViewById(rootView, id);
      if (enter == null) {
        break missingId;
      }

      id = R.id.facebook;
      LinearLayout facebook = ViewBindings.findChildViewById(rootView, id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.google;
      LinearLayout google = ViewBindings.findChildViewById(rootView, id);
      if (google == null) {
        break missingId;
      }

      // mainScreen is the root itself, so it and getRoot return the same NewMainView; a root of
      // another type throws ClassCastException here after the five lookups above have passed.
      NewMainView mainScreen = (NewMainView) rootView;

      id = R.id.title_agree;
      MKTextView titleAgree = ViewBindings.findChildViewById(rootView, id);
      if (titleAgree == null) {
        break missingId;
      }

      return new NewAuthMainViewBinding((NewMainView) rootView, content, editPhoneEmail, enter,
          facebook, google, mainScreen, titleAgree);
    }
    // If google and title_agree are both missing, the google lookup breaks first, so only
    // id/google appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
