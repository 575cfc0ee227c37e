/*
 * Dagger members adapter that fills the workCampaignManager field of FutureCampaignItemView. The
 * linker calls attach first to resolve the manager's binding by its key. getDependencies then
 * reports that binding for members injection, and injectMembers copies the bound instance into the
 * view.
 */
package ua.telviro.ui.campaigns.future

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import ua.telviro.data.alarm.WorkCampaignManager

/**
 * A [MembersInjector] for [ua.telviro.ui.campaigns.future.FutureCampaignItemView].
 * It injects dependencies and members of this type.
 */
class `FutureCampaignItemView$$InjectAdapter` : Binding<FutureCampaignItemView>(
    null, "members/ua.telviro.ui.campaigns.future.FutureCampaignItemView", false,
    FutureCampaignItemView::class.java
), MembersInjector<FutureCampaignItemView> {
    private lateinit var workCampaignManager: Binding<WorkCampaignManager>

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        // If the linker returns null, attach returns early and the field stays unassigned.
        workCampaignManager = linker.requestBinding(
            "ua.telviro.data.alarm.WorkCampaignManager",
            FutureCampaignItemView::class.java,
            `FutureCampaignItemView$$InjectAdapter`::class.java.classLoader
        ) as Binding<WorkCampaignManager>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        injectMembersBindings.add(workCampaignManager)
    }

    override fun injectMembers(view: FutureCampaignItemView) {
        view.workCampaignManager = workCampaignManager.get()
    }
}
