/*
 * Inflates the landing-page comment layout, whose root view is a CommentView. It binds that single
 * view both as the root and as review1. No child lookups happen, so bind cannot fail for a missing
 * id, only for a null or wrongly typed root.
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

public final class ItemCommentLandingBinding implements ViewBinding {
  @NonNull
  private final CommentView rootView;

  @NonNull
  public final CommentView review1;

  private ItemCommentLandingBinding(@NonNull CommentView rootView, @NonNull CommentView review1) {
    this.rootView = rootView;
    this.review1 = review1;
  }

  @Override
  @NonNull
  public CommentView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent given and attach false, layout params come from parent. Adding the view happens
    // only in the branch below.
    View root = inflater.inflate(R.layout.item_comment_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentLandingBinding bind(@NonNull View rootView) {
    // A null root is rejected with the parameter name, even though the annotation already forbids
    // it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // review1 and rootView refer to the same object. Changing one changes what the other shows.
    CommentView review1 = (CommentView) rootView;

    return new ItemCommentLandingBinding((CommentView) rootView, review1);
  }
}
