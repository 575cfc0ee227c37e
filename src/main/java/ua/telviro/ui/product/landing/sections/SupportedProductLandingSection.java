/*
 * Lists the landing section types the app can show, each tying a type string to a data class and a
 * layout. findByType turns an incoming type string into its constant through a static map that is
 * filled from values() on the first lookup.
 */
package ua.telviro.ui.product.landing.sections;

import androidx.annotation.LayoutRes;

import java.util.HashMap;

import ua.telviro.R;
import ua.telviro.data.rest.entities.api2.LandingBaseSection;
import ua.telviro.data.rest.entities.api2.product.sections.gallery.ProductLandingSectionGallery;

public enum SupportedProductLandingSection {
  PRODUCT_GALLERY("product_gallery", ProductLandingSectionGallery.class, R.layout.product_landing_section_gallery);

  /**
   * Empty until the first findByType call, then holds one entry per constant keyed by its section
   * type.
   */
  private static final HashMap<String, SupportedProductLandingSection> sCachedSectionTypes = new HashMap<>();

  private final String mSectionType;
  private final int mLayoutId;
  private final Class<? extends LandingBaseSection> mDataClassType;

  SupportedProductLandingSection(String sectionType,
                                 Class<? extends LandingBaseSection> dataClassType,
                                 @LayoutRes int layoutId) {

    // A null type falls back to the lower-cased constant name; PRODUCT_GALLERY would give
    // "product_gallery".
    mSectionType = sectionType == null ? name().toLowerCase() : sectionType;
    mLayoutId = layoutId;
    mDataClassType = dataClassType;
  }

  public Class<? extends LandingBaseSection> getDataClassType() {
    return mDataClassType;
  }

  public int getLayoutId() {
    return mLayoutId;
  }

  public String getSectionType() {
    return mSectionType;
  }

  public static SupportedProductLandingSection findByType(String sectionType) {
    // The map is filled only while empty; if two constants share a type, the later one in values()
    // wins.
    if (sCachedSectionTypes.isEmpty()) {
      for (SupportedProductLandingSection section : SupportedProductLandingSection.values()) {
        sCachedSectionTypes.put(section.getSectionType(), section);
      }
    }

    // An unknown or null type finds no entry, so the caller gets null.
    return sCachedSectionTypes.get(sectionType);
  }
}
