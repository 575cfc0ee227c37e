/*
 * Binds the time_picker_dialog layout, a LinearLayout root with a done button and a
 * RadialPickerLayout. inflate builds the tree and calls bind, which finds the two children by id.
 * The root is exposed twice, through getRoot and as timePickerDialog.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.datepicker.sleepbot.datetimepicker.time.RadialPickerLayout;

public final class TimePickerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final RadialPickerLayout timePicker;

  @NonNull
  public final LinearLayout timePickerDialog;

  private TimePickerDialogBinding(@NonNull LinearLayout rootView, @NonNull Button doneButton,
      @NonNull RadialPickerLayout timePicker, @NonNull LinearLayout timePickerDialog) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.timePicker = timePicker;
    this.timePickerDialog = timePickerDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only for layout params; attaching below needs a non-null parent when the
    // flag is true.
    View root = inflater.inflate(R.layout.time_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimePickerDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      // done_button is checked before time_picker, so if both are missing the error names
      // done_button.
      id = R.id.done_button;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.time_picker;
      RadialPickerLayout timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      // No lookup here: this field is the root itself, so it needs no null check and cannot
      // trigger the missing-id error. A root that is not a LinearLayout throws ClassCastException
      // at this cast.
      LinearLayout timePickerDialog = (LinearLayout) rootView;

      return new TimePickerDialogBinding((LinearLayout) rootView, doneButton, timePicker,
          timePickerDialog);
    }
    // id is either done_button or time_picker, whichever lookup broke out first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
