/*
 * Dagger 1 injection adapter for GroupSettingsFragment. attach asks the linker for the MkChat,
 * MessagesTitleToolbar and BaseFragment members bindings. getDependencies reports all three as
 * members-injection dependencies. get builds the fragment and injects it, and injectMembers sets
 * the two own fields before handing the inherited ones to the BaseFragment binding. attach must
 * run before get or injectMembers, or the !! checks throw.
 */
package ua.telviro.ui.chat.group

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import javax.inject.Provider
import ua.telviro.data.chat.MkChat
import ua.telviro.ui.chat.MessagesTitleToolbar
import ua.telviro.ui.main.BaseFragment

class `GroupSettingsFragment$$InjectAdapter` : Binding<GroupSettingsFragment?>("ua.telviro.ui.chat.group.GroupSettingsFragment", "members/ua.telviro.ui.chat.group.GroupSettingsFragment", false, GroupSettingsFragment::class.java), Provider<GroupSettingsFragment?>, MembersInjector<GroupSettingsFragment?> {
    private var chatApi: Binding<MkChat>? = null
    private var mssagesToolbar: Binding<MessagesTitleToolbar>? = null
    private var supertype: Binding<BaseFragment>? = null
    override fun attach(linker: Linker) {
        // A null from requestBinding ends attach early, leaving the bindings after it unset.
        chatApi = linker.requestBinding("ua.telviro.data.chat.MkChat", GroupSettingsFragment::class.java,
            `GroupSettingsFragment$$InjectAdapter`::class.java.getClassLoader()) as Binding<MkChat>? ?: return;
        mssagesToolbar = linker.requestBinding("ua.telviro.ui.chat.MessagesTitleToolbar", GroupSettingsFragment::class.java,
            `GroupSettingsFragment$$InjectAdapter`::class.java.getClassLoader()) as Binding<MessagesTitleToolbar>? ?: return;
        // A members key for the supertype, requested as a library binding that need not have
        // injections, so the fragment's inherited fields are filled through it.
        supertype = linker.requestBinding("members/ua.telviro.ui.main.BaseFragment", GroupSettingsFragment::class.java,
            `GroupSettingsFragment$$InjectAdapter`::class.java.getClassLoader(),  /* mustHaveInjections = */
            false,  /* library = */
            true) as Binding<BaseFragment>? ?: return;
    }

    /**
     * Nothing is added to getBindings, since the constructor takes no injected arguments.
     */
    override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
        injectMembersBindings.add(chatApi);
        injectMembersBindings.add(mssagesToolbar);
        injectMembersBindings.add(supertype);
    }

    /**
     * Uses the no-argument constructor, then fills fields exactly as injectMembers does.
     */
    override fun get(): GroupSettingsFragment? {
        val result = GroupSettingsFragment();
        injectMembers(result);
        return result;
    }

    /**
     * Own fields come first, then the supertype binding injects the inherited ones; a null
     * fragment throws on the first !!.
     */
    override fun injectMembers(`object`: GroupSettingsFragment?) {
        `object`!!.chatApi = chatApi!!.get();
        `object`!!.mssagesToolbar = mssagesToolbar!!.get();
        supertype!!.injectMembers(`object`);
    }
}
