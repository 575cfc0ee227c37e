/*
 * Shows one warehouse address in detail: its name and photo, an open-or-closed-now label, a
 * per-day schedule grid and a list of service labels. onFinishInflate binds the views and fills
 * the day-name row once, so it must run before bind. bind then fills everything else from the
 * item. Schedule checks use device time minus the server correction, in the Ukrainian time zone,
 * so "now" and "today" follow the server's clock. The two schedule rows reuse their existing child
 * TextViews by index. Tapping the schedule-now layout toggles the full schedule only while the day
 * rows are shown.
 */
package ua.telviro.ui.warehouse;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import ua.telviro.R;
import ua.telviro.data.rest.entities.api2.WarehouseAddress;
import ua.telviro.ui.tools.UiUtils;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.warehouse.services.ServicesAdapter;
import ua.telviro.utils.DeviceUtils;
import ua.telviro.utils.ResourcesUtils;
import ua.telviro.utils.ServerDateTimeUtils;


public class WarehouseDetailsItemView extends LinearLayout {

    private WarehouseAddress mItem;

    @BindView(R.id.image)
    MKImageView mImage;

    @BindView(R.id.description)
    TextView mText;

    @BindView(R.id.schedule_now)
    TextView mScheduleNow;
    @BindView(R.id.schedule)
    TextView mSchedule;
    @BindView(R.id.schedule_layout)
    LinearLayout mScheduleLayout;
    @BindView(R.id.schedule_day_names)
    LinearLayout mScheduleDayName;
    @BindView(R.id.schedule_days_time)
    LinearLayout mScheduleDaysTime;

    @BindView(R.id.services_recycler_view)
    RecyclerView servicesRecyclerView;

    /**
     * Loaded in onFinishInflate. Its length bounds both schedule loops, and index i stands for the
     * schedule key i+1.
     */
    private String[] mWeakDayNames;

    /**
     * TODAY_DF output ends with a space, so appending an "HH:mm" entry such as "09:00" gives a
     * string in SERVER_SCHEDULE_DF's pattern.
     */
    private static final SimpleDateFormat SERVER_SCHEDULE_DF = new SimpleDateFormat("yyyy-MM-dd HH:mm"); //MM - month, mm - minute
    private static final SimpleDateFormat TODAY_DF = new SimpleDateFormat("yyyy-MM-dd "); //MM - month, mm - minute

    static {
        // Both formatters must share one zone, or the date prefix and the parsed open and close
        // instants could fall on different days.
        SERVER_SCHEDULE_DF.setTimeZone(DeviceUtils.getUATimeZone());
        TODAY_DF.setTimeZone(DeviceUtils.getUATimeZone());
    }

    public WarehouseDetailsItemView(Context context) {
        this(context, null);
    }

    public WarehouseDetailsItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WarehouseDetailsItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * getCurrentWeakDay
     * @return 1=monday,.., 7=sunday
     */
    private int getCurrentWeakDay () {
        // Subtracting the client correction shifts device time toward server time before the
        // weekday is read.
        Date date = new Date(System.currentTimeMillis() - ServerDateTimeUtils.getClientDateTimeCorrection());
        Calendar cal = Calendar.getInstance(DeviceUtils.getUATimeZone());
        cal.setTime(date);
        // Calendar numbers days Sunday-first; this remaps them so Monday is 1 and Sunday is 7,
        // matching the schedule_dict keys. For example, Calendar.SUNDAY becomes 7.
        switch (cal.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.MONDAY:
                return 1;
            case Calendar.TUESDAY:
                return 2;
            case Calendar.WEDNESDAY:
                return 3;
            case Calendar.THURSDAY:
                return 4;
            case Calendar.FRIDAY:
                return 5;
            case Calendar.SATURDAY:
                return 6;
            case Calendar.SUNDAY:
                return 7;
        }
        return -1;
    }

    /**
     * check current time is between open and closes time
     *
     * @return true if current time is between open and closes time
     */
    private boolean isOpenedNow() {
        // With no item, info or schedule at all, the method falls through to true, so the place is
        // shown as open.
        if (mItem != null && mItem.info != null && mItem.info.schedule_dict != null && !mItem.info.schedule_dict.isEmpty()) {
            String time1 = mItem.info.schedule_dict.get(String.valueOf(getCurrentWeakDay()));
            // Expects entries like "09:00-18:00", which split into ["09:00", "18:00"]. A missing
            // entry or one without a dash gives false.
            String[] times = TextUtils.isEmpty(time1) ? null : time1.split("-");
            if (times != null && times.length >= 2) {
                Date currentTime = new Date(System.currentTimeMillis() - ServerDateTimeUtils.getClientDateTimeCorrection());
                String today_str = TODAY_DF.format(currentTime);
                // For example, "<today> 09:00" is parsed in the Ukrainian zone. The comparison is
                // strict, so a time exactly equal to the opening or closing minute counts as
                // closed.
                Date openTime = new Date(parseSchedule(new StringBuilder(today_str).append(times[0]).toString()));
                Date closesTime = new Date(parseSchedule(new StringBuilder(today_str).append(times[1]).toString()));
                return (currentTime.after(openTime) && currentTime.before(closesTime));
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Any parse failure, including a null result, returns 0, which is the epoch.
     */
    private long parseSchedule(String time) {
        try {
            return SERVER_SCHEDULE_DF.parse(time).getTime();
        } catch (Throwable th) {
            return 0;
        }
    }

    private void showInfoService() {
        // The adapter is set only when labels exist. Otherwise the recycler is cleared.
        if (mItem != null && mItem.info != null && mItem.service_labels != null) {
            ServicesAdapter servicesAdapter = new ServicesAdapter(mItem.service_labels);
            // A new layout manager and adapter are installed on every bind.
            servicesRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            servicesRecyclerView.setAdapter(servicesAdapter);
        } else {
            servicesRecyclerView.setAdapter(null);
        }
    }

    /**
     * item must be non-null, since its name is read at once. getItem returns it afterwards.
     */
    public void bind(WarehouseAddress item) {
        mItem = item;

        mText.setText(mItem.name);

        // The label text and its color both come from isOpenedNow: green when open, watermelon
        // when closed.
        mScheduleNow.setText(isOpenedNow() ? R.string.warehouse_info_opened_now : R.string.warehouse_info_closed_now);
        mScheduleNow.setTextColor(ResourcesUtils.getColor(getContext(), isOpenedNow() ? R.color.mid_green : R.color.watermelon));
        mSchedule.setText(mItem.info != null ? mItem.info.schedule : null);

        mImage.setImageUrl(mItem.photo);

        // Hiding the day rows also disables the click toggle in onOpenScheduleClicked, because
        // that toggle checks their visibility.
        if (mItem.info == null || mItem.info.schedule_dict == null || mItem.info.schedule_dict.isEmpty()) {
            UiUtils.hide(mScheduleDayName, mScheduleDaysTime);
        } else {
            UiUtils.show(mScheduleDayName, mScheduleDaysTime);
            int currentWeakDay = getCurrentWeakDay();
            for (int i = mWeakDayNames.length - 1; i >= 0; --i) {
                // Only as many days as the row has children are filled; extra day names are
                // skipped.
                if (mScheduleDaysTime.getChildCount() > i) {
                    TextView txtView = (TextView) mScheduleDaysTime.getChildAt(i);
                    // On first bind the original color list is kept in the tag. Later binds of a
                    // reused view can then restore it after it was painted in the closed color.
                    if (txtView.getTag() == null) {
                        txtView.setTag(txtView.getTextColors());
                    }
                    // The backend keys are 1-based strings: i = 0 reads key "1", Monday.
                    txtView.setText(mItem.info.schedule_dict.get(String.valueOf(i+1/*backend*/)));
                    if (currentWeakDay - 1 == i) {
                        txtView.setTypeface(txtView.getTypeface(), Typeface.BOLD);
                    }
                    // An empty or missing entry shows the "closed" text. Its color depends on
                    // whether the place is open right now.
                    if (txtView.getText().length() == 0) {
                        txtView.setText(R.string.warehouse_info_closed);
                        txtView.setTextColor(ResourcesUtils.getColor(getContext(), isOpenedNow() ? R.color.charcoal_grey_87 : R.color.rating_color2));
                    } else {
                        txtView.setTextColor((ColorStateList) txtView.getTag());
                    }
                }
            }
        }

        showInfoService();
    }

    public WarehouseAddress getItem() {
        return mItem;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        mImage.setHideOnLoadError(true);
        mWeakDayNames = getResources().getStringArray(R.array.schedule_day_names);
        // The day names are set from the last index down, and today's name is made bold.
        int currentWeakDay = getCurrentWeakDay();
        for (int i = mWeakDayNames.length - 1; i >= 0; --i) {
            if (mScheduleDayName.getChildCount() > i) {
                TextView textView = (TextView) mScheduleDayName.getChildAt(i);
                textView.setText(mWeakDayNames[i]);
               if (currentWeakDay - 1 == i) {
                   textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
               }
            }
        }
    }

    @OnClick(R.id.schedule_now_layout)
    public void onOpenScheduleClicked() {
        // The full schedule can only be toggled while the day-name row is visible, which bind
        // controls.
        if (UiUtils.visible(mScheduleDayName)) {
            UiUtils.setVisible(!UiUtils.visible(mScheduleLayout), mScheduleLayout);
        }
    }
}
