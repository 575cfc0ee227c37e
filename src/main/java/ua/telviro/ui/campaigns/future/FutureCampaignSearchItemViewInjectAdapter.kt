/*
 * Dagger members adapter that fills the workCampaignManager field of FutureCampaignSearchItemView.
 * attach must run first, looking the manager's binding up by its key through the linker.
 * getDependencies lists that binding as a members dependency, and injectMembers assigns its
 * instance to the view.
 */
package ua.telviro.ui.campaigns.future

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import ua.telviro.data.alarm.WorkCampaignManager

/**
 * A [MembersInjector] for [ua.telviro.ui.campaigns.future.FutureCampaignSearchItemView].
 * It injects dependencies and members of this type.
 */
class `FutureCampaignSearchItemView$$InjectAdapter` : Binding<FutureCampaignSearchItemView>(
    null, "members/ua.telviro.ui.campaigns.future.FutureCampaignSearchItemView", false,
    FutureCampaignSearchItemView::class.java
), MembersInjector<FutureCampaignSearchItemView> {
    private lateinit var workCampaignManager: Binding<WorkCampaignManager>

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        // A null lookup result makes attach return early, so the lateinit field is left
        // unassigned.
        workCampaignManager = linker.requestBinding(
            "ua.telviro.data.alarm.WorkCampaignManager",
            FutureCampaignSearchItemView::class.java,
            `FutureCampaignSearchItemView$$InjectAdapter`::class.java.classLoader
        ) as Binding<WorkCampaignManager>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        injectMembersBindings.add(workCampaignManager)
    }

    override fun injectMembers(view: FutureCampaignSearchItemView) {
        view.workCampaignManager = workCampaignManager.get()
    }
}
