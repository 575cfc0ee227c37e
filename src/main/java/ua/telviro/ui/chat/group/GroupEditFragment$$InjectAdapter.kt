/*
 * Dagger 1 binding that creates GroupEditFragment instances and fills their injected fields. The
 * linker calls attach first, which resolves the bindings for the chat client, REST API, title
 * toolbar and BaseFragment's own members. getDependencies then reports all four as
 * members-injection dependencies. get builds a fragment with the no-argument constructor and
 * passes it to injectMembers, which copies each binding's value into the fragment. The lateinit
 * fields exist only after attach, so get or injectMembers called before it throw when a field is
 * read.
 */
package ua.telviro.ui.chat.group

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker

import javax.inject.Provider

import ua.telviro.data.chat.MkChat
import ua.telviro.data.rest.RestApi
import ua.telviro.ui.chat.ChatsTitleToolbar
import ua.telviro.ui.main.BaseFragment

/** Dagger generator */
class `GroupEditFragment$$InjectAdapter` : Binding<GroupEditFragment>(
    "ua.telviro.ui.chat.group.GroupEditFragment",
    "members/ua.telviro.ui.chat.group.GroupEditFragment",
    false,
    GroupEditFragment::class.java
), Provider<GroupEditFragment>,
    MembersInjector<GroupEditFragment> {

    private  lateinit var chatApi : Binding<MkChat>
    private lateinit var restApi : Binding<RestApi>
    private lateinit var titleView : Binding<ChatsTitleToolbar>
    private lateinit var supertype : Binding<BaseFragment>

    override fun attach(linker : Linker) {
        // Each request returns early if the linker gives no binding, leaving the fields after it
        // in this method unset.
        chatApi = linker.requestBinding("ua.telviro.data.chat.MkChat", GroupEditFragment::class.java, `GroupEditFragment$$InjectAdapter`::class.java.getClassLoader()) as Binding<MkChat>? ?: return
        restApi = linker.requestBinding("ua.telviro.data.rest.RestApi", GroupEditFragment::class.java, `GroupEditFragment$$InjectAdapter`::class.java.getClassLoader()) as Binding<RestApi>? ?: return
        titleView = linker.requestBinding("ua.telviro.ui.chat.ChatsTitleToolbar", GroupEditFragment::class.java, `GroupEditFragment$$InjectAdapter`::class.java.getClassLoader()) as Binding<ChatsTitleToolbar>? ?: return
        // The members/ key asks for the injector of BaseFragment's own fields rather than a
        // provider of a BaseFragment.
        supertype = linker.requestBinding("members/ua.telviro.ui.main.BaseFragment", GroupEditFragment::class.java, `GroupEditFragment$$InjectAdapter`::class.java.getClassLoader(), false, true) as Binding<BaseFragment>? ?: return
    }

    /**
     * Nothing is added to getBindings, since this class needs no constructor arguments.
     */
    override fun getDependencies(getBindings : MutableSet<Binding<out Any?>>, injectMembersBindings : MutableSet<Binding<out Any?>>) {
        injectMembersBindings.add(chatApi)
        injectMembersBindings.add(restApi)
        injectMembersBindings.add(titleView)
        injectMembersBindings.add(supertype)
    }

    override fun get() = GroupEditFragment().apply { injectMembers(this) }

    override fun injectMembers(fragment: GroupEditFragment) {
        fragment.chatApi = chatApi.get()
        fragment.restApi = restApi.get()
        fragment.titleView = titleView.get()
        // The inherited BaseFragment members are filled after this class's three fields.
        supertype.injectMembers(fragment)
    }
}
