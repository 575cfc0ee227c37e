/*
 * Binds the time_header_label layout, a RelativeLayout holding the hour and minute fields, their
 * spacer texts, the separator, an AM/PM label and its hit area, and a center view. inflate builds
 * the tree and hands its root to bind. bind checks eight ids in a set order and stores each view
 * in a final field. The first missing id stops the lookups and is reported in a
 * NullPointerException, so a binding is never returned with a null field.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.datepicker.sleepbot.datetimepicker.AccessibleTextView;

public final class TimeHeaderLabelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AccessibleTextView ampmHitspace;

  @NonNull
  public final TextView ampmLabel;

  /**
   * Typed as plain View, so bind accepts any kind of view under center_view.
   */
  @NonNull
  public final View centerView;

  @NonNull
  public final TextView hourSpace;

  @NonNull
  public final AccessibleTextView hours;

  @NonNull
  public final AccessibleTextView minutes;

  @NonNull
  public final TextView minutesSpace;

  @NonNull
  public final TextView separator;

  private TimeHeaderLabelBinding(@NonNull RelativeLayout rootView,
      @NonNull AccessibleTextView ampmHitspace, @NonNull TextView ampmLabel,
      @NonNull View centerView, @NonNull TextView hourSpace, @NonNull AccessibleTextView hours,
      @NonNull AccessibleTextView minutes, @NonNull TextView minutesSpace,
      @NonNull TextView separator) {
    this.rootView = rootView;
    this.ampmHitspace = ampmHitspace;
    this.ampmLabel = ampmLabel;
    this.centerView = centerView;
    this.hourSpace = hourSpace;
    this.hours = hours;
    this.minutes = minutes;
    this.minutesSpace = minutesSpace;
    this.separator = separator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeHeaderLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeHeaderLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for its layout params but not attached. Attaching is left to the
    // check below, which calls addView on parent and so needs it non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.time_header_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeHeaderLabelBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      // Order decides which id the error names: if ampm_hitspace and separator are both missing,
      // only ampm_hitspace is reported.
      id = R.id.ampm_hitspace;
      AccessibleTextView ampmHitspace = ViewBindings.findChildViewById(rootView, id);
      if (ampmHitspace == null) {
        break missingId;
      }

      id = R.id.ampm_label;
      TextView ampmLabel = ViewBindings.findChildViewById(rootView, id);
      if (ampmLabel == null) {
        break missingId;
      }

      id = R.id.center_view;
      // findChildViewById is generic, so each result takes the declared type of its local. A view
      // of another class under an id fails with ClassCastException at this assignment rather than
      // reaching the null check.
      View centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.hour_space;
      TextView hourSpace = ViewBindings.findChildViewById(rootView, id);
      if (hourSpace == null) {
        break missingId;
      }

      id = R.id.hours;
      AccessibleTextView hours = ViewBindings.findChildViewById(rootView, id);
      if (hours == null) {
        break missingId;
      }

      id = R.id.minutes;
      AccessibleTextView minutes = ViewBindings.findChildViewById(rootView, id);
      if (minutes == null) {
        break missingId;
      }

      id = R.id.minutes_space;
      TextView minutesSpace = ViewBindings.findChildViewById(rootView, id);
      if (minutesSpace == null) {
        break missingId;
      }

      id = R.id.separator;
      TextView separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new TimeHeaderLabelBinding((RelativeLayout) rootView, ampmHitspace, ampmLabel,
          centerView, hourSpace, hours, minutes, minutesSpace, separator);
    }
    // id still holds the failed lookup's resource, because each step overwrites it just before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
