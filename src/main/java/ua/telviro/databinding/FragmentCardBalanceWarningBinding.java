/*
 * Binds the layout fragment_card_balance_warning, rooted at a ConstraintLayout, to four typed
 * descendants: two text views, a progress view and a FrameLayout. inflate always ends in bind,
 * which looks the four ids up in order and constructs the object only when all are present;
 * otherwise it throws with the first missing id's name.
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

public final class FragmentCardBalanceWarningBinding implements ViewBinding {
  /**
   * Private; getRoot hands it out typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MKTextView balanceWarningMessage;

  @NonNull
  public final MKTextView bankSuccessGoToNextText;

  @NonNull
  public final ProgressView bankSuccessProgressView;

  @NonNull
  public final FrameLayout cardBalanceWarningButton;

  /**
   * Private so every instance has passed bind's null checks for all four views.
   */
  private FragmentCardBalanceWarningBinding(@NonNull ConstraintLayout rootView,
      @NonNull MKTextView balanceWarningMessage, @NonNull MKTextView bankSuccessGoToNextText,
      @NonNull ProgressView bankSuccessProgressView, @NonNull FrameLayout cardBalanceWarningButton) {
    this.rootView = rootView;
    this.balanceWarningMessage = balanceWarningMessage;
    this.bankSuccessGoToNextText = bankSuccessGoToNextText;
    this.bankSuccessProgressView = bankSuccessProgressView;
    this.cardBalanceWarningButton = cardBalanceWarningButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardBalanceWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardBalanceWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps the returned root the layout's own;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_card_balance_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches beneath rootView only, so the ids bank_success_go_to_next_text and
   * bank_success_progress_view, which other bindings here also use, resolve within this inflated
   * tree. With balance_warning_message present but the progress view missing, the error names
   * bank_success_progress_view.
   */
  @NonNull
  public static FragmentCardBalanceWarningBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.balance_warning_message;
      MKTextView balanceWarningMessage = ViewBindings.findChildViewById(rootView, id);
      if (balanceWarningMessage == null) {
        break missingId;
      }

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

      id = R.id.card_balance_warning_button;
      FrameLayout cardBalanceWarningButton = ViewBindings.findChildViewById(rootView, id);
      if (cardBalanceWarningButton == null) {
        break missingId;
      }

      // The ConstraintLayout cast is deferred until after the lookups, so a wrong root type
      // surfaces as ClassCastException here.
      return new FragmentCardBalanceWarningBinding((ConstraintLayout) rootView, balanceWarningMessage,
          bankSuccessGoToNextText, bankSuccessProgressView, cardBalanceWarningButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
