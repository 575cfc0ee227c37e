/*
 * Binds the nortazo id screen, rooted at a NortazoIDView, to a holder of typed references for
 * seventeen child views, plus the root exposed again as registrationFriendMainLayout. inflate
 * creates the view from nortazo_id_layout and passes it to bind. bind resolves the children in
 * field order, stops at the first missing one and throws a NullPointerException naming it. The
 * root cast sits midway through that sequence, so a wrong root type surfaces as a
 * ClassCastException only when every lookup before it has succeeded.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.kastaid.NortazoIDView;
import ua.telviro.ui.view.MKButton;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.ProgressView;
import ua.telviro.ui.view.WhiteErrorView;
import ua.telviro.ui.view.player.MKPlayer;

/**
 * Holds the views of the nortazo id layout; registrationFriendMainLayout is the root view itself,
 * not a child, so it and getRoot return the same object.
 */
public final class NortazoIdLayoutBinding implements ViewBinding {
  @NonNull
  private final NortazoIDView rootView;

  @NonNull
  public final LinearLayout activate;

  @NonNull
  public final LinearLayout conditionsLayout;

  @NonNull
  public final RecyclerView conditionsList;

  @NonNull
  public final MKTextView conditionsTitle;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LinearLayout disable;

  @NonNull
  public final LinearLayout enabled;

  @NonNull
  public final WhiteErrorView errorView;

  @NonNull
  public final MKButton gotoCapmaigns;

  @NonNull
  public final LinearLayout nortazoIdButtonLayout;

  @NonNull
  public final MKPlayer player;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final LinearLayout registration;

  @NonNull
  public final NestedScrollView registrationFriendLayout;

  /**
   * Unlike every other public field, this one is not found by an id lookup; bind takes it from the
   * root by a cast.
   */
  @NonNull
  public final NortazoIDView registrationFriendMainLayout;

  @NonNull
  public final MKButton startRegistrationLogin;

  @NonNull
  public final MKTextView statusDescription;

  @NonNull
  public final MKTextView titleAgree;

  /**
   * Private, so instances come only from bind, which has checked every argument for null before
   * the call.
   */
  private NortazoIdLayoutBinding(@NonNull NortazoIDView rootView, @NonNull LinearLayout activate,
      @NonNull LinearLayout conditionsLayout, @NonNull RecyclerView conditionsList,
      @NonNull MKTextView conditionsTitle, @NonNull LinearLayout content,
      @NonNull LinearLayout disable, @NonNull LinearLayout enabled,
      @NonNull WhiteErrorView errorView, @NonNull MKButton gotoCapmaigns,
      @NonNull LinearLayout nortazoIdButtonLayout, @NonNull MKPlayer player,
      @NonNull ProgressView progressView, @NonNull LinearLayout registration,
      @NonNull NestedScrollView registrationFriendLayout,
      @NonNull NortazoIDView registrationFriendMainLayout, @NonNull MKButton startRegistrationLogin,
      @NonNull MKTextView statusDescription, @NonNull MKTextView titleAgree) {
    this.rootView = rootView;
    this.activate = activate;
    this.conditionsLayout = conditionsLayout;
    this.conditionsList = conditionsList;
    this.conditionsTitle = conditionsTitle;
    this.content = content;
    this.disable = disable;
    this.enabled = enabled;
    this.errorView = errorView;
    this.gotoCapmaigns = gotoCapmaigns;
    this.nortazoIdButtonLayout = nortazoIdButtonLayout;
    this.player = player;
    this.progressView = progressView;
    this.registration = registration;
    this.registrationFriendLayout = registrationFriendLayout;
    this.registrationFriendMainLayout = registrationFriendMainLayout;
    this.startRegistrationLogin = startRegistrationLogin;
    this.statusDescription = statusDescription;
    this.titleAgree = titleAgree;
  }

  @Override
  @NonNull
  public NortazoIDView getRoot() {
    return rootView;
  }

  @NonNull
  public static NortazoIdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NortazoIdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives the NortazoIDView root and not the
    // parent.
    View root = inflater.inflate(R.layout.nortazo_id_layout, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NortazoIdLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup skip the final return and land on the throw below,
    // with id holding the id that failed.
    missingId: {
      // activate is looked up first, so a layout missing both it and later views reports activate
      // alone.
      id = R.id.activate;
      LinearLayout activate = ViewBindings.findChildViewById(rootView, id);
      if (activate == null) {
        break missingId;
      }

      id = R.id.conditions_layout;
      LinearLayout conditionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (conditionsLayout == null) {
        break missingId;
      }

      id = R.id.conditions_list;
      RecyclerView conditionsList = ViewBindings.findChildViewById(rootView, id);
      if (conditionsList == null) {
        break missingId;
      }

      id = R.id.conditions_title;
      MKTextView conditionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (conditionsTitle == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.disable;
      LinearLayout disable = ViewBindings.findChildViewById(rootView, id);
      if (disable == null) {
        break missingId;
      }

      id = R.id.enabled;
      LinearLayout enabled = ViewBindings.findChildViewById(rootView, id);
      if (enabled == null) {
        break missingId;
      }

      // errorView and progressView take their ids from com.rebbix.telviro.R rather than
      // ua.telviro.R, so renaming either package's resources changes which id is searched.
      id = com.rebbix.telviro.R.id.error_view;
      // findChildViewById is generic and the real type check happens at this assignment, so a view
      // with this id but another class throws ClassCastException instead of reaching the null
      // check.
      WhiteErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.goto_capmaigns;
      MKButton gotoCapmaigns = ViewBindings.findChildViewById(rootView, id);
      if (gotoCapmaigns == null) {
        break missingId;
      }

      id = R.id.nortazo_id_button_layout;
      LinearLayout nortazoIdButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (nortazoIdButtonLayout == null) {
        break missingId;
      }

      id = R.id.player;
      MKPlayer player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = com.rebbix.telviro.R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.registration;
      LinearLayout registration = ViewBindings.findChildViewById(rootView, id);
      if (registration == null) {
        break missingId;
      }

      id = R.id.registration_friend_layout;
      NestedScrollView registrationFriendLayout = ViewBindings.findChildViewById(rootView, id);
      if (registrationFriendLayout == null) {
        break missingId;
      }

      // findChildViewById searches only beneath the root and never matches the root itself, so the
      // root is cast here instead. If it is not a NortazoIDView, this throws ClassCastException,
      // but only after the fourteen earlier lookups have passed.
      NortazoIDView registrationFriendMainLayout = (NortazoIDView) rootView;

      // id is reassigned before each remaining lookup, so the value left from
      // registration_friend_layout cannot be reported for these later views.
      id = R.id.start_registration_login;
      MKButton startRegistrationLogin = ViewBindings.findChildViewById(rootView, id);
      if (startRegistrationLogin == null) {
        break missingId;
      }

      id = R.id.status_description;
      MKTextView statusDescription = ViewBindings.findChildViewById(rootView, id);
      if (statusDescription == null) {
        break missingId;
      }

      id = R.id.title_agree;
      MKTextView titleAgree = ViewBindings.findChildViewById(rootView, id);
      if (titleAgree == null) {
        break missingId;
      }

      // The root is cast again for rootView, so getRoot and registrationFriendMainLayout return
      // the same instance.
      return new NortazoIdLayoutBinding((NortazoIDView) rootView, activate, conditionsLayout,
          conditionsList, conditionsTitle, content, disable, enabled, errorView, gotoCapmaigns,
          nortazoIdButtonLayout, player, progressView, registration, registrationFriendLayout,
          registrationFriendMainLayout, startRegistrationLogin, statusDescription, titleAgree);
    }
    // For example, if only title_agree is missing, every earlier lookup succeeds and the message
    // names <package>:id/title_agree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
