/*
 * Binds the bnpl_fragment_approved layout: a NestedScrollView root whose children include a title,
 * a description, an image, a FrameLayout used as the next button with its own text view, and a
 * progress view. inflate creates the tree without letting the inflater attach it, optionally adds
 * it to parent, then delegates to bind. bind looks up the six children in a fixed order and
 * returns a binding only when every one is found.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.ProgressView;

public final class BnplFragmentApprovedBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MKTextView bnplApprovedDescription;

  @NonNull
  public final MKImageView bnplApprovedImage;

  @NonNull
  public final MKTextView bnplApprovedTitle;

  @NonNull
  public final FrameLayout goToNextButton;

  @NonNull
  public final MKTextView goToNextButtonText;

  @NonNull
  public final ProgressView progressView;

  private BnplFragmentApprovedBinding(@NonNull NestedScrollView rootView,
      @NonNull MKTextView bnplApprovedDescription, @NonNull MKImageView bnplApprovedImage,
      @NonNull MKTextView bnplApprovedTitle, @NonNull FrameLayout goToNextButton,
      @NonNull MKTextView goToNextButtonText, @NonNull ProgressView progressView) {
    this.rootView = rootView;
    this.bnplApprovedDescription = bnplApprovedDescription;
    this.bnplApprovedImage = bnplApprovedImage;
    this.bnplApprovedTitle = bnplApprovedTitle;
    this.goToNextButton = goToNextButton;
    this.goToNextButtonText = goToNextButtonText;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BnplFragmentApprovedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BnplFragmentApprovedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout parameters from
    // parent while leaving attachment to the explicit addView call. That call requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.bnpl_fragment_approved, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BnplFragmentApprovedBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so on any break it holds the id of the first child
    // that was not found. Later children are never searched once one is missing.
    missingId: {
      id = R.id.bnpl_approved_description;
      MKTextView bnplApprovedDescription = ViewBindings.findChildViewById(rootView, id);
      if (bnplApprovedDescription == null) {
        break missingId;
      }

      id = R.id.bnpl_approved_image;
      MKImageView bnplApprovedImage = ViewBindings.findChildViewById(rootView, id);
      if (bnplApprovedImage == null) {
        break missingId;
      }

      id = R.id.bnpl_approved_title;
      MKTextView bnplApprovedTitle = ViewBindings.findChildViewById(rootView, id);
      if (bnplApprovedTitle == null) {
        break missingId;
      }

      id = R.id.go_to_next_button;
      FrameLayout goToNextButton = ViewBindings.findChildViewById(rootView, id);
      if (goToNextButton == null) {
        break missingId;
      }

      id = R.id.go_to_next_button_text;
      MKTextView goToNextButtonText = ViewBindings.findChildViewById(rootView, id);
      if (goToNextButtonText == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The argument order matches the constructor's parameter order. The cast fails with
      // ClassCastException if the root is not a NestedScrollView.
      return new BnplFragmentApprovedBinding((NestedScrollView) rootView, bnplApprovedDescription,
          bnplApprovedImage, bnplApprovedTitle, goToNextButton, goToNextButtonText, progressView);
    }
    // getResourceName turns the numeric id into a package:type/entry string. If the image is
    // missing, the message ends in id/bnpl_approved_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
