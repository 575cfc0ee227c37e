/*
 * Holds typed references to the views of the profile_menu_list layout, so callers can reach them
 * without repeated lookups. A binding comes either from inflate, which inflates the layout and
 * hands its root to bind, or from bind on a root that is already inflated. bind looks up all
 * thirteen required children by id in a fixed order. It builds the instance only when every one is
 * found, and otherwise throws with the name of the first missing id. The fields are final, so a
 * binding keeps the views that existed when bind ran.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.profile.ProfileMenuListView;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.ProgressView;

public final class ProfileMenuListBinding implements ViewBinding {
  /**
   * bind casts the root only after all children are found, so a root that is not a FrameLayout
   * fails with ClassCastException rather than with the missing-view error.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout addresses;

  @NonNull
  public final LinearLayout bankCard;

  @NonNull
  public final MKTextView bankCardDescription;

  @NonNull
  public final LinearLayout deleteProfile;

  @NonNull
  public final ProfileMenuListView otherMenuListView;

  @NonNull
  public final LinearLayout profile;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final View toolbarShadow;

  @NonNull
  public final MKImageView userAvatar;

  @NonNull
  public final FrameLayout userAvatarContainer;

  @NonNull
  public final MKTextView userInfo;

  @NonNull
  public final MKTextView userName;

  @NonNull
  public final MKTextView userNickName;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ProfileMenuListBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout addresses,
      @NonNull LinearLayout bankCard, @NonNull MKTextView bankCardDescription,
      @NonNull LinearLayout deleteProfile, @NonNull ProfileMenuListView otherMenuListView,
      @NonNull LinearLayout profile, @NonNull ProgressView progressView, @NonNull View toolbarShadow,
      @NonNull MKImageView userAvatar, @NonNull FrameLayout userAvatarContainer,
      @NonNull MKTextView userInfo, @NonNull MKTextView userName,
      @NonNull MKTextView userNickName) {
    this.rootView = rootView;
    this.addresses = addresses;
    this.bankCard = bankCard;
    this.bankCardDescription = bankCardDescription;
    this.deleteProfile = deleteProfile;
    this.otherMenuListView = otherMenuListView;
    this.profile = profile;
    this.progressView = progressView;
    this.toolbarShadow = toolbarShadow;
    this.userAvatar = userAvatar;
    this.userAvatarContainer = userAvatarContainer;
    this.userInfo = userInfo;
    this.userName = userName;
    this.userNickName = userNickName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileMenuListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileMenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here, so the inflater returns the layout's own root rather
    // than parent, while a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.profile_menu_list, parent, false);
    // Attaching by hand keeps root as the view handed to bind; a true flag with a null parent
    // throws NullPointerException at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileMenuListBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was not
    // found.
    int id;
    // Any break leaves this labeled block, skips the constructor and falls to the error path
    // below; only a complete set of views reaches the return.
    missingId: {
      id = R.id.addresses;
      // The lookup searches the descendants of rootView. A child with the right id but the wrong
      // type fails at this assignment with ClassCastException, not with the missing-view error.
      LinearLayout addresses = ViewBindings.findChildViewById(rootView, id);
      if (addresses == null) {
        break missingId;
      }

      id = R.id.bank_card;
      LinearLayout bankCard = ViewBindings.findChildViewById(rootView, id);
      if (bankCard == null) {
        break missingId;
      }

      id = R.id.bank_card_description;
      MKTextView bankCardDescription = ViewBindings.findChildViewById(rootView, id);
      if (bankCardDescription == null) {
        break missingId;
      }

      id = R.id.delete_profile;
      LinearLayout deleteProfile = ViewBindings.findChildViewById(rootView, id);
      if (deleteProfile == null) {
        break missingId;
      }

      id = R.id.other_menu_list_view;
      ProfileMenuListView otherMenuListView = ViewBindings.findChildViewById(rootView, id);
      if (otherMenuListView == null) {
        break missingId;
      }

      id = R.id.profile;
      LinearLayout profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.toolbar_shadow;
      View toolbarShadow = ViewBindings.findChildViewById(rootView, id);
      if (toolbarShadow == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      MKImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_avatar_container;
      FrameLayout userAvatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarContainer == null) {
        break missingId;
      }

      id = R.id.user_info;
      MKTextView userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      id = R.id.user_name;
      MKTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_nick_name;
      MKTextView userNickName = ViewBindings.findChildViewById(rootView, id);
      if (userNickName == null) {
        break missingId;
      }

      return new ProfileMenuListBinding((FrameLayout) rootView, addresses, bankCard,
          bankCardDescription, deleteProfile, otherMenuListView, profile, progressView,
          toolbarShadow, userAvatar, userAvatarContainer, userInfo, userName, userNickName);
    }
    // Reached only by a break. getResourceName turns the int id into a full name of the form
    // package:id/entry, and throws Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if user_info is absent, the first ten lookups succeed, the eleventh breaks out, and
    // the message ends with id/user_info.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
