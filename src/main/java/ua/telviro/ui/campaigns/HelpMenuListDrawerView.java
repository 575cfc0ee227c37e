/*
 * Side drawer panel that scrolls and offers contact actions: a call dialog, three messaging deep
 * links and a tap area that closes it. ButterKnife wires the click handlers once inflation
 * finishes. Each link handler goes through startActivityByDeepLink, which tries the app link,
 * falls back to a store link, then closes the drawer with a back press. Requests to make the panel
 * INVISIBLE are dropped unless they come through setVisibilityForce, so only that path can hide it
 * that way.
 */
package ua.telviro.ui.campaigns;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;

import ua.telviro.R;
import ua.telviro.ui.view.MKDrawerLayout;

public class HelpMenuListDrawerView extends ScrollView implements MKDrawerLayout.MKDrawerVisibilityLocked {

    public HelpMenuListDrawerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Closes the drawer by sending a back press to the host, so the view's context must be an
     * Activity or the cast throws.
     */
    private void closeDrawerMenu() {
        ((Activity)getContext()).onBackPressed();
    }

    /**
     * If the first intent fails, this calls itself once with the fallback and a null fallback, so
     * there are at most two attempts. For example, if the app link fails and the store link opens,
     * the inner call closes the drawer and the outer one returns, so the drawer closes once. With
     * an empty fallback the failure is swallowed and the drawer still closes.
     */
    private void startActivityByDeepLink(String initialUrl, String fallbackUrl) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(initialUrl));
            getContext().startActivity(intent);
        } catch (Throwable e) {
            if (!TextUtils.isEmpty(fallbackUrl)) {
                startActivityByDeepLink(fallbackUrl, null);
                return;
            }
        }
        closeDrawerMenu();
    }


    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Binding has to wait until the children are inflated, because the generated binder looks
        // up each button id and throws if one is absent.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.help_right_menu_call_btn)
    public void onRightHelpMenuCallClicked() {
        new MaterialDialog.Builder(getContext())
                .customView(R.layout.call_view, false)
                .show();
    }

    @OnClick(R.id.help_right_menu_layout)
    public void onRightHelpMenuCloseClicked() {
        closeDrawerMenu();
    }

    @OnClick(R.id.help_right_menu_messenger_btn)
    public void onRightHelpMenuFBClicked() {
        startActivityByDeepLink("fb-messenger://user/100000000000000", "market://details?id=com.facebook.orca");
    }

    @OnClick(R.id.help_right_menu_telegram_btn)
    public void onRightHelpMenuTelegramClicked() {
        startActivityByDeepLink("https://telegram.me/example_shop_bot", "market://details?id=org.telegram.messenger");
    }

    @OnClick(R.id.help_right_menu_viber_btn)
    public void onRightHelpMenuViberClicked() {
        startActivityByDeepLink("viber://pa?chatURI=exampleshop", "market://details?id=com.viber.voip");
    }

    @Override
    public void setVisibility(int visibility) {
        if (View.INVISIBLE == visibility) {
            return; //INVISIBLE is ignored here, use setVisibilityForce to apply it
        }
        super.setVisibility(visibility);
    }

    /**
     * Applies any value directly, including INVISIBLE, because it skips the filter in
     * setVisibility.
     */
    @Override
    public void setVisibilityForce(int visibility) {
        super.setVisibility(visibility);
    }
}
