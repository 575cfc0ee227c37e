/*
 * Builds AlarmCampaignManager objects for Dagger and fills in their application field. attach must
 * run first, because it asks the linker for the Application binding that injectMembers later
 * reads. getDependencies reports that binding as a members-injection dependency only. get creates
 * a manager with the no-argument constructor and then injects it.
 */
package ua.telviro.data.alarm;

import android.app.Application;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class AlarmCampaignManager$$InjectAdapter extends Binding<AlarmCampaignManager> {
    private Binding<Application> application;

    public AlarmCampaignManager$$InjectAdapter() {
        super("ua.telviro.data.alarm.AlarmCampaignManager", "members/ua.telviro.data.alarm.AlarmCampaignManager", true, AlarmCampaignManager.class);
    }

    @Override
    public void attach(Linker linker) {
        this.application = (Binding<Application>) linker.requestBinding("android.app.Application", AlarmCampaignManager.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> get, Set<Binding<?>> injectMembers) {
        injectMembers.add(this.application);
    }

    @Override
    public AlarmCampaignManager get() {
        AlarmCampaignManager result = new AlarmCampaignManager();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(AlarmCampaignManager object) {
        object.application = this.application.get();
    }
}
