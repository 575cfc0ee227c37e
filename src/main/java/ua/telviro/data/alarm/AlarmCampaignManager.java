/*
 * Schedules and cancels broadcast alarms for campaign start times, and keeps a record of them in
 * TinyDB under two keys: ALARM_LIST holds code names and ALARM_CAMPAIGNS holds each campaign
 * wrapped with Parceler. setExpireAlarm stores the campaign, schedules an alarm that fires
 * AlarmCampaignReceiver with the campaign's extras, starts ReminderHolderService and logs an
 * analytics event. removeExpireAlarm cancels the alarm and drops both records. restoreAlarms
 * replays the stored campaigns, and the injected application field must be set before any instance
 * method runs.
 */
package ua.telviro.data.alarm;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Parcelable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.parceler.Parcels;

import ua.telviro.data.rest.entities.Campaign;
import ua.telviro.utils.AlarmUtilsKt;
import ua.telviro.utils.AnalyticsUtils;
import ua.telviro.utils.ServerDateTimeUtils;
import ua.telviro.utils.TinyDB;

@Singleton
public class AlarmCampaignManager {

    public static final String EXTRA_CAMPAIGN_NAME = "EXTRA_CAMPAIGN_NAME";
    public static final String EXTRA_CAMPAIGN_DESCRIPTION = "EXTRA_CAMPAIGN_DESCRIPTION";
    public static final String EXTRA_CAMPAIGN_ID = "EXTRA_CAMPAIGN_ID";
    public static final String EXTRA_CAMPAIGN_CODE_NAME = "EXTRA_CAMPAIGN_CODE_NAME";

    public static final String ALARM_LIST = "ALARM_LIST";
    public static final String ALARM_CAMPAIGNS = "ALARM_CAMPAIGNS";
    public static final String EXTRA_DESCRIPTION = "EXTRA_DESCRIPTION";

    /**
     * Removes every record for codeName from both stored lists, using only the given Context
     * rather than the injected field. An unknown code name leaves ALARM_LIST untouched, but
     * ALARM_CAMPAIGNS is always written back.
     */
    public static void removeAlarm(Context context, String codeName) {
        TinyDB tinyDB = new TinyDB(context);
        ArrayList<String> listCodeNames = tinyDB.getListString(ALARM_LIST);
        if (listCodeNames.isEmpty() == false) {
            if (listCodeNames.contains(codeName)) {
                // A code name stored twice appears twice in ALARM_LIST, so every copy is removed.
                listCodeNames.removeAll(Collections.singleton(codeName));
                tinyDB.putListString(ALARM_LIST, listCodeNames);
            }
        }

        ArrayList<Parcelable> arrayList = tinyDB.getListParcelable(ALARM_CAMPAIGNS);
        // Campaigns that unwrap to null or have a null code name are kept.
        for (Iterator<Parcelable> iterator = arrayList.iterator(); iterator.hasNext(); ) {
            Parcelable parcelable = iterator.next();
            Campaign campaign = Parcels.unwrap(parcelable);
            if (campaign != null) {
                String name = campaign.mCodeName;
                if (name != null && name.equals(codeName)) {
                    iterator.remove();
                }
            }
        }
        tinyDB.putListParcelable(ALARM_CAMPAIGNS, arrayList);
    }


    private static List<String> getSetedAlarm(Context context) {
        TinyDB tinyDB = new TinyDB(context);
        return tinyDB.getListString(ALARM_LIST);
    }

    @Inject
    public Application application;

    /**
     * The campaign is stored before scheduling, so if its time has already passed, the inner
     * setExpireAlarm removes the record just added. The service is started and the event logged
     * either way.
     */
    public void setExpireAlarm(Campaign campaign) {
        storeAlarm(campaign);
        setExpireAlarm(campaign.mCodeName, campaign.mName, campaign.mDescription, campaign.mId, campaign.mStartUtcTimeLocal);
        application.startService(new Intent(application, ReminderHolderService.class));

        // The logged time is the start in seconds plus the clock correction divided by 1000,
        // without the extra second added to the alarm itself.
        AnalyticsUtils.getHelper().pushNotificationCampaignAlarm(application, AnalyticsUtils.LocalNotificationEvent.CREATE,
                campaign.mId, campaign.mName, (campaign.mStartUtcTimeLocal +
                        ServerDateTimeUtils.getClientDateTimeCorrection() / 1000));
    }

    /**
     * Returns true only when an alarm was scheduled. A start time already in the past removes the
     * stored records instead and returns false, which restoreAlarms uses to decide whether to
     * start the service.
     */
    private boolean setExpireAlarm(String codeName, String name, String description, int id, long startUtcTimeLocal) {
        // Start seconds become milliseconds, plus the clock correction and one extra second: a
        // start of 1,000 s with a correction of 500 gives 1,000,000 + 500 + 1,000 = 1,001,500 ms.
        long startTime = startUtcTimeLocal * 1000 + ServerDateTimeUtils.getClientDateTimeCorrection() + 1000;
        if (startTime < System.currentTimeMillis()) {
            removeAlarm(application, codeName);
            return false;
        }
        PendingIntent intent = getPendingIntent(codeName, name, description, id);
        AlarmUtilsKt.setAlarm(application, intent, startTime);
        return true;
    }

    /**
     * The PendingIntent is rebuilt with the same receiver and request code used when it was
     * scheduled, so the system matches and cancels the earlier alarm.
     */
    public void removeExpireAlarm(Campaign campaign) {
        PendingIntent intent = getPendingIntent(campaign.mCodeName, campaign.mName, campaign.mDescription, campaign.mId);
        AlarmUtilsKt.cancelAlarm(application, intent);
        removeAlarm(campaign.mCodeName);

        // Uses the same formula as scheduling, extra second included, then cuts the result to
        // whole seconds as an int for the delete event.
        long time = campaign.mStartUtcTimeLocal * 1000 + ServerDateTimeUtils.getClientDateTimeCorrection() + 1000;
        AnalyticsUtils.getHelper().pushNotificationCampaignAlarm(application, AnalyticsUtils.LocalNotificationEvent.DELETE, campaign.mId, campaign.mName,
                (int) (time / 1000));
    }

    private void removeAlarm(String codeName) {
        removeAlarm(application, codeName);
    }


    /**
     * The campaign id is the request code, so two campaigns with the same id share one
     * PendingIntent, and FLAG_UPDATE_CURRENT lets the later extras replace the earlier ones.
     */
    private PendingIntent getPendingIntent(String codeName, String name, String description, int id) {

        Intent intent = new Intent(application, AlarmCampaignReceiver.class);
        intent.putExtra(EXTRA_CAMPAIGN_NAME, name);
        intent.putExtra(EXTRA_CAMPAIGN_DESCRIPTION, description);
        intent.putExtra(EXTRA_CAMPAIGN_ID, id);
        intent.putExtra(EXTRA_CAMPAIGN_CODE_NAME, codeName);

        // From Android 12 (API 31) a PendingIntent must declare its mutability, so FLAG_IMMUTABLE
        // is added there; older versions get only FLAG_UPDATE_CURRENT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {

            return PendingIntent.getBroadcast(application, id, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {

        return PendingIntent.getBroadcast(application, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        }
    }


    /**
     * Appends without checking for an existing entry, so storing the same campaign twice leaves
     * two copies in each list.
     */
    private void storeAlarm(Campaign campaign) {
        TinyDB tinyDB = new TinyDB(application);
        ArrayList<String> listCodeNames = tinyDB.getListString(ALARM_LIST);
        listCodeNames.add(campaign.mCodeName);
        tinyDB.putListString(ALARM_LIST, listCodeNames);
        ArrayList<Parcelable> arrayList = tinyDB.getListParcelable(ALARM_CAMPAIGNS);
        arrayList.add(Parcels.wrap(campaign));
        tinyDB.putListParcelable(ALARM_CAMPAIGNS, arrayList);
    }

    public List<String> getSetedAlarm() {
        return getSetedAlarm(application);
    }

    /**
     * Reschedules every stored campaign that unwraps, and setExpireAlarm drops the expired ones
     * from storage. The service starts only when at least one alarm was set, and any failure is
     * recorded to Crashlytics instead of being thrown.
     */
    public void restoreAlarms() {
        try {
            TinyDB tinyDB = new TinyDB(application);

            boolean hasWakeUpAlarms = false;
            List<Parcelable> arrayList = tinyDB.getListParcelable(ALARM_CAMPAIGNS);
            for (Parcelable parcelable : arrayList) {
                Campaign campaign = Parcels.unwrap(parcelable);
                if (campaign != null) {
                    if (setExpireAlarm(campaign.mCodeName, campaign.mName, campaign.mDescription, campaign.mId, campaign.mStartUtcTimeLocal)) {
                        hasWakeUpAlarms = true;
                    }
                }
            }
            if (hasWakeUpAlarms) {
                application.startService(new Intent(application, ReminderHolderService.class));
            }
        } catch (Throwable t) {
            FirebaseCrashlytics.getInstance().recordException(t);
        }
    }

    public void restoreReminderHolderService() {
        try {

            application.startService(new Intent(application, ReminderHolderService.class));

        } catch (Throwable t) {
            FirebaseCrashlytics.getInstance().recordException(t);
        }
    }


}
