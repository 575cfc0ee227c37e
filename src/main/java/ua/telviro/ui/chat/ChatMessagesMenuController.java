/*
 * Picks the options menu by the owning fragment's exact class, keeps per-item visibility overrides
 * and posts item clicks to the UI event bus. The fragment is held through a WeakReference, and a
 * cleared reference leads to no menu being inflated. Visibility set through setMenuItemVisible is
 * stored in a map and reapplied in prepareMenu, so overrides outlive menu re-creation.
 */
package ua.telviro.ui.chat;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

import dagger.Provides;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import javax.inject.Singleton;

import ua.telviro.R;
import ua.telviro.facilities.EventBus;
import ua.telviro.ui.MenuController;
import ua.telviro.ui.main.BaseFragment;
import ua.telviro.ui.main.BaseFragmentScope;

public class ChatMessagesMenuController implements MenuController {
    private final WeakReference<BaseFragment> fragment;
    /**
     * Maps item id to its wanted visibility; entries are never removed, and a later call for the
     * same id replaces the earlier value.
     */
    private final HashMap<Integer, Boolean> mDefinedVisibility = new HashMap<>();

    /**
     * Added to BaseFragmentScope with overrides enabled, so its bindings take the place of
     * same-keyed bindings there, such as MenuController.
     */
    @dagger.Module(
            addsTo = BaseFragmentScope.class,
            complete = false,
            library = true,
            overrides = true
    )
    public static class FinalFragmentModuleScope {
        @Provides
        @Singleton
        public ChatMessagesMenuController provideChatMessagesMenuController(WeakReference<BaseFragment> fragmentRef) {
            // The reference must still hold the fragment here because get() is dereferenced
            // without a check; enabling the options menu makes the framework call the menu
            // callbacks.
            fragmentRef.get().setHasOptionsMenu(true);
            return new ChatMessagesMenuController(fragmentRef);
        }

        @Provides
        @Singleton
        public MenuController provideMenuController(ChatMessagesMenuController controller) {
            return controller;
        }
    }

    public static class ChatMessagesMenuItemClickEvent extends EventBus.Event<MenuItem> {
        public ChatMessagesMenuItemClickEvent(MenuItem menuItem) {
            super(menuItem);
        }
    }

    public ChatMessagesMenuController(WeakReference<BaseFragment> weakReference) {
        this.fragment = weakReference;
    }

    /**
     * Only AppCompat's MenuBuilder exposes icon visibility for overflow items; any other Menu is
     * left as it is.
     */
    private void enableIcons(Menu menu) {
        if (menu instanceof MenuBuilder) {
            ((MenuBuilder) menu).setOptionalIconsVisible(true);
        }
    }

    @Override
    public void createMenu(MenuInflater menuInflater, Menu menu) {
        Class<?> cls;
        if (this.fragment.get() != null) {
            cls = this.fragment.get().getClass();
        } else {
            cls = null;
        }
        // Exact class comparison: a subclass of either fragment, or a null class, matches neither
        // branch and gets no menu.
        if (cls == ChatsFragment.class) {
            menuInflater.inflate(R.menu.actions_chat_main_list_menu, menu);
            enableIcons(menu);
        } else if (cls == MessagesFragment.class) {
            menuInflater.inflate(R.menu.actions_chat_messages_menu, menu);
            enableIcons(menu);
        }
    }

    @Override
    public void prepareMenu(Menu menu) {
        if (menu == null) {
            return;
        }
        // Only ids recorded by setMenuItemVisible are touched; an id missing from the current
        // menu, e.g. a messages-menu id while the chats menu is shown, is skipped.
        for (Integer num : this.mDefinedVisibility.keySet()) {
            MenuItem findItem = menu.findItem(num.intValue());
            if (findItem != null) {
                findItem.setVisible(this.mDefinedVisibility.get(num).booleanValue());
            }
        }
    }

    @Override
    public void selectMenuItem(int itemId, MenuItem menuItem) {
        // itemId is not used; subscribers read the id from the posted MenuItem.
        EventBus.postToUi(new ChatMessagesMenuItemClickEvent(menuItem));
    }

    public void setMenuItemVisible(int itemId, boolean visible) {
        // Takes effect the next time prepareMenu runs, not at once.
        this.mDefinedVisibility.put(Integer.valueOf(itemId), Boolean.valueOf(visible));
    }
}
