/*
 * Holds typed references to the views of the brand_rating_view layout, so callers need no lookups
 * of their own. Both inflate methods inflate that layout and hand its root to bind. bind can also
 * be called on a tree that is already inflated. It finds eight required children by id, uses the
 * root itself as supplierRatingView, and builds the binding through the private constructor. A
 * missing child makes bind throw a NullPointerException naming that id, and a root that is not a
 * SupplierRatingView makes it throw a ClassCastException.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import ua.telviro.R;
import ua.telviro.ui.supplier.contacts.SupplierRatingView;
import ua.telviro.ui.view.MKTextView;

public final class BrandRatingViewBinding implements ViewBinding {
  @NonNull
  private final SupplierRatingView rootView;

  @NonNull
  public final LinearProgressIndicator starsRating1;

  @NonNull
  public final LinearProgressIndicator starsRating2;

  @NonNull
  public final LinearProgressIndicator starsRating3;

  @NonNull
  public final LinearProgressIndicator starsRating4;

  @NonNull
  public final LinearProgressIndicator starsRating5;

  @NonNull
  public final SimpleRatingBar supplierRatingBar;

  @NonNull
  public final MKTextView supplierRatingTextView;

  /**
   * Same object as rootView: bind casts the root once for this field and once for rootView, so
   * both point at the layout's top view.
   */
  @NonNull
  public final SupplierRatingView supplierRatingView;

  @NonNull
  public final MKTextView supplierReviewsTotal;

  /**
   * Private, so every instance comes from bind, where each argument has already been checked for
   * null.
   */
  private BrandRatingViewBinding(@NonNull SupplierRatingView rootView,
      @NonNull LinearProgressIndicator starsRating1, @NonNull LinearProgressIndicator starsRating2,
      @NonNull LinearProgressIndicator starsRating3, @NonNull LinearProgressIndicator starsRating4,
      @NonNull LinearProgressIndicator starsRating5, @NonNull SimpleRatingBar supplierRatingBar,
      @NonNull MKTextView supplierRatingTextView, @NonNull SupplierRatingView supplierRatingView,
      @NonNull MKTextView supplierReviewsTotal) {
    this.rootView = rootView;
    this.starsRating1 = starsRating1;
    this.starsRating2 = starsRating2;
    this.starsRating3 = starsRating3;
    this.starsRating4 = starsRating4;
    this.starsRating5 = starsRating5;
    this.supplierRatingBar = supplierRatingBar;
    this.supplierRatingTextView = supplierRatingTextView;
    this.supplierRatingView = supplierRatingView;
    this.supplierReviewsTotal = supplierReviewsTotal;
  }

  @Override
  @NonNull
  public SupplierRatingView getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandRatingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandRatingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the parent supply layout params, while the call still
    // returns the inflated root rather than the parent; attaching happens separately below.
    View root = inflater.inflate(R.layout.brand_rating_view, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here, before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandRatingViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break out of this block leaves id naming the
    // first child that was not found, and later children are never searched.
    missingId: {
      id = R.id.stars_rating_1;
      LinearProgressIndicator starsRating1 = ViewBindings.findChildViewById(rootView, id);
      if (starsRating1 == null) {
        break missingId;
      }

      id = R.id.stars_rating_2;
      LinearProgressIndicator starsRating2 = ViewBindings.findChildViewById(rootView, id);
      if (starsRating2 == null) {
        break missingId;
      }

      id = R.id.stars_rating_3;
      LinearProgressIndicator starsRating3 = ViewBindings.findChildViewById(rootView, id);
      if (starsRating3 == null) {
        break missingId;
      }

      id = R.id.stars_rating_4;
      LinearProgressIndicator starsRating4 = ViewBindings.findChildViewById(rootView, id);
      if (starsRating4 == null) {
        break missingId;
      }

      id = R.id.stars_rating_5;
      LinearProgressIndicator starsRating5 = ViewBindings.findChildViewById(rootView, id);
      if (starsRating5 == null) {
        break missingId;
      }

      id = R.id.supplier_rating_bar;
      SimpleRatingBar supplierRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (supplierRatingBar == null) {
        break missingId;
      }

      id = R.id.supplier_rating_text_view;
      MKTextView supplierRatingTextView = ViewBindings.findChildViewById(rootView, id);
      if (supplierRatingTextView == null) {
        break missingId;
      }

      // The root is cast, not looked up among its children; a root of another type throws
      // ClassCastException here, but only after the seven lookups above have succeeded.
      SupplierRatingView supplierRatingView = (SupplierRatingView) rootView;

      id = R.id.supplier_reviews_total;
      MKTextView supplierReviewsTotal = ViewBindings.findChildViewById(rootView, id);
      if (supplierReviewsTotal == null) {
        break missingId;
      }

      return new BrandRatingViewBinding((SupplierRatingView) rootView, starsRating1, starsRating2,
          starsRating3, starsRating4, starsRating5, supplierRatingBar, supplierRatingTextView,
          supplierRatingView, supplierReviewsTotal);
    }
    // Reached only through a break, so id belongs to the missing child; getResourceName gives its
    // full name, for example ua.telviro:id/stars_rating_3 when the third indicator is absent, and
    // that name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
