/*
 * Wraps the main_title_toolbar layout, whose root is itself a TitleToolbar with no children to
 * look up. bind only casts the root, so rootView and mainToolbar always refer to the same object.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.telviro.R;
import ua.telviro.ui.view.TitleToolbar;

public final class MainTitleToolbarBinding implements ViewBinding {
  @NonNull
  private final TitleToolbar rootView;

  @NonNull
  public final TitleToolbar mainToolbar;

  private MainTitleToolbarBinding(@NonNull TitleToolbar rootView,
      @NonNull TitleToolbar mainToolbar) {
    this.rootView = rootView;
    this.mainToolbar = mainToolbar;
  }

  @Override
  @NonNull
  public TitleToolbar getRoot() {
    // The covariant return type lets callers use TitleToolbar methods directly.
    return rootView;
  }

  @NonNull
  public static MainTitleToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTitleToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout params from it while staying detached until
    // addView; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.main_title_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTitleToolbarBinding bind(@NonNull View rootView) {
    // Casting null does not throw in Java, so without this check a null root would yield a binding
    // whose views are all null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a TitleToolbar.
    TitleToolbar mainToolbar = (TitleToolbar) rootView;

    return new MainTitleToolbarBinding((TitleToolbar) rootView, mainToolbar);
  }
}
