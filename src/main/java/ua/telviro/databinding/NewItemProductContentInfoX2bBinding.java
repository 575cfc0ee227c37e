/*
 * Binds the new_item_product_content_info_x2b layout to typed fields under a LinearLayout root.
 * The fields cover a full product name, prices with currency and old price, a buy control and its
 * text, available sizes, a campaign block with a countdown and end time, promo views, and a rating
 * bar with a review count. inflate produces the tree and hands it to bind, which resolves fifteen
 * children by id in a fixed order. It then reuses the root for one further field. A missing child
 * aborts with an exception naming the resource id, so a returned binding always has every field
 * filled.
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

public final class NewItemProductContentInfoX2bBinding implements ViewBinding
{
    /**
     * Holds the root that bind cast to LinearLayout. It is returned by getRoot and is also the
     * value of itemProductDescriptionContentLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MKTextView availableSizes;

    @NonNull
    public final LinearLayout buttonBuy;

    @NonNull
    public final MKTextView buttonBuyText;

    @NonNull
    public final CountDownLabel countDown;

    @NonNull
    public final LinearLayout infoCampaign;

    @NonNull
    public final MKTextView infoCampaignTimeEnd;

    /**
     * bind never looks this up by id. It receives the root itself, so this field and getRoot() are
     * one object.
     */
    @NonNull
    public final LinearLayout itemProductDescriptionContentLayout;

    @NonNull
    public final LinearLayout productListInfoPromo;

    @NonNull
    public final MKTextView productListPromoText;

    @NonNull
    public final SimpleRatingBar productListRatingBar;

    @NonNull
    public final LinearLayout productListRatingBarContainer;

    @NonNull
    public final MKTextView productListReviewCount;

    @NonNull
    public final MKTextView productNameFull;

    @NonNull
    public final MKTextView textOldPrice;

    @NonNull
    public final MKTextView textPrice;

    @NonNull
    public final MKTextView textPriceCurrency;

    /**
     * The argument list in bind has to follow this order. Most parameters are MKTextView or
     * LinearLayout, so a misordered call would still compile.
     */
    private NewItemProductContentInfoX2bBinding(@NonNull LinearLayout rootView,
            @NonNull MKTextView availableSizes, @NonNull LinearLayout buttonBuy,
            @NonNull MKTextView buttonBuyText, @NonNull CountDownLabel countDown,
            @NonNull LinearLayout infoCampaign, @NonNull MKTextView infoCampaignTimeEnd,
            @NonNull LinearLayout itemProductDescriptionContentLayout,
            @NonNull LinearLayout productListInfoPromo, @NonNull MKTextView productListPromoText,
            @NonNull SimpleRatingBar productListRatingBar,
            @NonNull LinearLayout productListRatingBarContainer,
            @NonNull MKTextView productListReviewCount, @NonNull MKTextView productNameFull,
            @NonNull MKTextView textOldPrice, @NonNull MKTextView textPrice,
            @NonNull MKTextView textPriceCurrency)
    {
        this.rootView = rootView;
        this.availableSizes = availableSizes;
        this.buttonBuy = buttonBuy;
        this.buttonBuyText = buttonBuyText;
        this.countDown = countDown;
        this.infoCampaign = infoCampaign;
        this.infoCampaignTimeEnd = infoCampaignTimeEnd;
        this.itemProductDescriptionContentLayout = itemProductDescriptionContentLayout;
        this.productListInfoPromo = productListInfoPromo;
        this.productListPromoText = productListPromoText;
        this.productListRatingBar = productListRatingBar;
        this.productListRatingBarContainer = productListRatingBarContainer;
        this.productListReviewCount = productListReviewCount;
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
    public static NewItemProductContentInfoX2bBinding inflate(@NonNull LayoutInflater inflater)
    {
        // Inflates detached and with no parent. Layout params from the XML for the root element
        // are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewItemProductContentInfoX2bBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent)
    {
        // attachToRoot is kept false so that the returned view is the LinearLayout root, which
        // bind casts. The parent, when given, only supplies layout params.
        View root = inflater.inflate(R.layout.new_item_product_content_info_x2b, parent, false);
        // attachToParent true needs a non-null parent, since parent.addView is called directly.
        if(attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewItemProductContentInfoX2bBinding bind(@NonNull View rootView)
    {
        // Stops at the first missing child view and reports its id.
        int id;
        // Every lookup sets id first. The first failed check breaks out of this block with id
        // still naming the missing view, and the lookups after it are skipped.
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

            // The root is cast after the sixth lookup. A root that is not a LinearLayout throws
            // ClassCastException here, before product_list_info_promo and the rest are checked, so
            // a later missing view would not be named.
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

            // The full-name text is the only product name view this binding requires.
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

            // root fills both the rootView slot and, eighth, the
            // itemProductDescriptionContentLayout slot. Changing either one moves every later
            // argument.
            return new NewItemProductContentInfoX2bBinding(root, availableSizes, buttonBuy,
                    buttonBuyText, countDown, infoCampaign, infoCampaignTimeEnd, root,
                    productListInfoPromo, productListPromoText, productListRatingBar,
                    productListRatingBarContainer, productListReviewCount, productNameFull,
                    textOldPrice, textPrice, textPriceCurrency);
        }
        // Example: a layout without text_old_price yields "Missing required view with ID: "
        // followed by its full resource name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
