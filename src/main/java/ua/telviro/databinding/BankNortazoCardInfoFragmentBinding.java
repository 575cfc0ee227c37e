/*
 * Inflates and binds the bank_nortazo_card_info_fragment layout. bind resolves five required
 * children in a fixed order (scroll view, title, next text, next button, progress view) and
 * returns a binding only if every lookup succeeds. The public final fields then give direct access
 * to each child, and getRoot returns the root view.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.ProgressView;

/**
 * Binding for R.layout.bank_nortazo_card_info_fragment, a ConstraintLayout holding a scroll view,
 * title, next button and progress view.
 */
public final class BankNortazoCardInfoFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView bankCardInfoScrollView;

  @NonNull
  public final MKTextView bankCardInfoTitle;

  @NonNull
  public final MKTextView goToNextText;

  @NonNull
  public final FrameLayout goToUserInfoButton;

  @NonNull
  public final ProgressView progressView;

  private BankNortazoCardInfoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView bankCardInfoScrollView, @NonNull MKTextView bankCardInfoTitle,
      @NonNull MKTextView goToNextText, @NonNull FrameLayout goToUserInfoButton,
      @NonNull ProgressView progressView) {
    this.rootView = rootView;
    this.bankCardInfoScrollView = bankCardInfoScrollView;
    this.bankCardInfoTitle = bankCardInfoTitle;
    this.goToNextText = goToNextText;
    this.goToUserInfoButton = goToUserInfoButton;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankNortazoCardInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root has no layout params from a container
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankNortazoCardInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater take layout params from
    // it. The addView below is the only place the view gets attached, and it requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.bank_nortazo_card_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankNortazoCardInfoFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Order matters for the error: if several children are missing, only the first in this
    // sequence is named. For example, a missing title and a missing progress view report only
    // bank_card_info_title.
    missingId: {
      id = R.id.bank_card_info_scroll_view;
      NestedScrollView bankCardInfoScrollView = ViewBindings.findChildViewById(rootView, id);
      if (bankCardInfoScrollView == null) {
        break missingId;
      }

      id = R.id.bank_card_info_title;
      MKTextView bankCardInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (bankCardInfoTitle == null) {
        break missingId;
      }

      id = R.id.go_to_next_text;
      MKTextView goToNextText = ViewBindings.findChildViewById(rootView, id);
      if (goToNextText == null) {
        break missingId;
      }

      id = R.id.go_to_user_info_button;
      FrameLayout goToUserInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (goToUserInfoButton == null) {
        break missingId;
      }

      // progress_view is the last check, so reaching the constructor means all five views were
      // found.
      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; all five children are already known
      // to be non-null here.
      return new BankNortazoCardInfoFragmentBinding((ConstraintLayout) rootView,
          bankCardInfoScrollView, bankCardInfoTitle, goToNextText, goToUserInfoButton, progressView);
    }
    // id still holds the last lookup attempted, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
