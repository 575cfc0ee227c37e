/*
 * Builds and fills BootBroadcastReceiver instances for the Dagger linker. attach asks the linker
 * for the WorkCampaignManager binding, getDependencies reports that binding as a member
 * dependency, and get creates a receiver and fills it through injectMembers. attach must run
 * first, because get and injectMembers read the lateinit binding.
 */
package ua.telviro.data.alarm

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker

import javax.inject.Provider

// Dagger looks this adapter up by the "$$InjectAdapter" suffix, so the class name must stay as is.
class `BootBroadcastReceiver$$InjectAdapter` : Binding<BootBroadcastReceiver>("ua.telviro.data.alarm.BootBroadcastReceiver",
    "members/ua.telviro.data.alarm.BootBroadcastReceiver", false,
    BootBroadcastReceiver::class.java), Provider<BootBroadcastReceiver>,
    MembersInjector<BootBroadcastReceiver> {

    private lateinit var workCampaignManager: Binding<WorkCampaignManager>

    override fun attach(linker: Linker) {
        // If the linker returns no binding, the cast gives null and the elvis returns early, so
        // the field stays uninitialized.
        workCampaignManager = linker.requestBinding("ua.telviro.data.alarm.WorkCampaignManager",
            BootBroadcastReceiver::class.java, javaClass.classLoader) as Binding<WorkCampaignManager>? ?: return
    }

    override fun getDependencies(providerBindings: MutableSet<Binding<*>>, memberBindings: MutableSet<Binding<*>>) {
        memberBindings.add(workCampaignManager)
    }

    override fun get(): BootBroadcastReceiver {
        return BootBroadcastReceiver().apply {
            injectMembers(this)
        }
    }

    override fun injectMembers(receiver: BootBroadcastReceiver) {
        receiver.workCampaignManager = this.workCampaignManager.get()
    }
}
