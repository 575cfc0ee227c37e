/*
 * Binds the dialog_new_filter_show_short_list_layout layout, which is a single MKTextView. The
 * root and filtersShowShortList are the same view, so bind performs no id lookups and cannot
 * report a missing view. It only checks for null and casts.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public final class DialogNewFilterShowShortListLayoutBinding implements ViewBinding {
  @NonNull
  private final MKTextView rootView;

  @NonNull
  public final MKTextView filtersShowShortList;

  private DialogNewFilterShowShortListLayoutBinding(@NonNull MKTextView rootView,
      @NonNull MKTextView filtersShowShortList) {
    this.rootView = rootView;
    this.filtersShowShortList = filtersShowShortList;
  }

  @Override
  @NonNull
  public MKTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewFilterShowShortListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewFilterShowShortListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_new_filter_show_short_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewFilterShowShortListLayoutBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a null root would yield a binding whose fields
    // are null. Here it fails at once with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another view type throws ClassCastException here. The cast in the constructor call
    // below repeats this one on the same object.
    MKTextView filtersShowShortList = (MKTextView) rootView;

    return new DialogNewFilterShowShortListLayoutBinding((MKTextView) rootView,
        filtersShowShortList);
  }
}
