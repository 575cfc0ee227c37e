/*
 * Holds the views of an SEO tag list section rooted at a SeoTagSectionView and its one required
 * child, a RecyclerView. bind casts the root into the content field before any lookup. It then
 * looks up the RecyclerView by ID and throws a NullPointerException naming that ID if it is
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
import ua.telviro.ui.landing.sections.SeoTagSectionView;

public final class LandingSectionSeoTagListBinding implements ViewBinding {
  @NonNull
  private final SeoTagSectionView rootView;

  /**
   * The same object as rootView, so content and getRoot() return one view.
   */
  @NonNull
  public final SeoTagSectionView content;

  @NonNull
  public final RecyclerView recyclerView;

  private LandingSectionSeoTagListBinding(@NonNull SeoTagSectionView rootView,
      @NonNull SeoTagSectionView content, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.content = content;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public SeoTagSectionView getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingSectionSeoTagListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingSectionSeoTagListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.landing_section_seo_tag_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingSectionSeoTagListBinding bind(@NonNull View rootView) {
    // The root view itself is the content view.
    SeoTagSectionView content = (SeoTagSectionView) rootView;

    // Only one child ID is checked, so any failure message names recycler_view.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast again, so a root of the wrong type throws ClassCastException before any
      // lookup, at the earlier cast.
      return new LandingSectionSeoTagListBinding((SeoTagSectionView) rootView, content,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
