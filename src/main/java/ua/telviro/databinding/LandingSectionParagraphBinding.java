/*
 * Holds the views of a paragraph section layout whose root is a ParagraphSectionView, and exposes
 * its subtitle, text and title MKTextViews as typed fields. Both inflate overloads end in bind,
 * which finds the three children by ID in a fixed order. If any child is absent, bind throws a
 * NullPointerException naming the first absent one; otherwise it builds the holder through the
 * private constructor. Code that already has the view hierarchy can call bind directly and skip
 * inflation.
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
import ua.telviro.ui.landing.sections.ParagraphSectionView;
import ua.telviro.ui.view.MKTextView;

public final class LandingSectionParagraphBinding implements ViewBinding {
  @NonNull
  private final ParagraphSectionView rootView;

  @NonNull
  public final MKTextView landingSupplierParagraphSubtitle;

  @NonNull
  public final MKTextView landingSupplierParagraphText;

  @NonNull
  public final MKTextView landingSupplierParagraphTitle;

  /**
   * Private, so every instance comes from bind, and none of its fields is ever null once built.
   */
  private LandingSectionParagraphBinding(@NonNull ParagraphSectionView rootView,
      @NonNull MKTextView landingSupplierParagraphSubtitle,
      @NonNull MKTextView landingSupplierParagraphText,
      @NonNull MKTextView landingSupplierParagraphTitle) {
    this.rootView = rootView;
    this.landingSupplierParagraphSubtitle = landingSupplierParagraphSubtitle;
    this.landingSupplierParagraphText = landingSupplierParagraphText;
    this.landingSupplierParagraphTitle = landingSupplierParagraphTitle;
  }

  @Override
  @NonNull
  public ParagraphSectionView getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingSectionParagraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingSectionParagraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asked to attach, so parent only
    // supplies layout parameters; attaching separately below keeps the returned view equal to this
    // layout's root, which bind needs for its cast.
    View root = inflater.inflate(R.layout.landing_section_paragraph, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingSectionParagraphBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The labeled block is left at the first null lookup, so id still holds that child's ID and
    // the later lookups are skipped; if the text view is missing, id is
    // R.id.landing_supplier_paragraph_text on exit and the title is never searched.
    missingId: {
      id = R.id.landing_supplier_paragraph_subtitle;
      MKTextView landingSupplierParagraphSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (landingSupplierParagraphSubtitle == null) {
        break missingId;
      }

      id = R.id.landing_supplier_paragraph_text;
      MKTextView landingSupplierParagraphText = ViewBindings.findChildViewById(rootView, id);
      if (landingSupplierParagraphText == null) {
        break missingId;
      }

      id = R.id.landing_supplier_paragraph_title;
      MKTextView landingSupplierParagraphTitle = ViewBindings.findChildViewById(rootView, id);
      if (landingSupplierParagraphTitle == null) {
        break missingId;
      }

      // Reached only when all three children were found; the cast throws ClassCastException if the
      // layout root is not a ParagraphSectionView.
      return new LandingSectionParagraphBinding((ParagraphSectionView) rootView,
          landingSupplierParagraphSubtitle, landingSupplierParagraphText,
          landingSupplierParagraphTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
