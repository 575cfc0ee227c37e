/*
 * Inflates the comment item layout, whose top element is itself a CommentView. It exposes that one
 * view twice, as the root and as review1. bind searches for no children: it only checks for null
 * and casts the root.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.telviro.R;
import ua.telviro.ui.reviews.CommentView;

public final class ItemCommentBinding implements ViewBinding {
  @NonNull
  private final CommentView rootView;

  @NonNull
  public final CommentView review1;

  private ItemCommentBinding(@NonNull CommentView rootView, @NonNull CommentView review1) {
    this.rootView = rootView;
    this.review1 = review1;
  }

  @Override
  @NonNull
  public CommentView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here. Attaching is left to the explicit addView
    // call.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    // Enforces the NonNull contract at run time, so a null from a caller fails immediately with
    // the parameter's name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // review1 is the root itself, not a descendant. A root of another type fails with
    // ClassCastException.
    CommentView review1 = (CommentView) rootView;

    return new ItemCommentBinding((CommentView) rootView, review1);
  }
}
