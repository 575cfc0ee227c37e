/*
 * Holds direct references to the views of a screen so callers reach them without repeated lookups,
 * and getRoot hands back the top-level layout. The constructor stores each passed view under a
 * shorter field name. It also builds a second progress binding itself by searching rootView for
 * the progress id, so the class keeps both the caller's progress binding and one found in the view
 * tree.
 */
package com.bank;

import com.rebbix.telviro.R;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.bank.creditdnepr.view.DotIndicatorView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class CashbackBinding implements ViewBinding {
    @NonNull
    public final MaterialButton button;
    @NonNull
    public final ProgressBinding progressContainer;
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final EditText editText;
    @NonNull
    public final DotIndicatorView indicator;
    @NonNull
    public final LinearLayout buttonContainer;
    @NonNull
    public final AppCompatImageView backIcon;
    @NonNull
    public final AppCompatImageView logoImage;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView descriptionText;
    @NonNull
    public final ShapeableImageView avatarImage;
    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final ProgressBinding progress;

    /**
     * The mapping is one-to-one but renames each view, for example promoCodeInput lands in
     * editText, infoTitleText in subtitleText and the passed progress in progressContainer.
     */
    public CashbackBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialButton bottomButton,
            @NonNull ConstraintLayout pageContainer,
            @NonNull DotIndicatorView dotIndicator,
            @NonNull EditText promoCodeInput,
            @NonNull AppCompatImageView backButtonImage,
            @NonNull AppCompatImageView headerLogoImage,
            @NonNull ShapeableImageView profileImage,
            @NonNull LinearLayout bottomButtonLayout,
            @NonNull MaterialCardView infoCard,
            @NonNull ProgressBinding progress,
            @NonNull AppCompatTextView screenTitleText,
            @NonNull AppCompatTextView infoTitleText,
            @NonNull AppCompatTextView infoDescriptionText,
            @NonNull ViewPager2 viewPager ){
        this.rootView = rootView;
        this.button = bottomButton;
        this.container = pageContainer;
        this.indicator = dotIndicator;
        this.editText = promoCodeInput;
        this.backIcon = backButtonImage;
        this.logoImage = headerLogoImage;
        this.avatarImage = profileImage;
        this.buttonContainer = bottomButtonLayout;
        this.card = infoCard;
        this.progressContainer = progress;
        this.titleText = screenTitleText;
        this.subtitleText = infoTitleText;
        this.descriptionText = infoDescriptionText;
        this.pager = viewPager;
        // Found by the progress id beneath rootView when the binding is built, so it reflects
        // whatever view carries that id rather than the progress argument, which is kept in
        // progressContainer.
        this.progress = ProgressBinding.bind(ViewBindings.findChildViewById(rootView, R.id.progress));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Assigned first in the constructor and returned by getRoot; it is the layout passed as
     * rootView and the one searched for the progress id.
     */
    @NonNull
    public final ConstraintLayout rootView;


}
