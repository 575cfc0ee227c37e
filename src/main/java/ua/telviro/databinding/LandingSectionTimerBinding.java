/*
 * Holds typed references to the seventeen child views of the landing_section_timer layout, rooted
 * in a TimerSectionView. The inflate overloads build the tree and pass it to bind, which finds
 * every child by ID in a fixed order and fails on the first one absent. The day, hour and min
 * groups bind four views each: the plain view, its divider, text and layout. The sec group binds
 * three, since it has no divider. The enclosing timerLayout and a title make up the rest.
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
import ua.telviro.ui.landing.sections.TimerSectionView;
import ua.telviro.ui.view.MKTextView;

public final class LandingSectionTimerBinding implements ViewBinding {
  @NonNull
  private final TimerSectionView rootView;

  @NonNull
  public final MKTextView day;

  @NonNull
  public final MKTextView dayDivider;

  @NonNull
  public final LinearLayout dayLayout;

  @NonNull
  public final MKTextView dayText;

  @NonNull
  public final MKTextView hour;

  @NonNull
  public final MKTextView hourDivider;

  @NonNull
  public final LinearLayout hourLayout;

  @NonNull
  public final MKTextView hourText;

  @NonNull
  public final MKTextView min;

  @NonNull
  public final MKTextView minDivider;

  @NonNull
  public final LinearLayout minLayout;

  @NonNull
  public final MKTextView minText;

  /**
   * The sec group has no divider field, unlike day, hour and min, so bind never looks one up and
   * the layout needs none.
   */
  @NonNull
  public final MKTextView sec;

  @NonNull
  public final LinearLayout secLayout;

  @NonNull
  public final MKTextView secText;

  @NonNull
  public final LinearLayout timerLayout;

  /**
   * Uses the generic R.id.title, which the top product list and video layouts also use. Each
   * lookup is scoped to its own root, so the shared ID does not clash.
   */
  @NonNull
  public final MKTextView title;

  /**
   * Parameters follow the alphabetical field order, and bind passes values by position. A new view
   * must therefore go into the same slot in both this signature and the call in bind.
   */
  private LandingSectionTimerBinding(@NonNull TimerSectionView rootView, @NonNull MKTextView day,
      @NonNull MKTextView dayDivider, @NonNull LinearLayout dayLayout,
      @NonNull MKTextView dayText, @NonNull MKTextView hour, @NonNull MKTextView hourDivider,
      @NonNull LinearLayout hourLayout, @NonNull MKTextView hourText, @NonNull MKTextView min,
      @NonNull MKTextView minDivider, @NonNull LinearLayout minLayout,
      @NonNull MKTextView minText, @NonNull MKTextView sec, @NonNull LinearLayout secLayout,
      @NonNull MKTextView secText, @NonNull LinearLayout timerLayout, @NonNull MKTextView title) {
    this.rootView = rootView;
    this.day = day;
    this.dayDivider = dayDivider;
    this.dayLayout = dayLayout;
    this.dayText = dayText;
    this.hour = hour;
    this.hourDivider = hourDivider;
    this.hourLayout = hourLayout;
    this.hourText = hourText;
    this.min = min;
    this.minDivider = minDivider;
    this.minLayout = minLayout;
    this.minText = minText;
    this.sec = sec;
    this.secLayout = secLayout;
    this.secText = secText;
    this.timerLayout = timerLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public TimerSectionView getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingSectionTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingSectionTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // from that parent. The manual addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.landing_section_timer, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingSectionTimerBinding bind(@NonNull View rootView) {
    int id;
    // The seventeen lookups run in alphabetical order, and the first that returns null breaks out
    // with id naming it. Example: if day, dayDivider, dayLayout and dayText are found but hour is
    // absent, the block exits at the fifth lookup. The message then names hour, even if later
    // views are missing too.
    missingId: {
      id = R.id.day;
      MKTextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.day_divider;
      MKTextView dayDivider = ViewBindings.findChildViewById(rootView, id);
      if (dayDivider == null) {
        break missingId;
      }

      id = R.id.day_layout;
      // findChildViewById is generic, so a view with this ID that is not a LinearLayout fails with
      // ClassCastException at this assignment instead of giving null.
      LinearLayout dayLayout = ViewBindings.findChildViewById(rootView, id);
      if (dayLayout == null) {
        break missingId;
      }

      id = R.id.day_text;
      MKTextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.hour;
      MKTextView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.hour_divider;
      MKTextView hourDivider = ViewBindings.findChildViewById(rootView, id);
      if (hourDivider == null) {
        break missingId;
      }

      id = R.id.hour_layout;
      LinearLayout hourLayout = ViewBindings.findChildViewById(rootView, id);
      if (hourLayout == null) {
        break missingId;
      }

      id = R.id.hour_text;
      MKTextView hourText = ViewBindings.findChildViewById(rootView, id);
      if (hourText == null) {
        break missingId;
      }

      id = R.id.min;
      MKTextView min = ViewBindings.findChildViewById(rootView, id);
      if (min == null) {
        break missingId;
      }

      id = R.id.min_divider;
      MKTextView minDivider = ViewBindings.findChildViewById(rootView, id);
      if (minDivider == null) {
        break missingId;
      }

      id = R.id.min_layout;
      LinearLayout minLayout = ViewBindings.findChildViewById(rootView, id);
      if (minLayout == null) {
        break missingId;
      }

      id = R.id.min_text;
      MKTextView minText = ViewBindings.findChildViewById(rootView, id);
      if (minText == null) {
        break missingId;
      }

      id = R.id.sec;
      MKTextView sec = ViewBindings.findChildViewById(rootView, id);
      if (sec == null) {
        break missingId;
      }

      id = R.id.sec_layout;
      LinearLayout secLayout = ViewBindings.findChildViewById(rootView, id);
      if (secLayout == null) {
        break missingId;
      }

      id = R.id.sec_text;
      MKTextView secText = ViewBindings.findChildViewById(rootView, id);
      if (secText == null) {
        break missingId;
      }

      id = R.id.timer_layout;
      LinearLayout timerLayout = ViewBindings.findChildViewById(rootView, id);
      if (timerLayout == null) {
        break missingId;
      }

      id = R.id.title;
      MKTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reaching here means all seventeen lookups succeeded. The cast still requires the root to
      // be a TimerSectionView.
      return new LandingSectionTimerBinding((TimerSectionView) rootView, day, dayDivider, dayLayout,
          dayText, hour, hourDivider, hourLayout, hourText, min, minDivider, minLayout, minText,
          sec, secLayout, secText, timerLayout, title);
    }
    // Runs only after a lookup failed. It turns the numeric ID into its resource name so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
