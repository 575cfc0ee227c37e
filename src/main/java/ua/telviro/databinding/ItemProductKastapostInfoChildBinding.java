/*
 * Binds a view inflated from the item_product_kastapost_info_child layout, which has a
 * LinearLayout root and two required children: an MKTextView button and a separator View. The
 * inflate overloads create the view and pass it to bind. bind looks up each child by id and throws
 * at the first one that is missing, so a returned instance always has every field set.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public final class ItemProductKastapostInfoChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MKTextView btnGotoNortazoPost;

  @NonNull
  public final View separatorView;

  private ItemProductKastapostInfoChildBinding(@NonNull LinearLayout rootView,
      @NonNull MKTextView btnGotoNortazoPost, @NonNull View separatorView) {
    this.rootView = rootView;
    this.btnGotoNortazoPost = btnGotoNortazoPost;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductKastapostInfoChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductKastapostInfoChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; attaching is done by addView, which fails if
    // parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.item_product_kastapost_info_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductKastapostInfoChildBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing child view can be reported by name.
    int id;
    // Lookups run in field order, so if both children were absent the message would name
    // btn_goto_nortazo_post and the separator would never be searched.
    missingId: {
      id = R.id.btn_goto_nortazo_post;
      MKTextView btnGotoNortazoPost = ViewBindings.findChildViewById(rootView, id);
      if (btnGotoNortazoPost == null) {
        break missingId;
      }

      id = R.id.separator_view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // The root must really be a LinearLayout, or this cast throws ClassCastException after both
      // lookups have succeeded.
      return new ItemProductKastapostInfoChildBinding((LinearLayout) rootView, btnGotoNortazoPost,
          separatorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
