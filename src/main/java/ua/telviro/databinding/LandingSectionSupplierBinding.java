/*
 * Gives typed, non-null references to the seven child views of the landing_section_supplier
 * layout, whose root must be a SupplierSectionView. Both inflate overloads build the view tree and
 * hand it to bind. bind can also be called directly on a tree that is already inflated. It looks
 * up every child by ID and builds the holder through the private constructor. The references are
 * captured once, so a new view tree needs a new bind call.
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
import ua.telviro.ui.landing.sections.SupplierSectionView;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.WidthBasedImageView;

public final class LandingSectionSupplierBinding implements ViewBinding {
  /**
   * Typed as the concrete SupplierSectionView so that getRoot can return that type instead of a
   * plain View.
   */
  @NonNull
  private final SupplierSectionView rootView;

  @NonNull
  public final MKTextView landingSupplierContactEmail;

  @NonNull
  public final MKTextView landingSupplierContactLink;

  @NonNull
  public final MKTextView landingSupplierContactTel;

  @NonNull
  public final MKTextView landingSupplierDescription;

  @NonNull
  public final WidthBasedImageView landingSupplierImage;

  @NonNull
  public final MKTextView landingSupplierName;

  @NonNull
  public final MKTextView richDeliveryDescTextView;

  /**
   * Only bind calls this, after every lookup has succeeded, which is why each argument can be
   * non-null.
   */
  private LandingSectionSupplierBinding(@NonNull SupplierSectionView rootView,
      @NonNull MKTextView landingSupplierContactEmail,
      @NonNull MKTextView landingSupplierContactLink,
      @NonNull MKTextView landingSupplierContactTel,
      @NonNull MKTextView landingSupplierDescription,
      @NonNull WidthBasedImageView landingSupplierImage, @NonNull MKTextView landingSupplierName,
      @NonNull MKTextView richDeliveryDescTextView) {
    this.rootView = rootView;
    this.landingSupplierContactEmail = landingSupplierContactEmail;
    this.landingSupplierContactLink = landingSupplierContactLink;
    this.landingSupplierContactTel = landingSupplierContactTel;
    this.landingSupplierDescription = landingSupplierDescription;
    this.landingSupplierImage = landingSupplierImage;
    this.landingSupplierName = landingSupplierName;
    this.richDeliveryDescTextView = richDeliveryDescTextView;
  }

  @Override
  @NonNull
  public SupplierSectionView getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingSectionSupplierBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from, so the layout_
    // attributes on the XML root are not applied and the caller gets a detached view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingSectionSupplierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is passed only so it can build
    // matching layout params. Attaching by hand afterwards keeps the returned view the layout
    // root, which is what bind and its cast need.
    View root = inflater.inflate(R.layout.landing_section_supplier, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingSectionSupplierBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, and the first null result breaks out of this
    // block with id still naming that view. Example: if the email and link views exist but
    // landing_supplier_contact_tel does not, the lookups stop at the third step and the exception
    // names that view, even if later ones are also missing.
    missingId: {
      id = R.id.landing_supplier_contact_email;
      MKTextView landingSupplierContactEmail = ViewBindings.findChildViewById(rootView, id);
      if (landingSupplierContactEmail == null) {
        break missingId;
      }

      id = R.id.landing_supplier_contact_link;
      MKTextView landingSupplierContactLink = ViewBindings.findChildViewById(rootView, id);
      if (landingSupplierContactLink == null) {
        break missingId;
      }

      id = R.id.landing_supplier_contact_tel;
      MKTextView landingSupplierContactTel = ViewBindings.findChildViewById(rootView, id);
      if (landingSupplierContactTel == null) {
        break missingId;
      }

      id = R.id.landing_supplier_description;
      MKTextView landingSupplierDescription = ViewBindings.findChildViewById(rootView, id);
      if (landingSupplierDescription == null) {
        break missingId;
      }

      id = R.id.landing_supplier_image;
      WidthBasedImageView landingSupplierImage = ViewBindings.findChildViewById(rootView, id);
      if (landingSupplierImage == null) {
        break missingId;
      }

      id = R.id.landing_supplier_name;
      MKTextView landingSupplierName = ViewBindings.findChildViewById(rootView, id);
      if (landingSupplierName == null) {
        break missingId;
      }

      id = R.id.rich_delivery_desc_text_view;
      MKTextView richDeliveryDescTextView = ViewBindings.findChildViewById(rootView, id);
      if (richDeliveryDescTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a SupplierSectionView.
      return new LandingSectionSupplierBinding((SupplierSectionView) rootView,
          landingSupplierContactEmail, landingSupplierContactLink, landingSupplierContactTel,
          landingSupplierDescription, landingSupplierImage, landingSupplierName,
          richDeliveryDescTextView);
    }
    // getResourceName yields the package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/landing_supplier_contact_tel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
