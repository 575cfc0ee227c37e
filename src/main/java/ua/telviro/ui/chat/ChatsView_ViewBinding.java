/*
 * Connects a ChatsView to its chat list, empty-state panel and its two texts, tab layout and a
 * new-chat button whose clicks call the view's onStartNewChatButtonClicked. Lookups run in source
 * order, and the first missing id or wrong type aborts construction with an IllegalStateException,
 * leaving any fields assigned before it in place. unbind nulls every bound field, then removes the
 * button's click listener, and throws if run a second time.
 */
package ua.telviro.ui.chat;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public class ChatsView_ViewBinding implements Unbinder {
  private ChatsView target;

  /**
   * Same view as target.mAddFab; kept here because unbind clears that field before detaching the
   * listener.
   */
  private View addFabListenerView;

  @UiThread
  public ChatsView_ViewBinding(ChatsView target) {
    // Searches the ChatsView's own subtree for the ids below.
    this(target, target);
  }

  @UiThread
  public ChatsView_ViewBinding(final ChatsView target, View source) {
    this.target = target;

    target.mList = Utils.findRequiredViewAsType(source, R.id.chat_list, "field 'mList'", RecyclerView.class);
    View view;
    // The description names both the field and the handler, so a missing startNewChat id reports
    // both uses in one message.
    view = Utils.findRequiredView(source, R.id.startNewChat, "field 'mAddFab' and method 'onStartNewChatButtonClicked'");
    target.mAddFab = view;
    addFabListenerView = view;
    // The anonymous listener captures the final target parameter rather than this.target, so it
    // would keep calling the view after unbind unless the listener is removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartNewChatButtonClicked();
      }
    });
    target.mEmptyMessages = Utils.findRequiredView(source, R.id.empty_messages, "field 'mEmptyMessages'");
    target.emptyMessagesTitle = Utils.findRequiredViewAsType(source, R.id.empty_messages_title, "field 'emptyMessagesTitle'", MKTextView.class);
    target.emptyMessagesDescription = Utils.findRequiredViewAsType(source, R.id.empty_messages_description, "field 'emptyMessagesDescription'", MKTextView.class);
    // mSmartTabLayout must be a SmartTabLayout from the third-party tab library; any other view
    // under chat_tab_layout fails the type check.
    target.mSmartTabLayout = Utils.findRequiredViewAsType(source, R.id.chat_tab_layout, "field 'mSmartTabLayout'", SmartTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.mAddFab = null;
    target.mEmptyMessages = null;
    target.emptyMessagesTitle = null;
    target.emptyMessagesDescription = null;
    target.mSmartTabLayout = null;

    // Detaching the listener drops the listener's reference to the ChatsView, so clicks after
    // unbind no longer reach onStartNewChatButtonClicked.
    addFabListenerView.setOnClickListener(null);
    addFabListenerView = null;
  }
}
