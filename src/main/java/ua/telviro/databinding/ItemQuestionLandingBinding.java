/*
 * Binds the item_question_landing layout, whose root is a QuestionView. The root is stored both as
 * rootView and as review1, so it is reachable through getRoot or through the field, and bind has
 * no child lookups to perform.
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

public final class ItemQuestionLandingBinding implements ViewBinding {
  @NonNull
  private final QuestionView rootView;

  /**
   * Holds the same QuestionView as rootView, because bind hands the one cast root to both
   * constructor parameters.
   */
  @NonNull
  public final QuestionView review1;

  private ItemQuestionLandingBinding(@NonNull QuestionView rootView,
      @NonNull QuestionView review1) {
    this.rootView = rootView;
    this.review1 = review1;
  }

  @Override
  @NonNull
  public QuestionView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_question_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionLandingBinding bind(@NonNull View rootView) {
    // The casts below would let null pass through unchanged, so without this check a binding with
    // null fields could be built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type fails here with ClassCastException.
    QuestionView review1 = (QuestionView) rootView;

    return new ItemQuestionLandingBinding((QuestionView) rootView, review1);
  }
}
