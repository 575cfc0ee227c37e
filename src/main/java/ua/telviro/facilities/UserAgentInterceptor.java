package ua.telviro.facilities;

import android.app.Application;
import android.net.Uri;
import android.text.TextUtils;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import ua.telviro.data.analytics.MKAnalytics;
import ua.telviro.firebase.FirebaseHelper;
import ua.telviro.utils.DeviceUtils;
import ua.telviro.utils.LocaleHelper;

/**
 * Adds the app's headers to the requests of the shared API client: user agent, device id, app
 * version, OS and device, A/B test header, Black flag, language, client time and analytics id, and
 * "Cache-Control: no-cache" while the HTTP cache is switched off. The web view sends the same set
 * (MKAnalytics.createWebViewHeader). Once the API base URL is known, the session headers go only
 * to that host; other hosts get the user agent alone.
 */
@Singleton
public class UserAgentInterceptor extends DefaultUserAgentInterceptor {

    private static final String VERSION_NAME = "13.13.3";

    private final Application mApplication;
    private volatile String mBaseHost;
    private volatile boolean mHasBlack;
    private volatile boolean mDisabledCache;
    private String mUdid;

    @Inject
    public UserAgentInterceptor(Application application) {
        mApplication = application;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request original = chain.request();
        Request.Builder builder = original.newBuilder()
                .header("User-Agent", createUserAgent());
        String baseHost = mBaseHost;
        if (baseHost == null || baseHost.equalsIgnoreCase(original.url().host())) {
            builder.header("X-MK-UDID", getUdid())
                    .header("X-MK-Version", VERSION_NAME)
                    .header("X-MK-OS", createOS())
                    .header("X-MK-Device", createDevice())
                    .header("X-AB", FirebaseHelper.INSTANCE.getServerABHeader())
                    .header("X-Lang", LocaleHelper.getLanguage())
                    .header("X-CLIENT-MS", String.valueOf(System.currentTimeMillis()))
                    .header("X-KCID", MKAnalytics.get().getKcid());
            if (mHasBlack) {
                builder.header("X-MK-BLACK", "1");
            }
            if (mDisabledCache) {
                builder.header("Cache-Control", "no-cache");
            }
        }
        return chain.proceed(builder.build());
    }

    /**
     * Only the host of the URL is kept; a null or empty URL sends the headers to every host again.
     */
    public void setBaseUrl(String baseUrl) {
        mBaseHost = TextUtils.isEmpty(baseUrl) ? null : Uri.parse(baseUrl).getHost();
    }

    public void setHasBlack(boolean hasBlack) {
        mHasBlack = hasBlack;
    }

    public boolean getHasBlack() {
        return mHasBlack;
    }

    public void setDisabledCache(boolean disabledCache) {
        mDisabledCache = disabledCache;
    }

    public String getUserAgent() {
        return createUserAgent();
    }

    public synchronized String getUdid() {
        if (mUdid == null) {
            mUdid = DeviceUtils.getUDID(mApplication);
        }
        return mUdid;
    }

    public String getVersionName() {
        return VERSION_NAME;
    }
}
