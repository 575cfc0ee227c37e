package ua.telviro.facilities;

import android.os.Build;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sets the app's User-Agent on every request. The clients of outside services (mail tracking,
 * link redirects) get only this header; the app's own API client uses UserAgentInterceptor, which
 * adds the session headers too.
 */
@Singleton
public class DefaultUserAgentInterceptor implements Interceptor {

    static final String APP_NAME = "MKAndroid/131303";

    @Inject
    public DefaultUserAgentInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request().newBuilder()
                .header("User-Agent", createUserAgent())
                .build();
        return chain.proceed(request);
    }

    /**
     * For example "MKAndroid/131303 (Android 14; google/oriole/Pixel 6)".
     */
    public String createUserAgent() {
        return APP_NAME + " (" + createOS() + "; " + createDevice() + ")";
    }

    public String createOS() {
        return "Android " + Build.VERSION.RELEASE;
    }

    public String createDevice() {
        return (Build.BRAND + "/" + Build.PRODUCT + "/" + Build.MODEL).replaceAll("[^\\x20-\\x7E]", "?");
    }
}
