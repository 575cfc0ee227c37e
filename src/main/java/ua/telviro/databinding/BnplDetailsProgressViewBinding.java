/*
 * Binds the bnpl_details_progress_view layout to a BnplDetailsProgressView root and eleven
 * children: a BnplProgressIndicator, five text views and five LinearLayouts. The inflate overloads
 * build the tree without attaching it, add it to the parent only on request, and pass it to bind.
 * bind resolves the eleven ids in a fixed order, stops at the first absent one and throws with its
 * resource name, so a returned binding holds every view.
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
import ua.telviro.ui.bnpl.profile.details.view.BnplDetailsProgressView;
import ua.telviro.ui.bnpl.profile.lists.view.progress.BnplProgressIndicator;
import ua.telviro.ui.view.MKTextView;

public final class BnplDetailsProgressViewBinding implements ViewBinding {
  @NonNull
  private final BnplDetailsProgressView rootView;

  @NonNull
  public final BnplProgressIndicator bnplProgressIndicator;

  @NonNull
  public final MKTextView pageChangeCardButton;

  @NonNull
  public final MKTextView pageTextErrorView;

  @NonNull
  public final MKTextView pageTextMessageView;

  /**
   * The five LinearLayout fields share one type and are distinguished only by the ids bind looks
   * them up with.
   */
  @NonNull
  public final LinearLayout payFinished;

  @NonNull
  public final LinearLayout payStepsView;

  @NonNull
  public final MKTextView stepsCountLabel;

  @NonNull
  public final MKTextView stepsCountView;

  @NonNull
  public final LinearLayout stepsView;

  @NonNull
  public final LinearLayout updateCardView;

  @NonNull
  public final LinearLayout warningContainer;

  /**
   * Takes five MKTextView and five LinearLayout parameters in declaration order; since same-typed
   * arguments can be swapped without a compile error, bind must pass them in exactly this order.
   */
  private BnplDetailsProgressViewBinding(@NonNull BnplDetailsProgressView rootView,
      @NonNull BnplProgressIndicator bnplProgressIndicator,
      @NonNull MKTextView pageChangeCardButton, @NonNull MKTextView pageTextErrorView,
      @NonNull MKTextView pageTextMessageView, @NonNull LinearLayout payFinished,
      @NonNull LinearLayout payStepsView, @NonNull MKTextView stepsCountLabel,
      @NonNull MKTextView stepsCountView, @NonNull LinearLayout stepsView,
      @NonNull LinearLayout updateCardView, @NonNull LinearLayout warningContainer) {
    this.rootView = rootView;
    this.bnplProgressIndicator = bnplProgressIndicator;
    this.pageChangeCardButton = pageChangeCardButton;
    this.pageTextErrorView = pageTextErrorView;
    this.pageTextMessageView = pageTextMessageView;
    this.payFinished = payFinished;
    this.payStepsView = payStepsView;
    this.stepsCountLabel = stepsCountLabel;
    this.stepsCountView = stepsCountView;
    this.stepsView = stepsView;
    this.updateCardView = updateCardView;
    this.warningContainer = warningContainer;
  }

  @Override
  @NonNull
  public BnplDetailsProgressView getRoot() {
    return rootView;
  }

  @NonNull
  public static BnplDetailsProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BnplDetailsProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used for layout params only; attaching is done by the next step so
    // the root is added once.
    View root = inflater.inflate(R.layout.bnpl_details_progress_view, parent, false);
    // Calls addView on parent directly, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BnplDetailsProgressViewBinding bind(@NonNull View rootView) {
    // On the first missing child the block is left with its id still in "id".
    int id;
    missingId: {
      id = R.id.bnpl_progress_indicator;
      // findChildViewById looks below rootView and casts to the variable's type, so this id must
      // sit on a BnplProgressIndicator descendant or the assignment throws ClassCastException.
      BnplProgressIndicator bnplProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bnplProgressIndicator == null) {
        break missingId;
      }

      id = R.id.page_change_card_button;
      MKTextView pageChangeCardButton = ViewBindings.findChildViewById(rootView, id);
      if (pageChangeCardButton == null) {
        break missingId;
      }

      id = R.id.page_text_error_view;
      MKTextView pageTextErrorView = ViewBindings.findChildViewById(rootView, id);
      if (pageTextErrorView == null) {
        break missingId;
      }

      id = R.id.page_text_message_view;
      MKTextView pageTextMessageView = ViewBindings.findChildViewById(rootView, id);
      if (pageTextMessageView == null) {
        break missingId;
      }

      id = R.id.pay_finished;
      LinearLayout payFinished = ViewBindings.findChildViewById(rootView, id);
      if (payFinished == null) {
        break missingId;
      }

      id = R.id.pay_steps_view;
      LinearLayout payStepsView = ViewBindings.findChildViewById(rootView, id);
      if (payStepsView == null) {
        break missingId;
      }

      id = R.id.steps_count_label;
      MKTextView stepsCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (stepsCountLabel == null) {
        break missingId;
      }

      id = R.id.steps_count_view;
      MKTextView stepsCountView = ViewBindings.findChildViewById(rootView, id);
      if (stepsCountView == null) {
        break missingId;
      }

      id = R.id.steps_view;
      LinearLayout stepsView = ViewBindings.findChildViewById(rootView, id);
      if (stepsView == null) {
        break missingId;
      }

      id = R.id.update_card_view;
      LinearLayout updateCardView = ViewBindings.findChildViewById(rootView, id);
      if (updateCardView == null) {
        break missingId;
      }

      // Example: a tree lacking only warning_container passes the ten earlier lookups, leaves id
      // at R.id.warning_container on the break, and the thrown message names warning_container.
      id = R.id.warning_container;
      LinearLayout warningContainer = ViewBindings.findChildViewById(rootView, id);
      if (warningContainer == null) {
        break missingId;
      }

      // The root is cast last; a root that is not a BnplDetailsProgressView throws
      // ClassCastException even when all eleven children were found.
      return new BnplDetailsProgressViewBinding((BnplDetailsProgressView) rootView,
          bnplProgressIndicator, pageChangeCardButton, pageTextErrorView, pageTextMessageView,
          payFinished, payStepsView, stepsCountLabel, stepsCountView, stepsView, updateCardView,
          warningContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
