/*
 * Binds the bnpl_fragment_info layout to typed view references. The inflate methods build the view
 * tree from that layout and pass its root to bind. bind looks up eleven required children by ID in
 * a fixed order and hands them to the private constructor, so an instance either has every
 * reference or is never created. getRoot returns the RelativeLayout at the top of the tree, which
 * is the view a caller installs on screen.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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

/**
 * Instances come only from bind, which checks each child before construction, so every public
 * field below is non-null for the object's whole life and points into the tree under rootView.
 */
public final class BnplFragmentInfoBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the supplied root to that type before storing it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView bnplInfoRecyclerView;

  @NonNull
  public final MKTextView bnplIntroHintDescription;

  @NonNull
  public final LinearLayout bnplIntroHintLayout;

  @NonNull
  public final MKTextView bnplIntroHintTitle;

  @NonNull
  public final MKImageView bnplIntroImage;

  @NonNull
  public final MKTextView bnplIntroTitle;

  @NonNull
  public final MKTextView bnplIntroTitle2;

  @NonNull
  public final FrameLayout bnplNextScreen;

  @NonNull
  public final MKTextView bnplNextScreenText;

  @NonNull
  public final NestedScrollView infoContainer;

  @NonNull
  public final ProgressView progressView;

  /**
   * Private so that bind is the only way in; it stores the references as given and does no checks
   * of its own.
   */
  private BnplFragmentInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView bnplInfoRecyclerView, @NonNull MKTextView bnplIntroHintDescription,
      @NonNull LinearLayout bnplIntroHintLayout, @NonNull MKTextView bnplIntroHintTitle,
      @NonNull MKImageView bnplIntroImage, @NonNull MKTextView bnplIntroTitle,
      @NonNull MKTextView bnplIntroTitle2, @NonNull FrameLayout bnplNextScreen,
      @NonNull MKTextView bnplNextScreenText, @NonNull NestedScrollView infoContainer,
      @NonNull ProgressView progressView) {
    this.rootView = rootView;
    this.bnplInfoRecyclerView = bnplInfoRecyclerView;
    this.bnplIntroHintDescription = bnplIntroHintDescription;
    this.bnplIntroHintLayout = bnplIntroHintLayout;
    this.bnplIntroHintTitle = bnplIntroHintTitle;
    this.bnplIntroImage = bnplIntroImage;
    this.bnplIntroTitle = bnplIntroTitle;
    this.bnplIntroTitle2 = bnplIntroTitle2;
    this.bnplNextScreen = bnplNextScreen;
    this.bnplNextScreenText = bnplNextScreenText;
    this.infoContainer = infoContainer;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the root gets no layout params from a container and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static BnplFragmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BnplFragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, with
    // attaching done by hand below; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.bnpl_fragment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, so when several children are absent the first one in that order
   * is reported. For example, if both bnpl_intro_image and progress_view are missing, id still
   * holds bnpl_intro_image when the block breaks.
   */
  @NonNull
  public static BnplFragmentInfoBinding bind(@NonNull View rootView) {
    // Breaks out at the first required child view that is missing, keeping its ID.
    int id;
    missingId: {
      id = R.id.bnpl_info_recycler_view;
      // A null result means no view under rootView has this ID. A view that has the ID but is of
      // another type is not reported as missing: the assignment fails with ClassCastException.
      RecyclerView bnplInfoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bnplInfoRecyclerView == null) {
        break missingId;
      }

      id = R.id.bnpl_intro_hint_description;
      MKTextView bnplIntroHintDescription = ViewBindings.findChildViewById(rootView, id);
      if (bnplIntroHintDescription == null) {
        break missingId;
      }

      id = R.id.bnpl_intro_hint_layout;
      LinearLayout bnplIntroHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (bnplIntroHintLayout == null) {
        break missingId;
      }

      id = R.id.bnpl_intro_hint_title;
      MKTextView bnplIntroHintTitle = ViewBindings.findChildViewById(rootView, id);
      if (bnplIntroHintTitle == null) {
        break missingId;
      }

      id = R.id.bnpl_intro_image;
      MKImageView bnplIntroImage = ViewBindings.findChildViewById(rootView, id);
      if (bnplIntroImage == null) {
        break missingId;
      }

      id = R.id.bnpl_intro_title;
      MKTextView bnplIntroTitle = ViewBindings.findChildViewById(rootView, id);
      if (bnplIntroTitle == null) {
        break missingId;
      }

      id = R.id.bnpl_intro_title2;
      MKTextView bnplIntroTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (bnplIntroTitle2 == null) {
        break missingId;
      }

      id = R.id.bnpl_next_screen;
      FrameLayout bnplNextScreen = ViewBindings.findChildViewById(rootView, id);
      if (bnplNextScreen == null) {
        break missingId;
      }

      id = R.id.bnpl_next_screen_text;
      MKTextView bnplNextScreenText = ViewBindings.findChildViewById(rootView, id);
      if (bnplNextScreenText == null) {
        break missingId;
      }

      id = R.id.info_container;
      NestedScrollView infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; a root that is not a RelativeLayout fails
      // here with ClassCastException.
      return new BnplFragmentInfoBinding((RelativeLayout) rootView, bnplInfoRecyclerView,
          bnplIntroHintDescription, bnplIntroHintLayout, bnplIntroHintTitle, bnplIntroImage,
          bnplIntroTitle, bnplIntroTitle2, bnplNextScreen, bnplNextScreenText, infoContainer,
          progressView);
    }
    // Reached only through a break, with id left at the failed lookup; getResourceName turns it
    // into the readable package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
