/*
 * Supplies CampaignItemView's AlarmCampaignManager field through Dagger's runtime linker. attach
 * looks up the binding, getDependencies reports it, and injectMembers copies its current value
 * into the view. There is no superclass injection step.
 */
package ua.telviro.ui.campaigns.future;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import ua.telviro.data.alarm.AlarmCampaignManager;

public final class CampaignItemView$$InjectAdapter extends Binding<CampaignItemView> implements MembersInjector<CampaignItemView> {
  private Binding<AlarmCampaignManager> alarmManager;

  public CampaignItemView$$InjectAdapter() {
    // With a null provide key this binding only injects an existing view and never creates one.
    super(null, "members/ua.telviro.ui.campaigns.future.CampaignItemView", NOT_SINGLETON, CampaignItemView.class);
  }

  @Override public void attach(Linker linker) {
    alarmManager = (Binding<AlarmCampaignManager>) linker.requestBinding("ua.telviro.data.alarm.AlarmCampaignManager", CampaignItemView.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(alarmManager);
  }

  @Override public void injectMembers(CampaignItemView object) {
    object.alarmManager = alarmManager.get();
  }
}
