/*
 * Shows a rounded, auto-scrolling banner carousel only when it sits at list position 0 and the
 * BanerController has banners; otherwise it hides itself. setPosition and BanerUpdated bus events
 * both lead into tryInit, which builds a fresh BanerAdapter and starts the timer. A handler fires
 * a scroll message after each delay, and every resulting page selection re-arms the timer. The
 * cycle continues until a tick is skipped because the view is hidden or the activity is paused.
 * The view listens on the event bus only while attached to a window.
 */
package ua.telviro.ui.campaigns.baner;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;

import butterknife.ButterKnife;
import butterknife.BindView;

import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ua.telviro.R;
import ua.telviro.data.baner.BanerController;
import ua.telviro.data.rest.entities.api2.Baner;
import ua.telviro.facilities.EventBus;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.campaigns.ViewScope;
import ua.telviro.ui.view.PageIndicator;
import ua.telviro.ui.view.RoundedLayout;

public class BanerView extends RoundedLayout implements ViewPager.OnPageChangeListener {

    /**
     * Milliseconds between automatic page advances.
     */
    private static final int AUTO_SCROLL_DELAY = 3000;
    private static final int VIEW_POSITION = 0;
    private static final int SCROLL_MESSAGE_ID = 0;

    @BindView(R.id.indicator_preview) PageIndicator pageIndicator;
    @BindView(R.id.viewpager) ViewPager viewPager;
    @Inject BanerController banerController;
    @Inject BaseActivity baseActivity;

    private Handler mHandler;
    /**
     * Number of banners from the last successful tryInit; auto-scroll runs only when it exceeds
     * one.
     */
    private int count;
    private int position;

    public BanerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.baner_view, this);
        // Injection happens right after inflating the child layout, so banerController and
        // baseActivity are set before setPosition can be called.
        ViewScope.viewScope(getContext()).inject(this);
    }

    /**
     * Requires onFinishInflate to have run first, because tryInit may use mHandler, viewPager and
     * pageIndicator.
     */
    public void setPosition(int position) {
        this.position = position;
        tryInit();
    }

    private void tryInit() {
        if (position == VIEW_POSITION) {
            // Works on a copy, so changes to the list returned by the controller don't reach the
            // adapter's data.
            List<Baner> baners = new ArrayList<Baner>(banerController.getBaners());
            if (!baners.isEmpty()) {
                if (getVisibility() != VISIBLE) {
                    setVisibility(VISIBLE);
                }

                count = baners.size();
                pageIndicator.setMaxCount(baners.size());

                // A new adapter is set on every successful call, replacing the pages built for the
                // previous banner list.
                viewPager.setAdapter(new BanerAdapter(getContext(), baners));
                pageIndicator.setViewPager(viewPager);
                postScroll();
            } else {
                if (getVisibility() != GONE) {
                    setVisibility(GONE);
                }
            }
        } else {
            if (getVisibility() != GONE) {
                setVisibility(GONE);
            }
        }
    }

    private void postScroll() {
        // With a single banner nothing is scheduled. Removing pending messages first keeps at most
        // one tick queued, so repeated calls just restart the delay.
        if (count > 1) {
            mHandler.removeMessages(SCROLL_MESSAGE_ID);
            mHandler.sendEmptyMessageDelayed(SCROLL_MESSAGE_ID, AUTO_SCROLL_DELAY);
        }
    }

    @Subscribe
    @SuppressWarnings("unused")
    public void onBanerUpdated(BanerController.BanerUpdated e) {
        tryInit();
    }

    public void onNextAutoScroll() {
        // Skipping the advance while hidden or paused also ends the cycle, since no page selection
        // follows to post the next tick.
        if (getVisibility() == VISIBLE && baseActivity.isActivityResumed()) {
            BanerAdapter adapter = (BanerAdapter) viewPager.getAdapter();
            int current = viewPager.getCurrentItem() + 1;
            // With the MAX_VALUE count, current reaches max only at the very last page. A null
            // adapter gives max 0. Both cases send the pager back to page 0.
            int max = (adapter != null) ? adapter.getCount() : 0;
            if (current >= max) {
                viewPager.setCurrentItem(0, true);
            } else {
                viewPager.setCurrentItem(current, true);
            }
        }
    }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.register(this);
    }

    @Override protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.unregister(this);
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        // Created after ButterKnife binding; registering this view as listener lets every page
        // selection drive postScroll.
        mHandler = new MyHandler(this);
        viewPager.setOnPageChangeListener(this);
    }

    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // nothing
    }

    @Override public void onPageScrollStateChanged(int state) {
        // nothing
    }

    /**
     * Every selection, manual or automatic, restarts the delay before the next automatic advance.
     */
    @Override public void onPageSelected(int position) {
        postScroll();
    }

    /**
     * Holds the view weakly so queued scroll messages don't keep it reachable; a tick arriving
     * after the view is gone is ignored.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<BanerView> mView;

        public MyHandler(BanerView view) {
            mView = new WeakReference<BanerView>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SCROLL_MESSAGE_ID:
                    BanerView view = mView.get();
                    if (view != null) view.onNextAutoScroll();
                    break;
            }
        }
    }
}
