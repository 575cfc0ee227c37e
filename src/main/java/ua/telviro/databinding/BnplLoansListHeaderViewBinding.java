/*
 * Binds the bnpl_loans_list_header_view layout, whose root is a BnplListHeaderView, to nine
 * child-view fields. The inflate overloads create the layout and pass its root to bind. bind looks
 * up each required view by id in a fixed order and builds the binding only if all nine are found.
 * The first missing one ends the lookup with a NullPointerException naming it.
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

import ua.telviro.R;
import ua.telviro.ui.bnpl.profile.lists.view.BnplListHeaderView;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.ProgressView;

/**
 * The root is typed as the custom BnplListHeaderView, so getRoot returns that type with no cast
 * needed by callers.
 */
public final class BnplLoansListHeaderViewBinding implements ViewBinding {
  @NonNull
  private final BnplListHeaderView rootView;

  @NonNull
  public final MKTextView bottomText;

  @NonNull
  public final MKTextView buttonBuyText;

  @NonNull
  public final FrameLayout goToBlack;

  @NonNull
  public final MKTextView headerTextErrorView;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final MKImageView statusIcon;

  @NonNull
  public final LinearLayout sumContainer;

  @NonNull
  public final MKTextView sumText;

  @NonNull
  public final MKTextView topText;

  private BnplLoansListHeaderViewBinding(@NonNull BnplListHeaderView rootView,
      @NonNull MKTextView bottomText, @NonNull MKTextView buttonBuyText,
      @NonNull FrameLayout goToBlack, @NonNull MKTextView headerTextErrorView,
      @NonNull ProgressView progressView, @NonNull MKImageView statusIcon,
      @NonNull LinearLayout sumContainer, @NonNull MKTextView sumText,
      @NonNull MKTextView topText) {
    this.rootView = rootView;
    this.bottomText = bottomText;
    this.buttonBuyText = buttonBuyText;
    this.goToBlack = goToBlack;
    this.headerTextErrorView = headerTextErrorView;
    this.progressView = progressView;
    this.statusIcon = statusIcon;
    this.sumContainer = sumContainer;
    this.sumText = sumText;
    this.topText = topText;
  }

  @Override
  @NonNull
  public BnplListHeaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static BnplLoansListHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attach, so the root gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BnplLoansListHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the check below.
    View root = inflater.inflate(R.layout.bnpl_loans_list_header_view, parent, false);
    // If attachToParent is true, the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BnplLoansListHeaderViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is then reported.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the message names bottom_text
      // before any other.
      id = R.id.bottom_text;
      MKTextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.button_buy_text;
      MKTextView buttonBuyText = ViewBindings.findChildViewById(rootView, id);
      if (buttonBuyText == null) {
        break missingId;
      }

      id = R.id.go_to_black;
      FrameLayout goToBlack = ViewBindings.findChildViewById(rootView, id);
      if (goToBlack == null) {
        break missingId;
      }

      id = R.id.header_text_error_view;
      MKTextView headerTextErrorView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextErrorView == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.status_icon;
      MKImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.sum_container;
      LinearLayout sumContainer = ViewBindings.findChildViewById(rootView, id);
      if (sumContainer == null) {
        break missingId;
      }

      id = R.id.sum_text;
      MKTextView sumText = ViewBindings.findChildViewById(rootView, id);
      if (sumText == null) {
        break missingId;
      }

      id = R.id.top_text;
      MKTextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      // rootView is cast to BnplListHeaderView only after all nine lookups succeed; a root of
      // another class fails with ClassCastException instead.
      return new BnplLoansListHeaderViewBinding((BnplListHeaderView) rootView, bottomText,
          buttonBuyText, goToBlack, headerTextErrorView, progressView, statusIcon, sumContainer,
          sumText, topText);
    }
    // Reached only through a break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
