/*
 * Runs an activity's fragment navigation across a fixed set of tabs. It stores only fragment
 * classes in its stacks and finds live instances through FragmentManager tags. Each public call
 * branches on a mode flag set by initFragmentContainer. The old mode keeps one global stack plus a
 * history list per tab and tags fragments by simple class name. The new mode keeps a history list
 * and a stack per tab and tags fragments by tab name plus class name. Every operation fills one
 * FragmentTransaction while editing the lists through shared helpers (show,
 * removeFragmentInternal, hideCurrentFragment, detachOldFragment), then hands it to
 * commitTransaction; screen changes go to analytics and tab changes are posted on the event bus as
 * ordinals.
 */
package ua.telviro.data.fragments;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.annotation.OptIn;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.transition.Transition;

import com.bank.ApiMarker;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ua.telviro.facilities.EventBus;
import ua.telviro.firebase.FirebaseHelper;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.bnpl.registration.BnplAbstractFragment;
import ua.telviro.ui.bnpl.registration.onboarding.BnplOnboardingFragment;
import ua.telviro.ui.main.MainActivity;
import ua.telviro.utils.AnalyticsUtils;

@SuppressWarnings("unused")
public class NavigationFragmentController {

    /**
     * Keys for the Bundle filled by onSaveInstanceState. KEY_BACK_STACK holds the old mode's
     * ArrayList or the new mode's per-tab HashMap, so whoever reads it must know the mode before
     * casting.
     */
    private static final String KEY_BACK_STACK = "MK_NFC_mBackStack";

    private static final String KEY_TABS_BACK_STACK = "MK_NFC_mTabsBackStack";

    private static final String KEY_CURRENT_CONTAINER = "MK_NFC_mCurrentTabContainer";

    /**
     * Written only in new mode, next to KEY_CURRENT_CONTAINER, which there receives the same tab.
     */
    private static final String KEY_CURRENT_TAB_CONTAINER = "MK_NFC_currentTabContainer";

    /**
     * Maximum number of stack entries kept attached. detachOldFragment detaches entries from the
     * bottom beyond this count, and zero or less turns trimming off. The field is static and not
     * final, so a value loaded from remote config in old mode stays in force for every controller
     * in the process.
     */
    private static int MAX_ATTACHED_FRAGMENTS_COUNT = 6;

    private final BaseActivity mBaseActivity;

    /**
     * Set by activityRestart and cleared by activityRestarted, so the re-attach in
     * activityRestarted runs once per restart signal.
     */
    private boolean isActivityRestarted;

    /**
     * Tab read by getCurrentFragmentObjectNewSwitched. showFragmentContainerNew moves it to the
     * target tab before currentTabContainer is switched, so during a tab change it can point ahead
     * of the current tab.
     */
    private TabFragments viewScopeContainer = TabFragments.CAMPAIGNS;

    /**
     * Tab whose new-mode stack counts as current. getCurrentFragmentNew, getFragmentByClassNew and
     * most new-mode helpers key off it, so it must only change together with the hide and show of
     * the tabs' fragments.
     */
    private TabFragments currentTabContainer = TabFragments.CAMPAIGNS;

    /**
     * Fixed by initFragmentContainer; until that call every dispatcher takes the new-mode path.
     */
    private boolean useOldNavigation = false;

    /**
     * Old mode only: one stack of fragment classes across all tabs, with the visible fragment
     * last. Trimming and forced root removals take classes out of it. A class that is missing here
     * but still in its tab history has a detached instance, which is re-attached when shown. No
     * new-mode path adds to this list.
     */
    private final ArrayList<Class<? extends Fragment>> mBackStack = new ArrayList<Class<? extends
            Fragment>>();

    /**
     * New mode: one stack per tab of the classes shown in that tab, with the visible one last.
     * Trimming drops entries from its bottom while mTabsBackStack keeps them, so a tab's history
     * can be longer than its stack.
     */
    private final HashMap<TabFragments, List<Class<? extends Fragment>>> mBackStackNewNavigation
            = new HashMap<TabFragments, List<Class<? extends Fragment>>>();

    /**
     * History per tab in both modes. Index 0 is the tab's root and later entries are screens
     * pushed on top of it. The removal helpers never take index 0 out; a forced removal of the
     * root only detaches its instance.
     */
    private final HashMap<TabFragments, List<Class<? extends Fragment>>> mTabsBackStack = new
            HashMap<TabFragments, List<Class<? extends Fragment>>>();

    /**
     * Gives every tab an empty history so old-mode lookups never hit a missing key. The new-mode
     * stacks stay absent until initFragmentContainer creates them.
     */
    public NavigationFragmentController(BaseActivity baseActivity) {
        mBaseActivity = baseActivity;
        isActivityRestarted = false;
        for (TabFragments tabFragments : TabFragments.values()) {
            mTabsBackStack.put(tabFragments, new ArrayList<Class<? extends Fragment>>());
        }
    }

    /**
     * Marks the restart so the next activityRestarted call re-attaches the visible fragment, and
     * reports the current fragment's simple name to analytics as the screen.
     */
    public void activityRestart() {
        isActivityRestarted = true;
        AnalyticsUtils.getHelper().setCurrentScreen(mBaseActivity, getCurrentFragment().getSimpleName(), getCurrentFragment().getSimpleName());
    }

    /**
     * Acts only after activityRestart. When mBackStack is empty, which in new mode it always is,
     * the current tab's top fragment is looked up by its tab tag, attached and shown.
     */
    public void activityRestarted() {
        if (!isActivityRestarted) {
            return;
        }
        if (mBackStack.isEmpty()) {
            FragmentTransaction transaction = mBaseActivity.getSupportFragmentManager().beginTransaction();
            Fragment fragment = getFragmentByClassNew(getCurrentFragmentNew());
            if (fragment != null) {
                transaction.attach(fragment);
                transaction.show(fragment);
            }
            commitTransaction(transaction);
        }
        isActivityRestarted = false;
    }

    /**
     * Must run before the other calls: it fixes the mode, builds one root fragment for each entry
     * of fragmentsHashMap and leaves only currentTab's root on screen. In new mode it first
     * replaces every per-tab list with a fresh empty one, so any earlier history is discarded.
     */
    public void initFragmentContainer(HashMap<TabFragments, Class<? extends Fragment>> fragmentsHashMap, TabFragments currentTab,
                                      Bundle savedInstanceState, boolean oldNavigation) {
        useOldNavigation = oldNavigation;
        if (oldNavigation) {
            // The remote value is a long cast to int; zero or a negative value turns
            // detachOldFragment off.
            MAX_ATTACHED_FRAGMENTS_COUNT = (int) FirebaseHelper.INSTANCE.getLong("max_attached_fragments_count");
            initFragmentContainerWithOldNavigation(fragmentsHashMap, currentTab);
        } else {
            for (TabFragments tabFragments : TabFragments.values()) {
                mBackStackNewNavigation.put(tabFragments, new ArrayList<Class<? extends Fragment>>());
                mTabsBackStack.put(tabFragments, new ArrayList<Class<? extends Fragment>>());
            }
            initFragmentContainerWithNewNavigation(fragmentsHashMap, currentTab);
        }
    }

    private void initFragmentContainerWithOldNavigation(HashMap<TabFragments,
            Class<? extends Fragment>> fragmentsHashMap, TabFragments currentTab) {

        FragmentTransaction transaction = mBaseActivity.getSupportFragmentManager()
                .beginTransaction();

        // Queues removal of every fragment the manager already holds, so the new roots are the
        // only fragments with these tags.
        List<Fragment> fragments = mBaseActivity.getSupportFragmentManager().getFragments();
        if (mBaseActivity.getSupportFragmentManager().getFragments() != null) {
            for (Fragment fragment : fragments) {
                transaction.remove(fragment);
            }
        }

        // Each root is added. For every tab other than currentTab, the root then goes through
        // removeFragmentInternal in the same transaction. Because it sits at index 0 and force is
        // set, it is detached rather than removed (or hidden, if it has an exit transition), stays
        // in its history and leaves mBackStack. As a result only currentTab's root ends up
        // attached and on mBackStack.
        for (Map.Entry<TabFragments, Class<? extends Fragment>> map : fragmentsHashMap.entrySet()) {
            Fragment fragment = createFragment(map.getValue(), null);

            if (fragment != null) {
                transaction.add(TabFragments.CONTAINER_ID, fragment, map.getValue().getSimpleName());
                mTabsBackStack.get(map.getKey()).add(map.getValue());
                mBackStack.add(map.getValue());

                if (!mBackStack.isEmpty()) {
                    if (!map.getKey().equals(currentTab)) {
                        removeFragmentInternal(transaction, null, map.getValue(), fragment, true, true);
                    }
                }
            }
        }

        AnalyticsUtils.getHelper().setCurrentScreen(mBaseActivity, "CampaignsFragment",
                "CampaignsFragment");
        commitTransaction(transaction);
        EventBus.postToUi(new OnContainerShowEvent(currentTab));
    }

    /**
     * Same setup as the old-mode variant, except that roots are tagged with tab plus class and
     * recorded in both per-tab lists. The roots of other tabs are detached through
     * removeFragmentInternalNew, which never removes index 0, so they stay in both lists.
     * showFragmentContainerNew later finds them there and re-attaches them.
     */
    private void initFragmentContainerWithNewNavigation(HashMap<TabFragments,
            Class<? extends Fragment>> fragmentsHashMap, TabFragments currentTab) {
        currentTabContainer = currentTab;
        viewScopeContainer = currentTab;

        FragmentTransaction transaction = mBaseActivity.getSupportFragmentManager()
                .beginTransaction();

        List<Fragment> fragments = mBaseActivity.getSupportFragmentManager().getFragments();
        if (mBaseActivity.getSupportFragmentManager().getFragments() != null) {
            for (Fragment fragment : fragments) {
                transaction.remove(fragment);
            }
        }

        for (Map.Entry<TabFragments, Class<? extends Fragment>> map : fragmentsHashMap.entrySet()) {
            Fragment fragment = createFragment(map.getValue(), null);

            if (fragment != null) {
                // Tags every root with its tab key, so lookups that pass the tab key find it.
                transaction.add(TabFragments.CONTAINER_ID, fragment, createFragmentTag(map.getKey(), map.getValue()));
                mTabsBackStack.get(map.getKey()).add(map.getValue());
                mBackStackNewNavigation.get(map.getKey()).add(map.getValue());

                if (!mBackStackNewNavigation.isEmpty()) {
                    if (!map.getKey().equals(currentTab)) {
                        removeFragmentInternal(transaction, mTabsBackStack.get(map.getKey()), map.getValue(), fragment, true, true);
                    }
                }
            }
        }

        AnalyticsUtils.getHelper().setCurrentScreen(mBaseActivity, "CampaignsFragment",
                "CampaignsFragment");
        commitTransaction(transaction);
        EventBus.postToUi(new OnContainerShowEvent(currentTab));
    }

    /**
     * Tag for new-mode fragments: the tab name followed by the simple class name. For example,
     * CAMPAIGNS with HomeFragment gives "CAMPAIGNSHomeFragment". One class can therefore live once
     * in each tab, but pushing one class twice in a tab gives two fragments that share a tag.
     */
    public String createFragmentTag(TabFragments tab, Class<? extends Fragment> cls) {
        return tab.name() + cls.getSimpleName();
    }

    /**
     * REMOVE_ALL clears the target tab's history first. REPLACE_BNPL drops a BNPL fragment on top
     * of the tab, in new mode only. REPLACE, like null, takes the default branch.
     */
    public enum Flags {REMOVE_ALL, REPLACE, REPLACE_BNPL}

    /**
     * @param cls        class of the fragment
     * @param container  which container to show
     * @param backStacks fragments which need to be added to the fragment backstack
     */
    public void show(Class<? extends Fragment> cls, TabFragments container,
                     Bundle args, Flags flags, List<BackStack>
                             backStacks) {
        // Both modes treat a null container as the tab now shown and a null backStacks as nothing
        // to insert beneath cls.
        if (useOldNavigation) {
            showOldNavigation(cls, container, args, flags, backStacks);
        } else {
            showNew(cls, container, args, flags, backStacks);
        }
    }

    private void showOldNavigation(Class<? extends Fragment> cls, TabFragments container,
                                   Bundle args, Flags flags, List<BackStack> backStacks) {
        if (cls == null) throw new IllegalArgumentException();

        // In old mode, a null container means the tab whose history holds the current fragment, or
        // CAMPAIGNS when none does.
        if (container == null) {
            container = getCurrentTabContainer();
        }

        List<Class<? extends Fragment>> tabsBackStack = mTabsBackStack.get(container);
        FragmentTransaction transaction = mBaseActivity.getSupportFragmentManager().beginTransaction();

        if (flags == Flags.REMOVE_ALL) {
            removeFragmentsInternal(transaction, tabsBackStack, null, true, true);

        } else {
            //removes the shown fragment, or the first back stack entry, and everything above it
            final List<Class<? extends Fragment>> fragmentsToRemove = new ArrayList<>();
            for (int i = 0, size = tabsBackStack.size(); i < size; i++) {
                Class<? extends Fragment> fragment = tabsBackStack.get(i);

                if (fragment.equals(cls)) {
                    // The matches are copied into a new list because removeFragmentsInternal
                    // shrinks tabsBackStack, and a subList view would not survive that. Example:
                    // history [A, B, C, D] with cls C gives [C, D]; both are removed and C is then
                    // created fresh on top of [A, B]. If cls is the root A, A is detached but
                    // kept, and show() re-attaches that same instance.
                    fragmentsToRemove.addAll(tabsBackStack.subList(i, tabsBackStack.size()));
                    break;
                }

                if (backStacks != null && !backStacks.isEmpty()) {
                    if (fragment.equals(backStacks.get(0).mFragment)) {
                        fragmentsToRemove.addAll(tabsBackStack.subList(i, tabsBackStack.size()));
                        break;
                    }
                }
            }

            removeFragmentsInternal(transaction, tabsBackStack, fragmentsToRemove, true, true);
        }

        // Old-mode tags are bare simple names, so only one instance of a class can be found at a
        // time. cls is therefore removed from every other tab's history before it is shown here.
        for (Map.Entry<TabFragments, List<Class<? extends Fragment>>> fragmentEntry :
                mTabsBackStack.entrySet()) {
            if (fragmentEntry.getKey() != container) {
                if (fragmentEntry.getValue().contains(cls)) {
                    removeFragmentInternal(transaction, fragmentEntry.getValue(), cls, getFragmentByClass(cls), true, true);
                }
            }
        }

        show(transaction, cls, container, args, backStacks);

        commitTransaction(transaction);
    }

    public void showNew(Class<? extends Fragment> cls, TabFragments container,
                        Bundle args, Flags flags, List<BackStack> backStacks) {

        // Switching tabs here hides the old tab's current fragment (looked up with the old tab), then
        // moves both the current tab and the view-scope tab before anything is shown.
        FragmentTransaction transaction = mBaseActivity.getSupportFragmentManager().beginTransaction();
        if (container != null && container != currentTabContainer) {
            hideCurrentFragment(transaction, null, currentTabContainer);
            currentTabContainer = container;
            viewScopeContainer = currentTabContainer;
        }

        if (cls == null) throw new IllegalArgumentException();

        if (container == null) {
            container = getCurrentTabContainer();
        }

        // What REMOVE_ALL and REPLACE_BNPL drop is decided by the tab's history, not by its
        // new-mode stack.
        List<Class<? extends Fragment>> tabsBackStack = mTabsBackStack.get(container);

        // Forces removal of every history entry: pushed screens are removed and the root is
        // detached but kept at index 0. If cls is that root, show() below reuses its instance.
        if (flags == Flags.REMOVE_ALL) {
            removeFragmentsInternal(transaction, tabsBackStack, null, true, true);

        } else
            if (Flags.REPLACE_BNPL == flags && tabsBackStack.size() >= 2
                    && (BnplAbstractFragment.class.isAssignableFrom(tabsBackStack.get(tabsBackStack.size() - 1))
                    || BnplOnboardingFragment.class.isAssignableFrom(tabsBackStack.get(tabsBackStack.size() - 1)))) {
                // Applies only when the history has at least two entries and its top is a subtype
                // of one of the BNPL registration or onboarding fragments. That top alone is
                // removed, so cls takes its place. Example: [Root, BnplStep] with REPLACE_BNPL
                // removes BnplStep, and cls is pushed onto [Root].
                final List<Class<? extends Fragment>> fragmentsToRemove = new ArrayList<>();
                fragmentsToRemove.add(tabsBackStack.get(tabsBackStack.size() - 1));
                removeFragmentsInternal(transaction, tabsBackStack, fragmentsToRemove, true, true);
            } else {
                final List<Class<? extends Fragment>> fragmentsToRemove = new ArrayList<>();
                for (int i = 0, size = tabsBackStack.size(); i < size; i++) {
                    Class<? extends Fragment> fragment = tabsBackStack.get(i);

                    if (fragment.equals(cls)) {
                        break;
                    }

                    if (backStacks != null && !backStacks.isEmpty()) {
                        if (fragment.equals(backStacks.get(0).mFragment)) {
                            break;
                        }
                    }
                }

                removeFragmentsInternal(transaction, tabsBackStack, fragmentsToRemove, true, true);
            }

        // The removals and the push share one transaction, and show() updates the history and the
        // stack, so all of it is committed together.
        show(transaction, cls, container, args, backStacks);

        commitTransaction(transaction);
    }

    /**
     * True when the tab holds more than its root. Old mode counts the tab's history; new mode
     * counts its stack, which trimming may have shortened.
     */
    public boolean hasFragmentsInBackstack(TabFragments container) {
        if (useOldNavigation) {
            return hasFragmentsInBackstackOldNavigation(container);
        } else {
            return hasFragmentsInBackstackNewNavigation(container);
        }
    }

    private boolean hasFragmentsInBackstackOldNavigation(TabFragments container) {
        List<Class<? extends Fragment>> tabsBackStack = mTabsBackStack.get(container);
        if (tabsBackStack != null && tabsBackStack.size() > 1) {
            return true;
        } else {
            return false;
        }
    }

    private boolean hasFragmentsInBackstackNewNavigation(TabFragments container) {
        List<Class<? extends Fragment>> tabsBackStack = mBackStackNewNavigation.get(container);
        if (tabsBackStack != null && tabsBackStack.size() > 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Walks the current tab's stack from the top and removes each fragment until it reaches one
     * with the given simple name, which stays. Each removal goes through removeFragment, so the
     * visible top is popped through onBackPressed and the next entry becomes visible. Example: [A,
     * B, C] with "A" removes C, then B. A null name pops the FragmentManager's own back stack
     * instead of these lists.
     */
    public void backToFragment(@Nullable String fragmentClassSimpleName) {
        if (fragmentClassSimpleName != null) {
            List<Class<? extends Fragment>> tabsBackStack = mBackStackNewNavigation.get(currentTabContainer);
            if (!tabsBackStack.isEmpty()) {
                for (int i = tabsBackStack.size() - 1; i >= 0; i--) {
                    if (tabsBackStack.get(i).getSimpleName().equals(fragmentClassSimpleName)) {
                        break;
                    } else {
                        removeFragment(getFragmentByClass(tabsBackStack.get(i), currentTabContainer));
                    }
                }
            }
        } else {
            mBaseActivity.getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * Compares the entry just below the top of the current tab's stack. Example: [A, B, C]
     * compares B. With fewer than two entries the result is false.
     */
    public boolean startedFrom(String fragmentClassSimpleName) {
        List<Class<? extends Fragment>> tabsBackStack = mBackStackNewNavigation.get(currentTabContainer);
        if (!tabsBackStack.isEmpty() && tabsBackStack.size() > 1) {
            return tabsBackStack.get(tabsBackStack.size() - 2).getSimpleName().equals(fragmentClassSimpleName);
        } else {
            return false;
        }
    }

    /**
     * True when the screen directly beneath the current one is any of four product landing
     * screens, matched by simple name.
     */
    @OptIn(markerClass = ApiMarker.class)
    public boolean isFromProduct() {
        return startedFrom("ProductLandingFragment")
                || startedFrom("RecommentedProductLandingFragment")
                || startedFrom("ViewedProductLandingFragment")
                || startedFrom("SimilarProductLandingFragment");
    }

    /**
     * Scans the whole stack of the current tab, not only the entry below the top. Entries removed
     * by detachOldFragment or onLowMemoryNew are no longer in the stack, so they do not match.
     */
    public boolean startedFromClass(String classSimpleName) {
        List<Class<? extends Fragment>> tabsBackStack = mBackStackNewNavigation.get(currentTabContainer);
        if (!tabsBackStack.isEmpty()) {
            for (Class<? extends Fragment> cls : tabsBackStack) {
                if (cls.getSimpleName().equals(classSimpleName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same scan as startedFromClass, with a fixed simple name.
     */
    public boolean isFromCheckout() {
        List<Class<? extends Fragment>> tabsBackStack = mBackStackNewNavigation.get(currentTabContainer);
        if (!tabsBackStack.isEmpty()) {
            for (Class<? extends Fragment> cls : tabsBackStack) {
                if (cls.getSimpleName().equals("NewCheckoutFragment")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Hides the current tab's top fragment in its own transaction without changing any list, so
     * the fragment stays on its stack and can be shown again.
     */
    public void hideCurrentFragment() {

        FragmentTransaction transaction = mBaseActivity.getSupportFragmentManager()
                .beginTransaction();

        hideCurrentFragment(transaction, getCurrentFragmentNew());

        commitTransaction(transaction);
    }

    /**
     * Handles a tab selection. The result is false only in the reset-to-root case, when the tab's
     * root is already the current fragment.
     */
    public boolean showFragmentContainer(TabFragments tabFragments, Class<? extends Fragment> cls) {
        if (useOldNavigation) {
            return showFragmentContainerOldNavigation(tabFragments, cls);
        } else {
            return showFragmentContainerNew(tabFragments, cls);
        }
    }

    private boolean showFragmentContainerOldNavigation(TabFragments tabFragments, Class<? extends Fragment> cls) {
        List<Class<? extends Fragment>> tabsBackStack = mTabsBackStack.get(tabFragments);

        FragmentTransaction transaction;
        // A tab with no history gets cls as its root through show(), which also hides whatever is
        // visible.
        if (tabsBackStack.isEmpty()) {
            transaction = mBaseActivity.getSupportFragmentManager().beginTransaction();
            show(transaction, cls, tabFragments, null, null);
            commitTransaction(transaction);
            return true;
        }
        // The target is the top of the tab's history. Three cases follow: the target is already
        // the visible fragment, it is on mBackStack but hidden, or it was trimmed off mBackStack
        // and its instance detached.
        Class<? extends Fragment> targetFragment = tabsBackStack.get(tabsBackStack.size() - 1);
        Fragment targetFragmentInstance = getFragmentByClass(targetFragment);

        Class<? extends Fragment> currentFragment = getCurrentFragment();

        if (mBackStack.contains(targetFragment)) {
            // Selecting the tab that is showing returns it to its root. All pushed screens are
            // removed; with force off the root is left untouched. The root is then put back on
            // mBackStack and re-attached if it had left. Example: history [R, X, Y] with Y showing
            // becomes [R], with R shown.
            if (currentFragment == targetFragment) {
                targetFragment = tabsBackStack.get(0);
                targetFragmentInstance = getFragmentByClass(targetFragment);

                if (currentFragment == targetFragment) {
                    return false;
                }

                transaction = mBaseActivity.getSupportFragmentManager().beginTransaction();
                removeFragmentsInternal(transaction, tabsBackStack, null, true, false);
                if (!mBackStack.contains(targetFragment)) {
                    mBackStack.add(targetFragment);

                    if (targetFragmentInstance != null) {
                        transaction.attach(targetFragmentInstance);
                    }
                }

                if (targetFragmentInstance != null) {
                    transaction.show(targetFragmentInstance);
                } else {
                    Fragment fragment = createFragment(targetFragment, null);

                    if (fragment != null) {
                        transaction.add(TabFragments.CONTAINER_ID, fragment, targetFragment
                                .getSimpleName());
                    }
                }
                commitTransaction(transaction);

                AnalyticsUtils.getHelper().setCurrentScreen(mBaseActivity,
                        targetFragment.getSimpleName(),
                        targetFragment.getSimpleName());

                return true;
            }
            // The target is on mBackStack but not on top. It is moved to the top so
            // getCurrentFragment reports it, and the previous fragment is only hidden, keeping its
            // place for a later return.
            mBackStack.remove(targetFragment);
            mBackStack.add(targetFragment);

            transaction = mBaseActivity.getSupportFragmentManager().beginTransaction();

            hideCurrentFragment(transaction, currentFragment);

            if (targetFragmentInstance != null) {
                transaction.show(targetFragmentInstance);
            } else {
                Fragment fragment = createFragment(targetFragment, null);

                if (fragment != null) {
                    transaction.add(TabFragments.CONTAINER_ID, fragment, targetFragment
                            .getSimpleName());
                }
            }
            commitTransaction(transaction);

            AnalyticsUtils.getHelper().setCurrentScreen(mBaseActivity,
                    targetFragment.getSimpleName(),
                    targetFragment.getSimpleName());

            return true;
        }
        // The target was trimmed off mBackStack. Its detached instance is re-attached, or a new
        // one is created, and pushed; detachOldFragment then trims the bottom again if the cap is
        // exceeded.
        transaction = mBaseActivity.getSupportFragmentManager().beginTransaction();

        hideCurrentFragment(transaction, currentFragment);

        mBackStack.add(targetFragment);

        if (targetFragmentInstance != null) {
            transaction.attach(targetFragmentInstance);
            transaction.show(targetFragmentInstance);
        } else {
            Fragment fragment = createFragment(targetFragment, null);

            if (fragment != null) {
                transaction.add(TabFragments.CONTAINER_ID, fragment, targetFragment.getSimpleName
                        ());
            }
        }
        detachOldFragment(transaction);
        commitTransaction(transaction);

        AnalyticsUtils.getHelper().setCurrentScreen(mBaseActivity, targetFragment.getSimpleName(),
                targetFragment.getSimpleName());

        return true;
    }

    public boolean showFragmentContainerNew(TabFragments tabFragments, Class<? extends Fragment> cls) {
        List<Class<? extends Fragment>> tabsBackStack = mTabsBackStack.get(tabFragments);
        if (tabsBackStack == null) {
            tabsBackStack = new ArrayList<Class<? extends Fragment>>();
            mTabsBackStack.put(tabFragments, tabsBackStack);
        }
        FragmentTransaction transaction;
        // Selecting the tab that is already current: at its root nothing happens, otherwise one
        // level is popped through onBackPressedNew. Both cases report true.
        if (currentTabContainer == tabFragments) {
            if (tabsBackStack.size() == 1) {
                return true;
            } else {
                onBackPressedNew();
                return true;
            }
        }

        // viewScopeContainer moves at once, before currentTabContainer is switched.
        viewScopeContainer = tabFragments;

        // Empty history: the old tab's fragment is hidden, looked up with the old tab, before
        // currentTabContainer moves; then cls becomes the tab's root.
        if (tabsBackStack.isEmpty()) {
            transaction = mBaseActivity.getSupportFragmentManager().beginTransaction();
            hideCurrentFragment(transaction, null, currentTabContainer);
            currentTabContainer = tabFragments;
            show(transaction, cls, tabFragments, null, null);
            commitTransaction(transaction);
            return true;
        }
        Class<? extends Fragment> targetFragment;
        if (tabsBackStack.size() == 1) {
            targetFragment = tabsBackStack.get(0);
        } else {
            targetFragment = tabsBackStack.get(tabsBackStack.size() - 1);
        }
        // The target is looked up under the target tab's tag and the current fragment under the
        // old tab's tag, because the same class carries a different tag in each tab.
        Fragment targetFragmentInstance = getFragmentByClass(targetFragment, tabFragments);

        Class<? extends Fragment> currentFragment = getCurrentFragment();
        Fragment currentTabFragment = getFragmentByClass(currentFragment, currentTabContainer);

        // The target is still on the target tab's stack. If its instance has the same tag as the
        // visible one, the tab is reset to its root: pushed screens are removed with force off,
        // that transaction is committed, and the root is then shown in a second transaction.
        if (mBackStackNewNavigation.get(tabFragments).contains(targetFragment)) {
            if (targetFragmentInstance != null && currentTabFragment != null
                    && targetFragmentInstance.getTag() != null
                    && targetFragmentInstance.getTag().equals(currentTabFragment.getTag())) {
                targetFragment = tabsBackStack.get(0);
                targetFragmentInstance = getFragmentByClass(targetFragment, tabFragments);

                if (currentFragment == targetFragment) {
                    return false;
                }

                transaction = mBaseActivity.getSupportFragmentManager().beginTransaction();
                removeFragmentsInternal(transaction, tabsBackStack, null, true, false);
                if (!mBackStackNewNavigation.get(tabFragments).contains(targetFragment)) {
                    mBackStackNewNavigation.get(tabFragments).add(targetFragment);

                    if (targetFragmentInstance != null) {
                        transaction.attach(targetFragmentInstance);
                    }
                }
                commitTransaction(transaction);

                transaction = mBaseActivity.getSupportFragmentManager().beginTransaction();

                if (targetFragmentInstance != null) {
                    transaction.show(targetFragmentInstance);
                } else {
                    Fragment fragment = createFragment(targetFragment, null);

                    if (fragment != null) {
                        transaction.add(TabFragments.CONTAINER_ID, fragment, createFragmentTag(tabFragments, targetFragment));
                    }
                }
                commitTransaction(transaction);

                AnalyticsUtils.getHelper().setCurrentScreen(mBaseActivity,
                        targetFragment.getSimpleName(),
                        targetFragment.getSimpleName());

                return true;
            }
            // Ordinary tab switch: hide the old tab's fragment and move currentTabContainer. The
            // target is re-attached if it was detached, as the roots of other tabs are after init,
            // and then shown.
            if (!mBackStackNewNavigation.get(tabFragments).contains(targetFragment)) {
                mBackStackNewNavigation.get(tabFragments).add(targetFragment);
            }
            transaction = mBaseActivity.getSupportFragmentManager().beginTransaction();

            hideCurrentFragment(transaction, currentFragment, currentTabContainer);

            currentTabContainer = tabFragments;

            if (targetFragmentInstance != null) {
                if (targetFragmentInstance.isDetached()) {
                    transaction.attach(targetFragmentInstance);
                }
                transaction.show(targetFragmentInstance);
            } else {
                Fragment fragment = createFragment(targetFragment, null);

                if (fragment != null) {
                    transaction.add(TabFragments.CONTAINER_ID, fragment, createFragmentTag(tabFragments, targetFragment));
                }
            }
            commitTransaction(transaction);

            AnalyticsUtils.getHelper().setCurrentScreen(mBaseActivity,
                    targetFragment.getSimpleName(),
                    targetFragment.getSimpleName());

            return true;
        }
        // The target is not on its tab's stack because trimming removed it, so it is pushed and
        // re-attached or recreated. detachOldFragment here trims the old tab's stack, since
        // currentTabContainer still names that tab until after the commit.
        transaction = mBaseActivity.getSupportFragmentManager().beginTransaction();

        hideCurrentFragment(transaction, currentFragment, currentTabContainer);

        mBackStackNewNavigation.get(tabFragments).add(targetFragment);

        if (targetFragmentInstance != null) {
            transaction.attach(targetFragmentInstance);
            transaction.show(targetFragmentInstance);
        } else {
            Fragment fragment = createFragment(targetFragment, null);

            if (fragment != null) {
                // Tagged with the target tab, because currentTabContainer has not been
                // switched yet at this point.
                transaction.add(TabFragments.CONTAINER_ID, fragment, createFragmentTag(tabFragments, targetFragment));
            }
        }
        detachOldFragment(transaction, currentTabContainer);
        commitTransaction(transaction);

        currentTabContainer = tabFragments;
        viewScopeContainer = tabFragments;

        AnalyticsUtils.getHelper().setCurrentScreen(mBaseActivity, targetFragment.getSimpleName(),
                targetFragment.getSimpleName());

        return true;
    }

    public TabFragments getCurrentTabContainer() {
        if (useOldNavigation) {
            return getCurrentTabContainerOldNavigation();
        } else {
            return getCurrentTabContainerNew();
        }
    }

    /**
     * Takes the first per-tab history that contains the current class; if several do, HashMap
     * order decides. Defaults to CAMPAIGNS when nothing is current.
     */
    private TabFragments getCurrentTabContainerOldNavigation() {
        Class<? extends Fragment> currentFragment = getCurrentFragment();
        if (currentFragment != null) {
            for (Map.Entry<TabFragments, List<Class<? extends Fragment>>> entry : mTabsBackStack
                    .entrySet()) {
                if (entry.getValue().contains(currentFragment)) {
                    return entry.getKey();
                }
            }
        }
        return TabFragments.CAMPAIGNS;
    }

    public TabFragments getCurrentTabContainerNew() {
        return currentTabContainer;
    }

    public Class<? extends Fragment> getCurrentFragment() {
        if (useOldNavigation) {
            return getCurrentFragmentOldNavigation();
        } else {
            return getCurrentFragmentNew();
        }
    }

    private Class<? extends Fragment> getCurrentFragmentOldNavigation() {
        return mBackStack.isEmpty() ? null : mBackStack.get(mBackStack.size() - 1);
    }

    /**
     * Top of the current tab's stack, or null when the stack is empty. The list must exist, which
     * initFragmentContainer's new-mode setup ensures for every tab.
     */
    public Class<? extends Fragment> getCurrentFragmentNew() {
        return mBackStackNewNavigation.get(currentTabContainer).isEmpty() ? null :
                mBackStackNewNavigation.get(currentTabContainer).get(mBackStackNewNavigation.get
                        (currentTabContainer).size() - 1);
    }

    public Fragment getCurrentFragmentObject() {
        if (useOldNavigation) {
            return getCurrentFragmentObjectOldNavigation();
        } else {
            return getCurrentFragmentObjectNew();
        }
    }

    private Fragment getCurrentFragmentObjectOldNavigation() {
        return mBackStack.isEmpty() ? null : getFragmentByClass(mBackStack.get(mBackStack.size() - 1));
    }

    /**
     * Unlike getCurrentFragmentNew, a missing list gives null instead of failing. The instance is
     * found under the current tab's tag.
     */
    public Fragment getCurrentFragmentObjectNew() {
        List<Class<? extends Fragment>> classList = mBackStackNewNavigation.get(currentTabContainer);
        return classList == null || classList.isEmpty() ? null : getFragmentByClass(classList.get(classList.size() - 1), currentTabContainer);
    }

    /**
     * Same lookup against viewScopeContainer, which during showFragmentContainerNew already names
     * the tab being switched to.
     */
    public Fragment getCurrentFragmentObjectNewSwitched() {
        List<Class<? extends Fragment>> classList = mBackStackNewNavigation.get(viewScopeContainer);
        return classList == null || classList.isEmpty() ? null : getFragmentByClass(classList.get(classList.size() - 1), viewScopeContainer);
    }

    public Fragment getCurrentFragmentSwitchedObject() {
        if (useOldNavigation) {
            return getCurrentFragmentSwitchedObjectOldNavigation();
        } else {
            return getCurrentFragmentObjectNewSwitched();
        }
    }

    private Fragment getCurrentFragmentSwitchedObjectOldNavigation() {
        return mBackStack.isEmpty() ? null : getFragmentByClass(mBackStack.get(mBackStack.size() - 1));
    }

    /**
     * Forced removal of every history entry of the tab: pushed screens are removed and the root is
     * detached but kept at index 0. The dispatchers make this work in both modes.
     */
    public void clearContainer(TabFragments tabFragments) {
        FragmentTransaction transaction = mBaseActivity.getSupportFragmentManager()
                .beginTransaction();

        List<Class<? extends Fragment>> tabsBackStack = mTabsBackStack.get(tabFragments);

        removeFragmentsInternal(transaction, tabsBackStack, null, true, true);

        commitTransaction(transaction);
    }

    /**
     * Same, but driven by the tab's new-mode stack. findTabOf maps that list back to its tab, so
     * both per-tab lists are updated.
     */
    public void clearContainerNewNavigation(TabFragments tabFragments) {
        FragmentTransaction transaction = mBaseActivity.getSupportFragmentManager()
                .beginTransaction();

        List<Class<? extends Fragment>> tabsBackStack = mBackStackNewNavigation.get(tabFragments);

        removeFragmentsInternal(transaction, tabsBackStack, null, true, true);

        commitTransaction(transaction);
    }

    /**
     * Detaches the instance and drops its class from the stack but leaves it in the tab history,
     * so a later tab switch can re-attach it. A null fragment or a class that is not on the stack
     * is ignored.
     */
    public void detachFragment(Fragment fragment) {
        if (!useOldNavigation) {
            detachFragmentNew(fragment);
            return;
        }
        if (fragment == null) {
            return;
        }
        if (!mBackStack.contains(fragment.getClass())) {
            return;
        }

        FragmentTransaction transaction = mBaseActivity.getSupportFragmentManager().beginTransaction();
        transaction.detach(fragment);
        mBackStack.remove(fragment.getClass());

        commitTransaction(transaction);
    }

    /**
     * New-mode version. Only the current tab's stack is checked, so a fragment belonging to
     * another tab is ignored.
     */
    public void detachFragmentNew(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        if (!mBackStackNewNavigation.get(currentTabContainer).contains(fragment.getClass())) {
            return;
        }

        FragmentTransaction transaction = mBaseActivity.getSupportFragmentManager().beginTransaction();
        transaction.detach(fragment);
        mBackStackNewNavigation.get(currentTabContainer).remove(fragment.getClass());

        commitTransaction(transaction);
    }

    /**
     * @param cls fragment's class
     * @return fragment instance or null if fragment is not created
     */
    public Fragment getFragmentByClass(Class<? extends Fragment> cls) {
        if (useOldNavigation) {
            return getFragmentByClassOldNavigation(cls);
        } else {
            return getFragmentByClassNew(cls);
        }
    }

    /**
     * Looks up the bare simple name that old mode uses as the tag.
     */
    private Fragment getFragmentByClassOldNavigation(Class<? extends Fragment> cls) {
        if (cls == null) {
            return null;
        }
        Fragment fragment = mBaseActivity.getSupportFragmentManager().findFragmentByTag(cls
                .getSimpleName());
        return fragment;
    }

    /**
     * Uses the current tab's tag. After findFragmentByTag, a scan over the manager's fragments
     * keeps the last match, so when one class was pushed twice in a tab the later-listed instance
     * wins. With no match in the scan, the findFragmentByTag result stands.
     */
    public Fragment getFragmentByClassNew(Class<? extends Fragment> cls) {
        if (cls == null) {
            return null;
        }
        Fragment fragment = mBaseActivity.getSupportFragmentManager().findFragmentByTag(createFragmentTag(currentTabContainer, cls));
        List<Fragment> fragments = mBaseActivity.getSupportFragmentManager().getFragments();
        for (Fragment f : fragments) {
            if (f.getTag() != null && f.getTag().equals(createFragmentTag(currentTabContainer, cls))) {
                fragment = f;
            }
        }
        return fragment;
    }

    /**
     * Same lookup for a given tab, so callers can reach another tab's instance before
     * currentTabContainer moves.
     */
    public Fragment getFragmentByClass(Class<? extends Fragment> cls, TabFragments container) {
        if (cls == null) {
            return null;
        }
        Fragment fragment = mBaseActivity.getSupportFragmentManager().findFragmentByTag(createFragmentTag(container, cls));
        List<Fragment> fragments = mBaseActivity.getSupportFragmentManager().getFragments();
        for (Fragment f : fragments) {
            if (f.getTag() != null && f.getTag().equals(createFragmentTag(container, cls))) {
                fragment = f;
            }
        }
        return fragment;
    }

    /**
     * Returns the first fragment in the manager's list that carries the tab's tag, or null.
     * detachOldFragment uses it so that, when a tab holds two instances of one class, the earlier
     * one is detached from the bottom.
     */
    public Fragment getFragmentByClassFirst(Class<? extends Fragment> cls, TabFragments container) {
        if (cls == null) {
            return null;
        }
        List<Fragment> fragments = mBaseActivity.getSupportFragmentManager().getFragments();
        for (Fragment f : fragments) {
            if (f.getTag() != null && f.getTag().equals(createFragmentTag(container, cls))) {
                return f;
            }
        }
        return null;
    }

    public void removeFragment(Fragment fragment) {
        if (useOldNavigation) {
            removeFragmentOldNavigation(fragment);
        } else {
            removeFragmentNew(fragment);
        }
    }

    /**
     * A fragment that is currently visible is popped through onBackPressed, so the previous screen
     * is shown. Any other fragment is removed quietly, and removeFragmentInternal finds its tab by
     * searching the per-tab histories.
     */
    private void removeFragmentOldNavigation(Fragment fragment) {
        if (fragment == null) {
            return;
        }

        Fragment currentFragment = getCurrentFragmentObject();

        if (currentFragment == fragment) {
            onBackPressed();
        } else {

            FragmentTransaction transaction = mBaseActivity.getSupportFragmentManager().beginTransaction();
            removeFragmentInternal(transaction, null, fragment.getClass(), fragment, true, true);

            commitTransaction(transaction);
        }
    }

    /**
     * New-mode version. With no list passed, removeFragmentInternalNew uses the current tab's
     * history.
     */
    private void removeFragmentNew(Fragment fragment) {
        if (fragment == null) {
            return;
        }

        Fragment currentFragment = getCurrentFragmentObjectNew();

        if (currentFragment == fragment) {
            onBackPressed();
        } else {

            FragmentTransaction transaction = mBaseActivity.getSupportFragmentManager().beginTransaction();
            removeFragmentInternal(transaction, null, fragment.getClass(), fragment, true, true);

            commitTransaction(transaction);
        }
    }

    /**
     * Like removeFragment, but in new mode a fragment that is not visible is removed against the
     * given tab's history. Old mode ignores container.
     */
    public void removeFragment(Fragment fragment, TabFragments container) {
        if (fragment == null) {
            return;
        }

        if (!useOldNavigation) {

            Fragment currentFragment = getCurrentFragmentObjectNew();

            if (currentFragment == fragment) {
                onBackPressed();
            } else {
                List<Class<? extends Fragment>> tabsBackStack = mTabsBackStack.get(container);

                FragmentTransaction transaction
                        = mBaseActivity.getSupportFragmentManager().beginTransaction();
                removeFragmentInternal(transaction, tabsBackStack, fragment.getClass(), fragment, true, true);

                commitTransaction(transaction);
            }
        } else {
            removeFragment(fragment);
        }
    }

    /**
     * Removes by class against the tab's new-mode stack, without checking whether the fragment is
     * visible. The instance comes from a class lookup in the current tab; the argument only
     * supplies the class.
     */
    public void removeFragmentWithoutStack(Fragment fragment, TabFragments container) {
        if (fragment == null) {
            return;
        }
        List<Class<? extends Fragment>> tabsBackStack = mBackStackNewNavigation.get(container);

        FragmentTransaction transaction
                = mBaseActivity.getSupportFragmentManager().beginTransaction();
        removeFragmentInternal(transaction, tabsBackStack, fragment.getClass(), getFragmentByClass(fragment.getClass()), true, true);

        commitTransaction(transaction);
    }

    public void onSaveInstanceState(Bundle outState) {
        if (useOldNavigation) {
            onSaveInstanceStateOldNavigation(outState);
        } else {
            onSaveInstanceStateNew(outState);
        }
    }

    /**
     * Writes the current tab, the per-tab histories and the global stack. HashMap, ArrayList,
     * enums and Class objects are all Serializable.
     */
    private void onSaveInstanceStateOldNavigation(Bundle outState) {
        outState.putSerializable(KEY_CURRENT_CONTAINER, getCurrentTabContainer());
        outState.putSerializable(KEY_TABS_BACK_STACK, mTabsBackStack);
        outState.putSerializable(KEY_BACK_STACK, mBackStack);
    }

    /**
     * Stores the per-tab stack map under KEY_BACK_STACK, so its type differs from the old mode's
     * value, and stores the current tab under two keys.
     */
    public void onSaveInstanceStateNew(Bundle outState) {
        outState.putSerializable(KEY_CURRENT_CONTAINER, getCurrentTabContainer());
        outState.putSerializable(KEY_TABS_BACK_STACK, mTabsBackStack);
        outState.putSerializable(KEY_BACK_STACK, mBackStackNewNavigation);
        outState.putSerializable(KEY_CURRENT_TAB_CONTAINER, currentTabContainer);
    }

    public boolean onBackPressed() {
        if (useOldNavigation) {
            return onBackPressedOldNavigation();
        } else {
            return onBackPressedNew();
        }
    }

    private boolean onBackPressedOldNavigation() {
        if (mBackStack.isEmpty()) {
            return false;
        }
        //find the tab whose top is the current fragment, drop it and show the new top

        Class<? extends Fragment> topFragment = mBackStack.get(mBackStack.size() - 1);
        List<Class<? extends Fragment>> tabBackStack = null;

        // The owning tab is the one whose history ends with the top class; if none does, the
        // result is false.
        for (List<Class<? extends Fragment>> classList : mTabsBackStack.values()) {
            if (!classList.isEmpty()) {
                if (classList.get(classList.size() - 1) == topFragment) {
                    tabBackStack = classList;
                    break;
                }
            }
        }

        if (tabBackStack == null || tabBackStack.isEmpty()) {
            return false;
        }

        Class<? extends Fragment> targetFragment = null;
        List<Class<? extends Fragment>> allFragmentsTab = null;

        if (tabBackStack.size() == 1) {
            //only one fragment left in this tab: fall back to the root of the campaigns tab
            allFragmentsTab = mTabsBackStack.get(TabFragments.CAMPAIGNS);
            // Back on the CAMPAIGNS tab's own root returns false and leaves the press to the
            // caller.
            if (tabBackStack == allFragmentsTab) {
                return false;
            }
            targetFragment = allFragmentsTab.get(0);
        } else {
            // Otherwise the target is the entry just below the top. Example: history [A, B, C]
            // with C on top targets B.
            targetFragment = tabBackStack.get(tabBackStack.size() - 2);
        }

        FragmentTransaction transaction = mBaseActivity.getSupportFragmentManager()
                .beginTransaction();

        // The top is removed with force; if it is a tab root at index 0, it is detached and kept
        // instead of removed.
        removeFragmentInternal(transaction, tabBackStack, topFragment, getFragmentByClass(topFragment), true, true);

        if (allFragmentsTab != null) {
            //clear the campaigns tab down to its root
            removeFragmentsInternal(transaction, allFragmentsTab, null, true, false);
        }

        Fragment targetFragmentInstance = getFragmentByClass(targetFragment);

        // A target still on mBackStack is only hidden, so it is moved to the top and shown.
        // Otherwise it was detached, so it is pushed and re-attached.
        if (mBackStack.contains(targetFragment)) {
            mBackStack.remove(targetFragment);
            mBackStack.add(targetFragment);

            if (targetFragmentInstance != null) {
                transaction.show(targetFragmentInstance);
            } else {
                Fragment fragment = createFragment(targetFragment, null);

                if (fragment != null) {
                    transaction.add(TabFragments.CONTAINER_ID, fragment, targetFragment
                            .getSimpleName());
                }
            }

        } else {
            mBackStack.add(targetFragment);

            if (targetFragmentInstance != null) {
                transaction.attach(targetFragmentInstance);
                transaction.show(targetFragmentInstance);
            } else {
                Fragment fragment = createFragment(targetFragment, null);

                if (fragment != null) {
                    transaction.add(TabFragments.CONTAINER_ID, fragment, targetFragment
                            .getSimpleName());
                }
            }
        }

        commitTransaction(transaction);
        // The CAMPAIGNS event is posted only on the fall-back path, where the visible tab changes.
        if (allFragmentsTab != null) {
            EventBus.postToUi(new OnContainerShowEvent(TabFragments.CAMPAIGNS));
        }

        AnalyticsUtils.getHelper().setCurrentScreen(mBaseActivity,
                targetFragment.getSimpleName(),
                targetFragment.getSimpleName());

        return true;
    }

    public boolean onBackPressedNew() {
        List<Class<? extends Fragment>> tabBackStack = mBackStackNewNavigation.get(currentTabContainer);
        // A missing stack is created so the code below never reads null.
        if (tabBackStack == null) {
            tabBackStack = new ArrayList<Class<? extends Fragment>>();
            mBackStackNewNavigation.put(currentTabContainer, tabBackStack);
        }
        if (tabBackStack.isEmpty()) {
            return false;
        }
        //drop the top fragment of the current tab and show the new top

        Class<? extends Fragment> topFragment = tabBackStack.get(tabBackStack.size() - 1);
        Fragment topFragmentInstance = getFragmentByClass(topFragment, currentTabContainer);
        // A top class with no live instance is reported to Crashlytics as a non-fatal, with the
        // tab, class and stack size, and the method carries on.
        if (topFragmentInstance == null) {
            StringBuilder errorText = new StringBuilder("onBackPressedNew: ");
            errorText.append("currentTabContainer = ").append(currentTabContainer.name()).append
                    ("currentFragment = ");
            if (topFragment != null) {
                errorText.append(topFragment.getSimpleName());
            } else {
                errorText.append("null");
            }
            errorText.append("mBackStackNewNavigation.size = ").append(mBackStackNewNavigation.get
                    (currentTabContainer).size());
            FirebaseCrashlytics.getInstance().recordException(new Throwable(errorText.toString()));
        }
        List<Class<? extends Fragment>> allFragmentsTab = null;

        // Back goes ahead only if the visible instance has the same tag as the instance of the
        // last class in the current tab's history, meaning the stack top and the history top
        // agree. Otherwise allFragmentsTab stays null and the result is false.
        for (Map.Entry<TabFragments, List<Class<? extends Fragment>>> listEntry : mTabsBackStack
                .entrySet()) {
            if (listEntry.getKey().equals(currentTabContainer)) {
                List<Class<? extends Fragment>> classList = listEntry.getValue();
                Fragment firstFragmentInTab = getFragmentByClass(classList.get(classList.size() -
                        1), currentTabContainer);
                if (!classList.isEmpty() && topFragmentInstance != null && topFragmentInstance.getTag
                        () != null && topFragmentInstance.getTag().equals(firstFragmentInTab.getTag())) {
                    allFragmentsTab = listEntry.getValue();
                    break;
                }
            }
        }

        if (allFragmentsTab == null || allFragmentsTab.isEmpty()) {
            return false;
        }

        Class<? extends Fragment> targetFragment = null;
        List<Class<? extends Fragment>> allFragmentsFirstTab = null;

        FragmentTransaction transaction = mBaseActivity.getSupportFragmentManager()
                .beginTransaction();

        if (allFragmentsTab.size() == 1) {
            //only one fragment left in this tab: switch to the campaigns tab
            allFragmentsFirstTab = mTabsBackStack.get(TabFragments.CAMPAIGNS);
            // On the CAMPAIGNS tab's own root the result is false. For any other tab, the switch
            // is requested through RequestShowContainerEvent with the CAMPAIGNS ordinal, and
            // nothing is removed here.
            if (allFragmentsTab == allFragmentsFirstTab) {
                return false;
            }
            EventBus.post(new MainActivity.RequestShowContainerEvent(TabFragments.CAMPAIGNS
                    .ordinal()));
            return true;
        } else {
            // The top is removed in its own transaction, committed before the target is chosen, so
            // the history already reflects the pop. The new top of the history becomes the target.
            // Example: history [A, B, C] becomes [A, B] and B is shown.
            FragmentTransaction transactionPop = mBaseActivity.getSupportFragmentManager().beginTransaction();

            removeFragmentInternal(transactionPop, allFragmentsTab, topFragment,
                    getFragmentByClass(topFragment), true, true);

            commitTransaction(transactionPop);
            if (allFragmentsTab.size() > 0) {
                targetFragment = allFragmentsTab.get(allFragmentsTab.size() -
                        1);
            }
        }

        if (targetFragment == null) {
            return false;
        }

        transaction = mBaseActivity.getSupportFragmentManager().beginTransaction();

        Fragment targetFragmentInstance = getFragmentByClass(targetFragment, currentTabContainer);

        // The target is moved to the top of the stack, or pushed if trimming had dropped it,
        // attached if it was detached, and then shown.
        if (mBackStackNewNavigation.get(currentTabContainer).contains(targetFragment)) {
            mBackStackNewNavigation.get(currentTabContainer).remove(targetFragment);
            mBackStackNewNavigation.get(currentTabContainer).add(targetFragment);

            if (targetFragmentInstance != null) {
                if (targetFragmentInstance.isDetached()) {
                    transaction.attach(targetFragmentInstance);
                }
                transaction.show(targetFragmentInstance);
            } else {
                Fragment fragment = createFragment(targetFragment, null);

                if (fragment != null) {
                    transaction.add(TabFragments.CONTAINER_ID, fragment,
                            createFragmentTag(currentTabContainer, targetFragment));
                }
            }

        } else {
            mBackStackNewNavigation.get(currentTabContainer).add(targetFragment);

            if (targetFragmentInstance != null) {
                transaction.attach(targetFragmentInstance);
                transaction.show(targetFragmentInstance);
            } else {
                Fragment fragment = createFragment(targetFragment, null);

                if (fragment != null) {
                    transaction.add(TabFragments.CONTAINER_ID, fragment,
                            createFragmentTag(currentTabContainer, targetFragment));
                }
            }
        }

        commitTransaction(transaction);

        AnalyticsUtils.getHelper().setCurrentScreen(mBaseActivity, targetFragment.getSimpleName(),
                targetFragment.getSimpleName());

        return true;
    }

    public void onOrientationChanged() {
        if (useOldNavigation) {
            onOrientationChangedOldNavigation();
        } else {
            onOrientationChangedNew();
        }
    }

    private void onOrientationChangedOldNavigation() {
        FragmentTransaction transaction = mBaseActivity.getSupportFragmentManager().beginTransaction();

        // Trimming from index 0 keeps only the visible top. The trimmed classes stay in their tab
        // histories and are re-attached when shown again.
        while (mBackStack.size() > 1) { //cleaning backstack
            Fragment fragment = getFragmentByClass(mBackStack.get(0));

            if (fragment != null) {
                transaction.detach(fragment);
            }
            mBackStack.remove(0);
        }

        Fragment current = getFragmentByClass(getCurrentFragment());

        //re-attach the current fragment so its view is recreated
        if (current != null) {
            transaction.detach(current);
            transaction.attach(current);
            transaction.show(current);
        }

        commitTransaction(transaction);
    }

    public void onOrientationChangedNew() {
        FragmentTransaction transaction = mBaseActivity.getSupportFragmentManager().beginTransaction();

        // Only the current tab's stack is trimmed down to its visible top; other tabs keep their
        // stacks.
        while (mBackStackNewNavigation.get(currentTabContainer).size() > 1) { //cleaning backstack
            Fragment fragment = getFragmentByClass(mBackStackNewNavigation.get(currentTabContainer).get(0), currentTabContainer);

            if (fragment != null) {
                transaction.detach(fragment);
            }
            mBackStackNewNavigation.get(currentTabContainer).remove(0);
        }

        Fragment current = getFragmentByClass(getCurrentFragment(), currentTabContainer);

        //re-attach the current fragment so its view is recreated
        if (current != null) {
            transaction.detach(current);
            transaction.attach(current);
            transaction.show(current);
        }

        commitTransaction(transaction);
        // The current tab is announced again after its fragment is rebuilt.
        EventBus.postToUi(new OnContainerShowEvent(currentTabContainer));
    }

    public void onLowMemory(int memoryLevel) {
        if (useOldNavigation) {
            onLowMemoryOldNavigation(memoryLevel);
        } else {
            onLowMemoryNew(memoryLevel);
        }
    }

    private void onLowMemoryOldNavigation(int memoryLevel) {
        if (mBackStack.size() <= 1) {
            return;
        }

        // Levels below 15 keep two entries and higher levels keep one. Example: level 10 with
        // mBackStack [A, B, C, D] detaches A and B and leaves [C, D].
        int fragmentsCount = 2;

        if (memoryLevel < 15) {
            fragmentsCount = 2;
        } else {
            fragmentsCount = 1;
        }

        FragmentTransaction transaction = mBaseActivity.getSupportFragmentManager().beginTransaction();

        while (mBackStack.size() > fragmentsCount) { //cleaning backstack
            Fragment fragment = getFragmentByClass(mBackStack.get(0));

            if (fragment != null) {
                transaction.detach(fragment);
            }
            mBackStack.remove(0);
        }

        commitTransaction(transaction);

        // The stack cannot be empty here because trimming stops at one entry; the bottom entry
        // that remains receives onLowMemory.
        Fragment fragment = getFragmentByClass(mBackStack.get(0));

        if (fragment != null) {
            fragment.onLowMemory();
        }
    }

    public void onLowMemoryNew(int memoryLevel) {
        // There is nothing to trim while the current tab holds only its top.
        if (mBackStackNewNavigation.get(currentTabContainer).size() <= 1) {
            return;
        }

        int fragmentsCount = 1;

        // Up to level 20 keeps MAX_ATTACHED_FRAGMENTS_COUNT entries, but at least one; above 20
        // keeps one. With the default of 6, level 10 trims a stack of 8 down to 6.
        if (memoryLevel <= 20) {
            fragmentsCount = Math.max(MAX_ATTACHED_FRAGMENTS_COUNT, 1);
        } else {
            fragmentsCount = 1;
        }

        FragmentTransaction transaction = mBaseActivity.getSupportFragmentManager().beginTransaction();

        while (mBackStackNewNavigation.get(currentTabContainer).size() > fragmentsCount) { //cleaning
            // backstack
            Fragment fragment = getFragmentByClass(mBackStackNewNavigation.get(currentTabContainer)
                    .get(0), currentTabContainer);

            if (fragment != null) {
                transaction.detach(fragment);
            }
            mBackStackNewNavigation.get(currentTabContainer).remove(0);
        }

        commitTransaction(transaction);

        // At least one entry remains, so index 0 exists; that bottom fragment receives
        // onLowMemory.
        Fragment fragment = getFragmentByClass(mBackStackNewNavigation.get(currentTabContainer)
                .get(0), currentTabContainer);

        if (fragment != null) {
            fragment.onLowMemory();
        }
    }

    /**
     * Pushes cls onto container. Every caller sets currentTabContainer to container first, so the
     * history and the stack updated here belong to the same tab.
     */
    private void showNew(FragmentTransaction transaction, Class<? extends Fragment> cls,
                         TabFragments container, Bundle args, List<BackStack> backStacks) {

        List<Class<? extends Fragment>> tabsBackStack = mTabsBackStack.get(container);

        // Each BackStack entry is created with its own bundle and added before cls, and recorded
        // only in the history. When back reaches one of them, onBackPressedNew finds it missing
        // from the stack, pushes it and attaches it.
        if (backStacks != null) {
            for (BackStack backStack : backStacks) {
                Fragment fragment = createFragment(backStack.mFragment, backStack.mBundle);

                if (fragment != null) {
                    transaction.add(TabFragments.CONTAINER_ID, fragment, createFragmentTag(container, backStack.mFragment));
                    tabsBackStack.add(backStack.mFragment);
                }
            }
        }

        // When the tab's history is just cls as its root, the existing instance is reused: it gets
        // the new arguments, is pushed on the stack, attached and shown. This is the path after
        // REMOVE_ALL, which detaches the root but keeps it.
        if (tabsBackStack.size() == 1 && tabsBackStack.contains(cls)) {
            Fragment fragment = getFragmentByClass(cls, container);

            if (fragment != null) {
                // An instance whose state was already saved is reported to Crashlytics before its
                // arguments are replaced.
                if (fragment.isStateSaved()) {
                    FirebaseCrashlytics.getInstance().recordException(new IllegalStateException(fragment.getClass()
                            .getSimpleName() + " already active and state has been saved"));
                }

                fragment.setArguments(args);
                hideCurrentFragment(transaction, null, currentTabContainer);
                mBackStackNewNavigation.get(currentTabContainer).add(cls);
                transaction.attach(fragment);
                transaction.show(fragment);
                detachOldFragment(transaction, currentTabContainer);
                EventBus.postToUi(new OnContainerShowEvent(container));
                AnalyticsUtils.getHelper().setCurrentScreen(mBaseActivity, cls.getSimpleName(), cls.getSimpleName());
                return;
            } else {
                // A root with no live instance is dropped from the history and recreated below, so
                // it is not listed twice.
                tabsBackStack.remove(cls);
            }
        }

        // createFragment gives null when cls cannot be instantiated. In that case nothing is
        // queued, the visible fragment stays shown and no list changes.
        Fragment fragment = createFragment(cls, args);

        if (fragment == null) {
            return;
        }

        // The outgoing fragment is hidden, not removed, so back can show it again.
        // detachOldFragment then detaches the stack's oldest entries beyond the cap.
        hideCurrentFragment(transaction, null, currentTabContainer);
        transaction.add(TabFragments.CONTAINER_ID, fragment, createFragmentTag(container, cls));
        tabsBackStack.add(cls);
        mBackStackNewNavigation.get(currentTabContainer).add(cls);
        detachOldFragment(transaction, currentTabContainer);
        AnalyticsUtils.getHelper().setCurrentScreen(mBaseActivity, cls.getSimpleName(), cls.getSimpleName());
        EventBus.postToUi(new OnContainerShowEvent(container));
    }

    private void show(FragmentTransaction transaction, Class<? extends Fragment> cls,
                      TabFragments container, Bundle args, List<BackStack> backStacks) {
        if (useOldNavigation) {
            showOldNavigation(transaction, cls, container, args, backStacks);
        } else {
            showNew(transaction, cls, container, args, backStacks);
        }
    }

    /**
     * Old-mode push: tags by simple name and records cls in both the tab history and mBackStack.
     */
    private void showOldNavigation(FragmentTransaction transaction, Class<? extends Fragment> cls,
                                   TabFragments container, Bundle args, List<BackStack> backStacks) {
        List<Class<? extends Fragment>> tabsBackStack = mTabsBackStack.get(container);

        // BackStack entries go beneath cls in the history only. When one becomes the target,
        // onBackPressedOldNavigation pushes it onto mBackStack and re-attaches it.
        if (backStacks != null) {
            for (BackStack backStack : backStacks) {
                Fragment fragment = createFragment(backStack.mFragment, backStack.mBundle);

                if (fragment != null) {
                    transaction.add(TabFragments.CONTAINER_ID, fragment, backStack.mFragment
                            .getSimpleName());
                    tabsBackStack.add(backStack.mFragment);
                }
            }
        }

        // Reuses the tab's only instance. If the lookup finds nothing, the class is dropped and
        // added again below, which avoids a duplicate entry.
        if (tabsBackStack.size() == 1 && tabsBackStack.contains(cls)) {
            Fragment fragment = getFragmentByClass(cls);

            if (fragment != null) {
                if (fragment.isStateSaved()) {
                    FirebaseCrashlytics.getInstance().recordException(new IllegalStateException(fragment.getClass()
                            .getSimpleName() + " already active and state has been saved"));
                }

                fragment.setArguments(args);
                hideCurrentFragment(transaction, null);
                mBackStack.add(cls);
                transaction.attach(fragment);
                transaction.show(fragment);
                detachOldFragment(transaction);
                EventBus.postToUi(new OnContainerShowEvent(container));
                AnalyticsUtils.getHelper().setCurrentScreen(mBaseActivity, cls.getSimpleName(), cls.getSimpleName());
                return;
            } else {
                tabsBackStack.remove(cls);
            }
        }

        Fragment fragment = createFragment(cls, args);

        if (fragment == null) {
            return;
        }

        hideCurrentFragment(transaction, null);
        transaction.add(TabFragments.CONTAINER_ID, fragment, cls.getSimpleName());
        tabsBackStack.add(cls);
        mBackStack.add(cls);
        detachOldFragment(transaction);
        AnalyticsUtils.getHelper().setCurrentScreen(mBaseActivity, cls.getSimpleName(), cls.getSimpleName());
        EventBus.postToUi(new OnContainerShowEvent(container));
    }

    /**
     * detaching old fragments to optimize fragment number in memory if used
     *
     * @param transaction transaction
     */
    private void detachOldFragment(FragmentTransaction transaction) {
        // Example: with a cap of 6, pushing a seventh class detaches the instance of mBackStack[0]
        // and drops that entry, leaving six. The class stays in its tab history, so showing it
        // again re-attaches it.
        if (MAX_ATTACHED_FRAGMENTS_COUNT <= 0) {
            return;
        }

        while (mBackStack.size() > MAX_ATTACHED_FRAGMENTS_COUNT) { //cleaning backstack

            Fragment fragment = getFragmentByClass(mBackStack.get(0));

            if (fragment != null) {
                transaction.detach(fragment);
            }
            mBackStack.remove(0);
        }
    }

    /**
     * Trims only the given tab's stack, finding each bottom instance with getFragmentByClassFirst.
     */
    private void detachOldFragment(FragmentTransaction transaction, TabFragments container) {
        if (MAX_ATTACHED_FRAGMENTS_COUNT <= 0) {
            return;
        }

        while (mBackStackNewNavigation.get(container).size() > MAX_ATTACHED_FRAGMENTS_COUNT) { //cleaning backstack

            Fragment fragment = getFragmentByClassFirst(mBackStackNewNavigation.get(container).get(0), container);

            if (fragment != null) {
                transaction.detach(fragment);
            }
            mBackStackNewNavigation.get(container).remove(0);
        }
    }

    /**
     * Instantiates cls through its public no-argument constructor. An access or instantiation
     * failure returns null, and every caller then adds nothing. The bundle, null included, becomes
     * the fragment's arguments.
     */
    private Fragment createFragment(Class<? extends Fragment> cls, Bundle data) {
        Fragment fragment;
        try {
            fragment = cls.newInstance();
        } catch (IllegalAccessException | InstantiationException e) {
            return null;
        }

        fragment.setArguments(data);

        return fragment;
    }

    /**
     * A null target means the current fragment of the active mode. The instance is found with that
     * mode's lookup and is hidden only if it is not already hidden.
     */
    private void hideCurrentFragment(FragmentTransaction transaction,
                                     Class<? extends Fragment> targetFragment) {

        Class<? extends Fragment> cls = targetFragment == null ? getCurrentFragment() : targetFragment;

        Fragment fragment = getFragmentByClass(cls);

        if (fragment != null && !fragment.isHidden()) {
            transaction.hide(fragment);
        }
    }

    /**
     * Same, but the instance is looked up under the given tab's tag, so the old tab's fragment can
     * be hidden before currentTabContainer moves. It is hidden even if it already is.
     */
    private void hideCurrentFragment(FragmentTransaction transaction,
                                     Class<? extends Fragment> targetFragment, TabFragments container) {

        Class<? extends Fragment> cls = targetFragment == null ? getCurrentFragment() : targetFragment;

        Fragment fragment = getFragmentByClass(cls, container);

        if (fragment != null) {
            transaction.hide(fragment);
        }
    }

    /**
     * Commits normally while the activity is not paused. When it is paused but not stopped, the
     * commit allows state loss. Once it is stopped, the transaction is neither committed nor kept,
     * so its operations are not applied. Any failure, IllegalStateException included, is reported
     * to Crashlytics instead of thrown.
     */
    private void commitTransaction(FragmentTransaction transaction) {
        try {
            if (!mBaseActivity.isActivityPaused()) {
                transaction.commit();
                // Pending work runs at once, so fragments added here can be found by tag as soon
                // as this call returns.
                executePendingTransactions();

            } else if (!mBaseActivity.isActivityStopped()) {
                transaction.commitAllowingStateLoss();
                executePendingTransactions();
            }
        } catch (IllegalStateException ignored) {
            FirebaseCrashlytics.getInstance().recordException(ignored);
        } catch (Throwable throwable) {
            FirebaseCrashlytics.getInstance().recordException(throwable);
        }
    }

    /**
     * FragmentManager only allows this on the main thread. On any other thread the committed work
     * stays queued for the main loop.
     */
    private void executePendingTransactions() {
        if (Thread.currentThread() != mBaseActivity.getMainLooper().getThread()) {
            return;
        }
        try {
            mBaseActivity.getSupportFragmentManager().executePendingTransactions();
        } catch (Throwable e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Class and arguments for one fragment to place beneath the target of show().
     * showOldNavigation also uses the first entry's class to decide where history is cut.
     */
    static public class BackStack {

        private final Class<? extends Fragment> mFragment;
        private final Bundle mBundle;

        public BackStack(Class<? extends Fragment> cls, Bundle bundle) {
            mFragment = cls;
            mBundle = bundle;
        }
    }

    /**
     * Every call in this class passes removeFromEnd as true, which makes a class at index 0 of its
     * history count as the tab's root. force then decides whether that root is detached or left
     * alone.
     */
    private void removeFragmentInternal(FragmentTransaction transaction,
                                        List<Class<? extends Fragment>> containerToRemove, Class<? extends Fragment> fragmentToRemove,
                                        Fragment fragmentInstance, boolean removeFromEnd, boolean force) {

        if (useOldNavigation) {
            removeFragmentInternalOldNavigation(transaction, containerToRemove, fragmentToRemove,
                    fragmentInstance, removeFromEnd, force);
        } else {
            removeFragmentInternalNew(transaction, containerToRemove, fragmentToRemove,
                    fragmentInstance, removeFromEnd, force);
        }
    }

    private void removeFragmentInternalOldNavigation(FragmentTransaction transaction,
                                                     List<Class<? extends Fragment>> containerToRemove, Class<? extends Fragment> fragmentToRemove,
                                                     Fragment fragmentInstance, boolean removeFromEnd, boolean force) {

        if (fragmentToRemove == null) {
            return;
        }
        // A null list means the first per-tab history that contains the class, in HashMap order. A
        // class found in no history is ignored.
        final List<Class<? extends Fragment>> container;
        if (containerToRemove != null) {
            container = containerToRemove;
        } else {
            List<Class<? extends Fragment>> containerChanged = null;
            for (List<Class<? extends Fragment>> list : mTabsBackStack.values()) {
                if (list.contains(fragmentToRemove)) {
                    containerChanged = list;
                    break;
                }
            }
            container = containerChanged;
        }

        if (container == null) { //fallback if fragment is not contained
            return;
        }

        // Example: history [A, B, C]. Removing C takes it out of the history and mBackStack and
        // removes its instance. Removing A with force keeps A in the history, drops it from
        // mBackStack and detaches its instance. If the class is not in the given list, only
        // mBackStack and the instance are affected.
        int topFragmentIndex = container.indexOf(fragmentToRemove);

        boolean removingOnlyFragment = removeFromEnd && topFragmentIndex == 0;

        if (!removingOnlyFragment) {
            container.remove(fragmentToRemove);
        } else {
            if (!force) { //keep the root fragment unless forced
                return;
            }
        }

        // Also reached for a forced root, so a detached root leaves mBackStack while staying in
        // its history.
        mBackStack.remove(fragmentToRemove);

        if (transaction == null) {
            return;
        }

        if (fragmentInstance == null) {
            return;
        }

        // With an androidx exit transition, the instance is hidden now, and the listener that the
        // constructor below registers detaches or removes it when the transition ends. No
        // reference to that object has to be kept, because the transition holds it as a listener.
        Transition exitTransition = getExitTransition(fragmentInstance);

        if (exitTransition != null) {
            if (removingOnlyFragment) {
                new NavigationFragmentController.DetachOnEndTransition(mBaseActivity,
                        fragmentInstance, exitTransition);
            } else {
                new NavigationFragmentController.RemoveOnEndTransition(mBaseActivity,
                        fragmentInstance, exitTransition);
            }
            transaction.hide(fragmentInstance);
        } else {
            if (removingOnlyFragment) {
                transaction.detach(fragmentInstance);
            } else {
                transaction.remove(fragmentInstance);
            }
        }
    }

    private void removeFragmentInternalNew(FragmentTransaction transaction,
                                           List<Class<? extends Fragment>> containerToRemove, Class<? extends Fragment> fragmentToRemove,
                                           Fragment fragmentInstance, boolean removeFromEnd, boolean force) {

        if (fragmentToRemove == null) {
            return;
        }
        // With no list passed, the current tab's history is used.
        final List<Class<? extends Fragment>> container;
        if (containerToRemove != null) {
            container = containerToRemove;
        } else {
            container = mTabsBackStack.get(currentTabContainer);
        }

        if (container == null) { //fallback if fragment is not contained
            return;
        }

        // Looks up the list of the tab that owns the container passed in, so removing from
        // another tab follows that tab's root rule.
        final TabFragments tab = findTabOf(container);
        boolean removingOnlyFragment = removeFromEnd && mTabsBackStack.get(tab)
                .indexOf(fragmentToRemove) == 0;

        final int mTabRemoveIndex = mTabsBackStack.get(tab).lastIndexOf
                (fragmentToRemove);

        if (!removingOnlyFragment) {
            // Index 0 is never taken out here, so the tab's root class always stays in its
            // list.
            if (mTabRemoveIndex > 0) {
                mTabsBackStack.get(tab).remove(mTabRemoveIndex);
            }
        } else {
            if (!force) { //keep the root fragment unless forced
                return;
            }
        }

        // The stack entry is also removed only above index 0, and only its last occurrence, so a
        // class pushed twice loses its newest copy. Example: stack [A, B, C] minus C gives [A, B]
        // and C's instance is removed; removing A with force leaves both lists as they are and
        // detaches A.
        final int mBackStackLastIndex = mBackStackNewNavigation.get(tab)
                .lastIndexOf(fragmentToRemove);
        if (!mBackStackNewNavigation.get(tab).isEmpty()) {
            if (mBackStackLastIndex > 0) {
                mBackStackNewNavigation.get(tab).remove(mBackStackLastIndex);
            }
        }

        if (transaction == null) {
            return;
        }

        if (fragmentInstance == null) {
            return;
        }

        // Unlike old mode, exit transitions are not waited for; the instance is detached or
        // removed in this same transaction.
        if (removingOnlyFragment) {
            transaction.detach(fragmentInstance);
        } else {
            transaction.remove(fragmentInstance);
        }

    }

    /**
     * Maps a per-tab list back to its tab by identity, checking both maps, so either a history or
     * a stack may be passed. An unknown list falls back to the current tab.
     */
    private TabFragments findTabOf(List<Class<? extends Fragment>> list) {
        for (TabFragments tab : TabFragments.values()) {
            if (mTabsBackStack.get(tab) == list || mBackStackNewNavigation.get(tab) == list) {
                return tab;
            }
        }
        return currentTabContainer;
    }

    private void removeFragmentsInternal(FragmentTransaction transaction,
                                         List<Class<? extends Fragment>> container, List<Class<? extends Fragment>> fragmentsToRemove, boolean removeFromEnd, boolean force) {
        if (useOldNavigation) {
            removeFragmentsInternalOldNavigation(transaction, container, fragmentsToRemove, removeFromEnd, force);
        } else {
            removeFragmentsInternalNew(transaction, container, fragmentsToRemove, removeFromEnd, force);
        }
    }

    private void removeFragmentsInternalOldNavigation(FragmentTransaction transaction,
                                                      List<Class<? extends Fragment>> container, List<Class<? extends Fragment>> fragmentsToRemove, boolean removeFromEnd, boolean force) {
        if (container == null) {
            return;
        }

        if (fragmentsToRemove == null) { //removing all backstack
            // A copy of the container is used, because removeFragmentInternal edits the container
            // while the loop runs.
            fragmentsToRemove = new ArrayList<>(container);
        }
        if (fragmentsToRemove.isEmpty()) {
            return;
        }

        boolean needToCommit = false;

        // Every call in this class passes an open transaction. Without one, a request that covers
        // the whole container returns early; otherwise a transaction is opened here and committed
        // at the end.
        if (transaction == null) {
            //checking if has anything to remove
            if (container.equals(fragmentsToRemove)) {
                return;
            }
            transaction = mBaseActivity.getSupportFragmentManager().beginTransaction();
            needToCommit = true;
        }

        for (Class<? extends Fragment> cls : fragmentsToRemove) {
            Fragment fragment = getFragmentByClass(cls);

            removeFragmentInternal(transaction, container, cls, fragment, removeFromEnd, force);
        }

        if (needToCommit) {
            commitTransaction(transaction);
        }
    }

    private void removeFragmentsInternalNew(FragmentTransaction transaction,
                                            List<Class<? extends Fragment>> container, List<Class<? extends Fragment>> fragmentsToRemove, boolean removeFromEnd, boolean force) {
        if (container == null) {
            return;
        }

        if (fragmentsToRemove == null) { //removing all backstack
            // A copy of the container is used, because removeFragmentInternalNew edits the
            // container's tab lists while the loop runs.
            fragmentsToRemove = new ArrayList<>(container);
        }
        if (fragmentsToRemove.isEmpty()) {
            return;
        }

        boolean needToCommit = false;

        if (transaction == null) {
            //checking if has anything to remove
            if (container.equals(fragmentsToRemove)) {
                return;
            }
            transaction = mBaseActivity.getSupportFragmentManager().beginTransaction();
            needToCommit = true;
        }

        for (Class<? extends Fragment> cls : fragmentsToRemove) {
            // Instances are looked up under the tab that owns the container, which may not be the
            // current tab.
            Fragment fragment = getFragmentByClass(cls, findTabOf(container));

            removeFragmentInternal(transaction, container, cls, fragment, removeFromEnd, force);
        }

        if (needToCommit) {
            commitTransaction(transaction);
        }
    }

    private Transition getEnterTransition(Fragment fragment) {
        Object transition = fragment.getEnterTransition();
        return transition instanceof Transition ? (Transition) transition : null;
    }

    /**
     * Returns the fragment's transition only when it is an androidx Transition. Any other kind
     * gives null, and removal then happens at once.
     */
    private Transition getExitTransition(Fragment fragment) {
        Object transition = fragment.getExitTransition();
        return transition instanceof Transition ? (Transition) transition : null;
    }

    private Transition getEnterTransition(Class<? extends Fragment> cls) {
        return getEnterTransition(getFragmentByClass(cls));
    }

    private Transition getExitTransition(Class<? extends Fragment> cls) {
        return getExitTransition(getFragmentByClass(cls));
    }

    /**
     * Reads the private mCreatedMenus field through reflection. getDeclaredField searches only the
     * manager's runtime class, so if the field is not declared there, NoSuchFieldException is
     * printed and the method has no effect.
     */
    private void removeCreatedMenuEntry(FragmentManager fragmentManager) {
        Field mCreatedMenus = null;

        try {
            mCreatedMenus = fragmentManager.getClass().getDeclaredField("mCreatedMenus");
        } catch (NoSuchFieldException exception) {
            exception.printStackTrace();
        }

        if (mCreatedMenus != null) {
            mCreatedMenus.setAccessible(true);

            try {
                if (mCreatedMenus.get(fragmentManager) instanceof ArrayList<?>) {
                    ArrayList<Fragment> menus = (ArrayList<Fragment>) mCreatedMenus.get
                            (fragmentManager);

                    if (menus != null && menus.remove(this)) {
                        Log.d("TAG", "Yay, no leak today");
                    }
                }
            } catch (IllegalAccessException exception) {
                exception.printStackTrace();
            }
        }
    }

    public FragmentManager getFragmentManager() {
        return mBaseActivity != null ? mBaseActivity.getSupportFragmentManager() : null;
    }

    /**
     * new Handler() binds to the calling thread's Looper, so that thread needs one; the reflection
     * step runs later on that thread.
     */
    private void clearFragmentManagersAddedMenus() {
        FragmentManager fragmentManager = mBaseActivity.getSupportFragmentManager();

        Handler handler = new Handler();

        handler.post(() -> {
            removeCreatedMenuEntry(fragmentManager);
        });
    }

    public boolean isNewNavigation() {
        return !useOldNavigation;
    }

    /**
     * Registers itself on the transition when constructed. When the transition ends, it
     * unregisters and commits whatever removeFragment adds to a fresh transaction. The weak
     * references let the activity and fragment be collected; if either is gone, nothing is done.
     */
    public static class OnEndTransitionListener implements Transition.TransitionListener {

        protected final WeakReference<Fragment> mFragmentObject;
        protected final WeakReference<BaseActivity> mContext;
        protected final Transition mTransition;

        public OnEndTransitionListener(BaseActivity context, Fragment fragment,
                                       Transition transition) {
            mFragmentObject = new WeakReference<>(fragment);
            mContext = new WeakReference<>(context);
            mTransition = transition;

            if (mTransition != null) {
                mTransition.addListener(this);
            }
        }

        @Override
        public void onTransitionEnd(Transition transition) {
            // Removing the listener first means it does not fire again if the transition is run
            // later.
            mTransition.removeListener(this);

            Fragment fragment = mFragmentObject.get();
            BaseActivity context = mContext.get();

            if (context != null && fragment != null) {
                try {
                    FragmentTransaction transaction = removeFragment(context.getSupportFragmentManager().beginTransaction(), fragment);

                    // Commit follows the same pause and stop rule as commitTransaction, but every
                    // failure is swallowed without being reported.
                    if (transaction == null) {
                        return;
                    }
                    if (!context.isActivityPaused()) {
                        transaction.commit();
                    } else if (!context.isActivityStopped()) {
                        transaction.commitAllowingStateLoss();
                    }
                } catch (Throwable nothing) {
                }

                try {
                    context.getSupportFragmentManager().executePendingTransactions();
                } catch (Throwable nothing) {
                }
            }
        }

        /**
         * Hook for subclasses. The base version adds nothing and returns the transaction as given,
         * so committing it changes nothing.
         */
        public FragmentTransaction removeFragment(FragmentTransaction transaction,
                                                  Fragment fragment) {
            return transaction;
        }

        @Override
        public void onTransitionStart(Transition transition) {
        }

        @Override
        public void onTransitionPause(Transition transition) {
        }

        @Override
        public void onTransitionResume(Transition transition) {
        }

        @Override
        public void onTransitionCancel(Transition transition) {
        }

    }

    /**
     * Detaches the fragment once the exit transition ends. It is used when a tab root is forced
     * out, so the instance survives to be re-attached.
     */
    public static class DetachOnEndTransition extends OnEndTransitionListener {

        public DetachOnEndTransition(BaseActivity context, Fragment fragment,
                                     Transition transition) {
            super(context, fragment, transition);
        }

        @Override
        public FragmentTransaction removeFragment(FragmentTransaction transaction,
                                                  Fragment fragment) {
            transaction.detach(fragment);

            return transaction;
        }

    }

    /**
     * Removes the fragment once the exit transition ends; it is used for entries that are not tab
     * roots.
     */
    public static class RemoveOnEndTransition extends OnEndTransitionListener {

        public RemoveOnEndTransition(BaseActivity context, Fragment fragment, Transition transition) {
            super(context, fragment, transition);
        }

        @Override
        public FragmentTransaction removeFragment(FragmentTransaction transaction,
                                                  Fragment fragment) {
            transaction.remove(fragment);

            return transaction;
        }

    }

    /**
     * Event carrying the shown tab's ordinal, or 0 for null. The constructor is private, so only
     * this controller can create it.
     */
    public static class OnContainerShowEvent extends EventBus.Event<Integer> {
        private OnContainerShowEvent(TabFragments container) {
            super(container != null ? container.ordinal() : 0);
        }
    }

}
