/*
 * Help screen that runs in one of two modes, chosen by its launch intent. Without a help link it
 * shows the help topics from string resources plus a version footer, and tapping a topic starts
 * another instance of this activity with that topic's link. With a link it shows the page in a web
 * view and routes each link inside it: links to other hosts open in an external app, app links may
 * go to the deep-link dispatcher, and the rest are reloaded with the bare parameter when they lack
 * it. Its Dagger graph comes from ActivityScope, which supplies the injected title view and
 * dispatcher.
 */
package ua.telviro.ui.help;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.nhaarman.listviewanimations.appearance.AnimationAdapter;
import com.nhaarman.listviewanimations.appearance.simple.SwingRightInAnimationAdapter;
import com.nhaarman.listviewanimations.itemmanipulation.DynamicListView;

import dagger.ObjectGraph;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import ua.telviro.R;
import ua.telviro.data.fragments.DeepLinkDispatcher;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.tools.UiUtils;
import ua.telviro.ui.view.TitleView;
import ua.telviro.ui.webview.MKWebView;
import ua.telviro.ui.webview.UrlHelper;

public class HelpActivity extends BaseActivity implements View.OnClickListener {
    public static final String EXTRA_HELP_TITLE = "extra_help_title";
    public static final String EXTRA_HELP_LINK = "extra_help_link";
    private final List<String> mItems = new ArrayList<>();
    @Inject
    TitleView mTitleView;
    @Inject
    DeepLinkDispatcher mDeepLinkDispatcher;

    private AnimationAdapter mAnimAdapter;
    private MKWebView webView;

    /**
     * Opens the topic list. Only the title extra is set, so onCreate takes the list branch.
     */
    public static void start(final Context context) {
        final Intent intent = new Intent(context, HelpActivity.class).
                putExtra(EXTRA_HELP_TITLE, context.getString(R.string.help_main_title));
        context.startActivity(intent);
    }

    /**
     * Opens one help page. Setting the link extra makes onCreate take the web view branch.
     */
    public static void startHelpView(final Context context, String title, String helpLink) {
        final Intent intent = new Intent(context, HelpActivity.class)
                .putExtra(EXTRA_HELP_LINK, helpLink)
                .putExtra(EXTRA_HELP_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected ObjectGraph createActivityGraph() {
        // A child of the application graph with ActivityScope added, so injected members resolve
        // against both.
        return ActivityScope.activityScope(this).getResultGraph();
    }

    private void initBottomPanel() {
        TextView versionTv = findViewById(R.id.version);
        versionTv.setText("version 4.50.1");
        UiUtils.show(findViewById(R.id.footer));
        versionTv.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // Steps back through the web view's history first. The activity closes only once no
        // earlier page is left, or in list mode, where webView stays null.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(final View view) {
        // hidden host dialog
        if (clickTime + 500 > System.currentTimeMillis()) {
            clickCount++;
        } else {
            clickCount = 1;
        }
        clickTime = System.currentTimeMillis();

        if (clickCount > 4) {
            HostSetDialog.show(this);
        }
    }

    /**
     * Time of the last footer tap and the length of the current quick-tap run; only onClick reads
     * or writes them.
     */
    private long clickTime;
    private int clickCount;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A help link selects the web page layout. Without one, the list layout and its footer are
        // used.
        if (intent.hasExtra(EXTRA_HELP_LINK)) {
            setContentView(R.layout.activity_help_text);
            String helpLink = intent.getStringExtra(EXTRA_HELP_LINK);
            initWebView(helpLink);
        } else {
            setContentView(R.layout.activity_help_categories);
            initBottomPanel();
            initList();
        }
        // Runs after setContentView for both layouts, so the title bar shows the title extra in
        // either mode.
        mTitleView.setShowUp(true);
        mTitleView.setShowIcon(true);
        mTitleView.setTitle(getIntent().getStringExtra(EXTRA_HELP_TITLE));
    }

    private void initList() {
        // Titles and URLs come from two parallel arrays matched by index. The URL array must have
        // at least as many entries as the title array, or a tap on a later row throws.
        final List<String> titleList = new ArrayList(Arrays.asList(getResources().getStringArray(R.array.help_main)));
        final List<String> urlList = new ArrayList(Arrays.asList(getResources().getStringArray(R.array.help_main_urls)));
        mItems.addAll(titleList);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.activity_help_list_item, R.id.help_list_item_text);
        adapter.addAll(mItems);
        DynamicListView list = findViewById(R.id.list_help);
        // The animation adapter wraps the plain adapter and is given the list view it animates
        // before being set as that list's adapter.
        mAnimAdapter = new SwingRightInAnimationAdapter(adapter);
        mAnimAdapter.setAbsListView(list);
        list.setAdapter(mAnimAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long l) {
                // position indexes the original arrays directly, because the adapter holds the
                // titles in the same order.
                String title = titleList.get(position);
                String url = urlList.get(position);
                startHelpView(adapterView.getContext(), title, url);
            }
        });
    }

    private void initWebView(String helpLink) {
        webView = findViewById(R.id.webview_text_help);
        // Fully transparent, letting the layout background show through.
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setScrollContainer(false);
        // The listener is set before the first load, so every navigation from the page passes
        // through shouldOverrideUrl.
        webView.setUrlListener(new MKWebView.UrlListener() {
            @Override
            public void onLoad(final String url) {
            }

            @Override
            public boolean shouldOverrideUrl(final String stringUrl) {
                // true tells the web view the URL was dealt with here and must not be loaded by
                // it. Only an app-host URL that already has the bare parameter and is not taken by
                // the deep-link dispatcher returns false.
                boolean handled = true;

                final Uri uri = Uri.parse(stringUrl);

                // Links to other hosts go to whatever app handles ACTION_VIEW and never load
                // inside this page.
                if (!UrlHelper.isTelviRoHost(uri)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // No installed app handles this link, so it is not opened
                    }
                } else {
                    if (UrlHelper.INSTANCE.shouldOverrideUrl(mDeepLinkDispatcher, stringUrl)) {
                        // handled by UrlHelper
                    } else { // help page or not overridden
                        if (!UrlHelper.INSTANCE.hasBare(uri)) {
                            // handled stays true because reloadWithBare starts the load itself.
                            reloadWithBare(uri);
                        } else {
                            handled = false;
                        }
                    }
                }
                return handled;
            }
        });

        final Uri hostUri = Uri.parse(helpLink);
        // load the link as is only when it already has the bare parameter
        if (!UrlHelper.INSTANCE.hasBare(hostUri)) {
            reloadWithBare(hostUri);
        } else {
            webView.loadUrlWithHeaders(helpLink);
        }
    }

    private void reloadWithBare(final Uri uri) {
        // Stops any load in progress before starting the bare URL, so only the bare one proceeds.
        webView.stopLoading();
        webView.loadUrlWithHeaders(UrlHelper.getUrlWithBare(uri).toString());
    }
}
