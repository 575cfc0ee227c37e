/*
 * Binds a ChatsTitleToolbar's up image, title, avatar and overflow icon by id, and routes clicks
 * on the overflow icon to the toolbar's onChatsTitleMoreMenuClicked. The clicked view is also held
 * by the binding itself, because unbind nulls the toolbar's fields before it detaches the
 * listener. Calling unbind twice throws IllegalStateException.
 */
package ua.telviro.ui.chat;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public class ChatsTitleToolbar_ViewBinding implements Unbinder {
  private ChatsTitleToolbar target;

  /**
   * Same object as target.moreMenu; it lets unbind remove the click listener after that field has
   * been nulled.
   */
  private View moreMenuListenerView;

  @UiThread
  public ChatsTitleToolbar_ViewBinding(ChatsTitleToolbar target) {
    this(target, target);
  }

  @UiThread
  public ChatsTitleToolbar_ViewBinding(final ChatsTitleToolbar target, View source) {
    this.target = target;

    target.imageUp = Utils.findRequiredView(source, R.id.image_up, "field 'imageUp'");
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", MKTextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.chats_title_more, "field 'moreMenu' and method 'onChatsTitleMoreMenuClicked'");
    // castView checks that the view already found is an ImageView and throws IllegalStateException
    // otherwise, so one lookup serves both the field and the listener.
    target.moreMenu = Utils.castView(view, R.id.chats_title_more, "field 'moreMenu'", ImageView.class);
    moreMenuListenerView = view;
    // DebouncingOnClickListener drops a second click that arrives before the main thread
    // re-enables clicks, so a quick double tap calls the menu handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChatsTitleMoreMenuClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatsTitleToolbar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageUp = null;
    target.textTitle = null;
    target.avatar = null;
    target.moreMenu = null;

    // Removing the listener stops later clicks on the icon from reaching the toolbar's handler
    // after unbind.
    moreMenuListenerView.setOnClickListener(null);
    moreMenuListenerView = null;
  }
}
