/*
 * Binds the auth_main_view layout, whose root is a MainView, to typed fields: the content,
 * facebook and google containers, the email and phone buttons, and the titleAgree text view.
 * inflate creates the tree detached, optionally adds it to the parent, and passes the root to
 * bind. bind looks up six children by id in order and takes mainScreen from the root by cast. It
 * then either builds the binding or throws, naming the first missing id.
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
import ua.telviro.ui.auth.MainView;
import ua.telviro.ui.view.MKButton;
import ua.telviro.ui.view.MKTextView;

public final class AuthMainViewBinding implements ViewBinding {
  @NonNull
  private final MainView rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final MKButton email;

  @NonNull
  public final LinearLayout facebook;

  @NonNull
  public final LinearLayout google;

  /**
   * Holds the same MainView as rootView under a second name.
   */
  @NonNull
  public final MainView mainScreen;

  @NonNull
  public final MKButton phone;

  @NonNull
  public final MKTextView titleAgree;

  private AuthMainViewBinding(@NonNull MainView rootView, @NonNull LinearLayout content,
      @NonNull MKButton email, @NonNull LinearLayout facebook, @NonNull LinearLayout google,
      @NonNull MainView mainScreen, @NonNull MKButton phone, @NonNull MKTextView titleAgree) {
    this.rootView = rootView;
    this.content = content;
    this.email = email;
    this.facebook = facebook;
    this.google = google;
    this.mainScreen = mainScreen;
    this.phone = phone;
    this.titleAgree = titleAgree;
  }

  @Override
  @NonNull
  public MainView getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthMainViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthMainViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView, which requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.auth_main_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthMainViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break carries the id of the failed lookup out of the block. For example, if facebook is
    // missing, the message names facebook, and google, phone and title_agree are never searched.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.email;
      MKButton email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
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

      // The root is this view, so it is cast instead of looked up; a root that is not a MainView
      // throws ClassCastException here, after the first four lookups have run.
      MainView mainScreen = (MainView) rootView;

      id = R.id.phone;
      MKButton phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.title_agree;
      MKTextView titleAgree = ViewBindings.findChildViewById(rootView, id);
      if (titleAgree == null) {
        break missingId;
      }

      return new AuthMainViewBinding((MainView) rootView, content, email, facebook, google,
          mainScreen, phone, titleAgree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
