/*
 * Shows a web page from the production host inside the menu tab, optionally with an anchor taken
 * from a deep link. The page URL is built from HostProvider and the fragment arguments each time
 * the content view is created. Tapped links that do not start with the production URL are opened
 * through an ACTION_VIEW intent, and all others go to UrlHelper together with the
 * DeepLinkDispatcher. Back presses step through the web history before falling back to the base
 * fragment.
 */
package ua.telviro.ui.black;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.BindView;

import dagger.ObjectGraph;

import javax.inject.Inject;

import ua.telviro.R;
import ua.telviro.data.HostProvider;
import ua.telviro.data.fragments.DeepLinkDispatcher;
import ua.telviro.data.fragments.TabFragments;
import ua.telviro.ui.main.BaseFragment;
import ua.telviro.ui.main.MainActivity;
import ua.telviro.ui.webview.MKWebView;
import ua.telviro.ui.webview.UrlHelper;

public class BlackFragment extends BaseFragment {

    /**
     * Argument key under which showByDeepLink stores the anchor that reloadBlack reads.
     */
    public final static String BLACK_FRAGMENT = "BLACK_FRAGMENT";
    public final static String BLACK_URL = "/black/?_bare=1";

    public static final String FRAGMENT_TAG = "BlackFragment";

    @BindView(R.id.web_view) MKWebView mWebView;

    @Inject DeepLinkDispatcher mDeepLinkDispatcher;
    @Inject HostProvider mHostProvider;

    /**
     * Builds the production URL plus BLACK_URL, then appends "#" and the anchor when the arguments
     * hold a non-empty one. Example: with the anchor "faq" the URL ends in "/black/?_bare=1#faq";
     * with no arguments, or with an empty anchor, it ends in "?_bare=1".
     */
    private void reloadBlack() {
        final StringBuilder stringBuilder = new StringBuilder(mHostProvider.getProductionApiUrl())
                .append(BLACK_URL);
        final String black = BLACK_FRAGMENT;
        if (getArguments() != null) {
            if (!TextUtils.isEmpty(getArguments().getString(black))) {
                stringBuilder.append("#");
                stringBuilder.append(getArguments().getString(black));
            }
        }

        mWebView.loadUrlWithHeaders(stringBuilder.toString());
    }

    public static void show(Context context) {
        BlackFragment.show(context, null);
    }

    /**
     * Opens the fragment in the MENU tab with the given arguments. Nothing happens when no
     * MainActivity can be reached from the context.
     */
    private static void show(Context context, Bundle args) {
        MainActivity activity = MainActivity.getMainActivity(context);
        if (activity != null) {
            activity.getNavigationFragmentController().show(BlackFragment.class, TabFragments.MENU, args, null, null);
        }
    }

    /**
     * Stores the anchor under BLACK_FRAGMENT so that reloadBlack appends it after "#". A null or
     * empty anchor gives the plain page.
     */
    public static void showByDeepLink(Context context, String anchor) {
        Bundle args = new Bundle();
        args.putString(BLACK_FRAGMENT, anchor);
        show(context, args);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.web_activity, container, false);
        ButterKnife.bind(this, view);
        // The listener is set before the first load, so links on the initial page are already
        // routed through it.
        mWebView.setUrlListener(new MKWebView.UrlListener() {
            @Override
            public void onLoad(String url) {

            }

            @Override
            public boolean shouldOverrideUrl(String url) {
                // Returning true tells the web view the URL was handled here. A URL that does not
                // start with the production API URL is handed to an ACTION_VIEW intent and always
                // counts as handled. A URL that does start with it gets whatever UrlHelper
                // decides.
                boolean processed = false;
                if (!url.startsWith(mHostProvider.getProductionApiUrl())) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url));
                    startActivity(browserIntent);
                    processed = true;
                } else {
                    processed = UrlHelper.INSTANCE.shouldOverrideUrl(mDeepLinkDispatcher, url);
                }

                return processed;
            }
        });

        // Runs on every content view creation, so recreating the view reloads the page from the
        // current arguments.
        reloadBlack();
        return view;
    }

    @Override
    public ObjectGraph createFragmentGraph() {
        return FragmentScope.fragmentScope(this).getResultGraph();
    }

    @Override
    public String getFragmentTag() {
        return FRAGMENT_TAG;
    }

    @Override
    public boolean onBackPressed() {
        // Returns true when the web view used the back press to go back one page. Otherwise the
        // base fragment decides. The null check covers calls made while the view is not bound.
        boolean stopProcess = false;
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            stopProcess = true;
        } else {
            stopProcess = super.onBackPressed();
        }

        return stopProcess;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSetupTitle() {
        getTitleToolbar().setShowUp(true);
        getTitleToolbar().setTitle(R.string.black_title);
    }


}
