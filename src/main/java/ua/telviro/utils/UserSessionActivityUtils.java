package ua.telviro.utils;

import android.content.Context;

import java.util.concurrent.TimeUnit;

/**
 * The app's user session: a new session starts when the app is used again after more than
 * SESSION_TIMEOUT without activity. The time of the last activity is kept under
 * LAST_SESSION_ACTIVITY_MILLIS (analytics and the session cookie update it too).
 */
public final class UserSessionActivityUtils {

    private static final long SESSION_TIMEOUT_MILLIS = TimeUnit.MINUTES.toMillis(30);

    private static final String LAST_SESSION_ACTIVITY_MILLIS = "LAST_SESSION_ACTIVITY_MILLIS";
    private static final String SESSION_ID = "NORTAZO_SESSION_ID";
    private static final String SESSION_COUNT = "NORTAZO_SESSION_COUNT";
    private static final String FIRST_LAUNCH = "FIRST_LAUNCH";

    private static TinyDB sTinyDB;
    private static boolean sIsNewSession;
    private static long sLastSessionMinutes;

    private UserSessionActivityUtils() {
    }

    public static void init(Context context) {
        sTinyDB = new TinyDB(context.getApplicationContext());
    }

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    /**
     * Starts a new session when the last activity is older than the timeout (or there was none),
     * and marks now as the last activity.
     */
    public static synchronized void onNewSession() {
        if (sTinyDB == null) {
            return;
        }
        long now = getCurrentTime();
        long lastActivity = sTinyDB.getLong(LAST_SESSION_ACTIVITY_MILLIS, 0);
        if (lastActivity <= 0 || now - lastActivity > SESSION_TIMEOUT_MILLIS || sTinyDB.getLong(SESSION_ID, 0) == 0) {
            sLastSessionMinutes = lastActivity > 0 ? TimeUnit.MILLISECONDS.toMinutes(now - lastActivity) : 0;
            sTinyDB.putLong(SESSION_ID, now);
            sTinyDB.putInt(SESSION_COUNT, sTinyDB.getInt(SESSION_COUNT) + 1);
            sIsNewSession = true;
        }
        sTinyDB.putLong(LAST_SESSION_ACTIVITY_MILLIS, now);
    }

    /**
     * True once after a new session has started; reading it clears it.
     */
    public static synchronized boolean isNewSession() {
        boolean isNewSession = sIsNewSession;
        sIsNewSession = false;
        return isNewSession;
    }

    /**
     * The id of the current session (the time it started), 0 before the first one.
     */
    public static long getNortazoSessionId() {
        return sTinyDB == null ? 0 : sTinyDB.getLong(SESSION_ID, 0);
    }

    /**
     * True during the first session after install.
     */
    public static boolean isFirstOpen() {
        return sTinyDB != null && sTinyDB.getInt(SESSION_COUNT) <= 1;
    }

    /**
     * True until the first launch has been recorded (MainActivity stores FIRST_LAUNCH).
     */
    public static boolean isFirstLaunch() {
        return sTinyDB != null && !sTinyDB.getBoolean(FIRST_LAUNCH);
    }

    /**
     * Minutes between the previous session's last activity and the start of the current one; 0
     * when there was no previous session.
     */
    public static long getLastSessionMinutes() {
        return sLastSessionMinutes;
    }
}
