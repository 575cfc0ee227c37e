/*
 * Hosts a CreditSelectView as a screen in the basket tab of the main activity's navigation. show
 * opens it when a MainActivity can be found from the context. createContentView inflates the
 * layout, caps its width on tablets and calls init on the view so it builds its credit list from
 * the checkout state. The screen hides the floating buttons and sets its own title, background and
 * padding.
 */
package ua.telviro.ui.checkout;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dagger.ObjectGraph;

import ua.telviro.R;
import ua.telviro.data.fragments.TabFragments;
import ua.telviro.facilities.EventBus;
import ua.telviro.ui.main.BaseFragment;
import ua.telviro.ui.main.MainActivity;

public class CreditSelectFragment extends BaseFragment {
    public static final String FRAGMENT_TAG = CreditSelectFragment.class.getSimpleName();

    public static void show(final Context context){
        MainActivity mainActivity = MainActivity.getMainActivity(context);
        // With no MainActivity for this context nothing is shown.
        if (mainActivity != null) {
            mainActivity.getNavigationFragmentController().show(CreditSelectFragment.class, TabFragments.BASKET, null, null, null);
        }
    }

    @Override
    public void onSetupTitle() {
        getTitleToolbar().setToolbarTitle(R.string.checkout_payment_credit_title_text);
        getTitleToolbar().setShowUp(true);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout root must be a CreditSelectView, since it is cast and initialised below; its
        // onFinishInflate has already injected the fields and created the adapter that init relies
        // on.
        View view = inflater.inflate(R.layout.checkout_credit_select_layout, container, false);
        getFragmentContent().setMaxWidthTabletOnly(true);
        getFragmentContent().setMaxWidth(getResources().getDimensionPixelSize(R.dimen.max_tablet_landscape_layout_width));

        ((CreditSelectView)view).init();

        return view;
    }

    @Override
    public void updateTabBarVisibility() {
        EventBus.post(new MainActivity.FabVisibilityChanged(false,false));
    }

    @Override
    public int getBackgroundColorId() {
        return R.color.white_light;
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
    public Rect getCustomPaddingRect() {
        // Top padding equals the bottom navigation bar height; the other sides get none.
        return new Rect(0, getResources().getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_height), 0, 0);
    }
}
