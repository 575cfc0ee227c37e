/*
 * Shows one product's details and handles every way of opening that screen. The static start
 * methods build an Intent whose extras carry a campaign, a campaign id or codename, a product id
 * or a wrapped ProductInfo. onCreate reads those extras in a fixed order and passes each one to
 * ProductDetailsView, which does the display. ActivityScope supplies the graph that injects
 * titleView and mStockClient; the stock client is connected in onResume and disconnected in
 * onPause.
 */
package ua.telviro.ui.product;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.BindView;

import com.r0adkll.slidr.model.SlidrConfig;
import com.r0adkll.slidr.model.SlidrInterface;
import com.r0adkll.slidr.model.SlidrPosition;
import com.r0adkll.slidr.Slidr;
import com.squareup.otto.Subscribe;

import dagger.ObjectGraph;

import javax.inject.Inject;

import org.parceler.Parcels;

import ua.telviro.R;
import ua.telviro.data.rest.entities.Campaign;
import ua.telviro.data.rest.entities.api2.ProductInfo;
import ua.telviro.data.websocket.SubscribeWSClient;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.black.BlackDetailsActivity;
import ua.telviro.ui.campaigns.CampaignsActivity;
import ua.telviro.ui.product.pane.ProductSizePane;
import ua.telviro.ui.product.sizetable.SizeTableActivity;
import ua.telviro.ui.products.ProductListFragment;
import ua.telviro.ui.view.TitleView;

public class ProductDetailsActivity extends BaseActivity {

    /**
     * These keys are written by the start methods and read in onCreate and onBackPressed, so both
     * sides must use the same constant.
     */
    public static final String EXTRA_CAMPAIGN_ID = "extra_campaign_id";

    public static final String EXTRA_PRODUCT_ID = "extra_product_id";

    public static final String EXTRA_PRODUCT_INFO = "extra_product_info";

    public static final String EXTRA_CAMPAIGN_CODENAME = "extra_campaign_codename";

    public static final String EXTRA_CAMPAIGN = "extra_campaign";

    public static final String EXTRA_FORCE_BACK_STACK = "extra_force_back_stack";

    public static final String EXTRA_IS_CATEGORY = "extra_is_category";

    public static final String _PREVIEW_URL = "_preview_url";

    @BindView(R.id.product_details_view)
    ProductDetailsView productDetailsView;

    @Inject
    TitleView titleView;

    @Inject
    SubscribeWSClient mStockClient;

    /**
     * The earliest time, in epoch milliseconds, at which animStart will open this screen again; it
     * is 0 until the first open and is shared by all callers in the process.
     */
    private static long sLastOpenProductDetailsActivity;

    @Override
    protected ObjectGraph createActivityGraph() {
        return ActivityScope.activityScope(this).getResultGraph();
    }

    public static void animStart(BaseActivity baseActivity, Campaign campaign, ProductInfo productInfo, AnimViewSet viewSet, String previewUrl) {
        // A ProductInfo whose uuid is "1:1" opens BlackDetailsActivity instead; the string-id
        // start methods run the same check on their product id.
        if ("1:1".equals(productInfo.getUuid())) {
            BlackDetailsActivity.start(baseActivity);
        } else {
            // Ignore repeated opens within one second
            if (sLastOpenProductDetailsActivity == 0 || sLastOpenProductDetailsActivity <= System.currentTimeMillis()) {
                // Example: an open at 5000 ms stores 6000, so a call at 5500 is dropped because
                // 6000 > 5500, and any call at 6000 or later goes through. Only animStart applies
                // this limit.
                sLastOpenProductDetailsActivity = System.currentTimeMillis() + 1000;

                // Parceler wraps both objects so they can travel as Parcelable extras; onCreate
                // unwraps them.
                Parcelable campaignParcelable = Parcels.wrap(campaign);
                Parcelable productInfoParcelable = Parcels.wrap(productInfo);

                // No product id is put here, so onCreate shows the ProductInfo and preview URL it
                // receives. CLEAR_TOP removes activities above an existing instance of this screen
                // in its task.
                Intent intent = new Intent(baseActivity, ProductDetailsActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra(EXTRA_CAMPAIGN, campaignParcelable)
                        .putExtra(_PREVIEW_URL, previewUrl)
                        .putExtra(EXTRA_PRODUCT_INFO, productInfoParcelable);

                baseActivity.startActivity(intent);
            }
        }
    }

    public static void start(Context context, String productId, int campaignId) {
        if("1:1".equals(productId)) {
            BlackDetailsActivity.start(context);
        } else {
            // Android requires NEW_TASK when startActivity is called from a Context that is not an
            // Activity, and these methods accept any Context.
            Intent intent = new Intent(context, ProductDetailsActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(EXTRA_PRODUCT_ID, productId)
                    .putExtra(EXTRA_CAMPAIGN_ID, campaignId);
            context.startActivity(intent);
        }
    }

    public static void start(Context context, String productId, String campaignCodeName, Uri ref) {
        if("1:1".equals(productId)) {
            BlackDetailsActivity.start(context);
        } else {
            // The referrer Uri is stored under the platform's EXTRA_REFERRER key; onCreate does
            // not read it.
            Intent intent = new Intent(context, ProductDetailsActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(EXTRA_PRODUCT_ID, productId)
                    .putExtra(EXTRA_CAMPAIGN_CODENAME, campaignCodeName)
                    .putExtra(Intent.EXTRA_REFERRER, ref);
            context.startActivity(intent);
        }
    }

    public static void startCatalogue(Context context, String productId) {
        if("1:1".equals(productId)) {
            BlackDetailsActivity.start(context);
        } else {
        Intent intent = new Intent(context, ProductDetailsActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(EXTRA_PRODUCT_ID, productId)
                .putExtra(EXTRA_IS_CATEGORY, true);
        context.startActivity(intent);
        }
    }

    public static void startByDeepLink(Context context, Campaign campaign, String productId) {
        if("1:1".equals(productId)) {
            BlackDetailsActivity.start(context);
        } else {
        // Only this method sets EXTRA_FORCE_BACK_STACK, which makes onBackPressed open another
        // screen instead of doing normal back navigation; the campaign, if one is given, decides
        // which screen.
        Intent intent = new Intent(context, ProductDetailsActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(EXTRA_FORCE_BACK_STACK, true);

            intent.putExtra(EXTRA_PRODUCT_ID, productId);
            // When the campaign is null it is left out, so onBackPressed falls back to
            // CampaignsActivity.
            if (campaign != null) {
                intent.putExtra(EXTRA_CAMPAIGN, Parcels.wrap(campaign));
            }

        context.startActivity(intent);
        }
    }

    public static void startNewTask(Context context, int productUid, int campaignId) {
        // The numeric id 7646219 goes to BlackDetailsActivity, as "1:1" does in the string-id
        // methods.
        if (7646219 == productUid) {
            BlackDetailsActivity.start(context);
        } else {
            // setFlags replaces any flags already set, leaving only NEW_TASK. The uid is stored as
            // a string because onCreate reads EXTRA_PRODUCT_ID with getStringExtra.
            Intent intent = new Intent(context, ProductDetailsActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(EXTRA_PRODUCT_ID, String.valueOf(productUid))
                    .putExtra(EXTRA_CAMPAIGN_ID, campaignId);
            context.startActivity(intent);
        }
    }

    public static void startNewTask(Context context, int productUid, String campaignCodename) {
        if (7646219 == productUid) {
            BlackDetailsActivity.start(context);
        } else {
            Intent intent = new Intent(context, ProductDetailsActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(EXTRA_PRODUCT_ID, String.valueOf(productUid))
                    .putExtra(EXTRA_CAMPAIGN_CODENAME, campaignCodename);
            context.startActivity(intent);
        }
    }

    ProductInfo getProductDetails() {
        return productDetailsView.getProductDetails();
    }

    String getCampaignCodeName() {
        return productDetailsView.getCampaignCodeName();
    }

    @Override
    public void onBackPressed() {
        final Intent intent = getIntent();
        // hasExtra only checks that the extra is present; its boolean value is never read.
        boolean forceBackStack = intent != null && intent.hasExtra(EXTRA_FORCE_BACK_STACK);
        if (forceBackStack) {
            boolean campaigns = false;

            // If the campaign extra unwraps to non-null, that campaign's product list is shown and
            // this activity finishes. If the extra is missing or unwraps to null, campaigns is
            // set, which opens CampaignsActivity and finishes. In both cases super.onBackPressed
            // is skipped.
            Parcelable campaignParcelable = intent.getParcelableExtra(EXTRA_CAMPAIGN);
            if (campaignParcelable != null) {
                Campaign campaign = Parcels.unwrap(campaignParcelable);
                if (campaign != null) {
                    ProductListFragment.show(this, campaign, null);
                    finish();
                } else {
                    campaigns = true;
                }
            } else {
                campaigns = true;
            }

            if (campaigns) {
                CampaignsActivity.start(this);
                finish();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Clears the client's subscribers when the screen is created; this is skipped if the
        // client is null.
        if (mStockClient != null) {
            mStockClient.clearSubscribers();
        }

        // The layout must be set before ButterKnife.bind, which needs product_details_view and
        // fails if it is absent.
        setContentView(R.layout.product_details_view);
        ButterKnife.bind(this);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // Swipe-to-close from the top edge of the product view
            SlidrInterface slidr = Slidr.attach(this, new SlidrConfig.Builder()
                    .position(SlidrPosition.TOP)
                    .sensitivity(1.0f)
                    .scrimColor(0xFF000000)
                    .scrimStartAlpha(0.5f)
                    .scrimEndAlpha(0f)
                    .velocityThreshold(1200f)
                    .distanceThreshold(0.5f)
                    .edge(true)
                    .edgeSize(0.9f)
                    .listener(productDetailsView)
                    .build());
            // The slider starts locked, so a swipe does not close the screen until it is unlocked.
            // The view receives the interface and is also its listener.
            slidr.lock();
            productDetailsView.setSlidrInterface(slidr);
        }

        titleView.setShowUp(true);
        titleView.setShowIcon(true);

        // A campaign extra wins over a codename, because the codename is read only when no
        // campaign Parcelable is present. A Parcelable that unwraps to null sets neither.
        Parcelable campaignParcelable = getIntent().getParcelableExtra(EXTRA_CAMPAIGN);
        if (campaignParcelable != null) {
            Campaign campaign = Parcels.unwrap(campaignParcelable);
            if (campaign != null) {
                productDetailsView.setCampaign(campaign);
            }
        } else if (getIntent().hasExtra(EXTRA_CAMPAIGN_CODENAME)) {
            productDetailsView.setCampaignCodeName(getIntent().getStringExtra(EXTRA_CAMPAIGN_CODENAME));
        }

        if (getIntent().hasExtra(EXTRA_CAMPAIGN_ID)) {
            // Applied separately from the campaign or codename. Since hasExtra has already passed,
            // the default 0 is returned only if the extra holds a value that is not an int.
            productDetailsView.setCampaignId(getIntent().getIntExtra(EXTRA_CAMPAIGN_ID, 0));
        }

        // This is animStart's path: the unwrapped ProductInfo and the preview URL, which may be
        // null, are passed to the view together.
        Parcelable productInfoParcelable = getIntent().getParcelableExtra(EXTRA_PRODUCT_INFO);
        if (productInfoParcelable != null) {
            ProductInfo productInfo = Parcels.unwrap(productInfoParcelable);
            String url =  getIntent().getStringExtra(_PREVIEW_URL);
            productDetailsView.setProduct(productInfo, url);
        }

        // All the other start methods supply a product id, which the view resolves by uuid. If
        // both extras are present, this call comes last.
        if (getIntent().hasExtra(EXTRA_PRODUCT_ID)) {
            productDetailsView.setProductByUuid(getIntent().getStringExtra(EXTRA_PRODUCT_ID));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mStockClient != null) {
            // Paired with connect in onResume, so the client is connected only between resume and
            // pause.
            mStockClient.disconnect();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mStockClient != null) {
            mStockClient.connect();
        }

        productDetailsView.onResume();
    }

    @Subscribe
    public void onSizeChartOpen(ProductSizePane.SizeChartOpenEvent event) {
        // The size table opens only when there is a table id or a chart. A missing chart is passed
        // as an empty list, so SizeTableActivity never receives a null chart from here.
        if (event.getSizeTableId() != null || event.getSizeChart() != null) {
            SizeTableActivity.Companion.start(this, event.getSizeTableId(), event.getSizeChart() != null ? event.getSizeChart() : new java.util.ArrayList<>(), event.getAvailableSizes(), null);
        }
    }

    public static class AnimViewSet {
        public final View countDown;
        public final View imageProduct;
        public final View priceView;

        /**
         * Note the parameter order, image then price then countdown, which differs from the field
         * order.
         */
        public AnimViewSet(View imageProduct,  View priceView, View countDown) {
            this.countDown = countDown;
            this.imageProduct = imageProduct;
            this.priceView = priceView;
        }
    }
}
