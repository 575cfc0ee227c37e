package ua.telviro.ui;

import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import ua.telviro.data.rest.entities.Config;
import ua.telviro.data.config.ConfigController;
import ua.telviro.facilities.EventBus;

/**
 * Base of the old drawer screens (CampaignsActivity): holds the side drawer of the content layout,
 * posts its slide offset on the bus, closes it and checks the app version when the config updates.
 * Written from its subclass's calls (the original class is not in the tree).
 */
public abstract class DrawerActivity extends BaseActivity {

    private DrawerLayout mDrawerLayout;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        mDrawerLayout = findDrawerLayout(getWindow().getDecorView());
        if (mDrawerLayout != null) {
            mDrawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
                @Override
                public void onDrawerSlide(View drawerView, float slideOffset) {
                    EventBus.post(new SlideEvent(slideOffset));
                }
            });
        }
    }

    private static DrawerLayout findDrawerLayout(View view) {
        if (view instanceof DrawerLayout) {
            return (DrawerLayout) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                DrawerLayout found = findDrawerLayout(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public boolean isDrawerOpen() {
        return mDrawerLayout != null && mDrawerLayout.isDrawerOpen(GravityCompat.START);
    }

    public void closeDrawer() {
        if (mDrawerLayout != null) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    /**
     * Like MainActivity.checkVersion: when the config no longer supports this version, opens
     * OldVersionActivity and closes this screen.
     */
    protected void checkVersion() {
        ConfigController configController = activityGraph() != null ? activityGraph().get(ConfigController.class) : null;
        Config config = configController != null ? configController.getConfig() : null;
        if (config != null && config.toOldVesion()) {
            OldVersionActivity.start(this, configController.getTextMin(this));
            finish();
        }
    }

    /** Drawer slide offset, 0 when fully closed. */
    public static class SlideEvent extends EventBus.Event<Float> {
        public SlideEvent(Float offset) {
            super(offset);
        }
    }
}
