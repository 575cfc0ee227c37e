/*
 * Binds a LandingMessagesView's message list, editor, refresh control, send and product panels,
 * empty-state views and progress view, and wires five views to handlers: onChatSendButtonClicked,
 * onEnablePeerButtonClicked, onAttachImageClicked, onAttachFileClicked and
 * onEnableAnswerSupportChatButtonClicked. The last three clicked views have no field on the
 * target; only this binding holds them, so their listeners can be removed later. Every id must
 * exist under source, otherwise construction stops at the first failure with an
 * IllegalStateException. unbind nulls the seventeen fields, detaches all five listeners and
 * refuses a second call.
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

public class LandingMessagesView_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor; unbind nulls it and checks for null to reject a repeated call.
   */
  private LandingMessagesView target;

  /**
   * One field per installed listener, each nulled only in unbind after its listener is removed.
   * The first two duplicate target fields that unbind clears earlier; the other three are the only
   * references the binding keeps to their views.
   */
  private View sendButtonListenerView;
  private View peersMessagingDisabledListenerView;
  private View attachImageListenerView;
  private View attachFileListenerView;
  private View enableAnswerSupportChatListenerView;

  @UiThread
  public LandingMessagesView_ViewBinding(LandingMessagesView target) {
    // this(target, target) makes the view its own search root and compiles only because
    // LandingMessagesView is a View.
    this(target, target);
  }

  @UiThread
  public LandingMessagesView_ViewBinding(final LandingMessagesView target, View source) {
    this.target = target;

    // The layout must provide messages_container as a RecyclerView and editMessage as an
    // MKAppCompatEditText, or the binding throws before anything else is wired.
    target.mList = Utils.findRequiredViewAsType(source, R.id.messages_container, "field 'mList'", RecyclerView.class);
    target.mEditor = Utils.findRequiredViewAsType(source, R.id.editMessage, "field 'mEditor'", MKAppCompatEditText.class);
    // One local is reused for each clickable view; its value is copied into a listener field
    // before the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.chatSendButton, "field 'mSendButton' and method 'onChatSendButtonClicked'");
    target.mSendButton = view;
    sendButtonListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChatSendButtonClicked();
      }
    });
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresher, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.mSendMessagePanel = Utils.findRequiredView(source, R.id.sendMessagePanel, "field 'mSendMessagePanel'");
    // The peersMessagingDisabled view is both a stored field and a click target, so tapping it
    // calls onEnablePeerButtonClicked.
    view = Utils.findRequiredView(source, R.id.peersMessagingDisabled, "field 'mPeersMessagingDisabled' and method 'onEnablePeerButtonClicked'");
    target.mPeersMessagingDisabled = view;
    peersMessagingDisabledListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEnablePeerButtonClicked();
      }
    });
    // Only this support-chat view is stored; the enableAnswerSupportChatButton is looked up
    // further down and kept solely for its listener.
    target.mAnswerSupportChatDisabled = Utils.findRequiredView(source, R.id.answerSupportChatDisabled, "field 'mAnswerSupportChatDisabled'");
    target.mSendMessageDisabled = Utils.findRequiredView(source, R.id.sendMessageDisabled, "field 'mSendMessageDisabled'");
    target.mSendProductMessage = Utils.findRequiredView(source, R.id.sendProductMessagePanel, "field 'mSendProductMessage'");
    target.mMessagesEmpty = Utils.findRequiredView(source, R.id.emptyMessages, "field 'mMessagesEmpty'");
    target.mMessagesEmptyGroup = Utils.findRequiredView(source, R.id.emptyGroupMessages, "field 'mMessagesEmptyGroup'");
    target.mMessagesEmptyGroupOwner = Utils.findRequiredView(source, R.id.emptyGroupMessagesOwner, "field 'mMessagesEmptyGroupOwner'");
    target.mMessagesEmptyGroupDescription = Utils.findRequiredViewAsType(source, R.id.emptyGroupMessagesDetails, "field 'mMessagesEmptyGroupDescription'", TextView.class);
    target.mMessagesEmptyText = Utils.findRequiredViewAsType(source, R.id.emptyMessagesText, "field 'mMessagesEmptyText'", TextView.class);
    // mSendProductMessageImg is checked against MKImageView, so a plain ImageView under
    // sendProductMessageImgPanel makes this lookup throw.
    target.mSendProductMessageImg = Utils.findRequiredViewAsType(source, R.id.sendProductMessageImgPanel, "field 'mSendProductMessageImg'", MKImageView.class);
    target.mSendProductMessageName = Utils.findRequiredViewAsType(source, R.id.sendProductMessageTextPanel, "field 'mSendProductMessageName'", TextView.class);
    target.mProgress = Utils.findRequiredView(source, R.id.progress_view, "field 'mProgress'");
    // The description names only the method, since this view is not stored on the target.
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
    // Like the other handlers, this listener calls the target captured at construction, so it
    // keeps reaching the view until unbind removes it.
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
    LandingMessagesView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled before the listeners are removed; this is safe only because the listener
    // views are read from the binding's own copies, not from these target fields.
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

    // Each listener is detached, then its reference dropped, so clicks after unbind no longer
    // reach the view's handlers.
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
