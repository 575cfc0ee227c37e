/*
 * Looks up fourteen child views of a ChatsItemView by resource id and stores them in the item's
 * own fields, then nulls them again on unbind. Construction must run on the UI thread once the
 * hierarchy holding those ids exists, because every lookup is required and a missing id or a view
 * of the wrong type raises an IllegalStateException whose message names the field. The binding
 * keeps its target until unbind. A second unbind call fails. No click handlers are attached, so
 * unbinding only clears fields.
 */
package ua.telviro.ui.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.telviro.R;

public class ChatsItemView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as the sign that the bindings
   * were already cleared.
   */
  private ChatsItemView target;

  @UiThread
  public ChatsItemView_ViewBinding(ChatsItemView target) {
    // Passing the item as both target and source makes every lookup search the item's own subtree;
    // this compiles only because ChatsItemView is itself a View.
    this(target, target);
  }

  @UiThread
  public ChatsItemView_ViewBinding(ChatsItemView target, View source) {
    this.target = target;

    // Each line writes a ChatsItemView field directly, so those fields must stay non-private and
    // in this package; the quoted text is used only in the exception message when the id is absent
    // or the view is not a TextView.
    target.name = Utils.findRequiredViewAsType(source, R.id.contactName, "field 'name'", TextView.class);
    target.unreadCount = Utils.findRequiredViewAsType(source, R.id.unreadCount, "field 'unreadCount'", TextView.class);
    target.contactComment = Utils.findRequiredViewAsType(source, R.id.contactComment, "field 'contactComment'", TextView.class);
    target.contactPriv = Utils.findRequiredViewAsType(source, R.id.contactPriv, "field 'contactPriv'", TextView.class);
    target.contactMeta = Utils.findRequiredViewAsType(source, R.id.contactMeta, "field 'contactMeta'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", AppCompatImageView.class);
    target.online = Utils.findRequiredViewAsType(source, R.id.online, "field 'online'", ImageView.class);
    target.muted = Utils.findRequiredViewAsType(source, R.id.icon_muted, "field 'muted'", ImageView.class);
    target.blocked = Utils.findRequiredViewAsType(source, R.id.icon_blocked, "field 'blocked'", ImageView.class);
    target.archived = Utils.findRequiredViewAsType(source, R.id.icon_archived, "field 'archived'", ImageView.class);
    target.viewed = Utils.findRequiredViewAsType(source, R.id.icon_viewed, "field 'viewed'", ImageView.class);
    target.sendMessageStatus = Utils.findRequiredViewAsType(source, R.id.messageViewedIcon, "field 'sendMessageStatus'", ImageView.class);
    // divider and content are fetched as plain views with no type check, so any kind of view under
    // these ids is accepted.
    target.divider = Utils.findRequiredView(source, R.id.chat_list_item_divider, "field 'divider'");
    target.content = Utils.findRequiredView(source, R.id.chat_list_item_content, "field 'content'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatsItemView target = this.target;
    // The field is copied to a local and nulled before anything else, so a repeated call fails at
    // once instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.unreadCount = null;
    target.contactComment = null;
    target.contactPriv = null;
    target.contactMeta = null;
    target.avatar = null;
    target.online = null;
    target.muted = null;
    target.blocked = null;
    target.archived = null;
    target.viewed = null;
    target.sendMessageStatus = null;
    target.divider = null;
    target.content = null;
  }
}
