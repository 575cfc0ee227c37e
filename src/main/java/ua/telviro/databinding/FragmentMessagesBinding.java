/*
 * Binds the fragment_messages layout to fourteen required child views, among them the messages
 * RecyclerView, a SwipeRefreshLayout, a ProgressView, two empty-state groups with their texts, a
 * product-message panel and a FrameLayout named sendMessageFragment. inflate builds the tree and
 * hands it to bind, which checks each id in field order and throws at the first one missing, so a
 * returned binding has every field non-null. getRoot returns the root typed as MessagesView.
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
import ua.telviro.ui.chat.MessagesView;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.ProgressView;

/**
 * Public fields are final and set once in the private constructor; callers read them but cannot
 * replace them.
 */
public final class FragmentMessagesBinding implements ViewBinding {
  /**
   * Typed as MessagesView so getRoot can return it without a cast.
   */
  @NonNull
  private final MessagesView rootView;

  /**
   * Held as a plain View because only the id is required, not a specific widget type.
   */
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
   * Takes the root plus each child in declaration order; bind passes them in that same order, so
   * adding a view means updating the parameter list, the assignments and the bind call together.
   */
  private FragmentMessagesBinding(@NonNull MessagesView rootView,
      @NonNull View bottomContentShadow, @NonNull LinearLayout btcontent,
      @NonNull LinearLayout emptyGroupMessages, @NonNull MKTextView emptyGroupMessagesDetails,
      @NonNull MKTextView emptyGroupMessagesOwner, @NonNull LinearLayout emptyMessages,
      @NonNull MKTextView emptyMessagesText, @NonNull RecyclerView messagesContainer,
      @NonNull ProgressView progressView, @NonNull FrameLayout sendMessageFragment,
      @NonNull MKImageView sendProductMessageImgPanel,
      @NonNull LinearLayout sendProductMessagePanel,
      @NonNull MKTextView sendProductMessageTextPanel,
      @NonNull SwipeRefreshLayout swipeRefresher) {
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
  public MessagesView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, which the three-argument form allows.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent, when non-null, only provides layout
    // params for the root.
    View root = inflater.inflate(R.layout.fragment_messages, parent, false);
    // attachToParent true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessagesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming exactly the view that was not found,
    // and the remaining lookups are skipped.
    missingId: {
      id = R.id.bottomContentShadow;
      View bottomContentShadow = ViewBindings.findChildViewById(rootView, id);
      if (bottomContentShadow == null) {
        break missingId;
      }

      id = R.id.btcontent;
      // findChildViewById takes its type from the variable, so a view of another class under this
      // id fails with ClassCastException here instead of reaching the missing-id path.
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

      // Reached only after all fourteen lookups succeed; the root must be a MessagesView or this
      // cast throws ClassCastException.
      return new FragmentMessagesBinding((MessagesView) rootView, bottomContentShadow, btcontent,
          emptyGroupMessages, emptyGroupMessagesDetails, emptyGroupMessagesOwner, emptyMessages,
          emptyMessagesText, messagesContainer, progressView, sendMessageFragment,
          sendProductMessageImgPanel, sendProductMessagePanel, sendProductMessageTextPanel,
          swipeRefresher);
    }
    // If, say, the first thirteen views exist but swipe_refresher does not, id is
    // R.id.swipe_refresher and the message ends with its resource name,
    // <package>:id/swipe_refresher.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
