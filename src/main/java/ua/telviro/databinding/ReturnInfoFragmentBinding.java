/*
 * Binds the return_info_fragment layout to typed references. inflate builds the view tree from the
 * layout resource and hands its root to bind. bind looks up each required child by id, binds four
 * included sub-layouts through their own binding classes, and packs everything into one holder
 * with final fields. The root must be a FrameLayout and also fills the container field. The first
 * required child that cannot be found stops binding with a NullPointerException naming its
 * resource id, so a partly filled binding is never returned.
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
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.NewErrorView;
import ua.telviro.ui.view.ProgressView;

public final class ReturnInfoFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout cancelReturnButton;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final NestedScrollView containerAll;

  @NonNull
  public final ProgressView emptyState;

  @NonNull
  public final NewErrorView errorView;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final ReturnConfirmCardViewBinding returnConfirmCardView;

  @NonNull
  public final ReturnConfirmPostViewBinding returnConfirmPostView;

  @NonNull
  public final ReturnInfoProductsViewBinding returnInfoProductsView;

  @NonNull
  public final ReturnInfoStatusViewBinding returnInfoStatusView;

  @NonNull
  public final MKTextView textButton;

  /**
   * Private, so instances only come from bind, which passes references that were each checked for
   * null first.
   */
  private ReturnInfoFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout cancelReturnButton, @NonNull FrameLayout container,
      @NonNull NestedScrollView containerAll, @NonNull ProgressView emptyState,
      @NonNull NewErrorView errorView, @NonNull ProgressView progressView,
      @NonNull ReturnConfirmCardViewBinding returnConfirmCardView,
      @NonNull ReturnConfirmPostViewBinding returnConfirmPostView,
      @NonNull ReturnInfoProductsViewBinding returnInfoProductsView,
      @NonNull ReturnInfoStatusViewBinding returnInfoStatusView,
      @NonNull MKTextView textButton) {
    this.rootView = rootView;
    this.cancelReturnButton = cancelReturnButton;
    this.container = container;
    this.containerAll = containerAll;
    this.emptyState = emptyState;
    this.errorView = errorView;
    this.progressView = progressView;
    this.returnConfirmCardView = returnConfirmCardView;
    this.returnConfirmPostView = returnConfirmPostView;
    this.returnInfoProductsView = returnInfoProductsView;
    this.returnInfoStatusView = returnInfoStatusView;
    this.textButton = textButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReturnInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReturnInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns this layout's root rather than parent, which is
    // what bind must receive. Attaching is done separately below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.return_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReturnInfoFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block and skips the return, while id still holds the
    // last id tried. For example, if cancel_return_button is found but container_all is not, id
    // stays at R.id.container_all and the message names that view.
    missingId: {
      id = R.id.cancel_return_button;
      FrameLayout cancelReturnButton = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (cancelReturnButton == null) {
        break missingId;
      }

      // The root itself serves as the container. A root that is not a FrameLayout fails here with
      // ClassCastException, not the missing-view exception.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.container_all;
      NestedScrollView containerAll = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (containerAll == null) {
        break missingId;
      }

      id = R.id.empty_state;
      ProgressView emptyState = (ProgressView) ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.error_view;
      NewErrorView errorView = (NewErrorView) ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressView progressView = (ProgressView) ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.return_confirm_card_view;
      View returnConfirmCardView = ViewBindings.findChildViewById(rootView, id);
      if (returnConfirmCardView == null) {
        break missingId;
      }
      // The include is bound right after its lookup, so a view missing inside the card layout
      // throws from the nested bind before any later id here is checked.
      ReturnConfirmCardViewBinding binding_returnConfirmCardView = ReturnConfirmCardViewBinding.bind(returnConfirmCardView);

      id = R.id.return_confirm_post_view;
      View returnConfirmPostView = ViewBindings.findChildViewById(rootView, id);
      if (returnConfirmPostView == null) {
        break missingId;
      }
      ReturnConfirmPostViewBinding binding_returnConfirmPostView = ReturnConfirmPostViewBinding.bind(returnConfirmPostView);

      id = R.id.return_info_products_view;
      View returnInfoProductsView = ViewBindings.findChildViewById(rootView, id);
      if (returnInfoProductsView == null) {
        break missingId;
      }
      ReturnInfoProductsViewBinding binding_returnInfoProductsView = ReturnInfoProductsViewBinding.bind(returnInfoProductsView);

      id = R.id.return_info_status_view;
      View returnInfoStatusView = ViewBindings.findChildViewById(rootView, id);
      if (returnInfoStatusView == null) {
        break missingId;
      }
      ReturnInfoStatusViewBinding binding_returnInfoStatusView = ReturnInfoStatusViewBinding.bind(returnInfoStatusView);

      id = R.id.text_button;
      MKTextView textButton = (MKTextView) ViewBindings.findChildViewById(rootView, id);
      if (textButton == null) {
        break missingId;
      }

      // Reached only when every lookup above found a view.
      return new ReturnInfoFragmentBinding((FrameLayout) rootView, cancelReturnButton, container,
          containerAll, emptyState, errorView, progressView, binding_returnConfirmCardView,
          binding_returnConfirmPostView, binding_returnInfoProductsView, binding_returnInfoStatusView,
          textButton);
    }
    // Converts the numeric id into its full resource name, and only on failure, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
