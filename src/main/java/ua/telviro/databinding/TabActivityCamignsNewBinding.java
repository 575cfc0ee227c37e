/*
 * Exposes the views of the tab_activity_camigns_new layout. Under a FrameLayout root it holds two
 * content layouts, an error view, a progress view, a ViewPager, and a SmartTabLayout with its
 * LinearLayout holder. inflate builds the tree and calls bind. bind finds the seven children in a
 * fixed order and builds the binding only when all are present; otherwise it throws with the name
 * of the first absent id. All references are final.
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

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import ua.telviro.R;
import ua.telviro.ui.view.ErrorView;
import ua.telviro.ui.view.ProgressView;

public final class TabActivityCamignsNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout advancedContentLayout;

  @NonNull
  public final LinearLayout commonContentLayout;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final ViewPager viewpager;

  /**
   * SmartTabLayout comes from the smarttablayout library. This class only holds the reference, and
   * nothing here connects it to viewpager.
   */
  @NonNull
  public final SmartTabLayout viewpagertab;

  /**
   * This holder is found by its own id and is not derived from viewpagertab, so both ids must
   * exist in the layout.
   */
  @NonNull
  public final LinearLayout viewpagertabLayout;

  private TabActivityCamignsNewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout advancedContentLayout, @NonNull LinearLayout commonContentLayout,
      @NonNull ErrorView errorView, @NonNull ProgressView progressView,
      @NonNull ViewPager viewpager, @NonNull SmartTabLayout viewpagertab,
      @NonNull LinearLayout viewpagertabLayout) {
    this.rootView = rootView;
    this.advancedContentLayout = advancedContentLayout;
    this.commonContentLayout = commonContentLayout;
    this.errorView = errorView;
    this.progressView = progressView;
    this.viewpager = viewpager;
    this.viewpagertab = viewpagertab;
    this.viewpagertabLayout = viewpagertabLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabActivityCamignsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied and it stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabActivityCamignsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a true attachToParent adds the root below and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.tab_activity_camigns_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabActivityCamignsNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order. For example, if viewpager and viewpagertab are both missing, the
    // break happens at viewpager and the message names it.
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
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // The generic result is cast when assigned, so a view with this id that is not a ViewPager
      // throws ClassCastException here.
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.viewpagertab;
      SmartTabLayout viewpagertab = ViewBindings.findChildViewById(rootView, id);
      if (viewpagertab == null) {
        break missingId;
      }

      id = R.id.viewpagertab_layout;
      LinearLayout viewpagertabLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewpagertabLayout == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all seven lookups have found their views.
      return new TabActivityCamignsNewBinding((FrameLayout) rootView, advancedContentLayout,
          commonContentLayout, errorView, progressView, viewpager, viewpagertab, viewpagertabLayout);
    }
    // Only reached through a break; the resource name of the failed id is placed in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
