/*
 * Wraps return_confirm_rules_view, rooted at a ReturnConfirmRulesView, and exposes its single
 * agree_terms_of_usage text view. inflate builds the layout and bind looks up that one child. If
 * the child is absent, bind throws a NullPointerException with its resource name.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.orders.product_returns.create.view.confirm.ReturnConfirmRulesView;
import ua.telviro.ui.view.MKTextView;

public final class ReturnConfirmRulesViewBinding implements ViewBinding {
  @NonNull
  private final ReturnConfirmRulesView rootView;

  @NonNull
  public final MKTextView agreeTermsOfUsage;

  private ReturnConfirmRulesViewBinding(@NonNull ReturnConfirmRulesView rootView,
      @NonNull MKTextView agreeTermsOfUsage) {
    this.rootView = rootView;
    this.agreeTermsOfUsage = agreeTermsOfUsage;
  }

  @Override
  @NonNull
  public ReturnConfirmRulesView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReturnConfirmRulesViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent to supply layout params; the caller adds getRoot()
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReturnConfirmRulesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; the adding happens below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.return_confirm_rules_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReturnConfirmRulesViewBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // With only one lookup, the break can fire only for agree_terms_of_usage, so id names that
    // view whenever the error path runs.
    missingId: {
      id = R.id.agree_terms_of_usage;
      MKTextView agreeTermsOfUsage = ViewBindings.findChildViewById(rootView, id);
      if (agreeTermsOfUsage == null) {
        break missingId;
      }

      // The cast runs after the child is found; a root of another type throws ClassCastException
      // instead of the missing-view message.
      return new ReturnConfirmRulesViewBinding((ReturnConfirmRulesView) rootView,
          agreeTermsOfUsage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
