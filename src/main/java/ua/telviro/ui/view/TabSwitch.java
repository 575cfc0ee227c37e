/*
 * A horizontal row of tab options built from a titles array and a selected index, both read from
 * XML attributes. syncTitles inflates one option per title and binds a click holder to it.
 * syncSelected then flags the chosen option's IndicatorView and gives it the taller layout params.
 * Selection is applied by child index, so setTitles rebuilds the children before it resyncs the
 * selection. A click moves the selection, posts a TabSelectedEvent with the new index and resyncs.
 */
package ua.telviro.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import ua.telviro.R;
import ua.telviro.facilities.EventBus;

public class TabSwitch extends LinearLayout {

    private CharSequence[] titles;
    /**
     * Index of the selected child. syncSelected ignores values that are not below the child count.
     */
    private int selected;

    /**
     * Each LayoutParams instance is shared by every option. Heights come from dimension resources,
     * and the int cast truncates the fraction.
     */
    private final FrameLayout.LayoutParams selectedOptionParams;
    private final FrameLayout.LayoutParams optionParams;

    public TabSwitch(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TabSwitch, 0, 0);
        titles = a.getTextArray(0);
        selected = a.getInt(1, 0);
        a.recycle();
        Resources r = getResources();
        selectedOptionParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) r.getDimension(R.dimen.drawer_selected_tab_height));
        optionParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) r.getDimension(R.dimen.drawer_tab_height));
        syncTitles();
        syncSelected();
    }

    private void syncSelected() {
        // With 3 options, selected = 3 skips the loop and leaves the old highlight in place.
        // selected = -1 passes the check and clears every highlight, because no i matches.
        if (selected < getChildCount()) {
            for (int i = 0; i < getChildCount(); i++) {
                IndicatorView view = getChildAt(i).findViewById(R.id.text_option);
                view.setAttentionIndication(selected == i);
                view.setLayoutParams(selected == i ? selectedOptionParams : optionParams);
            }
        }
    }

    private void syncTitles() {
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (CharSequence title: titles) {
            // attachToRoot is false, so the option takes its params from this layout and is then
            // added by addView below.
            ViewGroup option = (ViewGroup) inflater.inflate(R.layout.tab_switch_option, this, false);
            TextView titleView = option.findViewById(R.id.text_option);
            titleView.setText(title);
            OptionHolder holder = new OptionHolder();
            ButterKnife.bind(holder, option);
            option.setTag(holder);
            addView(option);
        }
    }

    class OptionHolder {

        @OnClick(R.id.text_option)
        void onOptionClicked(final IndicatorView option) {
            // The IndicatorView's parent is the inflated option, which is a direct child. Clicking
            // the tab that is already selected, or a view that is no longer a child (index -1),
            // posts nothing.
            final int position = indexOfChild((View) option.getParent());
            if (position >= 0 && selected != position) {
                selected = position;
                EventBus.post(new TabSelectedEvent(selected));
                syncSelected();
            }
        }

    }

    public int getSelected() {
        return selected;
    }

    public CharSequence[] getTitles() {
        return titles;
    }

    /**
     * Unlike a click, this posts no TabSelectedEvent.
     */
    public void setSelected(int selected) {
        this.selected = selected;
        syncSelected();
    }

    public void setTitles(CharSequence[] titles) {
        this.titles = titles;
        syncTitles();
        syncSelected();
    }

    public static class TabSelectedEvent extends EventBus.Event<Integer> {

        public TabSelectedEvent(Integer data) {
            super(data);
        }

    }

}
