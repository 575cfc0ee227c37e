/*
 * Profile screen built on the tabbed base activity. Its pages come from ProfilePageAdapter, and
 * its objects come from a graph scoped to this activity. Each time it comes to the foreground it
 * posts start-reload events for the info, bonus and account tabs.
 */
package ua.telviro.ui.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.ButterKnife;

import dagger.ObjectGraph;

import javax.inject.Inject;

import ua.telviro.R;
import ua.telviro.data.profile.ProfileController;
import ua.telviro.facilities.EventBus;
import ua.telviro.ui.view.TitleView;
import ua.telviro.ui.view.tabs.BaseTabActivity;

public class ProfileActivity extends BaseTabActivity {

    @Inject ProfileController profileController;
    @Inject public TitleView titleView;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ProfileActivity.class));
    }

    @Override
    protected ObjectGraph createActivityGraph() {
        return ActivityScope.activityScope(this).getResultGraph();
    }

    @Override
    public PagerAdapter createPagerAdapter() {
        return new ProfilePageAdapter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

        // Needs profileController to be injected already by the time onCreate reaches this line.
        profileController.reset();

        titleView.setShowUp(true);
        titleView.setShowIcon(true);
        titleView.setTitle(R.string.my_profile);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Posted on every resume, not only after creation. AccountView responds by showing its
        // progress view.
        EventBus.postToUi(new InfoView.StartReloadProfileEvent());
        EventBus.postToUi(new BonusView.StartReloadBonusEvent());
        EventBus.postToUi(new AccountView.StartReloadAccountsEvent());
    }
}
