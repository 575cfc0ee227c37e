/*
 * Dagger binding that builds UpgradeAppReceiver and fills its WorkCampaignManager field. The
 * linker calls attach first to resolve the manager binding. getDependencies then reports that
 * binding as a members dependency, and get and injectMembers read it, so neither may run before
 * attach.
 */
package ua.telviro.data.receiver

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker

import javax.inject.Provider

import ua.telviro.data.alarm.WorkCampaignManager

class `UpgradeAppReceiver$$InjectAdapter`(
) : Binding<UpgradeAppReceiver>("ua.telviro.data.receiver.UpgradeAppReceiver", "members/ua.telviro.data.receiver.UpgradeAppReceiver", false, UpgradeAppReceiver::class.java), Provider<UpgradeAppReceiver>, MembersInjector<UpgradeAppReceiver> {

    @Suppress("UNCHECKED_CAST")
    override fun attach(binder: Linker) {
        workCampaignManager = binder.requestBinding(
                "ua.telviro.data.alarm.WorkCampaignManager",
                (UpgradeAppReceiver::class.java),
                `UpgradeAppReceiver$$InjectAdapter`::class.java.classLoader
        ) as Binding<WorkCampaignManager>? ?: return

    }

    override fun getDependencies(
            getBindings: MutableSet<Binding<*>?>,
            injectMembersBindings: MutableSet<Binding<*>?>,
    ) {
        injectMembersBindings.add(workCampaignManager)
    }

    override fun get(): UpgradeAppReceiver {
        // The receiver is built with its no-argument constructor and then injected, because its
        // dependency arrives through a field.
        val result = UpgradeAppReceiver()
        injectMembers(result)
        return result
    }

    override fun injectMembers(instance: UpgradeAppReceiver) {
        // Each injection asks the manager binding for a value.
        instance.workCampaignManager = workCampaignManager.get()
    }

    private lateinit var workCampaignManager: Binding<WorkCampaignManager>

}
