/*
 * Shows a card for the campaigns that start next: a shared start day and time above a list of
 * ComingSoonItemView rows. Attaching to a window, a RequestCampaignsSuccess event, or updateItem
 * each start an asynchronous query of the campaigns content provider for campaigns not yet
 * started, sorted by start time. ComingSoonLoadListener trims the result and passes it to
 * onRequestRefreshCampaigns, which fills the header and rebuilds the rows. The view is registered
 * on the event bus only while it is attached. The "more" button opens the future campaigns screen.
 */
package ua.telviro.ui.campaigns.soon;

import android.content.Context;
import android.database.Cursor;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.chalup.microorm.MicroOrm;

import ua.telviro.R;
import ua.telviro.data.rest.entities.Campaign;
import ua.telviro.facilities.EventBus;
import ua.telviro.provider.CampaignsProviderContract;
import ua.telviro.service.events.RequestCampaignsSuccess;
import ua.telviro.ui.campaigns.CampaignListAdapter;
import ua.telviro.ui.campaigns.future.FutureCampaignsActivity;
import ua.telviro.ui.tools.SimpleCursorLoader;
import ua.telviro.ui.view.RoundedLayout;
import ua.telviro.utils.DeviceUtils;
import ua.telviro.utils.ServerDateTimeUtils;

public class ComingSoonView extends RoundedLayout implements CampaignListAdapter.OnUpdateItem {
    public static final int VIEW_POSITION = 10;
    public static final int VIEW_POSITION_LANDSCAPE = 3;
    private int mPosition = -1;
    private static final int MAX_COMING_SOON_ITEMS = 3;
    private static final int MAX_COMING_SOON_ITEMS_TABLET = 2;
    /**
     * Created on first use and shared by every instance and load listener.
     */
    private static MicroOrm sMicroOrm;

    private static MicroOrm getMicroOrmInstance() {
        if (sMicroOrm == null) {
            sMicroOrm = new MicroOrm();
        }
        return sMicroOrm;
    }

    @BindView(R.id.campaigns_coming_soon_item_list)
    LinearLayout listLayout;

    @BindView(R.id.start_date_info)
    TextView mTextStartDate;

    @BindView(R.id.start_time_info)
    TextView mTextStartTime;

    private SimpleDateFormat mTimeFormat;
    private SimpleDateFormat mDateFormat;

    List<Campaign> mComingSoonCampaignsList;

    public ComingSoonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.campaigns_coming_soon_item_content, this);
        // Both formats use the UA time zone from DeviceUtils, the same zone used to count days in
        // onRequestRefreshCampaigns.
        mTimeFormat = new SimpleDateFormat("HH:mm");
        mTimeFormat.setTimeZone(DeviceUtils.getUATimeZone());

        mDateFormat = new SimpleDateFormat("dd-MMM c");
        mDateFormat.setTimeZone(DeviceUtils.getUATimeZone());
    }

    private void refreshFutureCampaigns() {
        // Subtracting the client correction moves device time toward server time. The result is
        // turned into seconds for comparison with startUtcTime.
        final long currentTime = System.currentTimeMillis() - ServerDateTimeUtils.getClientDateTimeCorrection();
        String selection = "startUtcTime >= '" + (currentTime / 1000) + "'";
        // Tablets show at most 2 rows and phones at most 3.
        final int maxCount = DeviceUtils.isTablet(getContext()) ? MAX_COMING_SOON_ITEMS_TABLET : MAX_COMING_SOON_ITEMS;
        SimpleCursorLoader loader = new SimpleCursorLoader(getContext(), CampaignsProviderContract.CONTENT_URI, null,
                selection, null, new ComingSoonLoadListener(this, maxCount));
        loader.setSortOrder("startUtcTime ASC");
        loader.execute();
    }

    public static class ComingSoonLoadListener implements SimpleCursorLoader.OnCursorLoaded {
        /**
         * A weak reference keeps a pending load from holding a detached view in memory.
         */
        private WeakReference<ComingSoonView> mListener;
        private final int mMaxCount;

        private ComingSoonLoadListener(ComingSoonView listener, int maxCount) {
            mListener = new WeakReference<>(listener);
            this.mMaxCount = maxCount;
        }

        @Override
        public void onCursorLoaded(Cursor cursor) {
            final ComingSoonView listener = mListener.get();
            // If the view has been collected, the cursor is closed and nothing is delivered.
            if (listener == null) { if (cursor != null) cursor.close(); return; }
            List<Campaign> list = null;
            if (cursor == null) {
                // A null cursor delivers a null list, which onRequestRefreshCampaigns ignores, so
                // the previous rows stay.
                listener.onRequestRefreshCampaigns(new OnComingSoonLoadEvent(null));
                return;
            }

            if (cursor.moveToFirst()) {
                list = getMicroOrmInstance().listFromCursor(cursor, Campaign .class);
                long time = 0;
                int counter = 0;
                // keep only campaigns starting together with the first one, up to mMaxCount
                for (Campaign campaign : list) {
                    // Example with mMaxCount 3 and starts [100, 100, 200]. The first pass sets
                    // time to 100, the second matches it, and the third differs, so the list is
                    // cut to the first 2. With four equal starts, the counter reaches 3 on the
                    // fourth and keeps 3.
                    if (counter >= mMaxCount || (time != 0 && campaign.mStartUtcTimeLocal != time)) {
                        list = list.subList(0, counter);
                        break;
                    }
                    time = campaign.mStartUtcTimeLocal;
                    counter ++;

                }
            }
            // An empty cursor leaves list null and is still closed.
            cursor.close();
            // The result is handed over by a direct call, not by posting to the bus.
            listener.onRequestRefreshCampaigns(new OnComingSoonLoadEvent(list));
        }
    }

    private void tryInit() {
        refreshFutureCampaigns();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // This registration is undone in onDetachedFromWindow, so bus events reach the view only
        // while it is attached.
        EventBus.register(this);
        tryInit();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.unregister(this);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    @OnClick(R.id.campaigns_soon_more)
    public void onClickMoreSoonCampaigns() {
        FutureCampaignsActivity.Companion.start(getContext());
    }

    @Subscribe
    public void onRequestCampaignsSuccess(RequestCampaignsSuccess event) {
        tryInit();
    }

    @Subscribe
    public void onRequestRefreshCampaigns(OnComingSoonLoadEvent event) {
        // A null or empty list leaves the header and existing rows as they were.
        mComingSoonCampaignsList = event != null?event.get():null;
        if (mComingSoonCampaignsList != null && !mComingSoonCampaignsList.isEmpty()) {
            // Old rows are removed only once a non-empty replacement is available.
            listLayout.removeAllViews();
            long startEventTime = mComingSoonCampaignsList.get(0).mStartUtcTimeLocal;
            startEventTime *= 1000; //to milliseconds
            // The days value counts calendar days in the UA time zone, so 0 means the same calendar
            // day and 1 the next one, whatever the hours between them.
            long nowTime = System.currentTimeMillis() - ServerDateTimeUtils.getClientDateTimeCorrection();
            long dayMillis = TimeUnit.DAYS.toMillis(1);
            // Each instant is shifted by the zone offset before integer division by 86,400,000.
            // With a +2 h offset, a start at 22:30 UTC is 00:30 local the next day, and now at
            // 21:00 UTC is 23:00 local, so days is 1 even though the two are only 1.5 hours apart.
            int days = (int) ((startEventTime + DeviceUtils.getUATimeZone().getOffset(startEventTime)) / dayMillis
                    - (nowTime + DeviceUtils.getUATimeZone().getOffset(nowTime)) / dayMillis);
            switch (days) {
                case 0:
                    mTextStartDate.setText(R.string.campaigns_coming_soon_today);
                    break;
                case 1:
                    mTextStartDate.setText(R.string.campaigns_coming_soon_tomorrow);
                    break;
                // Any other value, including a negative one, shows the formatted date.
                default:
                    mTextStartDate.setText(getResources().
                            getString(R.string.campaigns_coming_soon_date, mDateFormat.format(startEventTime)));
                    break;
            }
            // The first campaign's time stands for the whole list, because the listener keeps only
            // campaigns with the same start.
            mTextStartTime.setText(mTimeFormat.format(startEventTime));

            LayoutInflater inflater = LayoutInflater.from(getContext());
            for (Campaign campaign : mComingSoonCampaignsList) {
                // Inflating without attaching applies listLayout's layout params. Inflation also
                // runs the row's onFinishInflate, which bindTo depends on.
                ComingSoonItemView view = (ComingSoonItemView) inflater.inflate(R.layout.item_coming_soon_campaign_item, listLayout, false);
                view.bindTo(campaign);
                listLayout.addView(view);
            }
        }
    }

    @Override
    public void updateItem(int position) {
        // Every call stores the position and starts a new load.
        mPosition = position;
        tryInit();
    }

    /**
     * Bus event that wraps the loaded list, which may be null.
     */
    public static class OnComingSoonLoadEvent extends EventBus.Event<List<Campaign>> {
        public OnComingSoonLoadEvent(List<Campaign> item) {
            super(item);
        }
    }
}
