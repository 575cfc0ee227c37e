/*
 * Shows a page from the production host in an MKWebView. When the launching intent carries a
 * fragment tag, it is appended to the URL. createActivityGraph supplies the per-activity graph
 * that ActivityScope builds. onCreate binds the web view and sets the title. It then installs a
 * URL listener and loads the page. Back presses step through the web history before they close the
 * activity.
 */
package ua.telviro.ui.black;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.BindView;

import dagger.ObjectGraph;

import javax.inject.Inject;

import ua.telviro.R;
import ua.telviro.data.HostProvider;
import ua.telviro.data.fragments.DeepLinkDispatcher;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.view.TitleView;
import ua.telviro.ui.webview.MKWebView;
import ua.telviro.ui.webview.UrlHelper;

public class BlackActivity extends BaseActivity {

    /**
     * This path is appended to the production API base URL in reloadBlack.
     */
    public static final String BLACK_URL = "/black/?_bare=1";

    /**
     * Intent extra key; its string value becomes the URL fragment after '#'.
     */
    public static final String BLACK_FRAGMENT = "BLACK_FRAGMENT";

    @Inject HostProvider mHostProvider;
    @Inject TitleView mTitleView;
    @Inject DeepLinkDispatcher mDeepLinkDispatcher;

    @BindView(R.id.web_view) MKWebView mWebView;

    public static void start(Context context) {
        // NEW_TASK allows starting from a context that is not an activity; CLEAR_TOP clears any
        // activities above an existing instance in the task.
        context.startActivity(
                new Intent(context, BlackActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Only the fragment tag is read back in this class, in reloadBlack; the Uri is stored under
     * EXTRA_REFERRER.
     */
    public static void startByDeepLink(Context context, String fragmentTag, Uri data) {
        context.startActivity(
                new Intent(context, BlackActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra(BLACK_FRAGMENT, fragmentTag)
                        .putExtra(Intent.EXTRA_REFERRER, data)
        );
    }

    @Override
    protected ObjectGraph createActivityGraph() {
        return ActivityScope.activityScope(this).getResultGraph();
    }

    @Override
    public void onBackPressed() {
        // The activity closes only when the page has no earlier history entry or the view is not
        // bound yet.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.web_activity);
        ButterKnife.bind(this);

        mTitleView.setTitle(R.string.black_title);
        mTitleView.setShowUp(true);

        mWebView.setUrlListener(new MKWebView.UrlListener() {
            @Override
            public void onLoad(String url) {

            }

            @Override
            public boolean shouldOverrideUrl(String url) {
                // Links outside the production host open in an external viewer
                if (!url.startsWith(mHostProvider.getProductionApiUrl())) {
                    // Any URL that does not begin with the production API URL is handed to
                    // whichever installed app handles ACTION_VIEW.
                    Intent i = new Intent(Intent.ACTION_VIEW)
                            .setData(Uri.parse(url));
                    try {
                        startActivity(i);
                    } catch (ActivityNotFoundException e) {
                        // No installed app handles this link, so it is not opened
                    }
                    return true;
                }
                // For links on the production host, UrlHelper and the deep link dispatcher decide
                // the result.
                return UrlHelper.INSTANCE.shouldOverrideUrl(mDeepLinkDispatcher, url);
            }
        });

        reloadBlack();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void reloadBlack() {
        StringBuilder url = new StringBuilder(mHostProvider.getProductionApiUrl())
                .append(BLACK_URL);
        // If the extra is "sale", the URL ends in "/black/?_bare=1#sale"; if the extra is missing,
        // no '#' is added.
        if (getIntent() != null) {
            String fragment = getIntent().getStringExtra(BLACK_FRAGMENT);
            if (fragment != null) {
                url.append("#").append(fragment);
            }
        }
        mWebView.loadUrlWithHeaders(url.toString());
    }
}
