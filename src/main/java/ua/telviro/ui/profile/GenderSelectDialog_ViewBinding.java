/*
 * Links the male and female option layouts of a GenderSelectDialog to its two click handlers
 * through debouncing listeners. No fields are set on the target, so the binding only keeps the two
 * clicked views so that unbind can detach their listeners. unbind works once, and a repeated call
 * throws.
 */
package ua.telviro.ui.profile;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;

public class GenderSelectDialog_ViewBinding implements Unbinder {
  private GenderSelectDialog target;

  /**
   * This holds the female option view, assigned in the constructor.
   */
  private View view2131362913;

  /**
   * This holds the male option view.
   */
  private View view2131363319;

  @UiThread
  public GenderSelectDialog_ViewBinding(GenderSelectDialog target) {
    this(target, target);
  }

  @UiThread
  public GenderSelectDialog_ViewBinding(final GenderSelectDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.male_layout, "method 'onMaleButtonClicked'");
    view2131363319 = view;
    // A debouncing listener stops a fast double tap from saving the gender and dismissing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMaleButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.female_layout, "method 'onFemaleButtonClicked'");
    view2131362913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFemaleButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GenderSelectDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The listeners are removed so the option views stop calling into the target once it is
    // unbound.
    view2131363319.setOnClickListener(null);
    view2131363319 = null;
    view2131362913.setOnClickListener(null);
    view2131362913 = null;
  }
}
