/*
 * Wraps the chats screen layout. inflate builds the view tree from R.layout.fragment_chats and
 * hands it to bind, which looks up eight required child views by id and stores them in final
 * public fields beside the root. bind stops at the first id it cannot find and throws, so a
 * returned binding always has every field set. Callers reach the list, both tab layouts, the
 * empty-state texts, the progress bar and the new-chat button through the fields, and the whole
 * tree through getRoot.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import ua.telviro.R;
import ua.telviro.ui.chat.ChatsView;
import ua.telviro.ui.view.MKTextView;

/**
 * Instances come only from bind, since the constructor is private, and the fields never change
 * after construction.
 */
public final class FragmentChatsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
   * ChatsView.
   */
  @NonNull
  private final ChatsView rootView;

  @NonNull
  public final RecyclerView chatList;

  @NonNull
  public final SmartTabLayout chatTabLayout;

  @NonNull
  public final LinearLayout emptyMessages;

  @NonNull
  public final MKTextView emptyMessagesDescription;

  @NonNull
  public final MKTextView emptyMessagesTitle;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final FloatingActionButton startNewChat;

  @NonNull
  public final SmartTabLayout supplierTabLayout;

  private FragmentChatsBinding(@NonNull ChatsView rootView, @NonNull RecyclerView chatList,
      @NonNull SmartTabLayout chatTabLayout, @NonNull LinearLayout emptyMessages,
      @NonNull MKTextView emptyMessagesDescription, @NonNull MKTextView emptyMessagesTitle,
      @NonNull ContentLoadingProgressBar progressBar,
      @NonNull FloatingActionButton startNewChat, @NonNull SmartTabLayout supplierTabLayout) {
    this.rootView = rootView;
    this.chatList = chatList;
    this.chatTabLayout = chatTabLayout;
    this.emptyMessages = emptyMessages;
    this.emptyMessagesDescription = emptyMessagesDescription;
    this.emptyMessagesTitle = emptyMessagesTitle;
    this.progressBar = progressBar;
    this.startNewChat = startNewChat;
    this.supplierTabLayout = supplierTabLayout;
  }

  @Override
  @NonNull
  public ChatsView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so the inflater uses parent only to build layout params for the
    // root; attaching, when asked, is done by the addView below.
    View root = inflater.inflate(R.layout.fragment_chats, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatsBinding bind(@NonNull View rootView) {
    int id;
    // break missingId leaves this block with id still set to the lookup that failed, so the code
    // after the block knows which view was missing; the return at the end is reached only when all
    // eight lookups succeed.
    missingId: {
      id = R.id.chat_list;
      RecyclerView chatList = ViewBindings.findChildViewById(rootView, id);
      if (chatList == null) {
        break missingId;
      }

      id = R.id.chat_tab_layout;
      SmartTabLayout chatTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatTabLayout == null) {
        break missingId;
      }

      id = R.id.empty_messages;
      LinearLayout emptyMessages = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessages == null) {
        break missingId;
      }

      id = R.id.empty_messages_description;
      MKTextView emptyMessagesDescription = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessagesDescription == null) {
        break missingId;
      }

      id = R.id.empty_messages_title;
      MKTextView emptyMessagesTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessagesTitle == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.startNewChat;
      FloatingActionButton startNewChat = ViewBindings.findChildViewById(rootView, id);
      if (startNewChat == null) {
        break missingId;
      }

      id = R.id.supplier_tab_layout;
      SmartTabLayout supplierTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (supplierTabLayout == null) {
        break missingId;
      }

      // The root must itself be a ChatsView; any other type makes this cast throw
      // ClassCastException.
      return new FragmentChatsBinding((ChatsView) rootView, chatList, chatTabLayout, emptyMessages,
          emptyMessagesDescription, emptyMessagesTitle, progressBar, startNewChat,
          supplierTabLayout);
    }
    // Turns the failed id into its full resource name, for example <package>:id/chat_tab_layout
    // when chat_list was found but chat_tab_layout was not, and reports it in a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
