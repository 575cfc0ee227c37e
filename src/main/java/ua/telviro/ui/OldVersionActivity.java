/*
 * Blocks use of an unsupported app version. start() opens this screen in a fresh task with a
 * message, onCreate shows that message or a default string, and the button takes the user to the
 * app's store listing. The message comes from callers such as the version checks in SplashActivity
 * and DrawerActivity.
 */
package ua.telviro.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import dagger.ObjectGraph;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

/**
 * Shown instead of the app when the config no longer supports this version: tells the user so
 * and leads to the store page. Back closes the app.
 */
public class OldVersionActivity extends BaseActivity {

    private static final String EXTRA_TEXT = "extra_text";

    MKTextView textView;

    public static void start(Context context, String text) {
        // CLEAR_TASK together with NEW_TASK drops every activity of the current task, so none of
        // the app's earlier screens remain beneath this one.
        context.startActivity(new Intent(context, OldVersionActivity.class)
                .putExtra(EXTRA_TEXT, text)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_old_version);
        // ButterKnife.bind wires the @OnClick button to update() and has to follow setContentView,
        // because it looks views up in the inflated layout.
        ButterKnife.bind(this);
        String text = getIntent().getStringExtra(EXTRA_TEXT);
        // A null extra, from start called with null or a launch that skipped start, falls back to
        // the text_min string.
        textView.setText(text != null ? text : getString(R.string.text_min));
    }

    /**
     * Nothing is injected here.
     */
    @Override
    protected ObjectGraph createActivityGraph() {
        return null;
    }

    @OnClick(R.id.button)
    void update() {
        String packageName = getPackageName();
        try {
            // The market: scheme needs an installed store app. When none can handle it,
            // startActivity throws ActivityNotFoundException and the web page of the same listing
            // is opened instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
