/*
 * Binds the main_base_fragment layout to a MaxWidthFrameLayout content area, an overhead
 * FrameLayout, an AppBarLayout and a ProgressView. Its CoordinatorLayout root is also exposed as
 * mainBaseFragmentLayout. Callers get a binding from inflate or bind; bind resolves the four
 * children by id once and the constructor stores them in final fields, so all five fields are
 * non-null for the binding's whole life. A layout missing any of the four children makes bind
 * throw instead.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ua.telviro.R;
import ua.telviro.ui.view.MaxWidthFrameLayout;
import ua.telviro.ui.view.ProgressView;

public final class MainBaseFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaxWidthFrameLayout mainBaseFragmentContent;

  /**
   * Same object as the root returned by getRoot().
   */
  @NonNull
  public final CoordinatorLayout mainBaseFragmentLayout;

  @NonNull
  public final FrameLayout mainBaseFragmentOverheadLayout;

  @NonNull
  public final AppBarLayout mainFragmentBarLayout;

  @NonNull
  public final ProgressView progressView;

  private MainBaseFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaxWidthFrameLayout mainBaseFragmentContent,
      @NonNull CoordinatorLayout mainBaseFragmentLayout,
      @NonNull FrameLayout mainBaseFragmentOverheadLayout,
      @NonNull AppBarLayout mainFragmentBarLayout, @NonNull ProgressView progressView) {
    this.rootView = rootView;
    this.mainBaseFragmentContent = mainBaseFragmentContent;
    this.mainBaseFragmentLayout = mainBaseFragmentLayout;
    this.mainBaseFragmentOverheadLayout = mainBaseFragmentOverheadLayout;
    this.mainFragmentBarLayout = mainFragmentBarLayout;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBaseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.main_base_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBaseFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so the thrown message names the first missing child. The order
    // is content, overhead layout, bar layout, then progress view.
    missingId: {
      id = R.id.main_base_fragment_content;
      MaxWidthFrameLayout mainBaseFragmentContent = ViewBindings.findChildViewById(rootView, id);
      if (mainBaseFragmentContent == null) {
        break missingId;
      }

      // The cast sits between lookups. If main_base_fragment_content is missing, the break comes
      // first, so a wrong root type throws ClassCastException only after that first child was
      // found.
      CoordinatorLayout mainBaseFragmentLayout = (CoordinatorLayout) rootView;

      id = R.id.main_base_fragment_overhead_layout;
      FrameLayout mainBaseFragmentOverheadLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainBaseFragmentOverheadLayout == null) {
        break missingId;
      }

      id = R.id.main_fragment_bar_layout;
      AppBarLayout mainFragmentBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainFragmentBarLayout == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // Reached only after all four lookups found their views.
      return new MainBaseFragmentBinding((CoordinatorLayout) rootView, mainBaseFragmentContent,
          mainBaseFragmentLayout, mainBaseFragmentOverheadLayout, mainFragmentBarLayout,
          progressView);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
