/*
 * Binds the new_black_info_view layout, a BlackInfoView root containing a RecyclerView list, a
 * logo container, a state image, an AppBarLayout toolbar, a WhiteErrorView and a close image.
 * Callers either inflate, which creates the tree, attaches it only when asked and delegates to
 * bind, or call bind on an existing root. bind resolves all six children by id in declaration
 * order and throws, naming the first one missing, unless every lookup succeeds.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ua.telviro.R;
import ua.telviro.ui.black.BlackInfoView;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.WhiteErrorView;

public final class NewBlackInfoViewBinding implements ViewBinding {
  @NonNull
  private final BlackInfoView rootView;

  @NonNull
  public final RecyclerView blackInfoList;

  @NonNull
  public final LinearLayout blackLogoContainer;

  @NonNull
  public final MKImageView blackStateImage;

  @NonNull
  public final AppBarLayout blackToolbar;

  @NonNull
  public final WhiteErrorView errorView;

  @NonNull
  public final ImageView imageClose;

  private NewBlackInfoViewBinding(@NonNull BlackInfoView rootView,
      @NonNull RecyclerView blackInfoList, @NonNull LinearLayout blackLogoContainer,
      @NonNull MKImageView blackStateImage, @NonNull AppBarLayout blackToolbar,
      @NonNull WhiteErrorView errorView, @NonNull ImageView imageClose) {
    this.rootView = rootView;
    this.blackInfoList = blackInfoList;
    this.blackLogoContainer = blackLogoContainer;
    this.blackStateImage = blackStateImage;
    this.blackToolbar = blackToolbar;
    this.errorView = errorView;
    this.imageClose = imageClose;
  }

  @Override
  @NonNull
  public BlackInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewBlackInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the root is not added to any container here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewBlackInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever the caller asked, so the returned view is the layout
    // root rather than parent; the requested attach is carried out just below.
    View root = inflater.inflate(R.layout.new_black_info_view, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attaching was requested without a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewBlackInfoViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run list, logo container, state image, toolbar, error view, close image; with
      // several missing, only the earliest is reported.
      id = R.id.black_info_list;
      RecyclerView blackInfoList = ViewBindings.findChildViewById(rootView, id);
      if (blackInfoList == null) {
        break missingId;
      }

      id = R.id.black_logo_container;
      LinearLayout blackLogoContainer = ViewBindings.findChildViewById(rootView, id);
      if (blackLogoContainer == null) {
        break missingId;
      }

      id = R.id.black_state_image;
      MKImageView blackStateImage = ViewBindings.findChildViewById(rootView, id);
      if (blackStateImage == null) {
        break missingId;
      }

      id = R.id.black_toolbar;
      AppBarLayout blackToolbar = ViewBindings.findChildViewById(rootView, id);
      if (blackToolbar == null) {
        break missingId;
      }

      id = R.id.error_view;
      WhiteErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.image_close;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      return new NewBlackInfoViewBinding((BlackInfoView) rootView, blackInfoList,
          blackLogoContainer, blackStateImage, blackToolbar, errorView, imageClose);
    }
    // id still holds the value of the failed lookup; its resource name makes the exception message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
