/*
 * Binds a BrandSectionView to its brand name, two images, an expandable description, and a
 * subscribe and an unsubscribe button. Both buttons are stored on the target and get click
 * listeners that call onSubscribeClicked and onUnsubscribeClicked. Each button is also kept in a
 * field of this binding so unbind can remove its listener. unbind clears the six target fields,
 * then the two listeners, and throws if it runs a second time.
 */
package ua.telviro.ui.landing.sections;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.view.ExpandableTextView;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public class BrandSectionView_ViewBinding implements Unbinder {
  private BrandSectionView target;

  private View view2131362204;

  private View view2131362205;

  @UiThread
  public BrandSectionView_ViewBinding(BrandSectionView target) {
    this(target, target);
  }

  @UiThread
  public BrandSectionView_ViewBinding(final BrandSectionView target, View source) {
    this.target = target;

    View view;
    target.mBrandName = Utils.findRequiredViewAsType(source, R.id.landing_brand_name, "field 'mBrandName'", MKTextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.landing_brand_image, "field 'mImageView'", MKImageView.class);
    target.mImageViewTop = Utils.findRequiredViewAsType(source, R.id.landing_brand_image_top, "field 'mImageViewTop'", MKImageView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.landing_brand_expand_description, "field 'mTextView'", ExpandableTextView.class);
    // The message names both the field and the method, so the error for a missing view points at
    // both uses of this id.
    view = Utils.findRequiredView(source, R.id.landing_brand_subscribe, "field 'mSubscribeBtn' and method 'onSubscribeClicked'");
    // castView checks that the view already found is an MKTextView, so one lookup serves both the
    // field and the listener.
    target.mSubscribeBtn = Utils.castView(view, R.id.landing_brand_subscribe, "field 'mSubscribeBtn'", MKTextView.class);
    view2131362204 = view;
    // The listener uses the final target captured from the constructor argument, not this.target,
    // so it keeps calling the view until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubscribeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.landing_brand_unsubscribe, "field 'mUnsubscribeBtn' and method 'onUnsubscribeClicked'");
    target.mUnsubscribeBtn = Utils.castView(view, R.id.landing_brand_unsubscribe, "field 'mUnsubscribeBtn'", MKTextView.class);
    view2131362205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUnsubscribeClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandSectionView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBrandName = null;
    target.mImageView = null;
    target.mImageViewTop = null;
    target.mTextView = null;
    target.mSubscribeBtn = null;
    target.mUnsubscribeBtn = null;

    // After a completed constructor these fields are non-null, so unbind needs no null checks
    // here.
    view2131362204.setOnClickListener(null);
    view2131362204 = null;
    view2131362205.setOnClickListener(null);
    view2131362205 = null;
  }
}
