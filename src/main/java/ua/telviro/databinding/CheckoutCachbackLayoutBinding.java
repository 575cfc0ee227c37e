/*
 * Binds the checkout_cachback_layout layout to typed view fields. Either inflate overload inflates
 * the layout and passes its root to bind. bind looks up each required child by id and builds the
 * binding, whose fields are final and set once in the private constructor. The root
 * ConstraintLayout also serves as cashbackLayout, so only three children are searched for. A
 * missing child stops construction with a NullPointerException that names its resource id.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public final class CheckoutCachbackLayoutBinding implements ViewBinding {
  /**
   * Same object as cashbackLayout, because bind passes the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MKTextView advantageTextView;

  @NonNull
  public final ConstraintLayout cashbackLayout;

  @NonNull
  public final AppCompatCheckBox useCashBackCheckbox;

  @NonNull
  public final MKTextView useCashBackValue;

  private CheckoutCachbackLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MKTextView advantageTextView, @NonNull ConstraintLayout cashbackLayout,
      @NonNull AppCompatCheckBox useCashBackCheckbox, @NonNull MKTextView useCashBackValue) {
    this.rootView = rootView;
    this.advantageTextView = advantageTextView;
    this.cashbackLayout = cashbackLayout;
    this.useCashBackCheckbox = useCashBackCheckbox;
    this.useCashBackValue = useCashBackValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutCachbackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutCachbackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always told not to attach, so parent only supplies layout params here and
    // attaching is done by hand below. When attachToParent is true, parent must not be null or
    // addView throws.
    View root = inflater.inflate(R.layout.checkout_cachback_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutCachbackLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the last id tried, so breaking out leaves the failing id for the message.
    // For example, if advantage_text_view is absent, id stays R.id.advantage_text_view and the
    // checkbox and value are never searched.
    missingId: {
      id = R.id.advantage_text_view;
      MKTextView advantageTextView = ViewBindings.findChildViewById(rootView, id);
      if (advantageTextView == null) {
        break missingId;
      }

      // No lookup is done for this field. If the layout root is some other type, this cast throws
      // ClassCastException rather than the missing-view error.
      ConstraintLayout cashbackLayout = (ConstraintLayout) rootView;

      id = R.id.use_cash_back_checkbox;
      AppCompatCheckBox useCashBackCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (useCashBackCheckbox == null) {
        break missingId;
      }

      id = R.id.use_cash_back_value;
      MKTextView useCashBackValue = ViewBindings.findChildViewById(rootView, id);
      if (useCashBackValue == null) {
        break missingId;
      }

      return new CheckoutCachbackLayoutBinding((ConstraintLayout) rootView, advantageTextView,
          cashbackLayout, useCashBackCheckbox, useCashBackValue);
    }
    // Reached only through a break. The stored id is turned into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
