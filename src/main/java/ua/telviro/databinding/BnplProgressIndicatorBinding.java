/*
 * Gives typed access to the two CircularProgressIndicator children of the bnpl_progress_indicator
 * layout, loan_progress and loan_progress_expired, under a FrameLayout root. Inflating passes the
 * layout root to bind, which requires both indicators to be present.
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

import com.google.android.material.progressindicator.CircularProgressIndicator;

import ua.telviro.R;

/**
 * The root is a stock FrameLayout, so getRoot exposes only framework methods.
 */
public final class BnplProgressIndicatorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircularProgressIndicator loanProgress;

  @NonNull
  public final CircularProgressIndicator loanProgressExpired;

  private BnplProgressIndicatorBinding(@NonNull FrameLayout rootView,
      @NonNull CircularProgressIndicator loanProgress,
      @NonNull CircularProgressIndicator loanProgressExpired) {
    this.rootView = rootView;
    this.loanProgress = loanProgress;
    this.loanProgressExpired = loanProgressExpired;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BnplProgressIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BnplProgressIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with false so the returned view is its own FrameLayout root. It is
    // added to the parent only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bnpl_progress_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BnplProgressIndicatorBinding bind(@NonNull View rootView) {
    int id;
    // loan_progress is looked up first, so when both indicators are missing the error names
    // loan_progress. id always holds the ID of the lookup that failed.
    missingId: {
      id = R.id.loan_progress;
      CircularProgressIndicator loanProgress = ViewBindings.findChildViewById(rootView, id);
      if (loanProgress == null) {
        break missingId;
      }

      id = R.id.loan_progress_expired;
      CircularProgressIndicator loanProgressExpired = ViewBindings.findChildViewById(rootView, id);
      if (loanProgressExpired == null) {
        break missingId;
      }

      return new BnplProgressIndicatorBinding((FrameLayout) rootView, loanProgress,
          loanProgressExpired);
    }
    // The missing ID's resource name goes into the message of a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
