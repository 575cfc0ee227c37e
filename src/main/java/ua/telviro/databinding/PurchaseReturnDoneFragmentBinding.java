/*
 * Binds the purchase_return_done_fragment layout: a FrameLayout root holding a scroll container,
 * error and progress views, a nested bottom-button layout and an info text. inflate inflates the
 * layout and calls bind, which uses the root as the container field and looks up the other
 * children by id in order. The return_bottom_button child is wrapped in its own
 * ReturnBottomButtonBinding, so callers reach its views through that nested binding. The first
 * missing id ends the lookup with a NullPointerException that names it.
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

public final class PurchaseReturnDoneFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as the root: bind casts rootView into this field rather than searching for it.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final NestedScrollView containerAll;

  @NonNull
  public final NewErrorView errorView;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final ReturnBottomButtonBinding returnBottomButton;

  @NonNull
  public final MKTextView returnInfoBottomText;

  private PurchaseReturnDoneFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull NestedScrollView containerAll,
      @NonNull NewErrorView errorView, @NonNull ProgressView progressView,
      @NonNull ReturnBottomButtonBinding returnBottomButton,
      @NonNull MKTextView returnInfoBottomText) {
    this.rootView = rootView;
    this.container = container;
    this.containerAll = containerAll;
    this.errorView = errorView;
    this.progressView = progressView;
    this.returnBottomButton = returnBottomButton;
    this.returnInfoBottomText = returnInfoBottomText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseReturnDoneFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseReturnDoneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.purchase_return_done_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseReturnDoneFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // No lookup is done for container, so it cannot trigger the missing-id path; a root that is
      // not a FrameLayout fails here with a ClassCastException.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.container_all;
      NestedScrollView containerAll = ViewBindings.findChildViewById(rootView, id);
      if (containerAll == null) {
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

      id = R.id.return_bottom_button;
      // Found as a plain View because only the nested binding needs its concrete type.
      View returnBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (returnBottomButton == null) {
        break missingId;
      }
      // The nested bind runs before return_info_bottom_text is checked, so any exception it throws
      // surfaces first.
      ReturnBottomButtonBinding binding_returnBottomButton = ReturnBottomButtonBinding.bind(returnBottomButton);

      id = R.id.return_info_bottom_text;
      MKTextView returnInfoBottomText = ViewBindings.findChildViewById(rootView, id);
      if (returnInfoBottomText == null) {
        break missingId;
      }

      // Root and container receive the same FrameLayout.
      return new PurchaseReturnDoneFragmentBinding((FrameLayout) rootView, container, containerAll,
          errorView, progressView, binding_returnBottomButton, returnInfoBottomText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
