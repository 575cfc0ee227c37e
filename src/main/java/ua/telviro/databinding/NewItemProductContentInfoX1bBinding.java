/*
 * Binds the new_item_product_content_info_x1b layout to typed fields under a LinearLayout root.
 * The fields cover name and full-name texts, price, old price and currency texts, a buy control
 * with its text, available sizes, a campaign block with a countdown and end time, a promo block,
 * and a rating bar with a review count. inflate builds the tree and passes it to bind, which finds
 * seventeen children by id. One field is filled with the root itself instead of a looked-up child.
 * The first missing child ends binding with an exception naming its resource id, and the
 * constructor is reached only when all lookups succeed.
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

import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import ua.telviro.R;
import ua.telviro.ui.view.CountDownLabel;
import ua.telviro.ui.view.MKTextView;

public final class NewItemProductContentInfoX1bBinding implements ViewBinding
{
    /**
     * The LinearLayout root. The same object is also stored in
     * itemProductDescriptionContentLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MKTextView availableSizes;

    @NonNull
    public final LinearLayout buttonBuy;

    @NonNull
    public final MKTextView buttonBuyText;

    /**
     * CountDownLabel and MKTextView are project view types. bind only checks that each view exists
     * and is assigned to that type.
     */
    @NonNull
    public final CountDownLabel countDown;

    @NonNull
    public final LinearLayout infoCampaign;

    @NonNull
    public final MKTextView infoCampaignTimeEnd;

    @NonNull
    public final LinearLayout infoListType;

    /**
     * No lookup fills this field. bind passes the root LinearLayout here, so it and getRoot()
     * return the same object. Treat changes to its children as changes to the whole item.
     */
    @NonNull
    public final LinearLayout itemProductDescriptionContentLayout;

    @NonNull
    public final LinearLayout productListInfoPromo;

    @NonNull
    public final MKTextView productListPromoText;

    /**
     * A SimpleRatingBar from the com.iarcuschin.simpleratingbar library, found inside the layout
     * like the other children.
     */
    @NonNull
    public final SimpleRatingBar productListRatingBar;

    @NonNull
    public final LinearLayout productListRatingBarContainer;

    @NonNull
    public final MKTextView productListReviewCount;

    @NonNull
    public final MKTextView productName;

    @NonNull
    public final MKTextView productNameFull;

    @NonNull
    public final MKTextView textOldPrice;

    @NonNull
    public final MKTextView textPrice;

    @NonNull
    public final MKTextView textPriceCurrency;

    /**
     * The argument order in bind must match this parameter list exactly. Most parameters share a
     * type, so a swap would still compile but bind the wrong views.
     */
    private NewItemProductContentInfoX1bBinding(@NonNull LinearLayout rootView,
            @NonNull MKTextView availableSizes, @NonNull LinearLayout buttonBuy,
            @NonNull MKTextView buttonBuyText, @NonNull CountDownLabel countDown,
            @NonNull LinearLayout infoCampaign, @NonNull MKTextView infoCampaignTimeEnd,
            @NonNull LinearLayout infoListType,
            @NonNull LinearLayout itemProductDescriptionContentLayout,
            @NonNull LinearLayout productListInfoPromo, @NonNull MKTextView productListPromoText,
            @NonNull SimpleRatingBar productListRatingBar,
            @NonNull LinearLayout productListRatingBarContainer,
            @NonNull MKTextView productListReviewCount, @NonNull MKTextView productName,
            @NonNull MKTextView productNameFull, @NonNull MKTextView textOldPrice,
            @NonNull MKTextView textPrice, @NonNull MKTextView textPriceCurrency)
    {
        this.rootView = rootView;
        this.availableSizes = availableSizes;
        this.buttonBuy = buttonBuy;
        this.buttonBuyText = buttonBuyText;
        this.countDown = countDown;
        this.infoCampaign = infoCampaign;
        this.infoCampaignTimeEnd = infoCampaignTimeEnd;
        this.infoListType = infoListType;
        this.itemProductDescriptionContentLayout = itemProductDescriptionContentLayout;
        this.productListInfoPromo = productListInfoPromo;
        this.productListPromoText = productListPromoText;
        this.productListRatingBar = productListRatingBar;
        this.productListRatingBarContainer = productListRatingBarContainer;
        this.productListReviewCount = productListReviewCount;
        this.productName = productName;
        this.productNameFull = productNameFull;
        this.textOldPrice = textOldPrice;
        this.textPrice = textPrice;
        this.textPriceCurrency = textPriceCurrency;
    }

    @Override
    @NonNull
    public LinearLayout getRoot()
    {
        return rootView;
    }

    @NonNull
    public static NewItemProductContentInfoX1bBinding inflate(@NonNull LayoutInflater inflater)
    {
        // The root is inflated without a parent and left detached. Layout params from the XML for
        // the root element are therefore not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewItemProductContentInfoX1bBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent)
    {
        // attachToRoot is false so that LayoutInflater returns the inflated LinearLayout rather
        // than the parent. bind needs that root for its cast and its lookups.
        View root = inflater.inflate(R.layout.new_item_product_content_info_x1b, parent, false);
        // When attachToParent is true, a non-null parent is required, because addView is called on
        // it without a check.
        if(attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewItemProductContentInfoX1bBinding bind(@NonNull View rootView)
    {
        // Stops at the first missing child view and reports its id.
        int id;
        // Lookups run in the order below, and each one first stores its id in id. A break out of
        // the block leaves id holding the first view found missing, which the code after the block
        // reports.
        missingId:
        {
            id = R.id.available_sizes;
            MKTextView availableSizes = ViewBindings.findChildViewById(rootView, id);
            if(availableSizes == null)
            {
                break missingId;
            }

            id = R.id.button_buy;
            LinearLayout buttonBuy = ViewBindings.findChildViewById(rootView, id);
            if(buttonBuy == null)
            {
                break missingId;
            }

            id = R.id.button_buy_text;
            MKTextView buttonBuyText = ViewBindings.findChildViewById(rootView, id);
            if(buttonBuyText == null)
            {
                break missingId;
            }

            id = R.id.count_down;
            CountDownLabel countDown = ViewBindings.findChildViewById(rootView, id);
            if(countDown == null)
            {
                break missingId;
            }

            id = R.id.info_campaign;
            LinearLayout infoCampaign = ViewBindings.findChildViewById(rootView, id);
            if(infoCampaign == null)
            {
                break missingId;
            }

            id = R.id.info_campaign_time_end;
            MKTextView infoCampaignTimeEnd = ViewBindings.findChildViewById(rootView, id);
            if(infoCampaignTimeEnd == null)
            {
                break missingId;
            }

            id = R.id.info_list_type;
            LinearLayout infoListType = ViewBindings.findChildViewById(rootView, id);
            if(infoListType == null)
            {
                break missingId;
            }

            // The cast comes after the seventh lookup, not at the end. If the root is not a
            // LinearLayout, a ClassCastException is thrown here, and any missing view among the
            // later ten is never reported.
            LinearLayout root = (LinearLayout) rootView;

            id = R.id.product_list_info_promo;
            LinearLayout productListInfoPromo = ViewBindings.findChildViewById(rootView, id);
            if(productListInfoPromo == null)
            {
                break missingId;
            }

            id = R.id.product_list_promo_text;
            MKTextView productListPromoText = ViewBindings.findChildViewById(rootView, id);
            if(productListPromoText == null)
            {
                break missingId;
            }

            id = R.id.product_list_rating_bar;
            SimpleRatingBar productListRatingBar = ViewBindings.findChildViewById(rootView, id);
            if(productListRatingBar == null)
            {
                break missingId;
            }

            id = R.id.product_list_rating_bar_container;
            LinearLayout productListRatingBarContainer = ViewBindings.findChildViewById(rootView, id);
            if(productListRatingBarContainer == null)
            {
                break missingId;
            }

            id = R.id.product_list_review_count;
            MKTextView productListReviewCount = ViewBindings.findChildViewById(rootView, id);
            if(productListReviewCount == null)
            {
                break missingId;
            }

            // productName and productNameFull are separate required views. Each must exist in the
            // layout under its own id.
            id = R.id.product_name;
            MKTextView productName = ViewBindings.findChildViewById(rootView, id);
            if(productName == null)
            {
                break missingId;
            }

            id = R.id.product_name_full;
            MKTextView productNameFull = ViewBindings.findChildViewById(rootView, id);
            if(productNameFull == null)
            {
                break missingId;
            }

            id = R.id.text_old_price;
            MKTextView textOldPrice = ViewBindings.findChildViewById(rootView, id);
            if(textOldPrice == null)
            {
                break missingId;
            }

            id = R.id.text_price;
            MKTextView textPrice = ViewBindings.findChildViewById(rootView, id);
            if(textPrice == null)
            {
                break missingId;
            }

            id = R.id.text_price_currency;
            MKTextView textPriceCurrency = ViewBindings.findChildViewById(rootView, id);
            if(textPriceCurrency == null)
            {
                break missingId;
            }

            // root is passed twice: as rootView and, in the ninth position, as
            // itemProductDescriptionContentLayout. Removing either would shift every later
            // argument.
            return new NewItemProductContentInfoX1bBinding(root, availableSizes, buttonBuy,
                    buttonBuyText, countDown, infoCampaign, infoCampaignTimeEnd, infoListType, root,
                    productListInfoPromo, productListPromoText, productListRatingBar,
                    productListRatingBarContainer, productListReviewCount, productName,
                    productNameFull, textOldPrice, textPrice, textPriceCurrency);
        }
        // Example: if text_price_currency is absent, the message ends with that id's full resource
        // name in package:type/entry form, ending id/text_price_currency.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
