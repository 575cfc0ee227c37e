/*
 * Binds the product_landing_section_story layout, whose root must be a ProductSectionViewStory. It
 * exposes the root as productLandingStoryView and its RecyclerView child as
 * storyLandingRecyclerView. The inflate overloads build the tree and pass it to bind, which fails
 * with a NullPointerException naming story_landing_recycler_view if that child is absent.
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
import ua.telviro.ui.product.landing.sections.story.ProductSectionViewStory;

/**
 * Generated class from R
 * from product_landing_section_story.xml
 */
public final class ProductLandingSectionStoryBinding implements ViewBinding {
  @NonNull
  private final ProductSectionViewStory rootView;

  /**
   * Same object as the private rootView field.
   */
  @NonNull
  public final ProductSectionViewStory productLandingStoryView;

  @NonNull
  public final RecyclerView storyLandingRecyclerView;

  private ProductLandingSectionStoryBinding(@NonNull ProductSectionViewStory rootView,
      @NonNull ProductSectionViewStory productLandingStoryView,
      @NonNull RecyclerView storyLandingRecyclerView) {
    this.rootView = rootView;
    this.productLandingStoryView = productLandingStoryView;
    this.storyLandingRecyclerView = storyLandingRecyclerView;
  }

  @Override
  @NonNull
  public ProductSectionViewStory getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductLandingSectionStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductLandingSectionStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without attaching, and added with addView only when
    // asked, before bind runs. Parent must be non-null in that case.
    View root = inflater.inflate(R.layout.product_landing_section_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductLandingSectionStoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Unlike the other bindings, this cast comes first, before any id is set, so a root of the
      // wrong type throws ClassCastException without touching id.
      ProductSectionViewStory productLandingStoryView = (ProductSectionViewStory) rootView;

      id = R.id.story_landing_recycler_view;
      RecyclerView storyLandingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (storyLandingRecyclerView == null) {
        break missingId;
      }

      return new ProductLandingSectionStoryBinding((ProductSectionViewStory) rootView,
          productLandingStoryView, storyLandingRecyclerView);
    }
    // Only story_landing_recycler_view can be reported, as it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
