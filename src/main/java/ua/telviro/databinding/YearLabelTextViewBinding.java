/*
 * Binds year_label_text_view, whose root element is itself the TextViewWithCircularIndicator.
 * There are no child lookups, so monthTextView and the root are the same object.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.telviro.R;
import ua.telviro.ui.view.datepicker.fourmob.datetimepicker.date.TextViewWithCircularIndicator;

public final class YearLabelTextViewBinding implements ViewBinding {
  @NonNull
  private final TextViewWithCircularIndicator rootView;

  @NonNull
  public final TextViewWithCircularIndicator monthTextView;

  private YearLabelTextViewBinding(@NonNull TextViewWithCircularIndicator rootView,
      @NonNull TextViewWithCircularIndicator monthTextView) {
    this.rootView = rootView;
    this.monthTextView = monthTextView;
  }

  @Override
  @NonNull
  public TextViewWithCircularIndicator getRoot() {
    return rootView;
  }

  @NonNull
  public static YearLabelTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YearLabelTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the indicator itself; addView attaches it when
    // requested.
    View root = inflater.inflate(R.layout.year_label_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YearLabelTextViewBinding bind(@NonNull View rootView) {
    // Without this check a null rootView would pass the casts below silently, since casting null
    // does not throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting throws ClassCastException if the layout root is any other view type.
    TextViewWithCircularIndicator monthTextView = (TextViewWithCircularIndicator) rootView;

    return new YearLabelTextViewBinding((TextViewWithCircularIndicator) rootView, monthTextView);
  }
}
