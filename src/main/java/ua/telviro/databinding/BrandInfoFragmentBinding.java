/*
 * Gives typed access to a RelativeLayout-rooted brand info screen. It holds a chat button built
 * from a container, a card and its text, plus a progress view and a reviews list. inflate produces
 * a detached tree, adds it to a parent only when asked, and binds it. bind resolves all five
 * children by id in a fixed order and throws a NullPointerException naming the first one missing.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.ProgressView;

public final class BrandInfoFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MKTextView buttonChatTextView;

  /**
   * Distinct from buttonChatViewContainer; each is resolved from its own id, so both ids must
   * exist in the layout.
   */
  @NonNull
  public final CardView buttonChatView;

  @NonNull
  public final LinearLayout buttonChatViewContainer;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final RecyclerView supplierReviewsRecyclerView;

  /**
   * Private; only bind creates instances, and only after all five views have been found.
   */
  private BrandInfoFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull MKTextView buttonChatTextView, @NonNull CardView buttonChatView,
      @NonNull LinearLayout buttonChatViewContainer, @NonNull ProgressView progressView,
      @NonNull RecyclerView supplierReviewsRecyclerView) {
    this.rootView = rootView;
    this.buttonChatTextView = buttonChatTextView;
    this.buttonChatView = buttonChatView;
    this.buttonChatViewContainer = buttonChatViewContainer;
    this.progressView = progressView;
    this.supplierReviewsRecyclerView = supplierReviewsRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the explicit addView below, so bind always gets the
    // inflated root, not the parent.
    View root = inflater.inflate(R.layout.brand_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandInfoFragmentBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    // Lookups follow the constructor's field order. If button_chat_view and progress_view are both
    // absent, the block exits at button_chat_view and never checks the rest.
    missingId: {
      id = R.id.button_chat_text_view;
      MKTextView buttonChatTextView = ViewBindings.findChildViewById(rootView, id);
      if (buttonChatTextView == null) {
        break missingId;
      }

      id = R.id.button_chat_view;
      CardView buttonChatView = ViewBindings.findChildViewById(rootView, id);
      if (buttonChatView == null) {
        break missingId;
      }

      id = R.id.button_chat_view_container;
      LinearLayout buttonChatViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonChatViewContainer == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.supplier_reviews_recycler_view;
      RecyclerView supplierReviewsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (supplierReviewsRecyclerView == null) {
        break missingId;
      }

      // Requires rootView to be a RelativeLayout; any other type throws ClassCastException.
      return new BrandInfoFragmentBinding((RelativeLayout) rootView, buttonChatTextView,
          buttonChatView, buttonChatViewContainer, progressView, supplierReviewsRecyclerView);
    }
    // Only reached through a break, with id naming the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
