/*
 * Holds the login button, title and description of the wish_list_login_view layout, whose root
 * must be a WishListLoginView. inflate builds the view tree and hands it to bind. bind finds the
 * three children by ID, fails fast naming the first absent one, and returns a binding whose fields
 * never change.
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
import ua.telviro.ui.favourites.fragments.common.login.WishListLoginView;
import ua.telviro.ui.view.MKButton;
import ua.telviro.ui.view.MKTextView;

public final class WishListLoginViewBinding implements ViewBinding {
  @NonNull
  private final WishListLoginView rootView;

  @NonNull
  public final MKButton loginButton;

  @NonNull
  public final MKTextView loginDescription;

  @NonNull
  public final MKTextView loginTitle;

  private WishListLoginViewBinding(@NonNull WishListLoginView rootView,
      @NonNull MKButton loginButton, @NonNull MKTextView loginDescription,
      @NonNull MKTextView loginTitle) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.loginDescription = loginDescription;
    this.loginTitle = loginTitle;
  }

  @Override
  @NonNull
  public WishListLoginView getRoot() {
    return rootView;
  }

  @NonNull
  public static WishListLoginViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WishListLoginViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. attachToParent true only adds it to parent
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.wish_list_login_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WishListLoginViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run button, then description, then title. The id set before each one is what the
    // error reports if the block is left early.
    missingId: {
      id = R.id.login_button;
      MKButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_description;
      MKTextView loginDescription = ViewBindings.findChildViewById(rootView, id);
      if (loginDescription == null) {
        break missingId;
      }

      id = R.id.login_title;
      MKTextView loginTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginTitle == null) {
        break missingId;
      }

      // The cast runs only once every child is found, so a root of another type throws
      // ClassCastException rather than the missing-ID error.
      return new WishListLoginViewBinding((WishListLoginView) rootView, loginButton,
          loginDescription, loginTitle);
    }
    // getResourceName turns the numeric ID into its package-qualified resource name, so the
    // message shows a readable name instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
