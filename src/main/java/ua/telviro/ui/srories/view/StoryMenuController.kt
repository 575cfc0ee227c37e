/*
 * Supplies the options menu for a fragment held by weak reference and turns menu taps into bus
 * events. createMenu inflates one of two menu resources depending on the fragment's exact class.
 * prepareMenu later applies item visibilities recorded through setMenuItemVisible, and
 * selectMenuItem posts the chosen item to the UI bus. The nested module builds one
 * StoryMenuController, switches options-menu handling on for the fragment, and hands the same
 * instance out as MenuController.
 */
package ua.telviro.ui.srories.view

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import androidx.compose.runtime.internal.StabilityInferred
import dagger.Provides
import java.lang.ref.WeakReference
import java.util.HashMap
import javax.inject.Singleton
import ua.telviro.R
import ua.telviro.facilities.EventBus
import ua.telviro.ui.MenuController
import ua.telviro.ui.chat.ChatsFragment
import ua.telviro.ui.chat.MessagesFragment
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.BaseFragmentScope

@StabilityInferred(parameters = 0)
class StoryMenuController(private val fragment: WeakReference<BaseFragment>):
    MenuController {

    /**
     * Wanted visibility per menu item id. Entries persist and are read only in prepareMenu, so a
     * change shows up only on the next prepare.
     */
    private val mDefinedVisibility: HashMap<Int, Boolean> = HashMap()

    /**
     * Lets icons appear beside items in the overflow list; a menu that is not a MenuBuilder is
     * left as it is.
     */
    private fun enableIcons(menu: Menu) {
        if (menu is MenuBuilder) {
            menu.setOptionalIconsVisible(true)
        }
    }

    override fun createMenu(menuInflater: MenuInflater, menu: Menu) {
        // Matching uses the exact runtime class, so a subclass of either fragment inflates
        // nothing, and neither does a cleared reference, which gives null.
        fragment.get().let { fragmentFromRef ->
            when (fragmentFromRef?.javaClass) {
                ChatsFragment::class.java -> {
                    menuInflater.inflate(R.menu.actions_chat_main_list_menu, menu)
                    enableIcons(menu)
                }
                MessagesFragment::class.java -> {
                    menuInflater.inflate(R.menu.actions_chat_messages_menu, menu)
                    enableIcons(menu)
                }
            }
        }
    }

    override fun prepareMenu(menu: Menu?) {
        if (menu == null) {
            return
        }

        // Only ids with a recorded value are touched. Ids missing from this menu are skipped, and
        // items not in the map keep their inflated visibility.
        for (menuId in mDefinedVisibility.keys) {
            val menuItem = menu.findItem(menuId)
            if (menuItem != null) {
                val isVisible = mDefinedVisibility[menuId] ?: false
                menuItem.isVisible = isVisible
            }
        }
    }

    override fun selectMenuItem(itemId: Int, item: MenuItem) {
        // itemId is ignored; subscribers get the MenuItem itself inside the event.
        EventBus.postToUi(StoryMenuItemClickEvent(item))
    }

    fun setMenuItemVisible(menuId: Int, enabled: Boolean) {
        mDefinedVisibility[menuId] = enabled
    }

    @StabilityInferred(parameters = 1)
    class StoryMenuItemClickEvent(menu: MenuItem): EventBus.Event<MenuItem>(menu)

    @dagger.Module(
        addsTo = BaseFragmentScope::class,
        complete = false,
        library = true,
        overrides = true
    )
    @StabilityInferred(parameters = 1)
    class FinalFragmentModuleScope {

        @Provides
        @Singleton
        fun provideStoryMenuController(
            fragment: WeakReference<BaseFragment>): StoryMenuController =
            StoryMenuController(fragment).also {
                // Asks the fragment to take part in options-menu callbacks; if the reference is
                // already cleared the call is skipped.
                fragment.get()?.setHasOptionsMenu(true)
            }

        @Provides
        @Singleton
        fun provideMenuController(menuController: StoryMenuController): MenuController {
            // Returns the object bound to the StoryMenuController key, so both keys share one
            // singleton.
            return menuController
        }
    }

}
