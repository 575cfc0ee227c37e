/*
 * Binds the payment_done_timer_view layout to typed view references. inflate builds the view tree
 * from the layout and hands it to bind. bind looks up nine required children by id and passes
 * them, with the root, to the private constructor. The root must be a PaymentDoneTimerView and
 * every child must be present; otherwise bind throws before any binding object exists. Every
 * reference is final, so a binding always points at the one tree it was built from.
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
import ua.telviro.ui.payment.landing.view.timer.PaymentDoneTimerView;
import ua.telviro.ui.payment.landing.view.timer.TimerValueView;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

@SuppressWarnings("unused")
public final class PaymentDoneTimerViewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as PaymentDoneTimerView rather than as a
   * plain View.
   */
  @NonNull
  private final PaymentDoneTimerView rootView;

  @NonNull
  public final MKTextView pdTimerBeginTitle;

  /**
   * Days, hours, minutes and seconds are four separate TimerValueView children, each found by its
   * own id.
   */
  @NonNull
  public final TimerValueView pdTimerDays;

  @NonNull
  public final TimerValueView pdTimerHours;

  @NonNull
  public final MKImageView pdTimerImage;

  @NonNull
  public final MKTextView pdTimerMessage;

  @NonNull
  public final TimerValueView pdTimerMinutes;

  @NonNull
  public final TimerValueView pdTimerSeconds;

  @NonNull
  public final MKTextView pdTimerTitle;

  @NonNull
  public final LinearLayout timerView;

  /**
   * Private, so instances come only from bind, which has already checked that no child reference
   * is null.
   */
  private PaymentDoneTimerViewBinding(@NonNull PaymentDoneTimerView rootView,
      @NonNull MKTextView pdTimerBeginTitle, @NonNull TimerValueView pdTimerDays,
      @NonNull TimerValueView pdTimerHours, @NonNull MKImageView pdTimerImage,
      @NonNull MKTextView pdTimerMessage, @NonNull TimerValueView pdTimerMinutes,
      @NonNull TimerValueView pdTimerSeconds, @NonNull MKTextView pdTimerTitle,
      @NonNull LinearLayout timerView) {
    this.rootView = rootView;
    this.pdTimerBeginTitle = pdTimerBeginTitle;
    this.pdTimerDays = pdTimerDays;
    this.pdTimerHours = pdTimerHours;
    this.pdTimerImage = pdTimerImage;
    this.pdTimerMessage = pdTimerMessage;
    this.pdTimerMinutes = pdTimerMinutes;
    this.pdTimerSeconds = pdTimerSeconds;
    this.pdTimerTitle = pdTimerTitle;
    this.timerView = timerView;
  }

  @Override
  @NonNull
  public PaymentDoneTimerView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentDoneTimerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the layout's root
    // gets none until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentDoneTimerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by addView below, so bind sees the same finished tree either way. Passing true for
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.payment_done_timer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after addView, so if a lookup then throws, the inflated view stays attached to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static PaymentDoneTimerViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in a fixed order, so when several views are missing the earliest one is
      // reported. For example, if pd_timer_hours and pd_timer_title are both absent, id still
      // holds R.id.pd_timer_hours at the break.
      id = R.id.pd_timer_begin_title;
      MKTextView pdTimerBeginTitle = ViewBindings.findChildViewById(rootView, id);
      if (pdTimerBeginTitle == null) {
        break missingId;
      }

      id = R.id.pd_timer_days;
      TimerValueView pdTimerDays = ViewBindings.findChildViewById(rootView, id);
      if (pdTimerDays == null) {
        break missingId;
      }

      id = R.id.pd_timer_hours;
      TimerValueView pdTimerHours = ViewBindings.findChildViewById(rootView, id);
      if (pdTimerHours == null) {
        break missingId;
      }

      id = R.id.pd_timer_image;
      MKImageView pdTimerImage = ViewBindings.findChildViewById(rootView, id);
      if (pdTimerImage == null) {
        break missingId;
      }

      id = R.id.pd_timer_message;
      MKTextView pdTimerMessage = ViewBindings.findChildViewById(rootView, id);
      if (pdTimerMessage == null) {
        break missingId;
      }

      id = R.id.pd_timer_minutes;
      TimerValueView pdTimerMinutes = ViewBindings.findChildViewById(rootView, id);
      if (pdTimerMinutes == null) {
        break missingId;
      }

      id = R.id.pd_timer_seconds;
      TimerValueView pdTimerSeconds = ViewBindings.findChildViewById(rootView, id);
      if (pdTimerSeconds == null) {
        break missingId;
      }

      id = R.id.pd_timer_title;
      MKTextView pdTimerTitle = ViewBindings.findChildViewById(rootView, id);
      if (pdTimerTitle == null) {
        break missingId;
      }

      id = R.id.timer_view;
      LinearLayout timerView = ViewBindings.findChildViewById(rootView, id);
      if (timerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a PaymentDoneTimerView, even
      // when all nine children were found.
      return new PaymentDoneTimerViewBinding((PaymentDoneTimerView) rootView, pdTimerBeginTitle,
          pdTimerDays, pdTimerHours, pdTimerImage, pdTimerMessage, pdTimerMinutes, pdTimerSeconds,
          pdTimerTitle, timerView);
    }
    // getResourceName turns the int id into its full resource name for the message; it throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
