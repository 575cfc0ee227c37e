/*
 * Gives typed access to the seven required views of the bonus bottom layout, whose root is a
 * FrameLayout. Both inflate overloads build a fresh view tree and hand it to bind. bind finds each
 * child by id in a fixed order and returns the binding only if all of them are present. A missing
 * child ends in a NullPointerException naming that child's resource id.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.ProgressView;

public final class BottomFragmentBonusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bonusButton;

  @NonNull
  public final MKTextView bonusButtonText;

  @NonNull
  public final MKTextView bonusDescription;

  @NonNull
  public final MKImageView bonusImage;

  @NonNull
  public final MKTextView bonusTitle;

  /**
   * Kept as a plain View, so any view type with this id satisfies the lookup.
   */
  @NonNull
  public final View closeApptobonusPopup;

  @NonNull
  public final ProgressView progressView;

  /**
   * Reached only from bind, once all seven lookups have returned non-null views.
   */
  private BottomFragmentBonusBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bonusButton, @NonNull MKTextView bonusButtonText,
      @NonNull MKTextView bonusDescription, @NonNull MKImageView bonusImage,
      @NonNull MKTextView bonusTitle, @NonNull View closeApptobonusPopup,
      @NonNull ProgressView progressView) {
    this.rootView = rootView;
    this.bonusButton = bonusButton;
    this.bonusButtonText = bonusButtonText;
    this.bonusDescription = bonusDescription;
    this.bonusImage = bonusImage;
    this.bonusTitle = bonusTitle;
    this.closeApptobonusPopup = closeApptobonusPopup;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomFragmentBonusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomFragmentBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. parent, when present, only supplies layout
    // params, and attaching is done by hand below, so bind always receives the inflated root
    // itself.
    View root = inflater.inflate(R.layout.bottom_fragment_bonus, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent here throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomFragmentBonusBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.bonus_button;
      FrameLayout bonusButton = ViewBindings.findChildViewById(rootView, id);
      if (bonusButton == null) {
        break missingId;
      }

      id = R.id.bonus_button_text;
      MKTextView bonusButtonText = ViewBindings.findChildViewById(rootView, id);
      if (bonusButtonText == null) {
        break missingId;
      }

      id = R.id.bonus_description;
      MKTextView bonusDescription = ViewBindings.findChildViewById(rootView, id);
      if (bonusDescription == null) {
        break missingId;
      }

      id = R.id.bonus_image;
      MKImageView bonusImage = ViewBindings.findChildViewById(rootView, id);
      if (bonusImage == null) {
        break missingId;
      }

      id = R.id.bonus_title;
      MKTextView bonusTitle = ViewBindings.findChildViewById(rootView, id);
      if (bonusTitle == null) {
        break missingId;
      }

      id = R.id.close_apptobonus_popup;
      View closeApptobonusPopup = ViewBindings.findChildViewById(rootView, id);
      if (closeApptobonusPopup == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The cast needs the given view to be a FrameLayout, as the layout's root is; binding any
      // other view type throws ClassCastException.
      return new BottomFragmentBonusBinding((FrameLayout) rootView, bonusButton, bonusButtonText,
          bonusDescription, bonusImage, bonusTitle, closeApptobonusPopup, progressView);
    }
    // Runs only after a break, with id naming the first absent view in lookup order; for example,
    // it names progress_view if the six views before it were all found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
