/*
 * Binds the add-review page content: a ScrollView root holding a rating bar, a label, a text
 * input, a photo list and a failed-uploads text. inflate creates the tree from the layout resource
 * and hands it to bind. bind looks up five descendants in order, takes the scroll container from
 * the root itself, and either builds the binding or throws naming the first absent view.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import ua.telviro.R;
import ua.telviro.ui.view.EmptyRecyclerView;
import ua.telviro.ui.view.MKEditText;
import ua.telviro.ui.view.MKTextView;

public final class AddReviewPageContentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MKEditText addReviewEdittext;

  @NonNull
  public final MKTextView addReviewLabel;

  @NonNull
  public final ScrollView contentScroll;

  @NonNull
  public final MKTextView failedUploads;

  @NonNull
  public final EmptyRecyclerView photosList;

  @NonNull
  public final SimpleRatingBar ratingBar;

  private AddReviewPageContentBinding(@NonNull ScrollView rootView,
      @NonNull MKEditText addReviewEdittext, @NonNull MKTextView addReviewLabel,
      @NonNull ScrollView contentScroll, @NonNull MKTextView failedUploads,
      @NonNull EmptyRecyclerView photosList, @NonNull SimpleRatingBar ratingBar) {
    this.rootView = rootView;
    this.addReviewEdittext = addReviewEdittext;
    this.addReviewLabel = addReviewLabel;
    this.contentScroll = contentScroll;
    this.failedUploads = failedUploads;
    this.photosList = photosList;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddReviewPageContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddReviewPageContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, and attaching happens afterwards, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.add_review_page_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddReviewPageContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Order matters only for the error: if add_review_edittext and rating_bar were both missing,
    // the exception would name add_review_edittext.
    missingId: {
      id = R.id.add_review_edittext;
      MKEditText addReviewEdittext = ViewBindings.findChildViewById(rootView, id);
      if (addReviewEdittext == null) {
        break missingId;
      }

      id = R.id.add_review_label;
      MKTextView addReviewLabel = ViewBindings.findChildViewById(rootView, id);
      if (addReviewLabel == null) {
        break missingId;
      }

      // contentScroll comes from casting the root, not from a lookup, because findChildViewById
      // skips the root. It is the same ScrollView that getRoot() returns.
      ScrollView contentScroll = (ScrollView) rootView;

      id = R.id.failed_uploads;
      MKTextView failedUploads = ViewBindings.findChildViewById(rootView, id);
      if (failedUploads == null) {
        break missingId;
      }

      id = R.id.photos_list;
      // findChildViewById is generic, so the assignment performs the cast, and a view of another
      // class under this id throws ClassCastException here.
      EmptyRecyclerView photosList = ViewBindings.findChildViewById(rootView, id);
      if (photosList == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      SimpleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // rootView and contentScroll receive the same object.
      return new AddReviewPageContentBinding((ScrollView) rootView, addReviewEdittext,
          addReviewLabel, contentScroll, failedUploads, photosList, ratingBar);
    }
    // Reached only by a break, with id still holding the failed lookup's id, so the message names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
