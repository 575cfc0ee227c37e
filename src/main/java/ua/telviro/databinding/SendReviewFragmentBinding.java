/*
 * Binds the send_review_fragment layout, whose root is a ConstraintLayout, to six typed child
 * fields. inflate creates the tree detached, optionally adds it to a parent, then passes it to
 * bind. bind fetches each child by id in field order and constructs the binding only once all six
 * are found. The first id that comes back null is turned into a NullPointerException carrying its
 * resource name.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ua.telviro.R;
import ua.telviro.ui.view.MKButton;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.ProgressView;

public final class SendReviewFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final MKButton sendReviewButton;

  @NonNull
  public final MKTextView sendReviewDescription;

  @NonNull
  public final AppCompatEditText sendReviewEditText;

  @NonNull
  public final TextInputLayout sendReviewEditTextInputLayout;

  @NonNull
  public final MKTextView sendReviewTitle;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. The fields are
   * final and assigned once here.
   */
  private SendReviewFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressView progressView, @NonNull MKButton sendReviewButton,
      @NonNull MKTextView sendReviewDescription, @NonNull AppCompatEditText sendReviewEditText,
      @NonNull TextInputLayout sendReviewEditTextInputLayout,
      @NonNull MKTextView sendReviewTitle) {
    this.rootView = rootView;
    this.progressView = progressView;
    this.sendReviewButton = sendReviewButton;
    this.sendReviewDescription = sendReviewDescription;
    this.sendReviewEditText = sendReviewEditText;
    this.sendReviewEditTextInputLayout = sendReviewEditTextInputLayout;
    this.sendReviewTitle = sendReviewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendReviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendReviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here is fixed, and a true attachToParent is honoured by the addView below. This
    // way the view handed to bind is always this layout's root and not the parent, which inflate
    // would return if it attached the view itself.
    View root = inflater.inflate(R.layout.send_review_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendReviewFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // Lookups run in field order. If both progress_view and send_review_title are missing, only
      // progress_view is reported.
      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.send_review_button;
      MKButton sendReviewButton = ViewBindings.findChildViewById(rootView, id);
      if (sendReviewButton == null) {
        break missingId;
      }

      id = R.id.send_review_description;
      MKTextView sendReviewDescription = ViewBindings.findChildViewById(rootView, id);
      if (sendReviewDescription == null) {
        break missingId;
      }

      id = R.id.send_review_edit_text;
      AppCompatEditText sendReviewEditText = ViewBindings.findChildViewById(rootView, id);
      if (sendReviewEditText == null) {
        break missingId;
      }

      // The TextInputLayout and the edit text are fetched separately by their own ids. bind does
      // not check that one sits inside the other.
      id = R.id.send_review_edit_text_input_layout;
      TextInputLayout sendReviewEditTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendReviewEditTextInputLayout == null) {
        break missingId;
      }

      id = R.id.send_review_title;
      MKTextView sendReviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (sendReviewTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all six children are found. A root of the
      // wrong type therefore surfaces as a ClassCastException, not as a missing-id error.
      return new SendReviewFragmentBinding((ConstraintLayout) rootView, progressView,
          sendReviewButton, sendReviewDescription, sendReviewEditText, sendReviewEditTextInputLayout,
          sendReviewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
