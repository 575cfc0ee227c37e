/*
 * Binds the feedback_question_view layout: a FeedBackQuestionView root with yes and no text views.
 * inflate inflates the layout and defers to bind. bind casts the root, then looks up no and yes in
 * that order, and throws a NullPointerException naming the first id it cannot find.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.campaigns.feedback.FeedBackQuestionView;
import ua.telviro.ui.view.MKTextView;

public final class FeedbackQuestionViewBinding implements ViewBinding {
  @NonNull
  private final FeedBackQuestionView rootView;

  /**
   * Refers to the same object as the root, set from the single cast in bind.
   */
  @NonNull
  public final FeedBackQuestionView feedback;

  @NonNull
  public final MKTextView no;

  @NonNull
  public final MKTextView yes;

  private FeedbackQuestionViewBinding(@NonNull FeedBackQuestionView rootView,
      @NonNull FeedBackQuestionView feedback, @NonNull MKTextView no, @NonNull MKTextView yes) {
    this.rootView = rootView;
    this.feedback = feedback;
    this.no = no;
    this.yes = yes;
  }

  @Override
  @NonNull
  public FeedBackQuestionView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackQuestionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackQuestionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so parent only lends layout params; addView below attaches
    // it when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.feedback_question_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackQuestionViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast comes before any lookup, so a wrong root type surfaces as ClassCastException
      // ahead of a missing-child error.
      FeedBackQuestionView feedback = (FeedBackQuestionView) rootView;

      id = R.id.no;
      MKTextView no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.yes;
      MKTextView yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      return new FeedbackQuestionViewBinding((FeedBackQuestionView) rootView, feedback, no, yes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
