/*
 * Binds a SupplierSectionView to its name, image, description and delivery-description texts, and
 * to three contact views for telephone, email and link. Each contact view is stored on the target,
 * wired to a click handler on it, and kept in a field here so unbind can detach the listener.
 * unbind nulls all seven target fields, then removes the three listeners. A second call throws
 * because the target reference is already gone.
 */
package ua.telviro.ui.landing.sections;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.view.MKImageView;

public class SupplierSectionView_ViewBinding implements Unbinder {
  private SupplierSectionView target;

  private View view2131362218;

  private View view2131362216;

  private View view2131362217;

  @UiThread
  public SupplierSectionView_ViewBinding(SupplierSectionView target) {
    this(target, target);
  }

  @UiThread
  public SupplierSectionView_ViewBinding(final SupplierSectionView target, View source) {
    this.target = target;

    View view;
    target.mSupplierName = Utils.findRequiredViewAsType(source, R.id.landing_supplier_name, "field 'mSupplierName'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.landing_supplier_image, "field 'mImageView'", MKImageView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.landing_supplier_description, "field 'mTextView'", TextView.class);
    // One lookup feeds both the mTelephoneView field and its click handler, and castView then
    // checks that the same view is a TextView.
    view = Utils.findRequiredView(source, R.id.landing_supplier_contact_tel, "field 'mTelephoneView' and method 'onContactTelephoneClicked'");
    target.mTelephoneView = Utils.castView(view, R.id.landing_supplier_contact_tel, "field 'mTelephoneView'", TextView.class);
    view2131362218 = view;
    // Taps that arrive before the debouncing listener re-enables clicks are ignored, so one tap
    // produces one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactTelephoneClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.landing_supplier_contact_email, "field 'mEmailView' and method 'onContactEmailClicked'");
    target.mEmailView = Utils.castView(view, R.id.landing_supplier_contact_email, "field 'mEmailView'", TextView.class);
    view2131362216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactEmailClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.landing_supplier_contact_link, "field 'mLinkView' and method 'onContactLinkClicked'");
    target.mLinkView = Utils.castView(view, R.id.landing_supplier_contact_link, "field 'mLinkView'", TextView.class);
    view2131362217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactLinkClicked();
      }
    });
    // This field is bound after the contact views, so a missing contact view throws before it is
    // set.
    target.mRichDeliveryDescTextView = Utils.findRequiredViewAsType(source, R.id.rich_delivery_desc_text_view, "field 'mRichDeliveryDescTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplierSectionView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSupplierName = null;
    target.mImageView = null;
    target.mTextView = null;
    target.mTelephoneView = null;
    target.mEmailView = null;
    target.mLinkView = null;
    target.mRichDeliveryDescTextView = null;

    // The handlers use the captured target, not the field nulled above, so removing each listener
    // is what actually stops calls into the section view.
    view2131362218.setOnClickListener(null);
    view2131362218 = null;
    view2131362216.setOnClickListener(null);
    view2131362216 = null;
    view2131362217.setOnClickListener(null);
    view2131362217 = null;
  }
}
