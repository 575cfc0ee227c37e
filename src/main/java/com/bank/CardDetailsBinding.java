/*
 * Holds typed references to the views of a screen built around a MotionLayout root, so screen code
 * reads fields instead of repeating id lookups. Most fields come straight from constructor
 * arguments. The rest are looked up by id under the root during construction, and three are nested
 * ProgressBinding objects. getRoot hands back the root, so the binding can serve wherever a
 * ViewBinding is expected. Instances come only from the constructor, so the caller must find every
 * argument view before building one.
 */
package com.bank;

import com.google.android.material.button.MaterialButton;
import com.rebbix.telviro.R;
import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatEditText;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import eightbitlab.com.blurview.BlurView;

public final class CardDetailsBinding implements ViewBinding {
    /**
     * Filled by an id lookup at the end of the constructor, as are the four fields after it.
     * findChildViewById returns null when no descendant of the root's children has the id, so this
     * can be null if the inflated layout lacks that id.
     */
    @NonNull
    public final AppCompatEditText etInput;

    @NonNull
    public final AppCompatImageView ivCardStatement;

    @NonNull
    public final MaterialCardView mcvCardBack;

    @NonNull
    public final MaterialCardView mcvCardFront;

    @NonNull
    public final MaterialCardView mcvNextCreditPayment;

    /**
     * The first constructor argument and the value getRoot returns. Every id lookup in the
     * constructor searches under it.
     */
    @NonNull
    public final MotionLayout rootLayout;

    /**
     * btnPay through tvCvv are looked up right after rootLayout is stored, each by the id that
     * matches its name. Their values therefore follow the layout resource, not the caller's
     * arguments.
     */
    @NonNull
    public final MaterialButton btnPay;

    @NonNull
    public final AppCompatTextView tvNeedPayAmount;

    @NonNull
    public final AppCompatTextView tvNeedPayTitle;

    /**
     * Separate from textTitle, just as tvDate is separate from textDate. This field comes from the
     * R.id.tvTitle lookup and textTitle from the caller, and nothing here checks whether they are
     * the same view.
     */
    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvDate;

    @NonNull
    public final ConstraintLayout clToolBar;

    /**
     * Found by R.id.ivClose, independently of iconClose, which the caller passes in.
     */
    @NonNull
    public final AppCompatImageView ivClose;

    /**
     * Found by id, whereas the five blur fields below are passed in by the caller.
     */
    @NonNull
    public final BlurView blurView;

    /**
     * Found by R.id.progressCvv; progressBar is a different field that the caller supplies.
     */
    @NonNull
    public final ProgressBar progressCvv;


    @NonNull
    public final AppCompatTextView tvCvv;
    /**
     * From here to dividerTop, every field is copied from the constructor argument of the same
     * name.
     */
    @NonNull
    public final AppCompatImageView iconBadge;
    @NonNull
    public final AppCompatImageView iconBack;
    @NonNull
    public final AppCompatImageView iconClose;
    @NonNull
    public final BlurView blurFooter;
    @NonNull
    public final BlurView blurHeader;
    @NonNull
    public final BlurView blurBody;
    @NonNull
    public final BlurView blurNav;
    @NonNull
    public final BlurView blurOverlay;
    @NonNull
    public final LinearLayout rowFourth;
    @NonNull
    public final LinearLayout rowThird;
    @NonNull
    public final LinearLayout rowFirst;
    @NonNull
    public final LinearLayout rowSecond;
    @NonNull
    public final ConstraintLayout containerBottom;
    @NonNull
    public final ConstraintLayout constraintLayout2;
    @NonNull
    public final ConstraintLayout constraintLayout3;
    @NonNull
    public final MaterialCardView cardPrimary;
    @NonNull
    public final MaterialCardView cardSecondary;
    @NonNull
    public final MaterialCardView cardTertiary;
    @NonNull
    public final MaterialCardView cardQuaternary;
    @NonNull
    public final MaterialCardView cardQuinary;
    @NonNull
    public final MaterialCardView cardSenary;
    @NonNull
    public final MaterialCardView cardSeptenary;
    /**
     * A second MotionLayout beside rootLayout; getRoot returns rootLayout, not this one.
     */
    @NonNull
    public final MotionLayout motionContent;
    @NonNull
    public final AppCompatImageView iconMore;
    @NonNull
    public final AppCompatImageView iconShare;
    @NonNull
    public final AppCompatImageView iconPrimary;
    @NonNull
    public final AppCompatImageView iconSecondary;
    @NonNull
    public final AppCompatImageView iconTertiary;
    @NonNull
    public final AppCompatImageView iconQuaternary;
    @NonNull
    public final AppCompatImageView imageAvatar;
    @NonNull
    public final ShapeableImageView imageLogo;
    /**
     * Unlike the other fields, progressContainer is a nested binding rather than a view. Reach its
     * views through its own fields, and its root through its own getRoot.
     */
    @NonNull
    public final ProgressBinding progressContainer;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatTextView textAddress;
    @NonNull
    public final AppCompatTextView textBrand;
    @NonNull
    public final AppCompatTextView textCity;
    @NonNull
    public final AppCompatTextView textColor;
    @NonNull
    public final AppCompatTextView textCountry;
    @NonNull
    public final AppCompatTextView textCount;
    @NonNull
    public final AppCompatTextView textDate;
    @NonNull
    public final AppCompatTextView textDeliveryFee;
    @NonNull
    public final AppCompatTextView textDiscount;
    @NonNull
    public final AppCompatTextView textEmail;
    @NonNull
    public final AppCompatTextView textEta;
    @NonNull
    public final AppCompatTextView textNote;
    @NonNull
    public final AppCompatTextView textOldPrice;
    @NonNull
    public final AppCompatTextView textPhone;
    @NonNull
    public final AppCompatTextView textPrice;
    @NonNull
    public final AppCompatTextView textSize;
    @NonNull
    public final AppCompatTextView textStatus;
    @NonNull
    public final AppCompatTextView textSubtitle;
    @NonNull
    public final AppCompatTextView textTitle;
    @NonNull
    public final AppCompatTextView textTotal;
    @NonNull
    public final AppCompatTextView textZip;
    @NonNull
    public final View dividerEnd;
    @NonNull
    public final View dividerMiddle;
    @NonNull
    public final View dividerBottom;
    @NonNull
    public final View dividerTop;

    /**
     * Wraps the subtree of the view found under R.id.layoutProgress, not a view the caller hands
     * over.
     */
    @NonNull
    public final ProgressBinding layoutProgress;

    /**
     * Built like layoutProgress but from R.id.progressLayout. Together with the caller-supplied
     * progressContainer, the binding holds three ProgressBinding objects.
     */
    @NonNull
    public final ProgressBinding progressLayout;

    /**
     * Arguments are matched by position, and many neighbours share a type (seven MaterialCardView
     * and long runs of AppCompatTextView), so a swapped pair compiles and binds the wrong view.
     * The constructor only assigns fields and runs lookups; it does no null checks on its
     * arguments.
     */
    public CardDetailsBinding(@NonNull MotionLayout rootLayout,
            @NonNull BlurView blurFooter, @NonNull BlurView blurHeader,
            @NonNull BlurView blurBody,
            @NonNull BlurView blurNav, @NonNull BlurView blurOverlay,
            @NonNull ConstraintLayout containerBottom,
            @NonNull ConstraintLayout constraintLayout2,
            @NonNull ConstraintLayout constraintLayout3,
            @NonNull AppCompatImageView imageAvatar,
            @NonNull ShapeableImageView imageLogo,
            @NonNull AppCompatImageView iconBadge, @NonNull AppCompatImageView iconBack,
            @NonNull AppCompatImageView iconClose,
            @NonNull AppCompatImageView iconMore, @NonNull AppCompatImageView iconShare,
            @NonNull AppCompatImageView iconPrimary, @NonNull AppCompatImageView iconSecondary,
            @NonNull AppCompatImageView iconTertiary,
            @NonNull AppCompatImageView iconQuaternary,
            @NonNull LinearLayout rowFourth,
            @NonNull LinearLayout rowThird, @NonNull LinearLayout rowFirst,
            @NonNull LinearLayout rowSecond,
            @NonNull MaterialCardView cardPrimary, @NonNull MaterialCardView cardSecondary,
            @NonNull MaterialCardView cardTertiary, @NonNull MaterialCardView cardQuaternary,
            @NonNull MaterialCardView cardQuinary, @NonNull MaterialCardView cardSenary,
            @NonNull MaterialCardView cardSeptenary, @NonNull MotionLayout motionContent,
            @NonNull ProgressBinding progressContainer,
            @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView textAddress,
            @NonNull AppCompatTextView textBrand, @NonNull AppCompatTextView textCity,
            @NonNull AppCompatTextView textColor, @NonNull AppCompatTextView textCountry,
            @NonNull AppCompatTextView textCount, @NonNull AppCompatTextView textDate,
            @NonNull AppCompatTextView textDeliveryFee, @NonNull AppCompatTextView textDiscount,
            @NonNull AppCompatTextView textEmail, @NonNull AppCompatTextView textEta,
            @NonNull AppCompatTextView textNote, @NonNull AppCompatTextView textOldPrice,
            @NonNull AppCompatTextView textPhone, @NonNull AppCompatTextView textPrice,
            @NonNull AppCompatTextView textSize, @NonNull AppCompatTextView textStatus,
            @NonNull AppCompatTextView textSubtitle, @NonNull AppCompatTextView textTitle,
            @NonNull AppCompatTextView textTotal, @NonNull AppCompatTextView textZip,
            @NonNull View dividerEnd, @NonNull View dividerMiddle, @NonNull View dividerBottom,
            @NonNull View dividerTop) {
        this.rootLayout = rootLayout;
        // Lookups read the rootLayout parameter, not the field, so their order relative to the
        // plain assignments does not matter.
        this.btnPay = ViewBindings.findChildViewById(rootLayout, R.id.btnPay);
        this.tvNeedPayAmount = ViewBindings.findChildViewById(rootLayout, R.id.tvNeedPayAmount);
        this.tvNeedPayTitle = ViewBindings.findChildViewById(rootLayout, R.id.tvNeedPayTitle);
        this.tvTitle = ViewBindings.findChildViewById(rootLayout, R.id.tvTitle);
        this.tvDate = ViewBindings.findChildViewById(rootLayout, R.id.tvDate);
        this.clToolBar = ViewBindings.findChildViewById(rootLayout, R.id.clToolBar);
        this.ivClose = ViewBindings.findChildViewById(rootLayout, R.id.ivClose);
        this.blurView = ViewBindings.findChildViewById(rootLayout, R.id.blurView);
        this.progressCvv = ViewBindings.findChildViewById(rootLayout, R.id.progressCvv);
        this.tvCvv = ViewBindings.findChildViewById(rootLayout, R.id.tvCvv);
        this.iconBadge = iconBadge;
        this.iconBack = iconBack;
        this.iconClose = iconClose;
        this.blurFooter = blurFooter;
        this.blurHeader = blurHeader;
        this.blurBody = blurBody;
        this.blurNav = blurNav;
        this.blurOverlay = blurOverlay;
        this.rowFourth = rowFourth;
        this.rowThird = rowThird;
        this.rowFirst = rowFirst;
        this.rowSecond = rowSecond;
        this.containerBottom = containerBottom;
        this.constraintLayout2 = constraintLayout2;
        this.constraintLayout3 = constraintLayout3;
        this.cardPrimary = cardPrimary;
        this.cardSecondary = cardSecondary;
        this.cardTertiary = cardTertiary;
        this.cardQuaternary = cardQuaternary;
        this.cardQuinary = cardQuinary;
        this.cardSenary = cardSenary;
        this.cardSeptenary = cardSeptenary;
        this.motionContent = motionContent;
        this.iconMore = iconMore;
        this.iconShare = iconShare;
        this.iconPrimary = iconPrimary;
        this.iconSecondary = iconSecondary;
        this.iconTertiary = iconTertiary;
        this.iconQuaternary = iconQuaternary;
        this.imageAvatar = imageAvatar;
        this.imageLogo = imageLogo;
        this.progressContainer = progressContainer;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.textAddress = textAddress;
        this.textBrand = textBrand;
        this.textCity = textCity;
        this.textColor = textColor;
        this.textCountry = textCountry;
        this.textCount = textCount;
        this.textDate = textDate;
        this.textDeliveryFee = textDeliveryFee;
        this.textDiscount = textDiscount;
        this.textEmail = textEmail;
        this.textEta = textEta;
        this.textNote = textNote;
        this.textOldPrice = textOldPrice;
        this.textPhone = textPhone;
        this.textPrice = textPrice;
        this.textSize = textSize;
        this.textStatus = textStatus;
        this.textSubtitle = textSubtitle;
        this.textTitle = textTitle;
        this.textTotal = textTotal;
        this.textZip = textZip;
        this.dividerEnd = dividerEnd;
        this.dividerMiddle = dividerMiddle;
        this.dividerBottom = dividerBottom;
        this.dividerTop = dividerTop;
        // Views that the callers of this constructor do not pass are looked up under the root.
        this.etInput = ViewBindings.findChildViewById(rootLayout, R.id.etInput);
        this.ivCardStatement = ViewBindings.findChildViewById(rootLayout, R.id.ivCardStatement);
        this.mcvCardBack = ViewBindings.findChildViewById(rootLayout, R.id.mcvCardBack);
        this.mcvCardFront = ViewBindings.findChildViewById(rootLayout, R.id.mcvCardFront);
        this.mcvNextCreditPayment = ViewBindings.findChildViewById(rootLayout, R.id.mcvNextCreditPayment);
        // The lookup result goes straight into ProgressBinding.bind, so if R.id.layoutProgress is
        // absent, bind receives null.
        this.layoutProgress = ProgressBinding.bind(ViewBindings.findChildViewById(rootLayout, R.id.layoutProgress));
        this.progressLayout = ProgressBinding.bind(ViewBindings.findChildViewById(rootLayout, R.id.progressLayout));
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the MotionLayout passed as the first constructor argument, not motionContent.
        return rootLayout;
    }
}
