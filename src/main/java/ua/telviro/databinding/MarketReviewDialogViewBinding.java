/*
 * Binds the app review dialog layout, rooted at a LinearLayout, to its title and description
 * texts, a close image and two LinearLayout actions. It also exposes the root itself under a
 * second name. bind finds the five children by id, reuses the root for tryBlackDialogView, and
 * throws on the first child that is missing.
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
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class MarketReviewDialogViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MKTextView appReviewDescription;

  @NonNull
  public final MKTextView appReviewTitle;

  @NonNull
  public final MKImageView closeDialog;

  @NonNull
  public final LinearLayout showGoogleReview;

  @NonNull
  public final LinearLayout showSendReview;

  /**
   * Always the same object as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final LinearLayout tryBlackDialogView;

  private MarketReviewDialogViewBinding(@NonNull LinearLayout rootView,
      @NonNull MKTextView appReviewDescription, @NonNull MKTextView appReviewTitle,
      @NonNull MKImageView closeDialog, @NonNull LinearLayout showGoogleReview,
      @NonNull LinearLayout showSendReview, @NonNull LinearLayout tryBlackDialogView) {
    this.rootView = rootView;
    this.appReviewDescription = appReviewDescription;
    this.appReviewTitle = appReviewTitle;
    this.closeDialog = closeDialog;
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
  public static MarketReviewDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketReviewDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent to layout params only. Attaching below needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.market_review_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketReviewDialogViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If the description and title resolve but close_dialog does not, id is R.id.close_dialog when
    // the block exits, and the message names it.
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

      id = R.id.close_dialog;
      MKImageView closeDialog = ViewBindings.findChildViewById(rootView, id);
      if (closeDialog == null) {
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

      // This field is not searched for, because findChildViewById only looks among the root's
      // descendants and could never match the root's own id. The root is cast directly instead,
      // and the cast requires it to be a LinearLayout.
      LinearLayout tryBlackDialogView = (LinearLayout) rootView;

      return new MarketReviewDialogViewBinding((LinearLayout) rootView, appReviewDescription,
          appReviewTitle, closeDialog, showGoogleReview, showSendReview, tryBlackDialogView);
    }
    // This line is reached only from a break, so id holds the last id tried, which is the one that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
