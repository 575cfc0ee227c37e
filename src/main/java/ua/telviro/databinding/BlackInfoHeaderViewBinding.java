/*
 * Binds the black_info_header_view layout, whose root is a BlackInfoHeaderView. The layout holds a
 * RecyclerView, a BlackButtonBlockView, an MKImageView and four MKTextView children. inflate
 * builds the tree and bind resolves the seven child ids one by one, stopping at the first that is
 * missing and throwing with its resource name. Once every lookup succeeds, the views are stored in
 * final fields through the private constructor, so a binding can only be obtained from bind and
 * always holds all eight views plus the root.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.black.annual.BlackButtonBlockView;
import ua.telviro.ui.black.header.BlackInfoHeaderView;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class BlackInfoHeaderViewBinding implements ViewBinding {
  @NonNull
  private final BlackInfoHeaderView rootView;

  @NonNull
  public final RecyclerView advantagesList;

  @NonNull
  public final MKTextView advantagesTitle;

  @NonNull
  public final BlackButtonBlockView blackButtonBlock;

  @NonNull
  public final MKTextView blackHeaderHint;

  @NonNull
  public final MKImageView blackHeaderImageView;

  /**
   * Same object as rootView, cast from it in bind.
   */
  @NonNull
  public final BlackInfoHeaderView blackInfoMain;

  @NonNull
  public final MKTextView blackPageH1;

  @NonNull
  public final MKTextView blackPageH2;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private BlackInfoHeaderViewBinding(@NonNull BlackInfoHeaderView rootView,
      @NonNull RecyclerView advantagesList, @NonNull MKTextView advantagesTitle,
      @NonNull BlackButtonBlockView blackButtonBlock, @NonNull MKTextView blackHeaderHint,
      @NonNull MKImageView blackHeaderImageView, @NonNull BlackInfoHeaderView blackInfoMain,
      @NonNull MKTextView blackPageH1, @NonNull MKTextView blackPageH2) {
    this.rootView = rootView;
    this.advantagesList = advantagesList;
    this.advantagesTitle = advantagesTitle;
    this.blackButtonBlock = blackButtonBlock;
    this.blackHeaderHint = blackHeaderHint;
    this.blackHeaderImageView = blackHeaderImageView;
    this.blackInfoMain = blackInfoMain;
    this.blackPageH1 = blackPageH1;
    this.blackPageH2 = blackPageH2;
  }

  @Override
  @NonNull
  public BlackInfoHeaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static BlackInfoHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlackInfoHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while attaching is left to the branch below. If
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.black_info_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlackInfoHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order: advantages_list, advantages_title, black_button_block,
    // black_header_hint, black_header_image_view, black_page_h1, black_page_h2. Only the first
    // missing one is reported, so if both headings are absent the message names black_page_h1.
    missingId: {
      id = R.id.advantages_list;
      RecyclerView advantagesList = ViewBindings.findChildViewById(rootView, id);
      if (advantagesList == null) {
        break missingId;
      }

      id = R.id.advantages_title;
      MKTextView advantagesTitle = ViewBindings.findChildViewById(rootView, id);
      if (advantagesTitle == null) {
        break missingId;
      }

      id = R.id.black_button_block;
      BlackButtonBlockView blackButtonBlock = ViewBindings.findChildViewById(rootView, id);
      if (blackButtonBlock == null) {
        break missingId;
      }

      id = R.id.black_header_hint;
      MKTextView blackHeaderHint = ViewBindings.findChildViewById(rootView, id);
      if (blackHeaderHint == null) {
        break missingId;
      }

      id = R.id.black_header_image_view;
      MKImageView blackHeaderImageView = ViewBindings.findChildViewById(rootView, id);
      if (blackHeaderImageView == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is not a BlackInfoHeaderView throws
      // ClassCastException here, before black_page_h1 and black_page_h2 are checked.
      BlackInfoHeaderView blackInfoMain = (BlackInfoHeaderView) rootView;

      id = R.id.black_page_h1;
      MKTextView blackPageH1 = ViewBindings.findChildViewById(rootView, id);
      if (blackPageH1 == null) {
        break missingId;
      }

      id = R.id.black_page_h2;
      MKTextView blackPageH2 = ViewBindings.findChildViewById(rootView, id);
      if (blackPageH2 == null) {
        break missingId;
      }

      return new BlackInfoHeaderViewBinding((BlackInfoHeaderView) rootView, advantagesList,
          advantagesTitle, blackButtonBlock, blackHeaderHint, blackHeaderImageView,
          blackInfoMain, blackPageH1, blackPageH2);
    }
    // getResourceName yields the full name of the id, in the form package:id/entry, for example
    // ending in id/black_header_hint when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
