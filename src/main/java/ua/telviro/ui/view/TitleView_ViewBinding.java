/*
 * Binds a TitleView to its child views with Butter Knife. The two-argument constructor finds each
 * required id under source and assigns it to the target. It attaches debounced listeners that
 * forward search, basket and search-back clicks to the target's methods. The three private View
 * fields hold the clickable views so unbind can detach their listeners. unbind also nulls every
 * target field and rejects a second call.
 */
package ua.telviro.ui.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;

public class TitleView_ViewBinding implements Unbinder {
  /**
   * A null value means unbind has already run.
   */
  private TitleView target;

  private View searchIconView;

  private View basketIconView;

  private View searchBackView;

  @UiThread
  public TitleView_ViewBinding(TitleView target) {
    // Looks up ids in the TitleView's own hierarchy by using it as the source.
    this(target, target);
  }

  @UiThread
  public TitleView_ViewBinding(final TitleView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, naming the field via the quoted
    // description, so every referenced id is mandatory.
    target.imageUp = Utils.findRequiredView(source, R.id.image_up, "field 'imageUp'");
    target.imageClose = Utils.findRequiredView(source, R.id.image_close, "field 'imageClose'");
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", MKTextView.class);
    target.stickerTitle = Utils.findRequiredViewAsType(source, R.id.text_sticker, "field 'stickerTitle'", MKTextView.class);
    target.textSubTitle = Utils.findRequiredViewAsType(source, R.id.text_sub_title, "field 'textSubTitle'", MKTextView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    // The same view fills the target's searchIcon field and is kept privately so unbind can later
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.search, "field 'searchIcon' and method 'onSearchClicked'");
    target.searchIcon = view;
    searchIconView = view;
    // Debounced: further taps are ignored until the listener's posted re-enable step runs, so
    // onSearchClicked is not called for each tap of a burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClicked();
      }
    });
    target.searchImageView = Utils.findRequiredViewAsType(source, R.id.search_image_view, "field 'searchImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.basket, "field 'basketIcon' and method 'onBasketClicked'");
    target.basketIcon = view;
    basketIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBasketClicked();
      }
    });
    target.searchLayout = Utils.findRequiredView(source, R.id.search_layout, "field 'searchLayout'");
    target.countDown = Utils.findRequiredViewAsType(source, R.id.count_down, "field 'countDown'", CountDownLabel.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
    // search_back has no target field; it is bound only so its click reaches onSearchBackClicked.
    view = Utils.findRequiredView(source, R.id.search_back, "method 'onSearchBackClicked'");
    searchBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TitleView target = this.target;
    // Calling unbind twice throws here rather than repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageUp = null;
    target.imageClose = null;
    target.textTitle = null;
    target.stickerTitle = null;
    target.textSubTitle = null;
    target.logo = null;
    target.searchIcon = null;
    target.searchImageView = null;
    target.basketIcon = null;
    target.searchLayout = null;
    target.countDown = null;
    target.searchView = null;

    // Each listener captures the target, so detaching them removes the views' references back to
    // the TitleView.
    searchIconView.setOnClickListener(null);
    searchIconView = null;
    basketIconView.setOnClickListener(null);
    basketIconView = null;
    searchBackView.setOnClickListener(null);
    searchBackView = null;
  }
}
