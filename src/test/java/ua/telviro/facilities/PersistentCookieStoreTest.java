/*
 * A Java Robolectric test of PersistentCookieStore backed by a StringPreference. A first
 * CookieManager stores the login answer's Set-Cookie into its store. A second manager, over a new
 * store built on the same preference, must then send that cookie for another path on the same
 * host. After removeAll, the preference must be cleared and a third store must start empty.
 */
package ua.telviro.facilities;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import ua.telviro.data.prefs.StringPreference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The session cookie the API sets is kept in the session preference, so a cookie manager built
 * after a restart (as DataModule builds it) sends it again; logging out clears it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PersistentCookieStoreTest {
    /**
     * The host that every URI in the test uses and that each store is built for.
     */
    private static final String API = "https://nortazo.ua";

    @Test
    public void sessionCookieSurvivesARestart() throws Exception {
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("test", Context.MODE_PRIVATE);
        // Every store in the test reads and writes this one preference, which is what carries the
        // cookie across the rebuilt stores.
        StringPreference session = new StringPreference(prefs, "mk_session");
        URI login = URI.create(API + "/api/v2/login");

        // ACCEPT_ORIGINAL_SERVER only accepts cookies whose domain matches the request host, which
        // the login URI satisfies.
        CookieManager first = new CookieManager(new PersistentCookieStore(session, API),
                CookiePolicy.ACCEPT_ORIGINAL_SERVER);
        first.put(login, Collections.singletonMap("Set-Cookie",
                Collections.singletonList("telviro_sessionid=abc123; Path=/; HttpOnly")));

        // The new store shares nothing with the first one except the preference, so it can only
        // send the cookie by loading it from there.
        PersistentCookieStore restored = new PersistentCookieStore(session, API);
        CookieManager second = new CookieManager(restored, CookiePolicy.ACCEPT_ORIGINAL_SERVER);
        // The config path differs from the login path, so the cookie's Path=/ has to cover it for
        // the Cookie header to be built.
        Map<String, List<String>> headers = second.get(URI.create(API + "/api/v2/config"),
                Collections.<String, List<String>>emptyMap());
        assertTrue(String.valueOf(headers), headers.get("Cookie").get(0).contains("telviro_sessionid=abc123"));

        restored.removeAll();
        assertNull(session.get());
        // A fresh store built after removeAll finds nothing in the cleared preference.
        assertEquals(0, new PersistentCookieStore(session, API).getCookies().size());
    }
}
