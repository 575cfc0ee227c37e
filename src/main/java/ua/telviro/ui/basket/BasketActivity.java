/*
 * Shows the basket screen. onCreate hands an optional campaign code name from the launching intent
 * to the injected BasketController and may prolong that campaign, then sets the title and binds
 * views. onResume reloads the basket. Back goes to the basket list when the controller reports
 * several baskets. The back-to-campaign button opens the campaign through DeepLinkingActivity. A
 * dialog handed in through setDialod is dismissed in onPause.
 */
package ua.telviro.ui.basket;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.ButterKnife;
import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;

import dagger.ObjectGraph;

import java.util.List;

import javax.inject.Inject;

import ua.telviro.R;
import ua.telviro.annotations.BasketSizePreference;
import ua.telviro.data.basket.BasketController;
import ua.telviro.data.prefs.IntPreference;
import ua.telviro.data.rest.entities.api2.BasketItem;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.DeepLinkingActivity;
import ua.telviro.ui.view.TitleView;

public class BasketActivity extends BaseActivity implements DialogOwner{

    private static final String NEED_PROLONG = "NEED_PROLONG";

    @Inject
    TitleView titleView;

    @BindView(R.id.basket_view)
    BasketView basketView;

    @Inject
    @BasketSizePreference
    IntPreference basketSizePreference;

    @Inject
    BasketController basketController;
    private MaterialDialog dialog;
    private String campaignCodeName;

    @Override
    protected ObjectGraph createActivityGraph() {
        return ActivityScope.activityScope(this).getResultGraph();
    }

    public static void start(final Context context) {
        final Intent intent = new Intent(context, BasketActivity.class);
        // CLEAR_TOP reuses an existing BasketActivity in the task by closing the activities above
        // it. NEW_TASK allows starting from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void start(final Context context, final String campaignCodeName, final boolean needProlong) {
        final Intent intent = new Intent(context, BasketActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("CAMPAIGN_CODE_NAME", campaignCodeName);
        intent.putExtra(NEED_PROLONG, needProlong);

        context.startActivity(intent);
    }

    /**
     * Reads the code name from the controller, not the value taken from the intent.
     */
    public String getCampaignCodeName() {
        return basketController.getCampaignCodeName();
    }



    @Override
    public void onBackPressed() {
        if(basketController.isMultiBasket()) {
            // This screen closes and the basket list opens in its place.
            finish();
            BasketListActivity.start(this);
        }else{
            super.onBackPressed();
        }
    }

    @OnClick(R.id.back_to_campaign)
    void onBackToCampaignClicked(){
        // The code name comes from the first item in the current campaign's list. The intent's
        // name is used only when that list is null or empty, and nothing opens when neither
        // exists. The screen closes in every case.
        final List<BasketItem> list = basketController.getListByCampaign(basketController.getCampaignCodeName());
        if (list != null && !list.isEmpty()) {
            DeepLinkingActivity.start(this, "http://shop.example/campaign/" + list.get(0).mCampaignInfo.mCodeName);
        }else if (!TextUtils.isEmpty(campaignCodeName)){
            DeepLinkingActivity.start(this, "http://shop.example/campaign/" + campaignCodeName);
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        campaignCodeName = getIntent().getStringExtra("CAMPAIGN_CODE_NAME");
        if (campaignCodeName != null) {
            basketController.setCampaignCodeName(campaignCodeName);
            // Prolonging needs both a code name and a true NEED_PROLONG extra, which defaults to
            // false.
            if (getIntent().getBooleanExtra(NEED_PROLONG, false)) {
                basketController.prolongCampaign(campaignCodeName);
            }
        }
        // The layout must be set before ButterKnife.bind, or the required views would not be
        // found. titleView comes from the graph, not the layout.
        setContentView(R.layout.basket_view);
        titleView.setTitle(R.string.basket);
        titleView.setShowIcon(true);
        titleView.setShowUp(true);

        ButterKnife.bind(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the field after dismissing keeps a later pause from dismissing the same dialog
        // again.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The basket reloads on every resume, not only on creation.
        basketController.reload();
    }

    @Override
    public void setDialod(MaterialDialog dialod) {
        this.dialog = dialod;
    }
}
