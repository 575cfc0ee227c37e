/*
 * Shows an informational screen whose text comes from one of two HTML string resources, picked
 * from the current profile, with a link area and a button that both navigate elsewhere. Dagger
 * fills profileController and deepLinkDispatcher, and createContentView reads the profile before
 * choosing the text. ButterKnife then binds info and moreBtn from the inflated layout. A tapped
 * link passes its URL to the dispatcher, and the button opens NortazoIDFragment. onDestroyView
 * drops the listener and both view references, so nothing may touch them once the view is gone.
 */
package ua.telviro.ui.profile.cards;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import dagger.ObjectGraph;

import javax.inject.Inject;

import ua.telviro.R;
import ua.telviro.data.fragments.DeepLinkDispatcher;
import ua.telviro.data.fragments.NavigationFragmentController;
import ua.telviro.data.fragments.TabFragments;
import ua.telviro.data.profile.ProfileController;
import ua.telviro.ui.kastaid.NortazoIDFragment;
import ua.telviro.ui.main.BaseFragment;
import ua.telviro.ui.main.MainActivity;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.utils.SpannableUtils;

/**
 * Screen with an HTML text whose links go to the deep-link dispatcher, and a "more" button that
 * opens NortazoIDFragment.
 */
public class NortazoIDRecomendFragment extends BaseFragment
        implements View.OnClickListener, SpannableUtils.LinksListener {

    public static final String FRAGMENT_TAG = NortazoIDRecomendFragment.class.getSimpleName();

    @Inject
    public ProfileController profileController;
    @Inject
    public DeepLinkDispatcher deepLinkDispatcher;

    @BindView(R.id.info)
    public MKTextView info;
    @BindView(R.id.more)
    public View moreBtn;

    @Override
    public ObjectGraph createFragmentGraph() {
        // The graph returned here must supply both injected fields, because createContentView
        // dereferences profileController without a null check.
        return FragmentScope.fragmentScope(this).getResultGraph();
    }

    @Override
    public void onSetupTitle() {
        getTitleToolbar().showUp(R.drawable.ic_clear_black_24dp);
        // A transparent background and zero elevation leave the toolbar with no visible bar colour
        // or shadow over the white content.
        getTitleToolbar().setToolbarBackground(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        getTitleToolbar().setElevation(0_0f);
    }

    @Override
    public void showAppBarShadow() {
        //no shadow
    }

    @Override
    public int getBackgroundColorId() {
        return android.R.color.white;
    }

    @Nullable
    @Override
    public Rect getCustomPaddingRect() {
        // Reserves space equal to the tab bar height at the bottom only, while left, top and right
        // stay 0.
        int padding = getResources().getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_height);
        return new Rect(0, 0, 0, padding);
    }

    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The width cap set next applies only on tablets, as setMaxWidthTabletOnly(true) requests.
        getFragmentContent().setMaxWidthTabletOnly(true);
        getFragmentContent().setMaxWidth(getResources().getDimensionPixelSize(R.dimen.max_tablet_landscape_layout_width));

        final View view = inflater.inflate(R.layout.nortazo_id_recomend_layout, container, false);
        ButterKnife.bind(this, view);
        // A null profile or a negative loyalty day count selects nortazo_id_recomend_without_black.
        // A count of zero or more selects nortazo_id_disable.
        final int textText;
        if (profileController.getUserProfileInfo() == null ||
                profileController.getUserProfileInfo().getLoyaltyDaysCount() < 0) {
            textText = R.string.nortazo_id_recomend_without_black;
        } else {
            textText = R.string.nortazo_id_disable;
        }
        // The HTML is parsed in legacy mode and its links are rewired so that taps call
        // onLinkClick on this fragment. The LinkMovementMethod set next is what lets those spans
        // receive taps.
        info.setText(SpannableUtils.applyClickableHtmlLinks(
                HtmlCompat.fromHtml(getContext().getString(textText), HtmlCompat.FROM_HTML_MODE_LEGACY), this));
        info.setMovementMethod(LinkMovementMethod.getInstance());

        moreBtn.setOnClickListener(this);
        return view;
    }

    @Override
    public String getFragmentTag() {
        return FRAGMENT_TAG;
    }

    @Override
    public void onClick(View v) {
        showNortazoIDFragment();
    }

    public static void show(Context context) {
        MainActivity activity = MainActivity.getMainActivity(context);
        if (activity != null) {
            NavigationFragmentController fragmentController = activity.getNavigationFragmentController();
            // Opens the screen in the MENU tab with no arguments or flags. When the context yields
            // no MainActivity, the call does nothing.
            fragmentController.show(NortazoIDRecomendFragment.class, TabFragments.MENU, null, null, null);
        }
    }


    private void showNortazoIDFragment() {
        NortazoIDFragment.show(getContext());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (moreBtn != null) {
            moreBtn.setOnClickListener(null);
        }
        // Cleared so the fragment holds no views after its view is destroyed. Any later use of
        // info or moreBtn would throw a NullPointerException.
        moreBtn = null;
        info = null;
    }

    @Override
    public boolean onLinkClick(View v, String url) {
        // Returning true reports the click as handled by this listener, whether or not the
        // dispatcher supports the URI.
        deepLinkDispatcher.startDeepLinkIfSupport(Uri.parse(url));
        return true;
    }
}
