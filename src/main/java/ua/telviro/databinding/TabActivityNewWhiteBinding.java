/*
 * Wraps the view tree of R.layout.tab_activity_new_white in an object whose final fields reference
 * five of its children, so callers avoid repeated lookups. Both inflate overloads inflate the
 * layout and pass its root to bind, which finds each child by id and builds the object through the
 * private constructor. bind also works on a tree inflated elsewhere. Once built, the fields never
 * change.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import ua.telviro.R;
import ua.telviro.ui.view.NewErrorView;
import ua.telviro.ui.view.ProgressView;

public final class TabActivityNewWhiteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout advancedContentLayout;

  @NonNull
  public final LinearLayout commonContentLayout;

  @NonNull
  public final NewErrorView errorView;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final ViewPager viewpager;

  private TabActivityNewWhiteBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout advancedContentLayout, @NonNull LinearLayout commonContentLayout,
      @NonNull NewErrorView errorView, @NonNull ProgressView progressView,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.advancedContentLayout = advancedContentLayout;
    this.commonContentLayout = commonContentLayout;
    this.errorView = errorView;
    this.progressView = progressView;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabActivityNewWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabActivityNewWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the inflated root itself
    // while parent still supplies layout params. Attaching is then done by hand so bind sees the
    // root, not the parent. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.tab_activity_new_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabActivityNewWhiteBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each one stores its id in id before searching. A break
    // therefore leaves id naming the first child not found: if error_view is absent, the exception
    // names error_view and no later lookup runs.
    missingId: {
      id = R.id.advanced_content_layout;
      FrameLayout advancedContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (advancedContentLayout == null) {
        break missingId;
      }

      id = R.id.common_content_layout;
      LinearLayout commonContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonContentLayout == null) {
        break missingId;
      }

      id = R.id.error_view;
      NewErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new TabActivityNewWhiteBinding((FrameLayout) rootView, advancedContentLayout,
          commonContentLayout, errorView, progressView, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
