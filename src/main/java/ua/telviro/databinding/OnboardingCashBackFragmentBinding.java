/*
 * Binds a cash-back onboarding screen whose root is a FrameLayout, either by inflating the layout
 * or by wrapping a view that already holds it. Both inflate overloads end in bind. bind finds four
 * descendants by ID, reuses the root itself as cashBackEmptyView, and throws naming the first ID
 * it cannot find.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKButton;
import ua.telviro.ui.view.MKTextView;

public final class OnboardingCashBackFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NestedScrollView cachbackScrollView;

  @NonNull
  public final FrameLayout cashBackEmptyView;

  @NonNull
  public final MKButton onboardingCashBackGoToBank;

  @NonNull
  public final MKTextView taxDescriptionTextView;

  @NonNull
  public final MKTextView taxValueTextView;

  private OnboardingCashBackFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull NestedScrollView cachbackScrollView, @NonNull FrameLayout cashBackEmptyView,
      @NonNull MKButton onboardingCashBackGoToBank, @NonNull MKTextView taxDescriptionTextView,
      @NonNull MKTextView taxValueTextView) {
    this.rootView = rootView;
    this.cachbackScrollView = cachbackScrollView;
    this.cashBackEmptyView = cashBackEmptyView;
    this.onboardingCashBackGoToBank = onboardingCashBackGoToBank;
    this.taxDescriptionTextView = taxDescriptionTextView;
    this.taxValueTextView = taxValueTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingCashBackFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingCashBackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout parameters for the root; attaching
    // happens below and needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.onboarding_cash_back_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingCashBackFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so a break leaves it naming the missing view; if
    // cachback_scroll_view is absent, for instance, the three later views are never looked up.
    missingId: {
      id = R.id.cachback_scroll_view;
      NestedScrollView cachbackScrollView = ViewBindings.findChildViewById(rootView, id);
      if (cachbackScrollView == null) {
        break missingId;
      }

      // cashBackEmptyView is the root cast to FrameLayout, not a looked-up child, so it and
      // getRoot() return the same object; a root of another type fails here with
      // ClassCastException.
      FrameLayout cashBackEmptyView = (FrameLayout) rootView;

      id = R.id.onboarding_cash_back_go_to_bank;
      MKButton onboardingCashBackGoToBank = ViewBindings.findChildViewById(rootView, id);
      if (onboardingCashBackGoToBank == null) {
        break missingId;
      }

      id = R.id.tax_description_text_view;
      MKTextView taxDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (taxDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.tax_value_text_view;
      MKTextView taxValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (taxValueTextView == null) {
        break missingId;
      }

      return new OnboardingCashBackFragmentBinding((FrameLayout) rootView, cachbackScrollView,
          cashBackEmptyView, onboardingCashBackGoToBank, taxDescriptionTextView, taxValueTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
