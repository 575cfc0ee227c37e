/*
 * Binds the tab_switch_option layout, whose FrameLayout root must contain one IndicatorView with
 * id text_option. inflate creates the tree and passes its root to bind, which finds that view or
 * throws.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.IndicatorView;

public final class TabSwitchOptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IndicatorView textOption;

  private TabSwitchOptionBinding(@NonNull FrameLayout rootView,
      @NonNull IndicatorView textOption) {
    this.rootView = rootView;
    this.textOption = textOption;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabSwitchOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabSwitchOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params but attaches by hand below only when asked; a
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.tab_switch_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabSwitchOptionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.text_option;
      IndicatorView textOption = ViewBindings.findChildViewById(rootView, id);
      if (textOption == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new TabSwitchOptionBinding((FrameLayout) rootView, textOption);
    }
    // The only path here is the break above, so id is always text_option at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
