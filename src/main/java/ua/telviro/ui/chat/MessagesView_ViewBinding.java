/*
 * Binds a MessagesView's message list, editor, refresh control, send and product panels,
 * empty-state views and progress view, and attaches debounced click listeners for sending,
 * enabling peer messaging, attaching an image, attaching a file and enabling answers in a support
 * chat. It mirrors LandingMessagesView_ViewBinding id for id, so both views must declare the same
 * seventeen fields and five handler methods. Three of the clicked views are held only by this
 * binding. Construction fails with an IllegalStateException at the first missing id or wrong type.
 * unbind clears the fields, then the listeners, and rejects a second call.
 */
package ua.telviro.ui.chat;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.view.MKAppCompatEditText;
import ua.telviro.ui.view.MKImageView;

public class MessagesView_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; null marks cleared bindings.
   */
  private MessagesView target;

  /**
   * Kept so unbind can detach each listener after the matching target field, where one exists, has
   * been nulled.
   */
  private View sendButtonListenerView;
  private View peersMessagingDisabledListenerView;
  /**
   * attachImage, attachFile and enableAnswerSupportChatButton are not stored on MessagesView, so
   * these three fields are the binding's only handle on those views.
   */
  private View attachImageListenerView;
  private View attachFileListenerView;
  private View enableAnswerSupportChatListenerView;

  @UiThread
  public MessagesView_ViewBinding(MessagesView target) {
    // Searching the MessagesView's own subtree; valid only because MessagesView is a View.
    this(target, target);
  }

  @UiThread
  public MessagesView_ViewBinding(final MessagesView target, View source) {
    this.target = target;

    target.mList = Utils.findRequiredViewAsType(source, R.id.messages_container, "field 'mList'", RecyclerView.class);
    target.mEditor = Utils.findRequiredViewAsType(source, R.id.editMessage, "field 'mEditor'", MKAppCompatEditText.class);
    // Reused for each clickable view; each value is saved into a listener field before the next
    // lookup replaces it.
    View view;
    view = Utils.findRequiredView(source, R.id.chatSendButton, "field 'mSendButton' and method 'onChatSendButtonClicked'");
    target.mSendButton = view;
    sendButtonListenerView = view;
    // Debouncing drops a click that arrives before the main thread re-enables clicks, so a quick
    // double tap on send calls onChatSendButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChatSendButtonClicked();
      }
    });
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresher, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.mSendMessagePanel = Utils.findRequiredView(source, R.id.sendMessagePanel, "field 'mSendMessagePanel'");
    // This view is stored and also clickable, so tapping it calls onEnablePeerButtonClicked.
    view = Utils.findRequiredView(source, R.id.peersMessagingDisabled, "field 'mPeersMessagingDisabled' and method 'onEnablePeerButtonClicked'");
    target.mPeersMessagingDisabled = view;
    peersMessagingDisabledListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEnablePeerButtonClicked();
      }
    });
    target.mAnswerSupportChatDisabled = Utils.findRequiredView(source, R.id.answerSupportChatDisabled, "field 'mAnswerSupportChatDisabled'");
    target.mSendMessageDisabled = Utils.findRequiredView(source, R.id.sendMessageDisabled, "field 'mSendMessageDisabled'");
    target.mSendProductMessage = Utils.findRequiredView(source, R.id.sendProductMessagePanel, "field 'mSendProductMessage'");
    target.mMessagesEmpty = Utils.findRequiredView(source, R.id.emptyMessages, "field 'mMessagesEmpty'");
    target.mMessagesEmptyGroup = Utils.findRequiredView(source, R.id.emptyGroupMessages, "field 'mMessagesEmptyGroup'");
    target.mMessagesEmptyGroupOwner = Utils.findRequiredView(source, R.id.emptyGroupMessagesOwner, "field 'mMessagesEmptyGroupOwner'");
    target.mMessagesEmptyGroupDescription = Utils.findRequiredViewAsType(source, R.id.emptyGroupMessagesDetails, "field 'mMessagesEmptyGroupDescription'", TextView.class);
    target.mMessagesEmptyText = Utils.findRequiredViewAsType(source, R.id.emptyMessagesText, "field 'mMessagesEmptyText'", TextView.class);
    // The type check requires MKImageView under sendProductMessageImgPanel; a plain ImageView
    // there makes construction throw.
    target.mSendProductMessageImg = Utils.findRequiredViewAsType(source, R.id.sendProductMessageImgPanel, "field 'mSendProductMessageImg'", MKImageView.class);
    target.mSendProductMessageName = Utils.findRequiredViewAsType(source, R.id.sendProductMessageTextPanel, "field 'mSendProductMessageName'", TextView.class);
    target.mProgress = Utils.findRequiredView(source, R.id.progress_view, "field 'mProgress'");
    // Stored nowhere on the target; the description therefore names only the handler method.
    view = Utils.findRequiredView(source, R.id.attachImage, "method 'onAttachImageClicked'");
    attachImageListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAttachImageClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.attachFile, "method 'onAttachFileClicked'");
    attachFileListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAttachFileClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.enableAnswerSupportChatButton, "method 'onEnableAnswerSupportChatButtonClicked'");
    enableAnswerSupportChatListenerView = view;
    // The listener captures the final target parameter, so it keeps calling MessagesView until
    // unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEnableAnswerSupportChatButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessagesView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling fields first is fine because the listener views are read from the binding's own
    // copies below.
    target.mList = null;
    target.mEditor = null;
    target.mSendButton = null;
    target.mRefresh = null;
    target.mSendMessagePanel = null;
    target.mPeersMessagingDisabled = null;
    target.mAnswerSupportChatDisabled = null;
    target.mSendMessageDisabled = null;
    target.mSendProductMessage = null;
    target.mMessagesEmpty = null;
    target.mMessagesEmptyGroup = null;
    target.mMessagesEmptyGroupOwner = null;
    target.mMessagesEmptyGroupDescription = null;
    target.mMessagesEmptyText = null;
    target.mSendProductMessageImg = null;
    target.mSendProductMessageName = null;
    target.mProgress = null;

    // Each listener is detached and its view reference dropped, so clicks after unbind no longer
    // reach the MessagesView handlers.
    sendButtonListenerView.setOnClickListener(null);
    sendButtonListenerView = null;
    peersMessagingDisabledListenerView.setOnClickListener(null);
    peersMessagingDisabledListenerView = null;
    attachImageListenerView.setOnClickListener(null);
    attachImageListenerView = null;
    attachFileListenerView.setOnClickListener(null);
    attachFileListenerView = null;
    enableAnswerSupportChatListenerView.setOnClickListener(null);
    enableAnswerSupportChatListenerView = null;
  }
}
