/*
 * Dagger binding that builds NewCampaignManager with its no-argument constructor and then fills
 * its application field. The linker calls attach first, which resolves the Application binding.
 * getDependencies reports that binding as a members-injection dependency. get constructs the
 * object and hands it to injectMembers, which reads the Application from the resolved binding.
 */
package ua.telviro.data.alarm;

import android.app.Application;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Used internally by Dagger to inject fields annotated with {@literal @}{@link
 * Inject} on {@link NewCampaignManager}.
 */
public final class NewCampaignManager$$InjectAdapter extends Binding<NewCampaignManager> {

  private Binding<Application> application;

  public NewCampaignManager$$InjectAdapter() {
    // The third argument, true, marks this binding as a singleton, matching @Singleton on the
    // class.
    super("ua.telviro.data.alarm.NewCampaignManager", "members/ua.telviro.data.alarm.NewCampaignManager", true, NewCampaignManager.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    application = (Binding<Application>) linker.requestBinding("android.app.Application", NewCampaignManager.class, NewCampaignManager$$InjectAdapter.class.getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectBindings) {
    // Goes into injectBindings, not getBindings, because the Application reaches the object
    // through a field rather than a constructor argument.
    injectBindings.add(application);
  }

  @Override
  public NewCampaignManager get() {
    NewCampaignManager result = new NewCampaignManager();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(NewCampaignManager object) {
    // Needs attach to have run first; before that, application is null and this throws.
    object.application = application.get();
  }

}
