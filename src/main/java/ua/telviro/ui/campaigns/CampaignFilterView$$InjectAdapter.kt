/*
 * Dagger binding that injects a CampaignFilterView's members. attach asks the Linker for the
 * controller binding and for the ConstraintLayout members binding, and getDependencies reports
 * both as members-injection dependencies. injectMembers then fills the field and lets the
 * supertype binding inject its own members. attach must have set both fields before injectMembers
 * runs, because both are dereferenced with !!.
 */
package ua.telviro.ui.campaigns

import androidx.constraintlayout.widget.ConstraintLayout

import dagger.internal.Binding
import dagger.internal.Linker

class `CampaignFilterView$$InjectAdapter` :
    Binding<CampaignFilterView>(
        null,
        "members/ua.telviro.ui.campaigns.CampaignFilterView",
        false,
        CampaignFilterView::class.java,
    ) {
    private var mCampaignsCategoryMenuController: Binding<CampaignsCategoryMenuController>? = null
    private var supertype: Binding<ConstraintLayout>? = null

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        // A null result ends attach early and leaves supertype unset as well.
        mCampaignsCategoryMenuController = linker.requestBinding(
            "ua.telviro.ui.campaigns.CampaignsCategoryMenuController",
            CampaignFilterView::class.java,
            `CampaignFilterView$$InjectAdapter`::class.java.classLoader
        ) as Binding<CampaignsCategoryMenuController>? ?: return
        supertype = linker.requestBinding(
            "members/androidx.constraintlayout.widget.ConstraintLayout",
            CampaignFilterView::class.java,
            `CampaignFilterView$$InjectAdapter`::class.java.classLoader,
            false,
            true
        ) as Binding<ConstraintLayout>? ?: return
    }

    override fun getDependencies(
        getBindings: MutableSet<Binding<*>?>,
        injectMembersBindings: MutableSet<Binding<*>?>
    ) {
        injectMembersBindings.add(mCampaignsCategoryMenuController)
        injectMembersBindings.add(supertype)
    }

    override fun injectMembers(`object`: CampaignFilterView) {
        `object`.mCampaignsCategoryMenuController = mCampaignsCategoryMenuController!!.get()
        // Superclass members are injected after this class's own field.
        supertype!!.injectMembers(`object`)
    }
}
