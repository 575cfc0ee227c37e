/*
 * Binds the bnpl_pay_date_view layout, whose root is a BnplPayScheduleItemView, to its six child
 * views: the date, sum and step text, the done image, the number container and the status line.
 * inflate builds the layout and calls bind, which finds the views in that order. bind returns the
 * binding only when all six exist; otherwise it throws a NullPointerException carrying the
 * resource name of the first one missing.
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
import ua.telviro.ui.bnpl.profile.details.view.schedul.dates.BnplPayScheduleItemView;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

/**
 * The root is typed as BnplPayScheduleItemView, so getRoot returns that custom class directly.
 */
public final class BnplPayDateViewBinding implements ViewBinding {
  @NonNull
  private final BnplPayScheduleItemView rootView;

  @NonNull
  public final MKTextView paymentDate;

  @NonNull
  public final MKImageView paymentDoneImage;

  @NonNull
  public final FrameLayout paymentNumberContainer;

  @NonNull
  public final MKTextView paymentStep;

  @NonNull
  public final MKTextView paymentSum;

  /**
   * Plain View, so only generic View methods apply without a cast.
   */
  @NonNull
  public final View statusLine;

  private BnplPayDateViewBinding(@NonNull BnplPayScheduleItemView rootView,
      @NonNull MKTextView paymentDate, @NonNull MKImageView paymentDoneImage,
      @NonNull FrameLayout paymentNumberContainer, @NonNull MKTextView paymentStep,
      @NonNull MKTextView paymentSum, @NonNull View statusLine) {
    this.rootView = rootView;
    this.paymentDate = paymentDate;
    this.paymentDoneImage = paymentDoneImage;
    this.paymentNumberContainer = paymentNumberContainer;
    this.paymentStep = paymentStep;
    this.paymentSum = paymentSum;
    this.statusLine = statusLine;
  }

  @Override
  @NonNull
  public BnplPayScheduleItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static BnplPayDateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BnplPayDateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sets layout params; attaching is done by hand below, so attachToParent set
    // to true needs a non-null parent.
    View root = inflater.inflate(R.layout.bnpl_pay_date_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BnplPayDateViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is then reported.
    int id;
    missingId: {
      // Checked first, so if payment_date and later views are all missing, only payment_date is
      // reported.
      id = R.id.payment_date;
      MKTextView paymentDate = ViewBindings.findChildViewById(rootView, id);
      if (paymentDate == null) {
        break missingId;
      }

      id = R.id.payment_done_image;
      MKImageView paymentDoneImage = ViewBindings.findChildViewById(rootView, id);
      if (paymentDoneImage == null) {
        break missingId;
      }

      id = R.id.payment_number_container;
      FrameLayout paymentNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentNumberContainer == null) {
        break missingId;
      }

      id = R.id.payment_step;
      MKTextView paymentStep = ViewBindings.findChildViewById(rootView, id);
      if (paymentStep == null) {
        break missingId;
      }

      id = R.id.payment_sum;
      MKTextView paymentSum = ViewBindings.findChildViewById(rootView, id);
      if (paymentSum == null) {
        break missingId;
      }

      id = R.id.status_line;
      View statusLine = ViewBindings.findChildViewById(rootView, id);
      if (statusLine == null) {
        break missingId;
      }

      // The cast to BnplPayScheduleItemView comes after all six lookups, so a root of another
      // class throws ClassCastException rather than the missing-view error.
      return new BnplPayDateViewBinding((BnplPayScheduleItemView) rootView, paymentDate,
          paymentDoneImage, paymentNumberContainer, paymentStep, paymentSum, statusLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
