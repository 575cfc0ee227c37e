/*
 * Holds the ten views of a subscribe section rooted at a SubscribeSectionView. They are text views
 * for title, description, hint and response title, a button, an edit text inside a
 * TextInputLayout, two LinearLayout containers and a response image. Both inflate overloads
 * delegate to bind. bind resolves each child by ID, stops at the first one that is missing, and
 * throws a NullPointerException naming it. Otherwise it passes all ten to the private constructor,
 * so a returned holder never has an unset field.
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

import com.google.android.material.textfield.TextInputLayout;

import ua.telviro.R;
import ua.telviro.ui.landing.sections.main.subscribe.SubscribeSectionView;
import ua.telviro.ui.view.MKAppCompatEditText;
import ua.telviro.ui.view.MKButton;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class LandingSectionSubscribeBinding implements ViewBinding {
  @NonNull
  private final SubscribeSectionView rootView;

  @NonNull
  public final MKTextView subscribeBottomHint;

  @NonNull
  public final MKButton subscribeButton;

  /**
   * Both this container and subscribeResponseContainer are required and held together; nothing
   * here chooses which one is visible.
   */
  @NonNull
  public final LinearLayout subscribeContainer;

  @NonNull
  public final MKTextView subscribeDescription;

  @NonNull
  public final MKAppCompatEditText subscribeEditText;

  /**
   * Looked up on its own ID rather than derived from subscribeEditText, so both the edit text and
   * its input layout must carry their own IDs.
   */
  @NonNull
  public final TextInputLayout subscribeInputLayout;

  @NonNull
  public final LinearLayout subscribeResponseContainer;

  @NonNull
  public final MKImageView subscribeResponseImage;

  @NonNull
  public final MKTextView subscribeResponseTitle;

  @NonNull
  public final MKTextView subscribeTitle;

  /**
   * Private, so only bind creates instances, after all ten lookups have succeeded.
   */
  private LandingSectionSubscribeBinding(@NonNull SubscribeSectionView rootView,
      @NonNull MKTextView subscribeBottomHint, @NonNull MKButton subscribeButton,
      @NonNull LinearLayout subscribeContainer, @NonNull MKTextView subscribeDescription,
      @NonNull MKAppCompatEditText subscribeEditText, @NonNull TextInputLayout subscribeInputLayout,
      @NonNull LinearLayout subscribeResponseContainer,
      @NonNull MKImageView subscribeResponseImage, @NonNull MKTextView subscribeResponseTitle,
      @NonNull MKTextView subscribeTitle) {
    this.rootView = rootView;
    this.subscribeBottomHint = subscribeBottomHint;
    this.subscribeButton = subscribeButton;
    this.subscribeContainer = subscribeContainer;
    this.subscribeDescription = subscribeDescription;
    this.subscribeEditText = subscribeEditText;
    this.subscribeInputLayout = subscribeInputLayout;
    this.subscribeResponseContainer = subscribeResponseContainer;
    this.subscribeResponseImage = subscribeResponseImage;
    this.subscribeResponseTitle = subscribeResponseTitle;
    this.subscribeTitle = subscribeTitle;
  }

  @Override
  @NonNull
  public SubscribeSectionView getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingSectionSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingSectionSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is deferred to addView, so bind
    // receives this layout's root.
    View root = inflater.inflate(R.layout.landing_section_subscribe, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingSectionSubscribeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The lookups run in alphabetical order of ID name, so with several views missing, the
    // reported one is the alphabetically first; with subscribe_description and subscribe_title
    // both absent, only subscribe_description is named.
    missingId: {
      id = R.id.subscribe_bottom_hint;
      MKTextView subscribeBottomHint = ViewBindings.findChildViewById(rootView, id);
      if (subscribeBottomHint == null) {
        break missingId;
      }

      id = R.id.subscribe_button;
      MKButton subscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }

      id = R.id.subscribe_container;
      LinearLayout subscribeContainer = ViewBindings.findChildViewById(rootView, id);
      if (subscribeContainer == null) {
        break missingId;
      }

      id = R.id.subscribe_description;
      MKTextView subscribeDescription = ViewBindings.findChildViewById(rootView, id);
      if (subscribeDescription == null) {
        break missingId;
      }

      // The edit text is found from the section root, not from the input layout looked up next, so
      // it is found wherever it sits under the root.
      id = R.id.subscribe_edit_text;
      MKAppCompatEditText subscribeEditText = ViewBindings.findChildViewById(rootView, id);
      if (subscribeEditText == null) {
        break missingId;
      }

      id = R.id.subscribe_input_layout;
      TextInputLayout subscribeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscribeInputLayout == null) {
        break missingId;
      }

      id = R.id.subscribe_response_container;
      LinearLayout subscribeResponseContainer = ViewBindings.findChildViewById(rootView, id);
      if (subscribeResponseContainer == null) {
        break missingId;
      }

      id = R.id.subscribe_response_image;
      MKImageView subscribeResponseImage = ViewBindings.findChildViewById(rootView, id);
      if (subscribeResponseImage == null) {
        break missingId;
      }

      id = R.id.subscribe_response_title;
      MKTextView subscribeResponseTitle = ViewBindings.findChildViewById(rootView, id);
      if (subscribeResponseTitle == null) {
        break missingId;
      }

      id = R.id.subscribe_title;
      MKTextView subscribeTitle = ViewBindings.findChildViewById(rootView, id);
      if (subscribeTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a SubscribeSectionView.
      return new LandingSectionSubscribeBinding((SubscribeSectionView) rootView,
          subscribeBottomHint, subscribeButton, subscribeContainer, subscribeDescription,
          subscribeEditText, subscribeInputLayout, subscribeResponseContainer,
          subscribeResponseImage, subscribeResponseTitle, subscribeTitle);
    }
    // getResourceName returns the full package:type/name form, for example
    // "ua.telviro:id/subscribe_title", so the message names the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so the failure propagates out of bind or inflate to the caller rather than
    // producing a holder with missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
