/*
 * Binds the bnpl_account_not_exist_view layout, a FrameLayout root that holds an empty-state
 * image, title and description, a get_bnpl_view frame and a progress view. Both inflate overloads
 * route into bind. bind finds each child under the root in a fixed order and either returns a
 * binding with all five references set or throws, naming the first ID it could not find.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.ProgressView;

public final class BnplAccountNotExistViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MKTextView bnplEmptyStateDescription;

  @NonNull
  public final ImageView bnplEmptyStateImage;

  @NonNull
  public final MKTextView bnplEmptyStateTitle;

  /**
   * A FrameLayout child that is a descendant of the root, not the root itself, even though both
   * have the same type.
   */
  @NonNull
  public final FrameLayout getBnplView;

  @NonNull
  public final ProgressView progressView;

  private BnplAccountNotExistViewBinding(@NonNull FrameLayout rootView,
      @NonNull MKTextView bnplEmptyStateDescription, @NonNull ImageView bnplEmptyStateImage,
      @NonNull MKTextView bnplEmptyStateTitle, @NonNull FrameLayout getBnplView,
      @NonNull ProgressView progressView) {
    this.rootView = rootView;
    this.bnplEmptyStateDescription = bnplEmptyStateDescription;
    this.bnplEmptyStateImage = bnplEmptyStateImage;
    this.bnplEmptyStateTitle = bnplEmptyStateTitle;
    this.getBnplView = getBnplView;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BnplAccountNotExistViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the root receives no container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BnplAccountNotExistViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bnpl_account_not_exist_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BnplAccountNotExistViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The three empty-state views are checked before get_bnpl_view and progress_view. If
      // bnpl_empty_state_title and progress_view are both absent, the block exits at the title and
      // the message names it.
      id = R.id.bnpl_empty_state_description;
      MKTextView bnplEmptyStateDescription = ViewBindings.findChildViewById(rootView, id);
      if (bnplEmptyStateDescription == null) {
        break missingId;
      }

      id = R.id.bnpl_empty_state_image;
      ImageView bnplEmptyStateImage = ViewBindings.findChildViewById(rootView, id);
      if (bnplEmptyStateImage == null) {
        break missingId;
      }

      id = R.id.bnpl_empty_state_title;
      MKTextView bnplEmptyStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (bnplEmptyStateTitle == null) {
        break missingId;
      }

      id = R.id.get_bnpl_view;
      FrameLayout getBnplView = ViewBindings.findChildViewById(rootView, id);
      if (getBnplView == null) {
        break missingId;
      }

      // progress_view is also used as an ID in the thanksgiving layout, but the search is limited
      // to this root's descendants, so it resolves to this layout's own progress view.
      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      return new BnplAccountNotExistViewBinding((FrameLayout) rootView, bnplEmptyStateDescription,
          bnplEmptyStateImage, bnplEmptyStateTitle, getBnplView, progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
