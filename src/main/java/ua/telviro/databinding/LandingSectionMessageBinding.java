/*
 * Inflates the message landing section and binds its single MKTextView,
 * landing_supplier_message_info, under a MessageSectionView root. Both inflate paths hand the tree
 * to bind, which either returns the holder or throws, naming the missing id.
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
import ua.telviro.ui.landing.sections.MessageSectionView;
import ua.telviro.ui.view.MKTextView;

public final class LandingSectionMessageBinding implements ViewBinding {
  @NonNull
  private final MessageSectionView rootView;

  @NonNull
  public final MKTextView landingSupplierMessageInfo;

  private LandingSectionMessageBinding(@NonNull MessageSectionView rootView,
      @NonNull MKTextView landingSupplierMessageInfo) {
    this.rootView = rootView;
    this.landingSupplierMessageInfo = landingSupplierMessageInfo;
  }

  @Override
  @NonNull
  public MessageSectionView getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingSectionMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the caller places getRoot() later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingSectionMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; addView runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.landing_section_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingSectionMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the missing view.
    int id;
    missingId: {
      id = R.id.landing_supplier_message_info;
      MKTextView landingSupplierMessageInfo =
          (MKTextView) ViewBindings.findChildViewById(rootView, id);
      if (landingSupplierMessageInfo == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a MessageSectionView, otherwise
      // ClassCastException is thrown.
      return new LandingSectionMessageBinding((MessageSectionView) rootView,
          landingSupplierMessageInfo);
    }
    // id here is always R.id.landing_supplier_message_info, the block's single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
