/*
 * Binds the bnpl_fragment_black layout, whose root is a RelativeLayout holding nine required
 * children: a NestedScrollView info container, a RecyclerView, two images, two titles, a progress
 * view, and a FrameLayout button with its own text view. inflate creates the tree, optionally
 * attaches it to parent, and delegates to bind. bind searches the children in a fixed order and
 * constructs the binding only when all are present. Otherwise it throws a NullPointerException
 * whose message holds the resource name of the first absent child.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.ProgressView;

public final class BnplFragmentBlackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MKImageView bnplBlackImage;

  @NonNull
  public final MKTextView bnplBlackInfoTitle;

  @NonNull
  public final RecyclerView bnplBlackRecyclerView;

  @NonNull
  public final MKTextView bnplBlackTitle;

  /**
   * Unlike the approved and bank-card layouts, the scroll view here is a child found by id, while
   * the root is a RelativeLayout.
   */
  @NonNull
  public final NestedScrollView infoContainer;

  @NonNull
  public final MKImageView nortazoLogo;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final FrameLayout tryBlackButton;

  @NonNull
  public final MKTextView tryBlackButtonText;

  private BnplFragmentBlackBinding(@NonNull RelativeLayout rootView,
      @NonNull MKImageView bnplBlackImage, @NonNull MKTextView bnplBlackInfoTitle,
      @NonNull RecyclerView bnplBlackRecyclerView, @NonNull MKTextView bnplBlackTitle,
      @NonNull NestedScrollView infoContainer, @NonNull MKImageView nortazoLogo,
      @NonNull ProgressView progressView, @NonNull FrameLayout tryBlackButton,
      @NonNull MKTextView tryBlackButtonText) {
    this.rootView = rootView;
    this.bnplBlackImage = bnplBlackImage;
    this.bnplBlackInfoTitle = bnplBlackInfoTitle;
    this.bnplBlackRecyclerView = bnplBlackRecyclerView;
    this.bnplBlackTitle = bnplBlackTitle;
    this.infoContainer = infoContainer;
    this.nortazoLogo = nortazoLogo;
    this.progressView = progressView;
    this.tryBlackButton = tryBlackButton;
    this.tryBlackButtonText = tryBlackButtonText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BnplFragmentBlackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BnplFragmentBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for layout parameters. Attaching is done explicitly below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bnpl_fragment_black, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BnplFragmentBlackBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so breaking out leaves it naming the missing view. For
    // example, a tree lacking try_black_button_text passes eight lookups and breaks on the ninth
    // with that id.
    missingId: {
      id = R.id.bnpl_black_image;
      MKImageView bnplBlackImage = ViewBindings.findChildViewById(rootView, id);
      if (bnplBlackImage == null) {
        break missingId;
      }

      id = R.id.bnpl_black_info_title;
      MKTextView bnplBlackInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (bnplBlackInfoTitle == null) {
        break missingId;
      }

      id = R.id.bnpl_black_recycler_view;
      RecyclerView bnplBlackRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bnplBlackRecyclerView == null) {
        break missingId;
      }

      id = R.id.bnpl_black_title;
      MKTextView bnplBlackTitle = ViewBindings.findChildViewById(rootView, id);
      if (bnplBlackTitle == null) {
        break missingId;
      }

      id = R.id.info_container;
      // The found view must be a NestedScrollView, and a different widget with this id fails at
      // this assignment.
      NestedScrollView infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.nortazo_logo;
      MKImageView nortazoLogo = ViewBindings.findChildViewById(rootView, id);
      if (nortazoLogo == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.try_black_button;
      FrameLayout tryBlackButton = ViewBindings.findChildViewById(rootView, id);
      if (tryBlackButton == null) {
        break missingId;
      }

      id = R.id.try_black_button_text;
      MKTextView tryBlackButtonText = ViewBindings.findChildViewById(rootView, id);
      if (tryBlackButtonText == null) {
        break missingId;
      }

      // The argument order mirrors the constructor. The root must be a RelativeLayout, or the cast
      // throws ClassCastException.
      return new BnplFragmentBlackBinding((RelativeLayout) rootView, bnplBlackImage,
          bnplBlackInfoTitle, bnplBlackRecyclerView, bnplBlackTitle, infoContainer, nortazoLogo,
          progressView, tryBlackButton, tryBlackButtonText);
    }
    // The numeric id becomes a package:type/entry name, so the message shows which layout entry is
    // missing rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
