/*
 * Declares the data-binding class for the discount_value_view layout: typed references to its
 * views plus one bindable String, discountValue. The class is abstract; setDiscountValue is left
 * to a subclass that pushes the value into the views, while getDiscountValue just reads the stored
 * field. The static inflate and bind overloads without a component forward to the deprecated ones,
 * passing DataBindingUtil's default component. Those deprecated overloads hand the layout id to
 * ViewDataBinding, which creates the concrete binding.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ua.telviro.R;
import ua.telviro.ui.products.views.DiscountValueView;
import ua.telviro.ui.view.CountDownLabel;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public abstract class DiscountValueViewBinding extends ViewDataBinding {
  @NonNull
  public final MKTextView campaignTimeEnd;

  @NonNull
  public final CountDownLabel countDown;

  @NonNull
  public final MKImageView countdownImage;

  @NonNull
  public final LinearLayout discountContainer;

  @NonNull
  public final LinearLayout discountValueContainer;

  @NonNull
  public final MKTextView discountValueDivider;

  @NonNull
  public final DiscountValueView discountValueView;

  /**
   * Written by the subclass's setter; Bindable makes it a property that observers can be notified
   * about.
   */
  @Bindable
  protected String mDiscountValue;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the views are passed
   * in already resolved by the caller.
   */
  public DiscountValueViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MKTextView campaignTimeEnd, CountDownLabel countDown, MKImageView countdownImage,
      LinearLayout discountContainer, LinearLayout discountValueContainer,
      MKTextView discountValueDivider, DiscountValueView discountValueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.campaignTimeEnd = campaignTimeEnd;
    this.countDown = countDown;
    this.countdownImage = countdownImage;
    this.discountContainer = discountContainer;
    this.discountValueContainer = discountValueContainer;
    this.discountValueDivider = discountValueDivider;
    this.discountValueView = discountValueView;
  }

  public abstract void setDiscountValue(@Nullable String discountValue);

  @Nullable
  public String getDiscountValue() {
    return mDiscountValue;
  }

  @NonNull
  public static DiscountValueViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiscountValueViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiscountValueViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiscountValueViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.discount_value_view, attaching it to root when
    // attachToRoot is true, and returns the binding created for that layout with the given
    // component.
    return ViewDataBinding.<DiscountValueViewBinding>inflateInternal(inflater, R.layout.discount_value_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DiscountValueViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DiscountValueViewBinding>inflateInternal(inflater, R.layout.discount_value_view, null, false, component);
  }

  @Deprecated
  public static DiscountValueViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree that was already inflated from discount_value_view instead of inflating a
    // new one.
    return (DiscountValueViewBinding)bind(component, view, R.layout.discount_value_view);
  }
}
