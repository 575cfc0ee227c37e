/*
 * Loads app configuration from the REST API, keeps the latest copy with a timestamp, and pairs
 * each load with a request for server text strings; it also starts a Firebase Remote Config fetch.
 * refresh requests the config on an io thread and flatMaps each result through a zip of the
 * messages request and GetMessages, which swaps in the new strings and passes the config on to
 * onNext on the main thread. onNext stores the config, updates base and image host URLs, and posts
 * ConfigUpdated; onError posts ConfigUpdatedError. getConfig starts a refresh once the cache
 * window has passed, and the accessors return defaults while no config is loaded.
 */
package ua.telviro.data.config;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.FuncN;
import rx.schedulers.Schedulers;

import ua.telviro.R;
import ua.telviro.data.HostProvider;
import ua.telviro.data.rest.RestApi;
import ua.telviro.data.rest.entities.Config;
import ua.telviro.facilities.EventBus;
import ua.telviro.facilities.UserAgentInterceptor;
import ua.telviro.utils.AnalyticsUtils;
import ua.telviro.utils.ImageUrlRebuilder;

public class ConfigController implements Observer<Config> {

    public static String DISABLE_BLACK = "disable-black";
    public static String USE_OLD_MAIN = "use-old-main";
    public static String USE_OLD_PRODUCT = "use-old-product";
    public static String USE_OLD_NAVIGATION = "use-old-navigation";
    public static String DISABLE_VIEW_MODEL = "disable-view-model";
    /**
     * Keys into serverStrings; getTextMin and getTextNeg fall back to local string resources when
     * a key is absent.
     */
    private static final String TEXT_MIN = "android_textMin";
    private static final String TEXT_NEG = "android_textNeg";

    /**
     * Ten minutes in milliseconds (600000); getConfig refreshes once this much time has passed
     * since timeConfig.
     */
    private static final long CACHE_TIME = TimeUnit.MILLISECONDS.convert(10, TimeUnit.MINUTES);

    /**
     * Zero, as at start, after resetConfig or after onError, makes the next getConfig refresh at
     * once.
     */
    private long timeConfig = 0;

    private final RestApi mRestApi;
    private final HostProvider mHostProvider;
    private final Application mApplication;
    private final UserAgentInterceptor mUserAgentInterceptor;
    /**
     * Until a Firebase fetch succeeds, every refresh also starts a new Firebase fetch.
     */
    private volatile boolean mIsFirebaseConfigFetched;

    private Config mConfig; // @todo should be thread safe

    /**
     * The map is filled before it is assigned, and readers copy the reference to a local once per
     * call.
     */
    private volatile HashMap<String, String> serverStrings = new HashMap<>(); // @todo should be thread safe

    public static class ConfigUpdated {}

    public static class ConfigUpdatedError {}

    public ConfigController(Application application, RestApi restApi,
                            HostProvider hostProvider, UserAgentInterceptor userAgentInterceptor) {
        mHostProvider = hostProvider;
        mApplication = application;
        mRestApi = restApi;
        mUserAgentInterceptor = userAgentInterceptor;
    }

    /**
     * The zip emits the given config only after the messages request has emitted or fallen back,
     * so onNext never runs before serverStrings is replaced.
     */
    private static Observable<Config> buildRefreshObservable(ConfigController controller, Config config) {
        return Observable.zip(controller.getObservebleListOfMessage(), controller.new GetMessages(config))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private List<Observable<HashMap<String, String>>> getObservebleListOfMessage() {
        List<Observable<HashMap<String, String>>> listMessages = new ArrayList<>();
        // A failed messages request emits messagesOnError's value instead of an error, so it
        // cannot fail the config refresh.
        listMessages.add(mRestApi.getMessages()
                .onErrorReturn((Throwable throwable) -> {
                    return messagesOnError(throwable); }));
        return listMessages;
    }

    /**
     * Returns null; GetMessages treats a null first argument as no server strings.
     */
    public static HashMap messagesOnError (Throwable throwable) {

        HashMap hashMapError = null;

        return hashMapError;
    }

    /**
     * args[0] is the map from the single zipped messages source.
     */
    public class GetMessages implements FuncN<Config> {
        private final Config config;

        public GetMessages(Config config) {
            this.config = config;
        }

        @Override
        public Config call(Object... args) {

            // Replaced on every refresh, so strings missing from the latest response are dropped
            // even when the request failed.
            HashMap<String, String> strings = new HashMap<>();
            if (args != null && args.length>0 && args[0] != null) {
                /*Server messages*/
                strings.putAll((HashMap)args[0]);
            }
            serverStrings = strings;
            return config;
        }
    }

    public static class FirebaseConfigUpdated {}

    public class FirebaseRemoteConfigListener implements OnSuccessListener<Void> {

        @Override
        public void onSuccess(Void aVoid) {
            // Set before activation, so refresh stops starting fetches whether or not activation
            // succeeds.
            mIsFirebaseConfigFetched = true;
            // Fetched values are readable through getString only after activate; a successful
            // activation posts FirebaseConfigUpdated and reports the experiment variants.
            FirebaseRemoteConfig.getInstance().activate().addOnCompleteListener(task -> handleActivateResult(task));
        }

        private void handleActivateResult(Task task) {
            if (task.isSuccessful()) {
                EventBus.postToUi(new FirebaseConfigUpdated());
                trackFirebaseExperiments();
            }
        }

        private String getConfigValue(String key) {
            return FirebaseRemoteConfig.getInstance().getString(key);
        }

        /**
         * Reads "current_experiments" as pipe-separated keys and joins each key's value with '|',
         * e.g. keys "a|b" with values x and y give "x|y"; the substring drops the trailing
         * separator, and an empty key list returns null.
         */
        private String parseAbTests() {
            String abTestKeys = getConfigValue("current_experiments");
            List<String> ids = Arrays.asList(abTestKeys.split("\\|"));
            StringBuilder sb = new StringBuilder();

            if (abTestKeys.length() == 0) {
                return null;
            }

            for (String id : ids) {
                sb.append(getConfigValue(id)).append("|");
            }
            return sb.substring(0, sb.length() - 1);
        }

        private void trackFirebaseExperiments() {
            String val = parseAbTests();
            AnalyticsUtils.getHelper().setAbTestVariant(val);

        }
    }

    /**
     * False when no config is loaded, the config has no switch map, or the name is absent.
     */
    public boolean getSwitcher(String name) {
        if (mConfig != null &&
                mConfig.switches != null && mConfig.switches.containsKey(name)) {
            return mConfig.switches.get(name);
        }

        return false;
    }

    /**
     * 50 is used while no config is loaded.
     */
    public int getMaxSelectFilters() {
        if (mConfig != null) {
            return mConfig.max_select_filters;
        }
        return 50;
    }

    public boolean isRequireGdpr() {
        if (mConfig != null && mConfig.requireGdpr != null) {
            return mConfig.requireGdpr;
        }
        return false;
    }

    public boolean hasConfig() {
        return mConfig != null;
    }


    /**
     * timeConfig is advanced before refresh so calls within the next window start no further
     * requests; the current, possibly null, config is returned at once rather than the refreshed
     * one.
     */
    public Config getConfig() {
        if (System.currentTimeMillis() > timeConfig + CACHE_TIME) {
            timeConfig = System.currentTimeMillis();
            refresh(0);
        }
        return mConfig;
    }

    public String getTextMin(Context context) {
        HashMap<String, String> strings = serverStrings;
        if (strings.containsKey(TEXT_MIN)) {
            return strings.get(TEXT_MIN);
        } else {
            return context.getString(R.string.text_min);
        }
    }

    public String getTextNeg(Context context) {
        HashMap<String, String> strings = serverStrings;
        if (strings.containsKey(TEXT_NEG)) {
            return strings.get(TEXT_NEG);
        } else {
            return context.getString(R.string.text_neg);
        }
    }

    /**
     * The config request is postponed by delaySecond seconds, and this controller receives the
     * result through onNext or onError.
     */
    public void refresh(int delaySecond) {
        mRestApi.getConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .delaySubscription(delaySecond, TimeUnit.SECONDS)
                .flatMap(config -> buildRefreshObservable(this, config))
                .subscribe(this);

        if (!mIsFirebaseConfigFetched) {
            fetchFirebaseConfig();
        }
    }

    public void fetchFirebaseConfig() {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // Fetch remote config with a minimum fetch interval of one hour
        long minimumFetchInterval = TimeUnit.SECONDS.convert(1, TimeUnit.HOURS);
        remoteConfig.fetch(minimumFetchInterval)
                .addOnSuccessListener(new FirebaseRemoteConfigListener());
    }

    /**
     * The next getConfig starts a refresh, and hasConfig returns false until onNext delivers a new
     * config.
     */
    public void resetConfig() {
        timeConfig = 0;
        mConfig = null;
    }

    @Override
    public void onNext(Config config) {
        mConfig = config;
        timeConfig = System.currentTimeMillis();

        // The host provider gets the new API base URL before the user-agent interceptor reads the
        // production config URL from it.
        mHostProvider.setBaseUrl(config.apiBaseUrl);
        mUserAgentInterceptor.setBaseUrl(mHostProvider.getProductionConfigApiUrl());
        mConfig.init(mApplication);
        ImageUrlRebuilder.setupImageHostUrl(mConfig != null? mConfig.getImageLocation() : null, mHostProvider);
        ImageUrlRebuilder.setupProductImageHostUrl(mConfig != null? mConfig.getProductImageLocation() : null, mHostProvider);

        EventBus.postToUi(new ConfigUpdated());
    }

    @Override
    public void onError(Throwable throwable) {
        // Clearing the timestamp makes the next getConfig retry at once instead of waiting out the
        // cache window.
        timeConfig = 0;
        throwable.getStackTrace();
        EventBus.postToUi(new ConfigUpdatedError());
    }

    @Override
    public void onCompleted() {
    }
}
