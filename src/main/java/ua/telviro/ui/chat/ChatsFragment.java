/*
 * Hosts the chat list screen and ties the lifetime of the injected MkChat connection to the
 * fragment's lifecycle. createContentView asks for sign-in if needed, registers the listener,
 * passes the session cookie and connects; onStart re-adds the listener; onStop detaches and
 * disconnects; onDestroyView removes the listener and destroys the chat. Bus events reconnect a
 * visible, unauthenticated chat, or close the screen when sign-in fails. onSetupTitle configures
 * the toolbar, with the more menu shown only to staff.
 */
package ua.telviro.ui.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.tinode.tinodesdk.Tinode;

import com.squareup.otto.Subscribe;

import dagger.ObjectGraph;

import javax.inject.Inject;

import ua.telviro.R;
import ua.telviro.data.auth.AuthController;
import ua.telviro.data.chat.MkChat;
import ua.telviro.data.fragments.TabFragments;
import ua.telviro.data.profile.ProfileController;
import ua.telviro.data.rest.entities.api2.onboarding.SignupPage;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.main.BaseFragment;
import ua.telviro.ui.main.MainActivity;
import ua.telviro.ui.view.BaseTitleToolbar;
import ua.telviro.ui.view.ErrorView;
import ua.telviro.utils.ResourcesUtils;

public class ChatsFragment extends BaseFragment {

    public static final String FRAGMENT_TAG = "ChatsFragment";

    @Inject
    MkChat mChat;

    @Inject
    AuthController mAuthController;

    @Inject
    ProfileController mProfileController;

    @Inject ChatsTitleToolbar mTitleView;

    /**
     * One listener instance per fragment, so each addListener and removeListener call refers to
     * the same object.
     */
    private final Tinode.EventListener mChatEventListener = new Tinode.EventListener();


    public static void show(final Context context, final TabFragments tab) {
        // If the context does not resolve to a MainActivity, nothing is shown.
        final MainActivity activity = MainActivity.getMainActivity(context);

        if (activity != null) {
            activity.getNavigationFragmentController()
                .show(ChatsFragment.class, tab, null, null, null);
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (!mAuthController.authorized()) {
            // Sign-in is only launched here and the method carries on to connect; its outcome
            // comes back through onResultEventEvent.
            mAuthController.runAuthenticated(new Intent(), getActivity(), SignupPage.ONBO_START_CHAT);
        }

        // Re-add listener and connect, if necessary.
        mChat.addListener(mChatEventListener);
        // The session cookie is set before connect so the connection uses the current login.
        mChat.setLoginSessionId(mAuthController.getCookieSessionAsBytes());
        mChat.connect();

        return inflater.inflate(R.layout.fragment_chats, container, false);
    }

    @Override
    public ObjectGraph createFragmentGraph() {
        return FragmentScope.fragmentScope(this).getResultGraph();
    }

    @Override
    public int getBackgroundColorId() {
        return R.color.white_light;
    }

    @Override
    public String getFragmentTag() {
        return FRAGMENT_TAG;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mChat.addListener(mChatEventListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mChat.removeListener(mChatEventListener);
        // Runs on each view teardown, after the listener is removed.
        mChat.onDestroy();
    }

    @Override
    public void onFragmentScreenVisibilityChanged(boolean visible) {
        // The session is refreshed on every visibility change, before the base class reacts to it.
        mChat.setLoginSessionId(mAuthController.getCookieSessionAsBytes());

        super.onFragmentScreenVisibilityChanged(visible);
    }

    @Subscribe
    public void onInternetConnectionAvailableEvent(BaseActivity.OnInternetConnectionAvailableEvent event) {
        // Reconnects only while the fragment is visible and the chat is not already authenticated.
        if (!isHidden() && !mChat.isAuthenticated()) {
            mChat.connect();
        }
    }

    @Override
    public void onProvideTitleToolbar(final BaseTitleToolbar toolbar) {
        // Any other toolbar type is ignored and never reaches the base class.
        if (toolbar instanceof ChatsTitleToolbar) {
            super.onProvideTitleToolbar(toolbar);
        }
    }

    @Subscribe
    public void onResultEventEvent(BaseActivity.ResultEvent event) {
        // Null events and events arriving while the fragment is hidden are ignored.
        if(event == null || isHidden()) return;

        // Sign-in request was not completed successfully.
        if(AuthController.AUTH_REQUEST_CODE == event.getRequestCode()) {
            // Any result other than RESULT_OK for the auth request, such as a cancel, closes this
            // screen.
            if (event.getResultCode() != Activity.RESULT_OK) {
                removeFragment(getContext());
            }
        }
    }

    @Subscribe
    public void onRetryClickedEvent(ErrorView.RetryClickedEvent event) {
        if (!isHidden() && !mChat.isAuthenticated()) {
            mChat.connect();
        }
    }

    @Override
    public void onSetupTitle() {
        mTitleView.setShowUp(true);
        mTitleView.setToolbarTitle(R.string.chat_title);
        mTitleView.setOverflowIcon(ResourcesUtils.getDrawable(getContext(), R.drawable.ic_more_vert_white));

        // A null profile counts as non-staff.
        final boolean isStaff = mProfileController.getUserProfileInfo() != null && mProfileController.getUserProfileInfo().is_staff;
        mTitleView.setMoreMenuItemVisible(R.id.menu_chat_add_group, isStaff);
        mTitleView.setMoreMenuItemVisible(R.id.menu_chat_share, false);

        mTitleView.setMoreMenuResId(R.menu.actions_chat_main_list_menu);
        // The whole more menu is visible only to staff, and the share item is hidden in every
        // case.
        mTitleView.setVisibleMoreMenu(isStaff);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Re-add listener.
        mChat.addListener(mChatEventListener);
    }

    @Override
    public void onStop() {
        super.onStop();

        mChat.removeListener(null);
        // onStart does not reconnect; a new connection comes from createContentView, a
        // connectivity event or a retry click.
        mChat.disconnect();
    }


}
