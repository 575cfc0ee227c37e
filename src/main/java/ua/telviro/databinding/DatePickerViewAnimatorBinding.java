/*
 * Wraps the date_picker_view_animator layout, whose root is itself the AccessibleDateAnimator, so
 * getRoot and the animator field return the same object; inflate builds the tree and hands it to
 * bind.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.telviro.R;
import ua.telviro.ui.view.datepicker.fourmob.datetimepicker.date.AccessibleDateAnimator;

public final class DatePickerViewAnimatorBinding implements ViewBinding {
  @NonNull
  private final AccessibleDateAnimator rootView;

  @NonNull
  public final AccessibleDateAnimator animator;

  private DatePickerViewAnimatorBinding(@NonNull AccessibleDateAnimator rootView,
      @NonNull AccessibleDateAnimator animator) {
    this.rootView = rootView;
    this.animator = animator;
  }

  @Override
  @NonNull
  public AccessibleDateAnimator getRoot() {
    return rootView;
  }

  @NonNull
  public static DatePickerViewAnimatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatePickerViewAnimatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.date_picker_view_animator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatePickerViewAnimatorBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only thing that rejects a null root;
    // casting null would otherwise succeed and yield a binding holding nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view class fails here with ClassCastException.
    AccessibleDateAnimator animator = (AccessibleDateAnimator) rootView;

    return new DatePickerViewAnimatorBinding((AccessibleDateAnimator) rootView, animator);
  }
}
