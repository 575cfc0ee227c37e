/*
 * Hosts a BlackDetailsView as a screen in the main navigation, under a transparent, flat toolbar.
 * The content view is inflated from black_details_view and bound, which sets the detail view
 * field. Each time the screen becomes visible, the product-details analytics state is reset and
 * the view is asked to load its data. The fragment's object graph comes from FragmentScope.
 */
package ua.telviro.ui.black;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.BindView;

import dagger.ObjectGraph;

import ua.telviro.R;
import ua.telviro.ui.main.BaseFragment;
import ua.telviro.ui.main.MainActivity;
import ua.telviro.utils.AnalyticsUtils;

public class BlackDetailsFragment extends BaseFragment {

    public static final String FRAGMENT_TAG = "BlackDetailsFragment";

    @BindView(R.id.product_details_view) BlackDetailsView blackDetailsView;

    /**
     * Does nothing when no MainActivity can be reached from the context. Otherwise it asks the
     * navigation controller to show this fragment class and passes null for every other argument.
     */
    public static void show(Context context) {
        MainActivity activity = MainActivity.getMainActivity(context);
        if (activity != null) {
            activity.getNavigationFragmentController().show(BlackDetailsFragment.class, null, null, null, null);
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The analytics reset runs here at inflation and again on every visibility change below.
        AnalyticsUtils.getHelper().resetProductDetails();

        View view = inflater.inflate(R.layout.black_details_view, container, false);
        // Binding sets blackDetailsView from this layout. onFragmentScreenVisibilityChanged
        // dereferences that field without a null check.
        ButterKnife.bind(this, view);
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
    public void setFragmentPadding(View contentView) {
        // Only the bottom gets padding, equal to the bottom tab bar height, which leaves room for
        // that bar. The other three sides are set to zero.
        contentView.setPadding(0, 0, 0, getResources().getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_height));
    }

    @Override
    public void onFragmentScreenVisibilityChanged(boolean isVisible) {
        super.onFragmentScreenVisibilityChanged(isVisible);
        if (isVisible) {
            AnalyticsUtils.getHelper().resetProductDetails();
            blackDetailsView.requestLoadBlackDetails();
        }
    }

    @Override
    public void onSetupTitle() {
        getTitleToolbar().setShowUp(true);
        // Alpha 0 makes the toolbar background fully transparent, and elevation 0 removes its
        // shadow.
        getTitleToolbar().getBackground().setAlpha(0);
        getTitleToolbar().setElevation(0);
    }

}
