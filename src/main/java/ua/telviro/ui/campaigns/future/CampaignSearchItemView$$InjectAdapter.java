/*
 * Fills CampaignSearchItemView's AlarmCampaignManager field through Dagger's runtime linker.
 * attach must resolve the binding first, getDependencies lists it as a members-injection
 * dependency, and injectMembers assigns its value to the view.
 */
package ua.telviro.ui.campaigns.future;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import ua.telviro.data.alarm.AlarmCampaignManager;

public final class CampaignSearchItemView$$InjectAdapter extends Binding<CampaignSearchItemView> implements MembersInjector<CampaignSearchItemView> {
  private Binding<AlarmCampaignManager> alarmManager;

  public CampaignSearchItemView$$InjectAdapter() {
    // No provide key, so this binding injects an existing view and never creates one.
    super(null, "members/ua.telviro.ui.campaigns.future.CampaignSearchItemView", NOT_SINGLETON, CampaignSearchItemView.class);
  }

  @Override public void attach(Linker linker) {
    alarmManager = (Binding<AlarmCampaignManager>) linker.requestBinding("ua.telviro.data.alarm.AlarmCampaignManager", CampaignSearchItemView.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(alarmManager);
  }

  @Override public void injectMembers(CampaignSearchItemView object) {
    object.alarmManager = alarmManager.get();
  }
}
