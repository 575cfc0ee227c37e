/*
 * Binds a MessagesTitleToolbar's up image, title and status texts, settings title bar, avatar and
 * a content container by id, with no click handlers. Every lookup is required, so the layout must
 * carry all six ids or construction throws an IllegalStateException naming the field. unbind nulls
 * the six fields and throws if the bindings were already cleared.
 */
package ua.telviro.ui.chat;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.chat.group.view.ChatSettingsTitleBarView;
import ua.telviro.ui.view.MKTextView;

public class MessagesTitleToolbar_ViewBinding implements Unbinder {
  private MessagesTitleToolbar target;

  @UiThread
  public MessagesTitleToolbar_ViewBinding(MessagesTitleToolbar target) {
    // Uses the toolbar as its own search root; this compiles only because MessagesTitleToolbar is
    // a View.
    this(target, target);
  }

  @UiThread
  public MessagesTitleToolbar_ViewBinding(MessagesTitleToolbar target, View source) {
    this.target = target;

    target.imageUp = Utils.findRequiredView(source, R.id.image_up, "field 'imageUp'");
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", MKTextView.class);
    target.statusText = Utils.findRequiredViewAsType(source, R.id.title_topic_status, "field 'statusText'", MKTextView.class);
    // settingsTitleLayout must be a ChatSettingsTitleBarView; any other view under
    // settings_title_layout fails the type check.
    target.settingsTitleLayout = Utils.findRequiredViewAsType(source, R.id.settings_title_layout, "field 'settingsTitleLayout'", ChatSettingsTitleBarView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    // Reads the id chat_list_item_content, the same id ChatsItemView_ViewBinding uses for its
    // content field, but the search is limited to this toolbar's source subtree.
    target.titleContent = Utils.findRequiredView(source, R.id.chat_list_item_content, "field 'titleContent'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MessagesTitleToolbar target = this.target;
    // Copying the field to a local and nulling it first makes a second unbind fail here rather
    // than clear the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageUp = null;
    target.textTitle = null;
    target.statusText = null;
    target.settingsTitleLayout = null;
    target.avatar = null;
    target.titleContent = null;
  }
}
