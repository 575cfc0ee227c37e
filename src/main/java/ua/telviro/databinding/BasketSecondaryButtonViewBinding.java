/*
 * Binds the secondary basket button layout, a CardView holding a constraint layout with two text
 * views plus a frame layout. inflate builds the tree detached, optionally attaches it, and hands
 * the root to bind. bind resolves the four children by id in declaration order and throws on the
 * first absent one, then casts the root to CardView when constructing the binding.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public final class BasketSecondaryButtonViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout basketButtonBnplView;

  @NonNull
  public final MKTextView bnplButtonText;

  @NonNull
  public final MKTextView bnplButtonValue;

  @NonNull
  public final FrameLayout buttonView;

  private BasketSecondaryButtonViewBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout basketButtonBnplView, @NonNull MKTextView bnplButtonText,
      @NonNull MKTextView bnplButtonValue, @NonNull FrameLayout buttonView) {
    this.rootView = rootView;
    this.basketButtonBnplView = basketButtonBnplView;
    this.bnplButtonText = bnplButtonText;
    this.bnplButtonValue = bnplButtonValue;
    this.buttonView = buttonView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BasketSecondaryButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasketSecondaryButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout parameters from parent without attaching it;
    // attaching happens through addView, so a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.basket_secondary_button_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasketSecondaryButtonViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup so that, on a break, the resource lookup below reports
    // exactly the view that was not found.
    missingId: {
      id = R.id.basket_button_bnpl_view;
      ConstraintLayout basketButtonBnplView = ViewBindings.findChildViewById(rootView, id);
      if (basketButtonBnplView == null) {
        break missingId;
      }

      id = R.id.bnpl_button_text;
      MKTextView bnplButtonText = ViewBindings.findChildViewById(rootView, id);
      if (bnplButtonText == null) {
        break missingId;
      }

      id = R.id.bnpl_button_value;
      MKTextView bnplButtonValue = ViewBindings.findChildViewById(rootView, id);
      if (bnplButtonValue == null) {
        break missingId;
      }

      id = R.id.button_view;
      FrameLayout buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a wrong root type surfaces as
      // ClassCastException, never as the missing-view message.
      return new BasketSecondaryButtonViewBinding((CardView) rootView, basketButtonBnplView,
          bnplButtonText, bnplButtonValue, buttonView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
