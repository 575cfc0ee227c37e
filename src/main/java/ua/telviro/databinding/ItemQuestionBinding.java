/*
 * Binds the item_question layout, whose only view is a QuestionView root. The root is exposed both
 * through getRoot and as the review1 field, and there are no child views to look up.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.telviro.R;
import ua.telviro.ui.reviews.QuestionView;

public final class ItemQuestionBinding implements ViewBinding {
  @NonNull
  private final QuestionView rootView;

  /**
   * Holds the same QuestionView as rootView, because bind passes the one cast root for both
   * fields.
   */
  @NonNull
  public final QuestionView review1;

  private ItemQuestionBinding(@NonNull QuestionView rootView, @NonNull QuestionView review1) {
    this.rootView = rootView;
    this.review1 = review1;
  }

  @Override
  @NonNull
  public QuestionView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionBinding bind(@NonNull View rootView) {
    // A null would pass the casts below unchanged, so without this check it would produce a
    // binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is any view other than a QuestionView.
    QuestionView review1 = (QuestionView) rootView;

    return new ItemQuestionBinding((QuestionView) rootView, review1);
  }
}
