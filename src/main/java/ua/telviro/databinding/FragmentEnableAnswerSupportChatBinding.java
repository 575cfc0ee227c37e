/*
 * Binds the fragment_enable_answer_support_chat layout, whose root is a FrameLayout holding one
 * required MKTextView. The root itself serves as answerSupportChatDisabled, so only the text view
 * is looked up by id. inflate builds the tree and delegates to bind, which throws when that view
 * is absent.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public final class FragmentEnableAnswerSupportChatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; the layout's root is exposed under this name as well.
   */
  @NonNull
  public final FrameLayout answerSupportChatDisabled;

  @NonNull
  public final MKTextView enableAnswerSupportChatButton;

  private FragmentEnableAnswerSupportChatBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout answerSupportChatDisabled,
      @NonNull MKTextView enableAnswerSupportChatButton) {
    this.rootView = rootView;
    this.answerSupportChatDisabled = answerSupportChatDisabled;
    this.enableAnswerSupportChatButton = enableAnswerSupportChatButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnableAnswerSupportChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnableAnswerSupportChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachment happens below when attachToParent is
    // true, which also requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_enable_answer_support_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnableAnswerSupportChatBinding bind(@NonNull View rootView) {
    // This cast runs before the id lookup, so a root that is not a FrameLayout fails with
    // ClassCastException before any missing-view check.
    FrameLayout answerSupportChatDisabled = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.enableAnswerSupportChatButton;
      MKTextView enableAnswerSupportChatButton = ViewBindings.findChildViewById(rootView, id);
      if (enableAnswerSupportChatButton == null) {
        break missingId;
      }

      return new FragmentEnableAnswerSupportChatBinding((FrameLayout) rootView,
          answerSupportChatDisabled, enableAnswerSupportChatButton);
    }
    // Names the failed id in the error; only enableAnswerSupportChatButton can reach here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
