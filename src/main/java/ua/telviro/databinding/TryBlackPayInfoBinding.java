/*
 * Wraps the try_black_pay_info layout, whose root is a TryBlackPayInfo, exposing its save image,
 * MKButton, description and title texts as final fields set once in the private constructor.
 * Callers obtain an instance from either inflate overload or from bind on a tree they inflated
 * themselves. Every path ends in bind, which checks each required child and throws
 * NullPointerException naming the first one absent. tryBlackPayInfoContainer and the value of
 * getRoot are the same root object.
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
import ua.telviro.ui.product.landing.sections.delivery.try_buy.TryBlackPayInfo;
import ua.telviro.ui.view.MKButton;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class TryBlackPayInfoBinding implements ViewBinding {
  @NonNull
  private final TryBlackPayInfo rootView;

  @NonNull
  public final MKImageView save;

  @NonNull
  public final MKButton tryBlackButton;

  @NonNull
  public final MKTextView tryBlackDescription;

  @NonNull
  public final TryBlackPayInfo tryBlackPayInfoContainer;

  @NonNull
  public final MKTextView tryBlackTitle;

  private TryBlackPayInfoBinding(@NonNull TryBlackPayInfo rootView, @NonNull MKImageView save,
      @NonNull MKButton tryBlackButton, @NonNull MKTextView tryBlackDescription,
      @NonNull TryBlackPayInfo tryBlackPayInfoContainer, @NonNull MKTextView tryBlackTitle) {
    this.rootView = rootView;
    this.save = save;
    this.tryBlackButton = tryBlackButton;
    this.tryBlackDescription = tryBlackDescription;
    this.tryBlackPayInfoContainer = tryBlackPayInfoContainer;
    this.tryBlackTitle = tryBlackTitle;
  }

  @Override
  @NonNull
  public TryBlackPayInfo getRoot() {
    return rootView;
  }

  @NonNull
  public static TryBlackPayInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TryBlackPayInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params; attaching is done separately so it
    // follows the flag. attachToParent true requires a non-null parent, since addView is called on
    // it.
    View root = inflater.inflate(R.layout.try_black_pay_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TryBlackPayInfoBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.save;
      MKImageView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.try_black_button;
      MKButton tryBlackButton = ViewBindings.findChildViewById(rootView, id);
      if (tryBlackButton == null) {
        break missingId;
      }

      id = R.id.try_black_description;
      MKTextView tryBlackDescription = ViewBindings.findChildViewById(rootView, id);
      if (tryBlackDescription == null) {
        break missingId;
      }

      // Casting here, before the title lookup, means a root of the wrong type throws
      // ClassCastException rather than the missing-view error.
      TryBlackPayInfo tryBlackPayInfoContainer = (TryBlackPayInfo) rootView;

      id = R.id.try_black_title;
      MKTextView tryBlackTitle = ViewBindings.findChildViewById(rootView, id);
      if (tryBlackTitle == null) {
        break missingId;
      }

      // All four children were found by this point, so the instance holds no null field.
      return new TryBlackPayInfoBinding((TryBlackPayInfo) rootView, save, tryBlackButton,
          tryBlackDescription, tryBlackPayInfoContainer, tryBlackTitle);
    }
    // getResourceName gives the package-qualified name, so the message shows, for example, the
    // try_black_button entry when the button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
