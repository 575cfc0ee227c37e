/*
 * Wraps an inflated view tree in typed references to its required children. inflate builds the
 * tree from the layout resource without attaching it, optionally adds it to the given parent, and
 * then passes the root to bind. bind looks up each required child by ID and stops at the first
 * absent one. The root is cast to LinearLayout and stored twice, as rootView and as
 * registrationFriendMainLayout, so both names point at one view.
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
import ua.telviro.ui.view.MKButton;
import ua.telviro.ui.view.MKTextView;

/**
 * Binds nortazo_id_recomend_layout, whose root is a LinearLayout that also serves as
 * registrationFriendMainLayout.
 */
public final class NortazoIdRecomendLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MKTextView info;

  @NonNull
  public final MKButton more;

  @NonNull
  public final LinearLayout registrationFriendMainLayout;

  private NortazoIdRecomendLayoutBinding(@NonNull LinearLayout rootView, @NonNull MKTextView info,
      @NonNull MKButton more, @NonNull LinearLayout registrationFriendMainLayout) {
    this.rootView = rootView;
    this.info = info;
    this.more = more;
    this.registrationFriendMainLayout = registrationFriendMainLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NortazoIdRecomendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NortazoIdRecomendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build layout params for that
    // parent type without adding the view. The explicit addView that follows means bind always
    // receives the layout root and never the parent. If attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.nortazo_id_recomend_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NortazoIdRecomendLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one shared error path. id always holds the ID
    // that was tried last, so the message names the child that was absent; for example, if info is
    // found but more is not, id is R.id.more.
    missingId: {
      id = R.id.info;
      MKTextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.more;
      MKButton more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      // The root needs no lookup because it is this view itself. A root that is not a LinearLayout
      // fails here with a ClassCastException instead of the missing-ID error.
      LinearLayout registrationFriendMainLayout = (LinearLayout) rootView;

      return new NortazoIdRecomendLayoutBinding((LinearLayout) rootView, info, more,
          registrationFriendMainLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
