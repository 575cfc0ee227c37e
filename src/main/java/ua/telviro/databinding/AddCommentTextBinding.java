/*
 * Binds the add_comment_text layout, a FrameLayout root, to an image button, an edit text, a text
 * view and a LinearLayout block. inflate builds the tree and hands the root to bind. bind finds
 * the four children by id in a fixed order and throws a NullPointerException naming the first id
 * it cannot find. The public fields then give callers direct, typed access to those views.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKEditText;
import ua.telviro.ui.view.MKTextView;

public final class AddCommentTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton addReviewButton;

  @NonNull
  public final MKEditText addReviewEdittext;

  @NonNull
  public final MKTextView authorizeToComment;

  @NonNull
  public final LinearLayout reviewTextBlock;

  /**
   * Called only from bind, after all four lookups have succeeded, so no field is ever null.
   */
  private AddCommentTextBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton addReviewButton, @NonNull MKEditText addReviewEdittext,
      @NonNull MKTextView authorizeToComment, @NonNull LinearLayout reviewTextBlock) {
    this.rootView = rootView;
    this.addReviewButton = addReviewButton;
    this.addReviewEdittext = addReviewEdittext;
    this.authorizeToComment = authorizeToComment;
    this.reviewTextBlock = reviewTextBlock;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddCommentTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddCommentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. It must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.add_comment_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddCommentTextBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go add_review_button, add_review_edittext, authorize_to_comment, review_text_block,
    // and id tracks the current one. If add_review_button exists but add_review_edittext does not,
    // the exception names add_review_edittext and the last two are never checked.
    missingId: {
      id = R.id.add_review_button;
      ImageButton addReviewButton = ViewBindings.findChildViewById(rootView, id);
      if (addReviewButton == null) {
        break missingId;
      }

      id = R.id.add_review_edittext;
      MKEditText addReviewEdittext = ViewBindings.findChildViewById(rootView, id);
      if (addReviewEdittext == null) {
        break missingId;
      }

      id = R.id.authorize_to_comment;
      MKTextView authorizeToComment = ViewBindings.findChildViewById(rootView, id);
      if (authorizeToComment == null) {
        break missingId;
      }

      id = R.id.review_text_block;
      LinearLayout reviewTextBlock = ViewBindings.findChildViewById(rootView, id);
      if (reviewTextBlock == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new AddCommentTextBinding((FrameLayout) rootView, addReviewButton, addReviewEdittext,
          authorizeToComment, reviewTextBlock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
