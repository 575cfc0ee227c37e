/*
 * Presenter for a drawer that shows whether the user is authorized or anonymous. setView must be
 * called before refreshAuthState, setupAttachedToWindow or signOut, since each of them reports
 * through the stored view. Sign-in and sign-out are delegated to AuthController.
 */
package ua.telviro.ui.campaigns;

import android.app.Activity;
import android.content.Intent;

import javax.inject.Inject;
import javax.inject.Singleton;

import ua.telviro.data.auth.AuthController;
import ua.telviro.data.rest.entities.CampaignTags;
import ua.telviro.facilities.EventBus;

@Singleton
public class DrawerPresenter {
    public enum UserState {
        AUTHORIZED, ANONYMOUS
    }

    public static class DrawerEvent<T> extends EventBus.Event<T> {
        public DrawerEvent(T t) {
            super(t);
        }
    }

    /**
     * Drawer event that carries the selected campaign tag.
     */
    public static class CategorySelectedEvent extends DrawerEvent<CampaignTags> {
        public CategorySelectedEvent(CampaignTags tag) {
            super(tag);
        }
    }

    public interface DrawerView {
        public void showState(UserState state);
    }

    private DrawerView mView;
    private final AuthController mAuthController;

    @Inject
    public DrawerPresenter(AuthController authController) {
        mAuthController = authController;
    }


    private void showAuthorized() {
        mView.showState(UserState.AUTHORIZED);
    }

    public void authenticate(Activity activity) {
        // Starts authentication with an empty Intent and null for the last argument.
        mAuthController.runAuthenticated(new Intent(), activity, null);
    }

    public void refreshAuthState() {
        // Asks the controller each time, so the view reflects the current state.
        if (mAuthController.authorized()) {
            showAuthorized();
        } else {
            mView.showState(UserState.ANONYMOUS);
        }
    }


    public void setView(DrawerView view) {
        mView = view;
    }

    public void setupAttachedToWindow() {
        refreshAuthState();
    }

    public void signOut() {
        mAuthController.logOut();
        // Shown as anonymous right after logout, without asking the controller again.
        mView.showState(UserState.ANONYMOUS);
    }
}
