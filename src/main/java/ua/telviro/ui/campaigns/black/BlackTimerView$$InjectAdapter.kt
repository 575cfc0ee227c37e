/*
 * Injects the members of BlackTimerView through Dagger's Binding and MembersInjector contracts.
 * attach resolves a DeepLinkDispatcher binding and the members binding of ConstraintLayout.
 * getDependencies reports both bindings, and injectMembers assigns the dispatcher and then injects
 * the superclass members. Both fields are lateinit, so attach must complete before the other two
 * methods are called.
 */
package ua.telviro.ui.campaigns.black

import androidx.constraintlayout.widget.ConstraintLayout

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker

import ua.telviro.data.fragments.DeepLinkDispatcher

@SuppressWarnings("unchecked")
class `BlackTimerView$$InjectAdapter`: Binding<BlackTimerView>(null, "members/ua.telviro.ui.campaigns.black.BlackTimerView", false ,ua.telviro.ui.campaigns.black.BlackTimerView::class.java), MembersInjector<BlackTimerView> {

    private lateinit var mDeepLinkDispatcher :Binding<ua.telviro.data.fragments.DeepLinkDispatcher>
    private lateinit var supertype :Binding<androidx.constraintlayout.widget.ConstraintLayout>


    override fun attach(linker: Linker) {
        // A null binding from the linker makes attach return early, and neither field is assigned.
        mDeepLinkDispatcher = linker.requestBinding("ua.telviro.data.fragments.DeepLinkDispatcher", ua.telviro.ui.campaigns.black.BlackTimerView::class.java, `BlackTimerView$$InjectAdapter`::class.java.classLoader) as Binding<ua.telviro.data.fragments.DeepLinkDispatcher>? ?: return
        supertype = linker.requestBinding("members/androidx.constraintlayout.widget.ConstraintLayout", ua.telviro.ui.campaigns.black.BlackTimerView::class.java, `BlackTimerView$$InjectAdapter`::class.java.classLoader, false, true) as Binding<androidx.constraintlayout.widget.ConstraintLayout>? ?: return
    }

    override fun getDependencies(directBindings:MutableSet<Binding<*>> , allBindings:MutableSet<Binding<*>> ) {
        allBindings.add(mDeepLinkDispatcher)
        allBindings.add(supertype)
    }

    override fun injectMembers(view: ua.telviro.ui.campaigns.black.BlackTimerView) {
        view.mDeepLinkDispatcher = mDeepLinkDispatcher.get()
        // The view's own field is set before delegating to the ConstraintLayout members binding.
        supertype.injectMembers(view)
    }

}
