/*
 * Abstract BaseFragment whose two overrides only call the superclass, so it behaves exactly like
 * BaseFragment.
 */
package ua.telviro.ui.main;

import android.os.Bundle;
import android.view.View;

public abstract class WebsocketFragment extends BaseFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onFragmentScreenVisibilityChanged(boolean visible) {
        super.onFragmentScreenVisibilityChanged(visible);
    }
}
