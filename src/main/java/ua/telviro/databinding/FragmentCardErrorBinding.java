/*
 * Binds the layout fragment_card_error, rooted at a ConstraintLayout, to four typed descendants:
 * two text views, a progress view and a FrameLayout. Both inflate overloads pass the root to bind,
 * which looks up the ids in order and fails on the first absent one. Otherwise it builds a holder
 * of the five final references.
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

public final class FragmentCardErrorBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MKTextView bankSuccessGoToNextText;

  @NonNull
  public final ProgressView bankSuccessProgressView;

  @NonNull
  public final FrameLayout bankSuccessTopUpCartButton;

  @NonNull
  public final MKTextView errorMessage;

  private FragmentCardErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull MKTextView bankSuccessGoToNextText, @NonNull ProgressView bankSuccessProgressView,
      @NonNull FrameLayout bankSuccessTopUpCartButton, @NonNull MKTextView errorMessage) {
    this.rootView = rootView;
    this.bankSuccessGoToNextText = bankSuccessGoToNextText;
    this.bankSuccessProgressView = bankSuccessProgressView;
    this.bankSuccessTopUpCartButton = bankSuccessTopUpCartButton;
    this.errorMessage = errorMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, so the root is returned detached and without container
   * layout params.
   */
  @NonNull
  public static FragmentCardErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here, so the inflater returns the inflated root; the parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_card_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * error_message is looked up last, so when it and any earlier id are both missing the earlier
   * one is reported; all lookups search only under rootView.
   */
  @NonNull
  public static FragmentCardErrorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.bank_success_go_to_next_text;
      // The result is cast to MKTextView on assignment, so a different view class under this id
      // throws ClassCastException.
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

      id = R.id.error_message;
      MKTextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      return new FragmentCardErrorBinding((ConstraintLayout) rootView, bankSuccessGoToNextText,
          bankSuccessProgressView, bankSuccessTopUpCartButton, errorMessage);
    }
    // Names the last id tried, in package:type/entry form, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
