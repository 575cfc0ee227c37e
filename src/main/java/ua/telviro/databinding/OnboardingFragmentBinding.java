/*
 * Binds an onboarding screen whose root is a ConstraintLayout and exposes seven descendants found
 * by ID, among them two ImageButtons, a NestedScrollView and a PageCounterView. The one-argument
 * inflate delegates to the three-argument form. That form inflates without attaching, adds the
 * root to the parent only on request, and calls bind. bind needs every view and stops at the first
 * one missing, in the order the fields are declared.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.onboarding.views.PageCounterView;

public final class OnboardingFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final ConstraintLayout navButtons;

  @NonNull
  public final ImageButton nextBtn;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final PageCounterView stepContainer;

  private OnboardingFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backBtn, @NonNull LinearLayout bottomContainer,
      @NonNull LinearLayout mainContent, @NonNull ConstraintLayout navButtons,
      @NonNull ImageButton nextBtn, @NonNull NestedScrollView scrollView,
      @NonNull PageCounterView stepContainer) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bottomContainer = bottomContainer;
    this.mainContent = mainContent;
    this.navButtons = navButtons;
    this.nextBtn = nextBtn;
    this.scrollView = scrollView;
    this.stepContainer = stepContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout parameters and is left unattached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately, so bind always receives the layout's own root rather than the
    // parent; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.onboarding_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Because id is updated before each search, a break carries the missing view's ID to the
    // throw. For example, with back_btn and bottom_container found but main_content absent, the
    // message names main_content and nav_buttons onward is skipped.
    missingId: {
      id = R.id.back_btn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.main_content;
      LinearLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.nav_buttons;
      ConstraintLayout navButtons = ViewBindings.findChildViewById(rootView, id);
      if (navButtons == null) {
        break missingId;
      }

      id = R.id.next_btn;
      ImageButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.step_container;
      PageCounterView stepContainer = ViewBindings.findChildViewById(rootView, id);
      if (stepContainer == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after all lookups succeed, so a root of
      // the wrong type fails with ClassCastException rather than with the missing-view message.
      return new OnboardingFragmentBinding((ConstraintLayout) rootView, backBtn, bottomContainer,
          mainContent, navButtons, nextBtn, scrollView, stepContainer);
    }
    // The resource name in the message has the package:type/entry form returned by
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
