/*
 * Binds the bnpl_listt_item_holder_view layout, whose root is a BnplListItemHolderView, to a
 * clickable frame, a progress indicator, a nested RecyclerView and a product image. inflate
 * creates the layout and defers to bind. bind resolves the four ids in order and constructs the
 * binding only if all are present; otherwise it throws, naming the first missing one.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.bnpl.profile.lists.adapters.BnplListItemHolderView;
import ua.telviro.ui.bnpl.profile.lists.view.progress.BnplProgressIndicator;
import ua.telviro.ui.view.MKImageView;

public final class BnplListtItemHolderViewBinding implements ViewBinding {
  @NonNull
  private final BnplListItemHolderView rootView;

  @NonNull
  public final FrameLayout bnplClickView;

  @NonNull
  public final BnplProgressIndicator bnplProgress;

  @NonNull
  public final RecyclerView bnplSummaryRecyclerView;

  @NonNull
  public final MKImageView productImage;

  private BnplListtItemHolderViewBinding(@NonNull BnplListItemHolderView rootView,
      @NonNull FrameLayout bnplClickView, @NonNull BnplProgressIndicator bnplProgress,
      @NonNull RecyclerView bnplSummaryRecyclerView, @NonNull MKImageView productImage) {
    this.rootView = rootView;
    this.bnplClickView = bnplClickView;
    this.bnplProgress = bnplProgress;
    this.bnplSummaryRecyclerView = bnplSummaryRecyclerView;
    this.productImage = productImage;
  }

  @Override
  @NonNull
  public BnplListItemHolderView getRoot() {
    return rootView;
  }

  @NonNull
  public static BnplListtItemHolderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BnplListtItemHolderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the item root; a non-null parent still
    // supplies layout params, and a true attachToParent requires one for addView.
    View root = inflater.inflate(R.layout.bnpl_listt_item_holder_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BnplListtItemHolderViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = R.id.bnpl_click_view;
      FrameLayout bnplClickView = ViewBindings.findChildViewById(rootView, id);
      if (bnplClickView == null) {
        break missingId;
      }

      id = R.id.bnpl_progress;
      BnplProgressIndicator bnplProgress = ViewBindings.findChildViewById(rootView, id);
      if (bnplProgress == null) {
        break missingId;
      }

      id = R.id.bnpl_summary_recycler_view;
      // The nested RecyclerView is only located here; the binding sets no adapter or layout
      // manager on it.
      RecyclerView bnplSummaryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bnplSummaryRecyclerView == null) {
        break missingId;
      }

      id = R.id.product_image;
      MKImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      // The cast requires the root to be a BnplListItemHolderView; binding a view of another type
      // throws ClassCastException after all four lookups succeed.
      return new BnplListtItemHolderViewBinding((BnplListItemHolderView) rootView, bnplClickView,
          bnplProgress, bnplSummaryRecyclerView, productImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
