/*
 * Binds the send_review_dialog_view layout to typed fields. inflate builds the view tree and hands
 * its root to bind, which looks up each required child by id and builds an instance holding them.
 * A missing child stops bind with a NullPointerException naming that child's id, so a binding that
 * is returned has every field set. The root also fills the tryBlackDialogView field.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public final class SendReviewDialogViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MKTextView appReviewDescription;

  @NonNull
  public final MKTextView appReviewTitle;

  @NonNull
  public final LinearLayout showGoogleReview;

  @NonNull
  public final LinearLayout showSendReview;

  /**
   * Same object as the root, because bind assigns the cast root here, so getRoot() and this field
   * always refer to one view.
   */
  @NonNull
  public final LinearLayout tryBlackDialogView;

  private SendReviewDialogViewBinding(@NonNull LinearLayout rootView,
      @NonNull MKTextView appReviewDescription, @NonNull MKTextView appReviewTitle,
      @NonNull LinearLayout showGoogleReview, @NonNull LinearLayout showSendReview,
      @NonNull LinearLayout tryBlackDialogView) {
    this.rootView = rootView;
    this.appReviewDescription = appReviewDescription;
    this.appReviewTitle = appReviewTitle;
    this.showGoogleReview = showGoogleReview;
    this.showSendReview = showSendReview;
    this.tryBlackDialogView = tryBlackDialogView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendReviewDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendReviewDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps the
    // root detached. Attaching is left to addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.send_review_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendReviewDialogViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.app_review_description;
      MKTextView appReviewDescription = ViewBindings.findChildViewById(rootView, id);
      if (appReviewDescription == null) {
        break missingId;
      }

      id = R.id.app_review_title;
      MKTextView appReviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (appReviewTitle == null) {
        break missingId;
      }

      id = R.id.show_google_review;
      LinearLayout showGoogleReview = ViewBindings.findChildViewById(rootView, id);
      if (showGoogleReview == null) {
        break missingId;
      }

      id = R.id.show_send_review;
      LinearLayout showSendReview = ViewBindings.findChildViewById(rootView, id);
      if (showSendReview == null) {
        break missingId;
      }

      // The root itself is used rather than looked up. A root that isn't a LinearLayout fails here
      // with ClassCastException instead of the missing-id error.
      LinearLayout tryBlackDialogView = (LinearLayout) rootView;

      return new SendReviewDialogViewBinding((LinearLayout) rootView, appReviewDescription,
          appReviewTitle, showGoogleReview, showSendReview, tryBlackDialogView);
    }
    // Reached only through a break, so id still holds the last id tried. For example, a missing
    // app_review_title leaves R.id.app_review_title here, and the message ends with its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
