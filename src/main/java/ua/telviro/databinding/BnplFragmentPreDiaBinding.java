/*
 * Binds the bnpl_fragment_pre_dia layout to typed references for ten required children: a
 * button-like text view, a button layout, icons, texts, a progress view and a FrameLayout button
 * with its label. inflate builds the tree from the layout and always passes the root to bind. bind
 * looks up each child by ID in order and calls the private constructor only when all ten are
 * present; otherwise it throws with the name of the first missing ID. getRoot returns the
 * FrameLayout root.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.ProgressView;

/**
 * Because the constructor is private and bind validates first, every public field holds a real
 * view for as long as the instance exists.
 */
public final class BnplFragmentPreDiaBinding implements ViewBinding {
  /**
   * Declared as FrameLayout since bind casts the root view to that type on construction.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MKTextView goToDiaButton;

  @NonNull
  public final LinearLayout ipnButtonsLayout;

  @NonNull
  public final MKTextView ipnDiscription;

  @NonNull
  public final MKImageView ipnIcon;

  @NonNull
  public final MKTextView ipnIconMessage;

  @NonNull
  public final MKImageView ipnImageView;

  @NonNull
  public final MKTextView ipnTitle;

  @NonNull
  public final ProgressView progressView;

  /**
   * Kept apart from useIpnText, its label, so callers can set a click handler on the container and
   * change the text separately.
   */
  @NonNull
  public final FrameLayout useIpnButton;

  @NonNull
  public final MKTextView useIpnText;

  /**
   * Only bind calls this constructor, after checking every argument for null, so the constructor
   * itself checks nothing.
   */
  private BnplFragmentPreDiaBinding(@NonNull FrameLayout rootView,
      @NonNull MKTextView goToDiaButton, @NonNull LinearLayout ipnButtonsLayout,
      @NonNull MKTextView ipnDiscription, @NonNull MKImageView ipnIcon,
      @NonNull MKTextView ipnIconMessage, @NonNull MKImageView ipnImageView,
      @NonNull MKTextView ipnTitle, @NonNull ProgressView progressView,
      @NonNull FrameLayout useIpnButton, @NonNull MKTextView useIpnText) {
    this.rootView = rootView;
    this.goToDiaButton = goToDiaButton;
    this.ipnButtonsLayout = ipnButtonsLayout;
    this.ipnDiscription = ipnDiscription;
    this.ipnIcon = ipnIcon;
    this.ipnIconMessage = ipnIconMessage;
    this.ipnImageView = ipnImageView;
    this.ipnTitle = ipnTitle;
    this.progressView = progressView;
    this.useIpnButton = useIpnButton;
    this.useIpnText = useIpnText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BnplFragmentPreDiaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BnplFragmentPreDiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params during inflation, and attaching is done by hand when
    // requested. Passing true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.bnpl_fragment_pre_dia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order of checks decides the reported ID. For example, with ipn_icon and use_ipn_button both
   * absent, the block breaks at ipn_icon and that is the name in the exception.
   */
  @NonNull
  public static BnplFragmentPreDiaBinding bind(@NonNull View rootView) {
    // Breaks out at the first required child view that is missing, keeping its ID.
    int id;
    missingId: {
      id = R.id.go_to_dia_button;
      // A null result means no descendant of rootView has this ID. A view with the right ID but
      // the wrong class causes ClassCastException, not the missing-view error below.
      MKTextView goToDiaButton = ViewBindings.findChildViewById(rootView, id);
      if (goToDiaButton == null) {
        break missingId;
      }

      id = R.id.ipn_buttons_layout;
      LinearLayout ipnButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (ipnButtonsLayout == null) {
        break missingId;
      }

      id = R.id.ipn_discription;
      MKTextView ipnDiscription = ViewBindings.findChildViewById(rootView, id);
      if (ipnDiscription == null) {
        break missingId;
      }

      id = R.id.ipn_icon;
      MKImageView ipnIcon = ViewBindings.findChildViewById(rootView, id);
      if (ipnIcon == null) {
        break missingId;
      }

      id = R.id.ipn_icon_message;
      MKTextView ipnIconMessage = ViewBindings.findChildViewById(rootView, id);
      if (ipnIconMessage == null) {
        break missingId;
      }

      id = R.id.ipn_image_view;
      MKImageView ipnImageView = ViewBindings.findChildViewById(rootView, id);
      if (ipnImageView == null) {
        break missingId;
      }

      id = R.id.ipn_title;
      MKTextView ipnTitle = ViewBindings.findChildViewById(rootView, id);
      if (ipnTitle == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.use_ipn_button;
      FrameLayout useIpnButton = ViewBindings.findChildViewById(rootView, id);
      if (useIpnButton == null) {
        break missingId;
      }

      id = R.id.use_ipn_text;
      MKTextView useIpnText = ViewBindings.findChildViewById(rootView, id);
      if (useIpnText == null) {
        break missingId;
      }

      // Only reached after all ten lookups succeed; the cast throws ClassCastException if the
      // layout root is not a FrameLayout.
      return new BnplFragmentPreDiaBinding((FrameLayout) rootView, goToDiaButton, ipnButtonsLayout,
          ipnDiscription, ipnIcon, ipnIconMessage, ipnImageView, ipnTitle, progressView,
          useIpnButton, useIpnText);
    }
    // Reached only by breaking out; id is still the ID that failed, resolved to its full resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
