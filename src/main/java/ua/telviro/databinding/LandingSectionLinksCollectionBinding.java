/*
 * Inflates the links collection landing section and binds a RecyclerView and a title text view
 * under a LinksCollectionSectionView root. Both inflate overloads end in bind, which finds the
 * list before the title and throws on the first absent id. Callers therefore receive either a
 * holder with both views or an exception.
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
import ua.telviro.ui.landing.sections.main.links.LinksCollectionSectionView;
import ua.telviro.ui.view.MKTextView;

public final class LandingSectionLinksCollectionBinding implements ViewBinding {
  @NonNull
  private final LinksCollectionSectionView rootView;

  @NonNull
  public final RecyclerView linksLandingRecyclerView;

  @NonNull
  public final MKTextView linksTitle;

  private LandingSectionLinksCollectionBinding(@NonNull LinksCollectionSectionView rootView,
      @NonNull RecyclerView linksLandingRecyclerView, @NonNull MKTextView linksTitle) {
    this.rootView = rootView;
    this.linksLandingRecyclerView = linksLandingRecyclerView;
    this.linksTitle = linksTitle;
  }

  @Override
  @NonNull
  public LinksCollectionSectionView getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingSectionLinksCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingSectionLinksCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attach stays false, so layout params come from it and attaching
    // waits for the addView below.
    View root = inflater.inflate(R.layout.landing_section_links_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingSectionLinksCollectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the missing view.
    int id;
    // id is overwritten before each lookup; a break leaves it at the last value assigned, which is
    // the view that was not found, e.g. links_title when only the list exists.
    missingId: {
      id = R.id.links_landing_recycler_view;
      RecyclerView linksLandingRecyclerView =
          (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (linksLandingRecyclerView == null) {
        break missingId;
      }

      id = R.id.links_title;
      MKTextView linksTitle = (MKTextView) ViewBindings.findChildViewById(rootView, id);
      if (linksTitle == null) {
        break missingId;
      }

      return new LandingSectionLinksCollectionBinding((LinksCollectionSectionView) rootView,
          linksLandingRecyclerView, linksTitle);
    }
    // Turns the failing id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
