/*
 * Connects a NewProductNamePane to its layout. It looks up the name, online viewers, rating,
 * price, cashback, countdown, campaign, special price, discount, promo and top label views and
 * assigns them to the pane's fields. Most lookups are required and fail with an exception when the
 * id is missing or has the wrong type. The delivery info button, the top label and the top label
 * more button use plain findViewById and may be null. Debounced click handlers on the rating
 * block, the top label and its more button forward to pane methods. unbind clears every field and
 * removes those handlers, and a second call throws.
 */
package ua.telviro.ui.product.pane;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import ua.telviro.R;
import ua.telviro.ui.view.CountDownLabel;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public class NewProductNamePane_ViewBinding implements Unbinder {

    private NewProductNamePane target;

    /**
     * Always set by the constructor, because the rating block lookup is required; unbind therefore
     * detaches it without a null check.
     */
    private View ratingParentView;
    /**
     * These two stay null when the layout lacks the top label views, so unbind checks them first.
     */
    private View topLabelView;
    private View topLabelMoreView;

    @UiThread
    public NewProductNamePane_ViewBinding(NewProductNamePane target) {
        // Uses the pane itself as the search root.
        this(target, target);
    }

    @UiThread
    public NewProductNamePane_ViewBinding(final NewProductNamePane target, View source) {
        this.target = target;

        target.mTextProductName = Utils.findRequiredViewAsType(source, R.id.text_product_name, "field 'mTextProductName'", TextView.class);
        target.mProductOnlineViewers = Utils.findRequiredViewAsType(source, R.id.text_product_online_viewers, "field 'mProductOnlineViewers'", TextView.class);

        // The description names both the field and the click method, so a failed lookup reports
        // both uses.
        View view = Utils.findRequiredView(source, R.id.rating_parent, "field 'ratingParent' and method 'onRatingClicked'");
        // The found view is checked to be a ViewGroup before it is assigned.
        target.ratingParent = Utils.castView(view, R.id.rating_parent, "field 'ratingParent'", ViewGroup.class);
        ratingParentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRatingClicked();
            }
        });

        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.top_rating_bar, "field 'ratingBar'", SimpleRatingBar.class);
        target.ratingNumber = Utils.findRequiredViewAsType(source, R.id.rating_number, "field 'ratingNumber'", MKTextView.class);

        target.textPrice = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'textPrice'", TextView.class);
        target.textOldPrice = Utils.findRequiredViewAsType(source, R.id.text_old_price, "field 'textOldPrice'", TextView.class);
        target.cashBackInfo = Utils.findRequiredViewAsType(source, R.id.cash_back_info, "field 'cashBackInfo'", TextView.class);
        target.countDown = Utils.findRequiredViewAsType(source, R.id.count_down, "field 'countDown'", CountDownLabel.class);
        target.infoCampaign = Utils.findRequiredView(source, R.id.info_campaign, "field 'infoCampaign'");
        target.infoBlack = Utils.findRequiredView(source, R.id.info_black, "field 'infoBlack'");

        // Plain lookup with no check, so the field is null in layouts without a delivery info
        // button.
        target.productDeliveryInfoBtn = source.findViewById(R.id.product_delivery_info);

        target.specialPriceLayout = Utils.findRequiredView(source, R.id.special_price_layout, "field 'specialPriceLayout'");
        target.specialPriceImage = Utils.findRequiredViewAsType(source, R.id.special_price_img, "field 'specialPriceImage'", MKImageView.class);
        target.specialPriceValue = Utils.findRequiredViewAsType(source, R.id.special_price_value, "field 'specialPriceValue'", TextView.class);
        target.specialPriceText = Utils.findRequiredViewAsType(source, R.id.special_price_text, "field 'specialPriceText'", TextView.class);
        target.specialPriceThumbnail = Utils.findRequiredView(source, R.id.special_price_thumbnail, "field 'specialPriceThumbnail'");

        target.discountValue = Utils.findRequiredViewAsType(source, R.id.discount_value, "field 'discountValue'", TextView.class);
        target.offerPromo = Utils.findRequiredViewAsType(source, R.id.product_details_promo_offer_text, "field 'offerPromo'", TextView.class);

        View topLabelLayout = source.findViewById(R.id.product_top_label);
        target.topLabelLayout = topLabelLayout;
        // The listener is attached only when the view exists, and only then is the view remembered
        // for unbind.
        if (topLabelLayout != null) {
            topLabelView = topLabelLayout;
            topLabelLayout.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onTopLabelClicked();
                }
            });
        }

        View topLabelMoreBtn = source.findViewById(R.id.product_top_label_more);
        target.topLabelMoreBtn = topLabelMoreBtn;
        if (topLabelMoreBtn != null) {
            topLabelMoreView = topLabelMoreBtn;
            topLabelMoreBtn.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onMoreTopLabelClicked();
                }
            });
        }
    }

    @CallSuper
    @Override
    public void unbind() {
        NewProductNamePane target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a repeated unbind hits the exception above.
        this.target = null;

        target.mTextProductName = null;
        target.mProductOnlineViewers = null;
        target.ratingParent = null;
        target.ratingBar = null;
        target.ratingNumber = null;
        target.textPrice = null;
        target.textOldPrice = null;
        target.cashBackInfo = null;
        target.countDown = null;
        target.infoCampaign = null;
        target.infoBlack = null;

        // Cleared unconditionally, since assigning null is harmless even when the lookup found
        // nothing.
        target.productDeliveryInfoBtn = null;

        target.specialPriceLayout  = null;
        target.specialPriceImage = null;
        target.specialPriceValue = null;
        target.specialPriceText = null;
        target.specialPriceThumbnail = null;

        target.discountValue = null;
        target.offerPromo = null;

        target.topLabelLayout = null;
        target.topLabelMoreBtn = null;

        // Listeners are removed only after the fields are nulled, using the separately kept
        // references.
        ratingParentView.setOnClickListener(null);
        ratingParentView = null;

        if (topLabelView != null) {
            topLabelView.setOnClickListener(null);
            topLabelView = null;
        }

        if (topLabelMoreView != null) {
            topLabelMoreView.setOnClickListener(null);
            topLabelMoreView = null;
        }
    }
}
