/*
 * Binds the landing_section_video layout, rooted in a VideoSectionView, to its MKPlayer and two
 * text views, subtitle and title. The inflate overloads build the tree and pass it to bind. bind
 * finds each child by ID and throws an exception naming the first one missing.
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
import ua.telviro.ui.landing.sections.VideoSectionView;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.player.MKPlayer;

public final class LandingSectionVideoBinding implements ViewBinding {
  @NonNull
  private final VideoSectionView rootView;

  @NonNull
  public final MKPlayer player;

  @NonNull
  public final MKTextView subtitle;

  @NonNull
  public final MKTextView title;

  private LandingSectionVideoBinding(@NonNull VideoSectionView rootView, @NonNull MKPlayer player,
      @NonNull MKTextView subtitle, @NonNull MKTextView title) {
    this.rootView = rootView;
    this.player = player;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public VideoSectionView getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingSectionVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingSectionVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is left to the addView below, so the
    // root stays the view bind receives.
    View root = inflater.inflate(R.layout.landing_section_video, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or it throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingSectionVideoBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is player, then subtitle, then title. A missing player is reported even when
    // the text views are missing as well.
    missingId: {
      id = R.id.player;
      MKPlayer player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.subtitle;
      MKTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      MKTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Requires rootView to be a VideoSectionView, so calling bind on any other view fails with
      // ClassCastException.
      return new LandingSectionVideoBinding((VideoSectionView) rootView, player, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
