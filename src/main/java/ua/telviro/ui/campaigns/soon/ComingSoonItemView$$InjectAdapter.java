/*
 * Supplies a WorkCampaignManager to a ComingSoonItemView through Dagger's linker-based bindings.
 * attach resolves the binding from its key string, getDependencies reports it as a
 * members-injection dependency, and injectMembers copies the resolved instance into the view's
 * package-visible field. attach must run before injectMembers, because the binding field stays
 * null until then.
 */
package ua.telviro.ui.campaigns.soon;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import ua.telviro.data.alarm.WorkCampaignManager;

public final class ComingSoonItemView$$InjectAdapter extends Binding<ComingSoonItemView> {
  private Binding<WorkCampaignManager> workCampaignManager;

  public ComingSoonItemView$$InjectAdapter() {
    super(null, "members/ua.telviro.ui.campaigns.soon.ComingSoonItemView", false, ComingSoonItemView.class);
  }

  @Override
  public void attach(Linker linker) {
    workCampaignManager = (Binding<WorkCampaignManager>) linker.requestBinding("ua.telviro.data.alarm.WorkCampaignManager", ComingSoonItemView.class, ComingSoonItemView$$InjectAdapter.class.getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(workCampaignManager);
  }

  @Override
  public void injectMembers(ComingSoonItemView object) {
    object.workCampaignManager = workCampaignManager.get();
  }
}
