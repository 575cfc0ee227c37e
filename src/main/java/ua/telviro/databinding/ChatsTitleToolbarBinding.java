/*
 * Wraps the chats title toolbar layout, whose root is a ChatsTitleToolbar. The root is exposed
 * twice, through getRoot and through the productPhoneToolbar field. bind does no child lookups; it
 * only checks the root for null and casts it.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.telviro.R;
import ua.telviro.ui.chat.ChatsTitleToolbar;

public final class ChatsTitleToolbarBinding implements ViewBinding {
  @NonNull
  private final ChatsTitleToolbar rootView;

  /**
   * This is the same instance as rootView, because bind assigns the one cast root to both.
   */
  @NonNull
  public final ChatsTitleToolbar productPhoneToolbar;

  private ChatsTitleToolbarBinding(@NonNull ChatsTitleToolbar rootView,
      @NonNull ChatsTitleToolbar productPhoneToolbar) {
    this.rootView = rootView;
    this.productPhoneToolbar = productPhoneToolbar;
  }

  @Override
  @NonNull
  public ChatsTitleToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatsTitleToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatsTitleToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chats_title_toolbar, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatsTitleToolbarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the layout root is any other type, this throws ClassCastException.
    ChatsTitleToolbar productPhoneToolbar = (ChatsTitleToolbar) rootView;

    return new ChatsTitleToolbarBinding((ChatsTitleToolbar) rootView, productPhoneToolbar);
  }
}
