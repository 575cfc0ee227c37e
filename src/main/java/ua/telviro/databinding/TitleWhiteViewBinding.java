/*
 * Gives typed access to the views of the title_white_view layout, in the same way as the other
 * title binding. inflate builds the tree and hands it to bind, which finds each required child by
 * ID in a fixed order and throws on the first absent one. Only a complete set of views reaches the
 * private constructor. The root LinearLayout is returned by getRoot and is also exposed as
 * mkTitleContent.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

/**
 * Every field is final and set once, and instances come only from inflate or bind.
 */
public final class TitleWhiteViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout blackContainer;

  @NonNull
  public final ImageView blackLogoImageView;

  @NonNull
  public final MKTextView blackText;

  @NonNull
  public final LinearLayout campaignMoreMenu;

  @NonNull
  public final MKTextView currentCampaignTagText;

  @NonNull
  public final LinearLayout iconLayout;

  /**
   * Typed as LinearLayout, so the view with the image_logo ID must be a LinearLayout or a
   * subclass; a view of another class there makes bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout imageLogo;

  @NonNull
  public final ImageView imageUp;

  @NonNull
  public final LinearLayout mainTitleLayout;

  @NonNull
  public final LinearLayout menuLayout;

  /**
   * Holds the root view itself rather than a looked-up child.
   */
  @NonNull
  public final LinearLayout mkTitleContent;

  @NonNull
  public final LinearLayout search;

  @NonNull
  public final ImageView searchBack;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final MKTextView textSubTitle;

  @NonNull
  public final MKTextView textTitle;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Stores the views without checks; bind calls it only after every lookup has returned non-null.
   */
  private TitleWhiteViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout blackContainer, @NonNull ImageView blackLogoImageView,
      @NonNull MKTextView blackText, @NonNull LinearLayout campaignMoreMenu,
      @NonNull MKTextView currentCampaignTagText, @NonNull LinearLayout iconLayout,
      @NonNull LinearLayout imageLogo, @NonNull ImageView imageUp,
      @NonNull LinearLayout mainTitleLayout, @NonNull LinearLayout menuLayout,
      @NonNull LinearLayout mkTitleContent, @NonNull LinearLayout search,
      @NonNull ImageView searchBack, @NonNull LinearLayout searchLayout,
      @NonNull SearchView searchView, @NonNull MKTextView textSubTitle,
      @NonNull MKTextView textTitle, @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.blackContainer = blackContainer;
    this.blackLogoImageView = blackLogoImageView;
    this.blackText = blackText;
    this.campaignMoreMenu = campaignMoreMenu;
    this.currentCampaignTagText = currentCampaignTagText;
    this.iconLayout = iconLayout;
    this.imageLogo = imageLogo;
    this.imageUp = imageUp;
    this.mainTitleLayout = mainTitleLayout;
    this.menuLayout = menuLayout;
    this.mkTitleContent = mkTitleContent;
    this.search = search;
    this.searchBack = searchBack;
    this.searchLayout = searchLayout;
    this.searchView = searchView;
    this.textSubTitle = textSubTitle;
    this.textTitle = textTitle;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not generated from any container,
   * and the view stays unattached.
   */
  @NonNull
  public static TitleWhiteViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false; otherwise addView throws
   * NullPointerException.
   */
  @NonNull
  public static TitleWhiteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the inflater returns the layout root, which bind
    // requires, while still using parent to build matching layout parameters.
    View root = inflater.inflate(R.layout.title_white_view, parent, false);
    if (attachToParent) {
      // Attaching happens here by hand, after inflation, so the root that bind receives is the
      // view just added.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout containing every required ID below it. A view of the wrong
   * class under a required ID throws ClassCastException on assignment instead of the missing-view
   * message.
   */
  @NonNull
  public static TitleWhiteViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    // Any failed lookup breaks to the throw after this block; only the return at its end leaves it
    // normally.
    missingId: {
      id = R.id.black_container;
      LinearLayout blackContainer = ViewBindings.findChildViewById(rootView, id);
      if (blackContainer == null) {
        break missingId;
      }

      id = R.id.black_logo_image_view;
      ImageView blackLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (blackLogoImageView == null) {
        break missingId;
      }

      id = R.id.black_text;
      MKTextView blackText = ViewBindings.findChildViewById(rootView, id);
      if (blackText == null) {
        break missingId;
      }

      id = R.id.campaign_more_menu;
      LinearLayout campaignMoreMenu = ViewBindings.findChildViewById(rootView, id);
      if (campaignMoreMenu == null) {
        break missingId;
      }

      id = R.id.current_campaign_tag_text;
      MKTextView currentCampaignTagText = ViewBindings.findChildViewById(rootView, id);
      if (currentCampaignTagText == null) {
        break missingId;
      }

      id = R.id.icon_layout;
      LinearLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.image_logo;
      LinearLayout imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.image_up;
      ImageView imageUp = ViewBindings.findChildViewById(rootView, id);
      if (imageUp == null) {
        break missingId;
      }

      id = R.id.main_title_layout;
      LinearLayout mainTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleLayout == null) {
        break missingId;
      }

      id = R.id.menu_layout;
      LinearLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      // No ID is recorded for this step, so a root that is not a LinearLayout fails here with
      // ClassCastException, between the menu_layout and search lookups.
      LinearLayout mkTitleContent = (LinearLayout) rootView;

      id = R.id.search;
      LinearLayout search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_back;
      ImageView searchBack = ViewBindings.findChildViewById(rootView, id);
      if (searchBack == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.text_sub_title;
      MKTextView textSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubTitle == null) {
        break missingId;
      }

      id = R.id.text_title;
      MKTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Every argument is non-null at this point, matching the constructor's NonNull parameters.
      return new TitleWhiteViewBinding((LinearLayout) rootView, blackContainer, blackLogoImageView,
          blackText, campaignMoreMenu, currentCampaignTagText, iconLayout, imageLogo, imageUp,
          mainTitleLayout, menuLayout, mkTitleContent, search, searchBack, searchLayout, searchView,
          textSubTitle, textTitle, titleLayout);
    }
    // id holds the first ID that failed in lookup order. If black_text and title_layout are both
    // absent, the message names only black_text, as a package:type/entry string ending in
    // id/black_text.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so an incomplete layout fails at bind time rather than at
    // the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
