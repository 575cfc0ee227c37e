/*
 * Member-injection binding for PhoneIsUsedDialog, used by ViewScope.inject. It is keyed
 * "members/...", has no provide key and is not a singleton. attach must run first, because the
 * other methods read the lateinit bindings it fills. getDependencies then reports all four
 * bindings as member-injection dependencies. injectMembers copies the resolved values into the
 * view and lets the ConstraintLayout members binding finish the job.
 */
package ua.telviro.ui.profile

import androidx.constraintlayout.widget.ConstraintLayout

import dagger.internal.Binding
import dagger.internal.Linker

import ua.telviro.data.auth.AuthController
import ua.telviro.data.profile.ProfileController
import ua.telviro.ui.BaseActivity

class `PhoneIsUsedDialog$$InjectAdapter` : Binding<PhoneIsUsedDialog>(
    null, "members/ua.telviro.ui.profile.PhoneIsUsedDialog",
    false, PhoneIsUsedDialog::class.java)
{
    private lateinit var authController: Binding<AuthController>
    private lateinit var profileController: Binding<ProfileController>
    private lateinit var baseActivity: Binding<BaseActivity>
    private lateinit var supertype: Binding<ConstraintLayout>

    override fun attach(linker: Linker) {
        // If the linker returns null, attach returns early and the remaining fields stay unset.
        authController = linker.requestBinding("ua.telviro.data.auth.AuthController", PhoneIsUsedDialog::class.java, `PhoneIsUsedDialog$$InjectAdapter`::class.java.classLoader) as Binding<AuthController>? ?: return
        profileController = linker.requestBinding("ua.telviro.data.profile.ProfileController", PhoneIsUsedDialog::class.java, `PhoneIsUsedDialog$$InjectAdapter`::class.java.classLoader) as Binding<ProfileController>? ?: return
        baseActivity = linker.requestBinding("ua.telviro.ui.BaseActivity", PhoneIsUsedDialog::class.java, `PhoneIsUsedDialog$$InjectAdapter`::class.java.classLoader) as Binding<BaseActivity>? ?: return
        // The superclass members binding is requested with mustHaveInjections false and library
        // true, since ConstraintLayout has no injected members of its own.
        supertype = linker.requestBinding("members/androidx.constraintlayout.widget.ConstraintLayout", PhoneIsUsedDialog::class.java, `PhoneIsUsedDialog$$InjectAdapter`::class.java.classLoader, false, true) as Binding<ConstraintLayout>? ?: return
    }

    override fun getDependencies(
        getBindings: MutableSet<Binding<*>>,
        injectMembersBindings: MutableSet<Binding<*>>
    ) {
        injectMembersBindings.add(authController)
        injectMembersBindings.add(profileController)
        injectMembersBindings.add(baseActivity)
        injectMembersBindings.add(supertype)
    }

    override fun injectMembers(modalDialog: PhoneIsUsedDialog) {
        // The subclass fields are assigned first and the supertype injection runs last.
        modalDialog.authController = authController.get()
        modalDialog.profileController = profileController.get()
        modalDialog.baseActivity = baseActivity.get()
        supertype.injectMembers(modalDialog)
    }
}
