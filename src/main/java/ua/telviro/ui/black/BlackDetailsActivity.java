/*
 * Shows a detail screen made of a BlackDetailsView from the layout and an injected TitleView. Its
 * dependencies come from the same ActivityScope graph as BlackActivity. Details are requested
 * again on every resume.
 */
package ua.telviro.ui.black;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.BindView;

import dagger.ObjectGraph;

import javax.inject.Inject;

import ua.telviro.R;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.view.TitleView;

public class BlackDetailsActivity extends BaseActivity {

    @BindView(R.id.product_details_view) BlackDetailsView blackDetailsView;
    @Inject TitleView titleView;

    public static void start(Context context) {
        // Unlike BlackActivity.start, this adds only NEW_TASK and no CLEAR_TOP.
        context.startActivity(new Intent(context, BlackDetailsActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected ObjectGraph createActivityGraph() {
        return ActivityScope.activityScope(this).getResultGraph();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.black_details_view);
        ButterKnife.bind(this);

        titleView.setShowUp(true);
        titleView.setShowIcon(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on each resume, so returning to the screen requests the details again.
        blackDetailsView.requestLoadBlackDetails();
    }


}
