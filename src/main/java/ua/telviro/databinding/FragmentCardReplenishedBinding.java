/*
 * Binds the layout fragment_card_replenished, rooted at a ConstraintLayout, to three typed
 * descendants: a text view, a progress view and a FrameLayout. inflate ends in bind, which checks
 * each id under the root in order. It builds the holder only when all three resolve, and otherwise
 * throws for the first missing id.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.ProgressView;

public final class FragmentCardReplenishedBinding implements ViewBinding {
  /**
   * Private; getRoot returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MKTextView bankSuccessGoToNextText;

  @NonNull
  public final ProgressView bankSuccessProgressView;

  @NonNull
  public final FrameLayout bankSuccessTopUpCartButton;

  /**
   * Only bind calls this, after all three lookups have returned non-null views.
   */
  private FragmentCardReplenishedBinding(@NonNull ConstraintLayout rootView,
      @NonNull MKTextView bankSuccessGoToNextText, @NonNull ProgressView bankSuccessProgressView,
      @NonNull FrameLayout bankSuccessTopUpCartButton) {
    this.rootView = rootView;
    this.bankSuccessGoToNextText = bankSuccessGoToNextText;
    this.bankSuccessProgressView = bankSuccessProgressView;
    this.bankSuccessTopUpCartButton = bankSuccessTopUpCartButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardReplenishedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardReplenishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout's root; attaching happens
    // afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_card_replenished, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The three ids are the same ones other bindings here look up, but each search stays inside this
   * rootView, so the views come only from this layout's tree.
   */
  @NonNull
  public static FragmentCardReplenishedBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.bank_success_go_to_next_text;
      MKTextView bankSuccessGoToNextText = ViewBindings.findChildViewById(rootView, id);
      if (bankSuccessGoToNextText == null) {
        break missingId;
      }

      id = R.id.bank_success_progress_view;
      ProgressView bankSuccessProgressView = ViewBindings.findChildViewById(rootView, id);
      if (bankSuccessProgressView == null) {
        break missingId;
      }

      id = R.id.bank_success_top_up_cart_button;
      FrameLayout bankSuccessTopUpCartButton = ViewBindings.findChildViewById(rootView, id);
      if (bankSuccessTopUpCartButton == null) {
        break missingId;
      }

      return new FragmentCardReplenishedBinding((ConstraintLayout) rootView,
          bankSuccessGoToNextText, bankSuccessProgressView, bankSuccessTopUpCartButton);
    }
    // The message carries the full resource name of the missing id, such as one ending in
    // id/bank_success_top_up_cart_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
