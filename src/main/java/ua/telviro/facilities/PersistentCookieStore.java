/*
 * Wraps the in-memory store of a java.net CookieManager. Each add or remove goes to that store
 * first, then persist rewrites the whole preference from the cookies matching mUri. restore, run
 * once by the constructor, parses those lines back into the store. Expiry is tracked separately in
 * mExpiries as an absolute time, because HttpCookie only holds a max-age counted from now.
 */
package ua.telviro.facilities;

import android.text.TextUtils;

import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import ua.telviro.data.prefs.StringPreference;

/**
 * A cookie store that survives app restarts: cookies are kept in memory, and those for the given
 * URL (the API host, where the session cookie lives) are also written to the session preference,
 * one cookie a line in Set-Cookie form, and read back when the store is created.
 */
public class PersistentCookieStore implements CookieStore {

    private final CookieStore mStore = new CookieManager().getCookieStore();
    private final StringPreference mPreference;
    private final URI mUri;
    /**
     * Absolute expiry in epoch milliseconds per cookie, taken when it is added or restored. A
     * cookie with Max-Age 3600 added at time T keeps Expires at T plus 3600 s, however many later
     * writes happen.
     */
    private final Map<HttpCookie, Long> mExpiries = new HashMap<>();

    public PersistentCookieStore(StringPreference preference, String url) {
        mPreference = preference;
        mUri = URI.create(url);
        restore();
    }

    private void restore() {
        String saved = mPreference.get();
        if (TextUtils.isEmpty(saved)) {
            return;
        }
        for (String line : saved.split("\n")) {
            if (line.isEmpty()) {
                continue;
            }
            try {
                // HttpCookie.parse turns the saved Expires back into a max-age counted from now,
                // so rememberExpiry gets an absolute time close to the saved one.
                for (HttpCookie cookie : HttpCookie.parse(line)) {
                    mStore.add(mUri, cookie);
                    rememberExpiry(cookie);
                }
            } catch (IllegalArgumentException e) {
                // an unreadable line is dropped; the others are kept
            }
        }
    }

    private synchronized void persist() {
        StringBuilder result = new StringBuilder();
        // Cookies for other URIs are not written and live in memory only.
        for (HttpCookie cookie : mStore.get(mUri)) {
            if (result.length() > 0) {
                result.append('\n');
            }
            result.append(cookie.getName()).append('=').append(cookie.getValue());
            if (cookie.getDomain() != null) {
                result.append("; Domain=").append(cookie.getDomain());
            }
            if (cookie.getPath() != null) {
                result.append("; Path=").append(cookie.getPath());
            }
            // A negative max-age marks a session cookie. It is written without Expires, so parse
            // restores it as a session cookie again on the next start.
            if (cookie.getMaxAge() >= 0) {
                Long expiry = mExpiries.get(cookie);
                result.append("; Expires=").append(formatExpiry(expiry != null
                        ? expiry : System.currentTimeMillis() + cookie.getMaxAge() * 1000L));
            }
            if (cookie.getSecure()) {
                result.append("; Secure");
            }
            if (cookie.isHttpOnly()) {
                result.append("; HttpOnly");
            }
        }
        // With no matching cookie left, as after removeAll, the preference is cleared rather than
        // set to an empty string.
        if (result.length() == 0) {
            mPreference.delete();
        } else {
            mPreference.set(result.toString());
        }
    }

    /**
     * Holds the same lock as persist, so mExpiries is not read while an add updates it.
     */
    private synchronized void rememberExpiry(HttpCookie cookie) {
        if (cookie.getMaxAge() >= 0) {
            mExpiries.put(cookie, System.currentTimeMillis() + cookie.getMaxAge() * 1000L);
        } else {
            mExpiries.remove(cookie);
        }
    }

    private static String formatExpiry(long time) {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe.
        // Locale.US keeps day and month names in English whatever the device locale, in the cookie
        // date form HttpCookie.parse reads.
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(new Date(time));
    }

    @Override
    public void add(URI uri, HttpCookie cookie) {
        mStore.add(uri, cookie);
        rememberExpiry(cookie);
        persist();
    }

    @Override
    public List<HttpCookie> get(URI uri) {
        return mStore.get(uri);
    }

    @Override
    public List<HttpCookie> getCookies() {
        return mStore.getCookies();
    }

    @Override
    public List<URI> getURIs() {
        return new ArrayList<>(mStore.getURIs());
    }

    @Override
    public boolean remove(URI uri, HttpCookie cookie) {
        boolean removed = mStore.remove(uri, cookie);
        persist();
        return removed;
    }

    @Override
    public boolean removeAll() {
        boolean removed = mStore.removeAll();
        persist();
        return removed;
    }
}
