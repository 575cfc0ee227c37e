/*
 * Butter Knife binding for the friend-share screen: it binds the share-link text and wires seven
 * required buttons (message, Facebook, Telegram, Viber, Messenger, more and copy), each to its own
 * handler on the target through a debounced listener. unbind clears the link field and every
 * listener, dropping the handlers' references to the target.
 */
package ua.telviro.ui.friends;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;

public class ShareNortazoFriendView_ViewBinding implements Unbinder {
  private ShareNortazoFriendView target;

  /**
   * Each click view is stored only so unbind can detach its listener.
   */
  private View itemMessageView;
  private View facebookView;
  private View telegramView;
  private View viberView;
  private View fbMessengerView;
  private View moreView;
  private View copyView;

  @UiThread
  public ShareNortazoFriendView_ViewBinding(ShareNortazoFriendView target) {
    // The view serves as its own lookup root.
    this(target, target);
  }

  @UiThread
  public ShareNortazoFriendView_ViewBinding(ShareNortazoFriendView target, View source) {
    // target is captured by the click handlers below; it is effectively final, which the anonymous
    // classes require.
    this.target = target;

    View view;
    // Required lookup: throws IllegalStateException if the link view is missing or is not a
    // TextView.
    target.mShareLinkText = Utils.findRequiredViewAsType(source, R.id.share_nortazo_friend_link, "field 'mShareLinkText'", TextView.class);
    // Every button is required, so a layout lacking any of the seven ids fails at bind time with
    // the handler name in the message.
    view = Utils.findRequiredView(source, R.id.share_nortazo_friend_item_message, "method 'onShareItemMessageClicked'");
    itemMessageView = view;
    // Debouncing ignores rapid repeat taps, so one share action starts per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareItemMessageClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_nortazo_friend_item_facebook, "method 'onShareItemFacebookClicked'");
    facebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareItemFacebookClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_nortazo_friend_item_telegram, "method 'onShareItemTelegramClicked'");
    telegramView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareItemTelegramClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_nortazo_friend_item_viber, "method 'onShareItemViberClicked'");
    viberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareItemViberClicked();
      }
    });
    // The id and handler use the spellings fbmessanger and FBMessanger and must match the layout
    // and the view class exactly.
    view = Utils.findRequiredView(source, R.id.share_nortazo_friend_item_fbmessanger, "method 'onShareItemFBMessangerClicked'");
    fbMessengerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareItemFBMessangerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_nortazo_friend_item_more, "method 'onShareMoreClicked'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareMoreClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_nortazo_friend_copy, "method 'onCopyClicked'");
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCopyClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareNortazoFriendView target = this.target;
    // Because target is nulled just after, a second unbind throws here rather than touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShareLinkText = null;

    // Each listener is removed before its field is nulled; the reverse order would call
    // setOnClickListener on null.
    itemMessageView.setOnClickListener(null);
    itemMessageView = null;
    facebookView.setOnClickListener(null);
    facebookView = null;
    telegramView.setOnClickListener(null);
    telegramView = null;
    viberView.setOnClickListener(null);
    viberView = null;
    fbMessengerView.setOnClickListener(null);
    fbMessengerView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    copyView.setOnClickListener(null);
    copyView = null;
  }
}
