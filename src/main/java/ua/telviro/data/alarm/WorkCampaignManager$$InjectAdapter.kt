/*
 * Dagger binding that builds WorkCampaignManager through its no-argument constructor and then sets
 * its application field. attach must run first: until it does, application is null and get or
 * injectMembers fails on the !! check.
 */
package ua.telviro.data.alarm

import android.app.Application
import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import javax.inject.Provider

class `WorkCampaignManager$$InjectAdapter` : Binding<WorkCampaignManager>("ua.telviro.data.alarm.WorkCampaignManager",
    "members/ua.telviro.data.alarm.WorkCampaignManager", true, WorkCampaignManager::class.java),
    Provider<WorkCampaignManager>, MembersInjector<WorkCampaignManager> {
    private var application: Binding<Application>? = null

    override fun attach(linker: Linker?) {
        // If the linker returns no binding, the elvis operator returns early and application stays
        // null.
        application = linker!!.requestBinding("android.app.Application",
            WorkCampaignManager::class.java, `WorkCampaignManager$$InjectAdapter`::class.java.classLoader) as Binding<Application>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>?>?, injectMembersBindings: MutableSet<Binding<*>?>?) {
        // Only the members set is filled, because the constructor takes no arguments and the
        // application field is the only dependency.
        injectMembersBindings!!.add(application)
    }

    override fun get(): WorkCampaignManager {
        val result = WorkCampaignManager()
        injectMembers(result)
        return result
    }

    override fun injectMembers(manager: WorkCampaignManager?) {
        manager!!.application = application!!.get()
    }

}
