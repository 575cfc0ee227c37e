/*
 * Binds the chat settings title layout to typed fields. inflate builds the view tree from the
 * layout resource, may attach it to a parent, and passes the root to bind. bind looks up the
 * avatar, topic name and user count children by id and wraps them together with the root. The root
 * must be a ChatSettingsTitleBarView and also serves as the title layout field. If a child is
 * absent, binding stops with a NullPointerException naming that id.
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
import ua.telviro.ui.chat.group.view.ChatSettingsTitleBarView;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class ChatSettingsTitleVarViewBinding implements ViewBinding {
  @NonNull
  private final ChatSettingsTitleBarView rootView;

  @NonNull
  public final MKImageView settingsAvatar;

  /**
   * This is the same object as rootView, because bind assigns the cast root to it instead of
   * looking it up by id.
   */
  @NonNull
  public final ChatSettingsTitleBarView settingsTitleLayout;

  @NonNull
  public final MKTextView settingsTopicName;

  @NonNull
  public final MKTextView settingsTopicUsersCount;

  private ChatSettingsTitleVarViewBinding(@NonNull ChatSettingsTitleBarView rootView,
      @NonNull MKImageView settingsAvatar, @NonNull ChatSettingsTitleBarView settingsTitleLayout,
      @NonNull MKTextView settingsTopicName, @NonNull MKTextView settingsTopicUsersCount) {
    this.rootView = rootView;
    this.settingsAvatar = settingsAvatar;
    this.settingsTitleLayout = settingsTitleLayout;
    this.settingsTopicName = settingsTopicName;
    this.settingsTopicUsersCount = settingsTopicUsersCount;
  }

  @Override
  @NonNull
  public ChatSettingsTitleBarView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatSettingsTitleVarViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatSettingsTitleVarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it. attachToRoot
    // is false so the returned view is the layout's own root, which bind expects.
    View root = inflater.inflate(R.layout.chat_settings_title_var_view, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatSettingsTitleVarViewBinding bind(@NonNull View rootView) {
    // The first child view that is not found breaks out with its id to the error below.
    int id;
    missingId: {
      id = R.id.settings_avatar;
      MKImageView settingsAvatar = ViewBindings.findChildViewById(rootView, id);
      if (settingsAvatar == null) {
        break missingId;
      }

      // The root is cast, not searched. If the layout root is another view type, this throws
      // ClassCastException.
      ChatSettingsTitleBarView settingsTitleLayout = (ChatSettingsTitleBarView) rootView;

      id = R.id.settings_topic_name;
      MKTextView settingsTopicName = ViewBindings.findChildViewById(rootView, id);
      if (settingsTopicName == null) {
        break missingId;
      }

      id = R.id.settings_topic_users_count;
      MKTextView settingsTopicUsersCount = ViewBindings.findChildViewById(rootView, id);
      if (settingsTopicUsersCount == null) {
        break missingId;
      }

      return new ChatSettingsTitleVarViewBinding((ChatSettingsTitleBarView) rootView, settingsAvatar,
          settingsTitleLayout, settingsTopicName, settingsTopicUsersCount);
    }
    // Reports the missing view by resource name, such as "ua.telviro:id/settings_topic_name",
    // rather than by its bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
