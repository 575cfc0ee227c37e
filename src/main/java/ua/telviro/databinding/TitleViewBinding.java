/*
 * Gives typed access to the views of the title_view layout. The inflate methods build the view
 * tree from that layout and hand it to bind. bind looks up each required child by ID, stops at the
 * first one it cannot find and throws an exception that names that ID. When every lookup succeeds,
 * bind passes the found views to the private constructor, which only stores them, so a binding
 * object exists only when all of its views are present. The root LinearLayout is held twice:
 * getRoot returns it, and it is also stored as mkTitleContent.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.CountDownLabel;
import ua.telviro.ui.view.MKTextView;

/**
 * Instances cannot change after creation: every field is final and set once by the constructor,
 * and new instances come only from inflate or bind.
 */
public final class TitleViewBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the passed view to LinearLayout, so a root of any other
   * type fails with ClassCastException before this field is ever set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout basket;

  @NonNull
  public final MKTextView clearAllFilters;

  /**
   * Typed as the app's CountDownLabel, so the view under the count_down ID must be that class or a
   * subclass.
   */
  @NonNull
  public final CountDownLabel countDown;

  @NonNull
  public final LinearLayout countDownLayout;

  @NonNull
  public final MKTextView currentLocale;

  @NonNull
  public final LinearLayout downloadView;

  @NonNull
  public final LinearLayout iconLayout;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView imageUp;

  @NonNull
  public final ImageView infoImageView;

  @NonNull
  public final LinearLayout infoView;

  @NonNull
  public final LinearLayout locale;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final LinearLayout mainTitleLayout;

  @NonNull
  public final LinearLayout menuLayout;

  /**
   * Not found through a child lookup: bind assigns the root view itself here, so this is the same
   * object getRoot returns.
   */
  @NonNull
  public final LinearLayout mkTitleContent;

  @NonNull
  public final FrameLayout openInfoWebView;

  @NonNull
  public final MKTextView save;

  @NonNull
  public final LinearLayout search;

  @NonNull
  public final ImageView searchBack;

  @NonNull
  public final ImageView searchImageView;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final LinearLayout shareView;

  @NonNull
  public final MKTextView textSticker;

  @NonNull
  public final MKTextView textSubTitle;

  @NonNull
  public final MKTextView textTitle;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Declared as plain View, so a view of any class carrying the toolbar_shadow ID satisfies the
   * lookup.
   */
  @NonNull
  public final View toolbarShadow;

  /**
   * Only stores its arguments and checks nothing, because bind has already rejected every null
   * before calling it.
   */
  private TitleViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout basket,
      @NonNull MKTextView clearAllFilters, @NonNull CountDownLabel countDown,
      @NonNull LinearLayout countDownLayout, @NonNull MKTextView currentLocale,
      @NonNull LinearLayout downloadView, @NonNull LinearLayout iconLayout,
      @NonNull ImageView imageClose, @NonNull ImageView imageUp, @NonNull ImageView infoImageView,
      @NonNull LinearLayout infoView, @NonNull LinearLayout locale, @NonNull ImageView logo,
      @NonNull LinearLayout mainTitleLayout, @NonNull LinearLayout menuLayout,
      @NonNull LinearLayout mkTitleContent, @NonNull FrameLayout openInfoWebView,
      @NonNull MKTextView save, @NonNull LinearLayout search, @NonNull ImageView searchBack,
      @NonNull ImageView searchImageView, @NonNull LinearLayout searchLayout,
      @NonNull SearchView searchView, @NonNull LinearLayout shareView,
      @NonNull MKTextView textSticker, @NonNull MKTextView textSubTitle,
      @NonNull MKTextView textTitle, @NonNull LinearLayout titleLayout,
      @NonNull View toolbarShadow) {
    this.rootView = rootView;
    this.basket = basket;
    this.clearAllFilters = clearAllFilters;
    this.countDown = countDown;
    this.countDownLayout = countDownLayout;
    this.currentLocale = currentLocale;
    this.downloadView = downloadView;
    this.iconLayout = iconLayout;
    this.imageClose = imageClose;
    this.imageUp = imageUp;
    this.infoImageView = infoImageView;
    this.infoView = infoView;
    this.locale = locale;
    this.logo = logo;
    this.mainTitleLayout = mainTitleLayout;
    this.menuLayout = menuLayout;
    this.mkTitleContent = mkTitleContent;
    this.openInfoWebView = openInfoWebView;
    this.save = save;
    this.search = search;
    this.searchBack = searchBack;
    this.searchImageView = searchImageView;
    this.searchLayout = searchLayout;
    this.searchView = searchView;
    this.shareView = shareView;
    this.textSticker = textSticker;
    this.textSubTitle = textSubTitle;
    this.textTitle = textTitle;
    this.titleLayout = titleLayout;
    this.toolbarShadow = toolbarShadow;
  }

  /**
   * Required by ViewBinding; returns the same LinearLayout that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout parameters are not generated from any
   * container, and the result is not attached anywhere.
   */
  @NonNull
  public static TitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with a null parent and attachToParent
   * true, the addView call throws NullPointerException.
   */
  @NonNull
  public static TitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while forcing attachToRoot to false lets the inflater build layout
    // parameters suited to the parent's type. It also makes the inflater return the layout root
    // rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.title_view, parent, false);
    if (attachToParent) {
      // Attaching is done here by hand after inflation, using the layout parameters the inflater
      // already set on the root.
      parent.addView(root);
    }
    // bind validates a freshly inflated tree the same way as one inflated elsewhere, so a layout
    // lacking a required ID throws here.
    return bind(root);
  }

  /**
   * Accepts a tree inflated elsewhere, but it must be rooted in a LinearLayout and contain every
   * required ID below the root. A view that exists under a required ID but has the wrong class
   * throws ClassCastException rather than the missing-view message.
   */
  @NonNull
  public static TitleViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw that follows it; the only
    // way to leave the block normally is the return at its end.
    missingId: {
      id = R.id.basket;
      // The generic result is cast on assignment, so a view under this ID that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout basket = ViewBindings.findChildViewById(rootView, id);
      if (basket == null) {
        break missingId;
      }

      id = R.id.clear_all_filters;
      MKTextView clearAllFilters = ViewBindings.findChildViewById(rootView, id);
      if (clearAllFilters == null) {
        break missingId;
      }

      id = R.id.count_down;
      CountDownLabel countDown = ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.count_down_layout;
      LinearLayout countDownLayout = ViewBindings.findChildViewById(rootView, id);
      if (countDownLayout == null) {
        break missingId;
      }

      id = R.id.current_locale;
      MKTextView currentLocale = ViewBindings.findChildViewById(rootView, id);
      if (currentLocale == null) {
        break missingId;
      }

      id = R.id.download_view;
      LinearLayout downloadView = ViewBindings.findChildViewById(rootView, id);
      if (downloadView == null) {
        break missingId;
      }

      id = R.id.icon_layout;
      LinearLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.image_close;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.image_up;
      ImageView imageUp = ViewBindings.findChildViewById(rootView, id);
      if (imageUp == null) {
        break missingId;
      }

      id = R.id.info_image_view;
      ImageView infoImageView = ViewBindings.findChildViewById(rootView, id);
      if (infoImageView == null) {
        break missingId;
      }

      id = R.id.info_view;
      LinearLayout infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.locale;
      LinearLayout locale = ViewBindings.findChildViewById(rootView, id);
      if (locale == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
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

      // No ID is recorded for this step. If the root is not a LinearLayout, the ClassCastException
      // surfaces here, after the menu_layout lookup has succeeded and before open_info_web_view is
      // checked.
      LinearLayout mkTitleContent = (LinearLayout) rootView;

      id = R.id.open_info_web_view;
      FrameLayout openInfoWebView = ViewBindings.findChildViewById(rootView, id);
      if (openInfoWebView == null) {
        break missingId;
      }

      id = R.id.save;
      MKTextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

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

      id = R.id.search_image_view;
      ImageView searchImageView = ViewBindings.findChildViewById(rootView, id);
      if (searchImageView == null) {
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

      id = R.id.share_view;
      LinearLayout shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      id = R.id.text_sticker;
      MKTextView textSticker = ViewBindings.findChildViewById(rootView, id);
      if (textSticker == null) {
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

      id = R.id.toolbar_shadow;
      View toolbarShadow = ViewBindings.findChildViewById(rootView, id);
      if (toolbarShadow == null) {
        break missingId;
      }

      // Reached only after all lookups have succeeded, so every argument is non-null, matching the
      // constructor's NonNull parameters. The root cast cannot fail here, because the same cast
      // already succeeded for mkTitleContent.
      return new TitleViewBinding((LinearLayout) rootView, basket, clearAllFilters, countDown,
          countDownLayout, currentLocale, downloadView, iconLayout, imageClose, imageUp,
          infoImageView, infoView, locale, logo, mainTitleLayout, menuLayout, mkTitleContent,
          openInfoWebView, save, search, searchBack, searchImageView, searchLayout, searchView,
          shareView, textSticker, textSubTitle, textTitle, titleLayout, toolbarShadow);
    }
    // id still holds the last ID tried, which is the first one that failed in lookup order. If
    // basket and save are both absent, only basket is reported. getResourceName turns the ID into
    // its package:type/entry form, which ends in id/basket in that case.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers need no catch clause, and an incomplete layout
    // fails at bind time rather than at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
