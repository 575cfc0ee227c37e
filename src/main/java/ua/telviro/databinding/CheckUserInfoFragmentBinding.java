/*
 * Binds the check-user-info screen. inflate builds the view tree from its layout resource, may
 * attach it to a parent, and hands the root to bind. bind finds eight children under the
 * ConstraintLayout root: a progress view, three suggestion buttons, the current name text, the
 * suggested name and its title, and the LinearLayout holding the buttons. Lookups run in a fixed
 * order. The first one that returns null ends binding with a NullPointerException naming that id,
 * and the later views are never checked.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKButton;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.ProgressView;

public final class CheckUserInfoFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final MKButton suggestAccept;

  @NonNull
  public final MKButton suggestEdit;

  @NonNull
  public final MKButton suggestReject;

  @NonNull
  public final MKTextView userName;

  /**
   * This container is found by its own id. The three suggest buttons are searched from the root,
   * not from inside this layout.
   */
  @NonNull
  public final LinearLayout userNameButtons;

  @NonNull
  public final MKTextView userNameSuggested;

  @NonNull
  public final MKTextView userNameSuggestedTitle;

  private CheckUserInfoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressView progressView, @NonNull MKButton suggestAccept,
      @NonNull MKButton suggestEdit, @NonNull MKButton suggestReject, @NonNull MKTextView userName,
      @NonNull LinearLayout userNameButtons, @NonNull MKTextView userNameSuggested,
      @NonNull MKTextView userNameSuggestedTitle) {
    this.rootView = rootView;
    this.progressView = progressView;
    this.suggestAccept = suggestAccept;
    this.suggestEdit = suggestEdit;
    this.suggestReject = suggestReject;
    this.userName = userName;
    this.userNameButtons = userNameButtons;
    this.userNameSuggested = userNameSuggested;
    this.userNameSuggestedTitle = userNameSuggestedTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckUserInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built without container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckUserInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. attachToRoot is false so the return value stays
    // the layout root for bind.
    View root = inflater.inflate(R.layout.check_user_info_fragment, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckUserInfoFragmentBinding bind(@NonNull View rootView) {
    // The first child view that is not found breaks out with its id to the error below.
    int id;
    missingId: {
      id = R.id.progress_view;
      // findChildViewById casts the found view to the variable's type. A view of a different class
      // under this id throws ClassCastException instead of breaking out.
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.suggest_accept;
      MKButton suggestAccept = ViewBindings.findChildViewById(rootView, id);
      if (suggestAccept == null) {
        break missingId;
      }

      id = R.id.suggest_edit;
      MKButton suggestEdit = ViewBindings.findChildViewById(rootView, id);
      if (suggestEdit == null) {
        break missingId;
      }

      id = R.id.suggest_reject;
      MKButton suggestReject = ViewBindings.findChildViewById(rootView, id);
      if (suggestReject == null) {
        break missingId;
      }

      id = R.id.user_name;
      MKTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // If user_name_buttons is absent, id holds its value at the break. The message then names
      // user_name_buttons, even though user_name was already found.
      id = R.id.user_name_buttons;
      LinearLayout userNameButtons = ViewBindings.findChildViewById(rootView, id);
      if (userNameButtons == null) {
        break missingId;
      }

      id = R.id.user_name_suggested;
      MKTextView userNameSuggested = ViewBindings.findChildViewById(rootView, id);
      if (userNameSuggested == null) {
        break missingId;
      }

      id = R.id.user_name_suggested_title;
      MKTextView userNameSuggestedTitle = ViewBindings.findChildViewById(rootView, id);
      if (userNameSuggestedTitle == null) {
        break missingId;
      }

      // The root is cast, not searched. A layout whose root is not a ConstraintLayout throws
      // ClassCastException here.
      return new CheckUserInfoFragmentBinding((ConstraintLayout) rootView, progressView,
          suggestAccept, suggestEdit, suggestReject, userName, userNameButtons, userNameSuggested,
          userNameSuggestedTitle);
    }
    // The message names the view by resource name, such as "ua.telviro:id/user_name", so the
    // missing id can be located in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
