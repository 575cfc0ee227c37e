/*
 * Exposes the views of the enjoy_black layout: an EnjoyBlackBlockView root with a title text and
 * two images. Callers go through inflate, which inflates the layout and passes it to bind, or call
 * bind on an existing tree. bind checks black_info_title, black_logo and info_icon in that order
 * and throws NullPointerException naming the first missing one, so all fields of any returned
 * binding are non-null.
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
import ua.telviro.ui.product.landing.sections.delivery.try_buy.EnjoyBlackBlockView;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class EnjoyBlackBinding implements ViewBinding {
  @NonNull
  private final EnjoyBlackBlockView rootView;

  @NonNull
  public final MKTextView blackInfoTitle;

  @NonNull
  public final MKImageView blackLogo;

  @NonNull
  public final MKImageView infoIcon;

  private EnjoyBlackBinding(@NonNull EnjoyBlackBlockView rootView,
      @NonNull MKTextView blackInfoTitle, @NonNull MKImageView blackLogo,
      @NonNull MKImageView infoIcon) {
    this.rootView = rootView;
    this.blackInfoTitle = blackInfoTitle;
    this.blackLogo = blackLogo;
    this.infoIcon = infoIcon;
  }

  @Override
  @NonNull
  public EnjoyBlackBlockView getRoot() {
    return rootView;
  }

  @NonNull
  public static EnjoyBlackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnjoyBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, when requested, happens through addView below
    // and then requires a non-null parent.
    View root = inflater.inflate(R.layout.enjoy_black, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnjoyBlackBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup the break jumps past the constructor, and id still names the view that
    // was not found, which the exception message reports.
    missingId: {
      id = R.id.black_info_title;
      MKTextView blackInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (blackInfoTitle == null) {
        break missingId;
      }

      id = R.id.black_logo;
      MKImageView blackLogo = ViewBindings.findChildViewById(rootView, id);
      if (blackLogo == null) {
        break missingId;
      }

      id = R.id.info_icon;
      MKImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      return new EnjoyBlackBinding((EnjoyBlackBlockView) rootView, blackInfoTitle, blackLogo,
          infoIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
