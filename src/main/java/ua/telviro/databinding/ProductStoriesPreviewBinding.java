/*
 * Binds the product_stories_preview layout, whose top view must be a ProductStoriesPreviewView, to
 * that root and its single RecyclerView child. inflate builds the tree detached, optionally
 * attaches it, and calls bind. bind casts the root first, then looks up
 * stories_preview_recycler_view, throwing NullPointerException with that name if the child is
 * absent.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.srories.view.ProductStoriesPreviewView;

public final class ProductStoriesPreviewBinding implements ViewBinding {
  @NonNull
  private final ProductStoriesPreviewView rootView;

  @NonNull
  public final ProductStoriesPreviewView productStoriesPreviewView;

  @NonNull
  public final RecyclerView storiesPreviewRecyclerView;

  private ProductStoriesPreviewBinding(@NonNull ProductStoriesPreviewView rootView,
      @NonNull ProductStoriesPreviewView productStoriesPreviewView,
      @NonNull RecyclerView storiesPreviewRecyclerView) {
    this.rootView = rootView;
    this.productStoriesPreviewView = productStoriesPreviewView;
    this.storiesPreviewRecyclerView = storiesPreviewRecyclerView;
  }

  @Override
  @NonNull
  public ProductStoriesPreviewView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductStoriesPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductStoriesPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so root stays the ProductStoriesPreviewView that bind casts; attachment,
    // if requested, needs a non-null parent.
    View root = inflater.inflate(R.layout.product_stories_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductStoriesPreviewBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of the wrong class throws ClassCastException even
    // when the recycler view is present.
    ProductStoriesPreviewView productStoriesPreviewView = (ProductStoriesPreviewView) rootView;

    // Only one id is searched, so a break always reports stories_preview_recycler_view.
    int id;
    missingId: {
      id = R.id.stories_preview_recycler_view;
      RecyclerView storiesPreviewRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (storiesPreviewRecyclerView == null) {
        break missingId;
      }

      // rootView and productStoriesPreviewView are the same object.
      return new ProductStoriesPreviewBinding((ProductStoriesPreviewView) rootView,
          productStoriesPreviewView, storiesPreviewRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
