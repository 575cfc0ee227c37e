/*
 * Binds the black_timer_view layout, whose root is a BlackTimerView with a ConstraintLayout
 * container, a countdown label, a title and a description beneath it. bind resolves the four
 * children beneath the root and then reuses the root itself for the blackTimerView field. The
 * binding therefore exposes the root twice: once through getRoot and once as a public field.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.campaigns.black.BlackTimerView;
import ua.telviro.ui.view.CountDownLabel;
import ua.telviro.ui.view.MKTextView;

public final class BlackTimerViewBinding implements ViewBinding {
  @NonNull
  private final BlackTimerView rootView;

  @NonNull
  public final ConstraintLayout blackTimerContainer;

  @NonNull
  public final CountDownLabel blackTimerCountDown;

  @NonNull
  public final MKTextView blackTimerDescription;

  @NonNull
  public final MKTextView blackTimerTitle;

  /**
   * Refers to the same object as rootView, not to a child found by lookup.
   */
  @NonNull
  public final BlackTimerView blackTimerView;

  private BlackTimerViewBinding(@NonNull BlackTimerView rootView,
      @NonNull ConstraintLayout blackTimerContainer,
      @NonNull CountDownLabel blackTimerCountDown, @NonNull MKTextView blackTimerDescription,
      @NonNull MKTextView blackTimerTitle, @NonNull BlackTimerView blackTimerView) {
    this.rootView = rootView;
    this.blackTimerContainer = blackTimerContainer;
    this.blackTimerCountDown = blackTimerCountDown;
    this.blackTimerDescription = blackTimerDescription;
    this.blackTimerTitle = blackTimerTitle;
    this.blackTimerView = blackTimerView;
  }

  @Override
  @NonNull
  public BlackTimerView getRoot() {
    return rootView;
  }

  @NonNull
  public static BlackTimerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlackTimerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. The parent only contributes layout parameters and is
    // attached below when requested, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.black_timer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlackTimerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The four lookups run in ID-name order, and a failure leaves id at the ID being searched. A
      // missing black_timer_count_down is reported even if the title is missing too.
      id = R.id.black_timer_container;
      ConstraintLayout blackTimerContainer = ViewBindings.findChildViewById(rootView, id);
      if (blackTimerContainer == null) {
        break missingId;
      }

      id = R.id.black_timer_count_down;
      CountDownLabel blackTimerCountDown = ViewBindings.findChildViewById(rootView, id);
      if (blackTimerCountDown == null) {
        break missingId;
      }

      id = R.id.black_timer_description;
      MKTextView blackTimerDescription = ViewBindings.findChildViewById(rootView, id);
      if (blackTimerDescription == null) {
        break missingId;
      }

      id = R.id.black_timer_title;
      MKTextView blackTimerTitle = ViewBindings.findChildViewById(rootView, id);
      if (blackTimerTitle == null) {
        break missingId;
      }

      // The root is taken directly rather than searched for, since findChildViewById only looks
      // below the root. A root that is not a BlackTimerView fails here with ClassCastException.
      BlackTimerView blackTimerView = (BlackTimerView) rootView;

      return new BlackTimerViewBinding((BlackTimerView) rootView, blackTimerContainer,
          blackTimerCountDown, blackTimerDescription, blackTimerTitle, blackTimerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
