/*
 * Binds the day label and working-time text of a single weekday row whose root is the custom
 * BrandDayOfWeekView. inflate creates a detached row, attaches it to a parent on request, and
 * passes it to bind. bind requires both text views and reports the first one missing by resource
 * name in a NullPointerException.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.supplier.contacts.shedule.BrandDayOfWeekView;
import ua.telviro.ui.view.MKTextView;

public final class BrandDayOfWeekViewBinding implements ViewBinding {
  /**
   * getRoot returns this typed as BrandDayOfWeekView, so callers reach the row's own methods
   * without a cast.
   */
  @NonNull
  private final BrandDayOfWeekView rootView;

  @NonNull
  public final MKTextView dayOfWeekTextView;

  @NonNull
  public final MKTextView workingTimeTextView;

  private BrandDayOfWeekViewBinding(@NonNull BrandDayOfWeekView rootView,
      @NonNull MKTextView dayOfWeekTextView, @NonNull MKTextView workingTimeTextView) {
    this.rootView = rootView;
    this.dayOfWeekTextView = dayOfWeekTextView;
    this.workingTimeTextView = workingTimeTextView;
  }

  @Override
  @NonNull
  public BrandDayOfWeekView getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandDayOfWeekViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandDayOfWeekViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent, which may be null, only supplies layout params, and a true
    // attachToParent needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.brand_day_of_week_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandDayOfWeekViewBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.day_of_week_text_view;
      MKTextView dayOfWeekTextView = ViewBindings.findChildViewById(rootView, id);
      if (dayOfWeekTextView == null) {
        break missingId;
      }

      // Checked after the day label, so if both views are missing, the message names
      // day_of_week_text_view.
      id = R.id.working_time_text_view;
      MKTextView workingTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (workingTimeTextView == null) {
        break missingId;
      }

      // Casts rootView to BrandDayOfWeekView; binding any other view type throws
      // ClassCastException.
      return new BrandDayOfWeekViewBinding((BrandDayOfWeekView) rootView, dayOfWeekTextView,
          workingTimeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
