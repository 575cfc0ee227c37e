/*
 * Holds typed references to the views of the date_picker_selected_date layout: a LinearLayout root
 * with day, month and year text views and a month-and-day container. Callers either use inflate,
 * which builds the view tree and hands it to bind, or call bind directly on a tree inflated
 * elsewhere. bind looks up each child by id in a fixed order and throws with the name of the first
 * id it cannot find, so every field of a returned instance is non-null.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;

public final class DatePickerSelectedDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView datePickerDay;

  @NonNull
  public final TextView datePickerMonth;

  @NonNull
  public final LinearLayout datePickerMonthAndDay;

  @NonNull
  public final TextView datePickerYear;

  @NonNull
  public final LinearLayout dayPickerSelectedDateLayout;

  /**
   * Private, so instances come only from bind, which has already found every view.
   */
  private DatePickerSelectedDateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView datePickerDay, @NonNull TextView datePickerMonth,
      @NonNull LinearLayout datePickerMonthAndDay, @NonNull TextView datePickerYear,
      @NonNull LinearLayout dayPickerSelectedDateLayout) {
    this.rootView = rootView;
    this.datePickerDay = datePickerDay;
    this.datePickerMonth = datePickerMonth;
    this.datePickerMonthAndDay = datePickerMonthAndDay;
    this.datePickerYear = datePickerYear;
    this.dayPickerSelectedDateLayout = dayPickerSelectedDateLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatePickerSelectedDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatePickerSelectedDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // while leaving the add to the explicit addView below; when attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.date_picker_selected_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatePickerSelectedDateBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break out of this labeled block
    // leaves id naming the view that was missing, and the code after the block turns that id into
    // its resource name.
    missingId: {
      id = R.id.date_picker_day;
      TextView datePickerDay = ViewBindings.findChildViewById(rootView, id);
      if (datePickerDay == null) {
        break missingId;
      }

      id = R.id.date_picker_month;
      TextView datePickerMonth = ViewBindings.findChildViewById(rootView, id);
      if (datePickerMonth == null) {
        break missingId;
      }

      id = R.id.date_picker_month_and_day;
      LinearLayout datePickerMonthAndDay = ViewBindings.findChildViewById(rootView, id);
      if (datePickerMonthAndDay == null) {
        break missingId;
      }

      id = R.id.date_picker_year;
      TextView datePickerYear = ViewBindings.findChildViewById(rootView, id);
      if (datePickerYear == null) {
        break missingId;
      }

      // The root itself serves as dayPickerSelectedDateLayout, so both fields refer to the same
      // object; a root that is not a LinearLayout fails with ClassCastException.
      LinearLayout dayPickerSelectedDateLayout = (LinearLayout) rootView;

      return new DatePickerSelectedDateBinding((LinearLayout) rootView, datePickerDay,
          datePickerMonth, datePickerMonthAndDay, datePickerYear, dayPickerSelectedDateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
