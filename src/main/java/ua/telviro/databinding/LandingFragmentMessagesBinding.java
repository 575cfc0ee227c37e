/*
 * Gives typed access to the child views of the landing_fragment_messages layout, so callers never
 * call findViewById themselves. Both inflate overloads build the view tree and pass its root to
 * bind. bind can also be called on a tree that was inflated elsewhere. It looks up every required
 * child by id, and the private constructor is only reached once all of them are found. After
 * construction the binding just holds the references and does no further lookups.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.chat.LandingMessagesView;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.ProgressView;

public final class LandingFragmentMessagesBinding implements ViewBinding {
  /**
   * Typed as LandingMessagesView because bind casts the root to that class, which lets getRoot
   * return the narrower type instead of plain View.
   */
  @NonNull
  private final LandingMessagesView rootView;

  @NonNull
  public final View bottomContentShadow;

  @NonNull
  public final LinearLayout btcontent;

  @NonNull
  public final LinearLayout emptyGroupMessages;

  @NonNull
  public final MKTextView emptyGroupMessagesDetails;

  @NonNull
  public final MKTextView emptyGroupMessagesOwner;

  @NonNull
  public final LinearLayout emptyMessages;

  @NonNull
  public final MKTextView emptyMessagesText;

  @NonNull
  public final RecyclerView messagesContainer;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final FrameLayout sendMessageFragment;

  @NonNull
  public final MKImageView sendProductMessageImgPanel;

  @NonNull
  public final LinearLayout sendProductMessagePanel;

  @NonNull
  public final MKTextView sendProductMessageTextPanel;

  @NonNull
  public final SwipeRefreshLayout swipeRefresher;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private LandingFragmentMessagesBinding(@NonNull LandingMessagesView rootView,
      @NonNull View bottomContentShadow, @NonNull LinearLayout btcontent,
      @NonNull LinearLayout emptyGroupMessages, @NonNull MKTextView emptyGroupMessagesDetails,
      @NonNull MKTextView emptyGroupMessagesOwner, @NonNull LinearLayout emptyMessages,
      @NonNull MKTextView emptyMessagesText, @NonNull RecyclerView messagesContainer,
      @NonNull ProgressView progressView, @NonNull FrameLayout sendMessageFragment,
      @NonNull MKImageView sendProductMessageImgPanel, @NonNull LinearLayout sendProductMessagePanel,
      @NonNull MKTextView sendProductMessageTextPanel, @NonNull SwipeRefreshLayout swipeRefresher) {
    this.rootView = rootView;
    this.bottomContentShadow = bottomContentShadow;
    this.btcontent = btcontent;
    this.emptyGroupMessages = emptyGroupMessages;
    this.emptyGroupMessagesDetails = emptyGroupMessagesDetails;
    this.emptyGroupMessagesOwner = emptyGroupMessagesOwner;
    this.emptyMessages = emptyMessages;
    this.emptyMessagesText = emptyMessagesText;
    this.messagesContainer = messagesContainer;
    this.progressView = progressView;
    this.sendMessageFragment = sendMessageFragment;
    this.sendProductMessageImgPanel = sendProductMessageImgPanel;
    this.sendProductMessagePanel = sendProductMessagePanel;
    this.sendProductMessageTextPanel = sendProductMessageTextPanel;
    this.swipeRefresher = swipeRefresher;
  }

  @Override
  @NonNull
  public LandingMessagesView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater ignores the root element's layout_ attributes; use the
   * three-argument overload when those must apply.
   */
  @NonNull
  public static LandingFragmentMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingFragmentMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build layout params from it, but attach is always
    // false. With attach set to true, inflate would return the parent instead of the layout root,
    // and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.landing_fragment_messages, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the children below rootView one at a time, in field order, and stops at the first one
   * that is absent. The cast of rootView to LandingMessagesView comes only after every lookup
   * succeeds, so a root of the wrong type throws ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public static LandingFragmentMessagesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the return, so control falls through to the throw
    // with id still holding the id of the view that was not found.
    missingId: {
      id = R.id.bottomContentShadow;
      View bottomContentShadow = ViewBindings.findChildViewById(rootView, id);
      if (bottomContentShadow == null) {
        break missingId;
      }

      id = R.id.btcontent;
      LinearLayout btcontent = ViewBindings.findChildViewById(rootView, id);
      if (btcontent == null) {
        break missingId;
      }

      id = R.id.emptyGroupMessages;
      LinearLayout emptyGroupMessages = ViewBindings.findChildViewById(rootView, id);
      if (emptyGroupMessages == null) {
        break missingId;
      }

      id = R.id.emptyGroupMessagesDetails;
      MKTextView emptyGroupMessagesDetails = ViewBindings.findChildViewById(rootView, id);
      if (emptyGroupMessagesDetails == null) {
        break missingId;
      }

      id = R.id.emptyGroupMessagesOwner;
      MKTextView emptyGroupMessagesOwner = ViewBindings.findChildViewById(rootView, id);
      if (emptyGroupMessagesOwner == null) {
        break missingId;
      }

      id = R.id.emptyMessages;
      LinearLayout emptyMessages = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessages == null) {
        break missingId;
      }

      id = R.id.emptyMessagesText;
      MKTextView emptyMessagesText = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessagesText == null) {
        break missingId;
      }

      id = R.id.messages_container;
      RecyclerView messagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (messagesContainer == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.sendMessageFragment;
      FrameLayout sendMessageFragment = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageFragment == null) {
        break missingId;
      }

      id = R.id.sendProductMessageImgPanel;
      MKImageView sendProductMessageImgPanel = ViewBindings.findChildViewById(rootView, id);
      if (sendProductMessageImgPanel == null) {
        break missingId;
      }

      id = R.id.sendProductMessagePanel;
      LinearLayout sendProductMessagePanel = ViewBindings.findChildViewById(rootView, id);
      if (sendProductMessagePanel == null) {
        break missingId;
      }

      id = R.id.sendProductMessageTextPanel;
      MKTextView sendProductMessageTextPanel = ViewBindings.findChildViewById(rootView, id);
      if (sendProductMessageTextPanel == null) {
        break missingId;
      }

      id = R.id.swipe_refresher;
      SwipeRefreshLayout swipeRefresher = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresher == null) {
        break missingId;
      }

      return new LandingFragmentMessagesBinding((LandingMessagesView) rootView, bottomContentShadow,
          btcontent, emptyGroupMessages, emptyGroupMessagesDetails, emptyGroupMessagesOwner,
          emptyMessages, emptyMessagesText, messagesContainer, progressView, sendMessageFragment,
          sendProductMessageImgPanel, sendProductMessagePanel, sendProductMessageTextPanel,
          swipeRefresher);
    }
    // For example, if every view up to emptyMessagesText is found but messages_container is
    // absent, id is R.id.messages_container. The message then ends in "id/messages_container",
    // which is the resource entry name, not the camel-case field name.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned; the caller gets this exception instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
