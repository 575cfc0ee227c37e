/*
 * Inflates the brand landing section layout and collects its nine child views into public final
 * fields, returned together with the BrandSectionView root. Both inflate overloads funnel into
 * bind, which looks each child up by id in a fixed order and either builds the holder or throws on
 * the first id it cannot find. The constructor is private, so instances exist only through bind,
 * and every field is non-null once a caller holds one.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.landing.sections.BrandSectionView;
import ua.telviro.ui.view.ExpandableTextView;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class LandingSectionBrandBinding implements ViewBinding {
  @NonNull
  private final BrandSectionView rootView;

  @NonNull
  public final View collapseShadow;

  @NonNull
  public final MKTextView expandCollapse;

  @NonNull
  public final MKTextView expandableText;

  @NonNull
  public final ExpandableTextView landingBrandExpandDescription;

  @NonNull
  public final MKImageView landingBrandImage;

  @NonNull
  public final MKImageView landingBrandImageTop;

  @NonNull
  public final MKTextView landingBrandName;

  @NonNull
  public final MKTextView landingBrandSubscribe;

  @NonNull
  public final MKTextView landingBrandUnsubscribe;

  /**
   * Only reached from bind after all nine lookups succeeded; arguments are stored as given.
   */
  private LandingSectionBrandBinding(@NonNull BrandSectionView rootView,
      @NonNull View collapseShadow, @NonNull MKTextView expandCollapse,
      @NonNull MKTextView expandableText, @NonNull ExpandableTextView landingBrandExpandDescription,
      @NonNull MKImageView landingBrandImage, @NonNull MKImageView landingBrandImageTop,
      @NonNull MKTextView landingBrandName, @NonNull MKTextView landingBrandSubscribe,
      @NonNull MKTextView landingBrandUnsubscribe) {
    this.rootView = rootView;
    this.collapseShadow = collapseShadow;
    this.expandCollapse = expandCollapse;
    this.expandableText = expandableText;
    this.landingBrandExpandDescription = landingBrandExpandDescription;
    this.landingBrandImage = landingBrandImage;
    this.landingBrandImageTop = landingBrandImageTop;
    this.landingBrandName = landingBrandName;
    this.landingBrandSubscribe = landingBrandSubscribe;
    this.landingBrandUnsubscribe = landingBrandUnsubscribe;
  }

  @Override
  @NonNull
  public BrandSectionView getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingSectionBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attach off, so the root gets no layout params from a container
    // and the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingSectionBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build layout params from the parent
    // but leaves attaching to the next step; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.landing_section_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingSectionBrandBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the missing view.
    int id;
    // Any break jumps straight past this block, so id then holds the id of the first lookup that
    // came back null; if both expand_collapse and landing_brand_name were absent, only
    // expand_collapse is reported.
    missingId: {
      id = R.id.collapse_shadow;
      // collapse_shadow is kept as a plain View, so no cast can fail here, unlike the typed
      // lookups below, which throw ClassCastException if the view with that id has another class.
      View collapseShadow = ViewBindings.findChildViewById(rootView, id);
      if (collapseShadow == null) {
        break missingId;
      }

      id = R.id.expand_collapse;
      MKTextView expandCollapse = (MKTextView) ViewBindings.findChildViewById(rootView, id);
      if (expandCollapse == null) {
        break missingId;
      }

      id = R.id.expandable_text;
      MKTextView expandableText = (MKTextView) ViewBindings.findChildViewById(rootView, id);
      if (expandableText == null) {
        break missingId;
      }

      id = R.id.landing_brand_expand_description;
      ExpandableTextView landingBrandExpandDescription =
          (ExpandableTextView) ViewBindings.findChildViewById(rootView, id);
      if (landingBrandExpandDescription == null) {
        break missingId;
      }

      id = R.id.landing_brand_image;
      MKImageView landingBrandImage = (MKImageView) ViewBindings.findChildViewById(rootView, id);
      if (landingBrandImage == null) {
        break missingId;
      }

      id = R.id.landing_brand_image_top;
      MKImageView landingBrandImageTop = (MKImageView) ViewBindings.findChildViewById(rootView, id);
      if (landingBrandImageTop == null) {
        break missingId;
      }

      id = R.id.landing_brand_name;
      MKTextView landingBrandName = (MKTextView) ViewBindings.findChildViewById(rootView, id);
      if (landingBrandName == null) {
        break missingId;
      }

      id = R.id.landing_brand_subscribe;
      MKTextView landingBrandSubscribe = (MKTextView) ViewBindings.findChildViewById(rootView, id);
      if (landingBrandSubscribe == null) {
        break missingId;
      }

      id = R.id.landing_brand_unsubscribe;
      MKTextView landingBrandUnsubscribe =
          (MKTextView) ViewBindings.findChildViewById(rootView, id);
      if (landingBrandUnsubscribe == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a BrandSectionView; any other root type
      // fails here with ClassCastException even though all children were found.
      return new LandingSectionBrandBinding((BrandSectionView) rootView, collapseShadow,
          expandCollapse, expandableText, landingBrandExpandDescription, landingBrandImage,
          landingBrandImageTop, landingBrandName, landingBrandSubscribe, landingBrandUnsubscribe);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message ends with
    // something like id/landing_brand_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
