/*
 * Dagger 1 binding adapter that builds and field-injects CampaignsActivity. attach asks the Linker
 * for one binding per injected field, plus the members binding of DrawerActivity. getDependencies
 * reports all six as members dependencies. injectMembers copies each binding's value into the
 * matching activity field and then hands off to the superclass injector. attach must run before
 * get or injectMembers, because the binding fields stay null until then.
 */
package ua.telviro.ui.campaigns;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import ua.telviro.data.auth.AuthController;
import ua.telviro.data.baner.BanerController;
import ua.telviro.data.rest.RestApi;
import ua.telviro.ui.DrawerActivity;
import ua.telviro.ui.view.TitleView;

public final class CampaignsActivity$$InjectAdapter extends Binding<CampaignsActivity> implements Provider<CampaignsActivity>, MembersInjector<CampaignsActivity> {
  private Binding<TitleView> titleView;
  private Binding<BanerController> banerController;
  private Binding<AuthController> authController;
  private Binding<Application> application;
  private Binding<RestApi> mRestApi;
  private Binding<DrawerActivity> supertype;

  public CampaignsActivity$$InjectAdapter() {
    // The first key provides the activity itself and the "members/" key names its field injector.
    // The false argument marks the binding as not a singleton.
    super("ua.telviro.ui.campaigns.CampaignsActivity", "members/ua.telviro.ui.campaigns.CampaignsActivity", false, CampaignsActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    titleView = (Binding<TitleView>) linker.requestBinding("ua.telviro.ui.view.TitleView", CampaignsActivity.class, getClass().getClassLoader());
    banerController = (Binding<BanerController>) linker.requestBinding("ua.telviro.data.baner.BanerController", CampaignsActivity.class, getClass().getClassLoader());
    authController = (Binding<AuthController>) linker.requestBinding("ua.telviro.data.auth.AuthController", CampaignsActivity.class, getClass().getClassLoader());
    application = (Binding<Application>) linker.requestBinding("android.app.Application", CampaignsActivity.class, getClass().getClassLoader());
    mRestApi = (Binding<RestApi>) linker.requestBinding("ua.telviro.data.rest.RestApi", CampaignsActivity.class, getClass().getClassLoader());
    // The "members/" prefix requests DrawerActivity's field injector rather than a provider, so
    // the superclass's own injected fields are filled by its adapter.
    supertype = (Binding<DrawerActivity>) linker.requestBinding("members/ua.telviro.ui.DrawerActivity", CampaignsActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(titleView);
    injectMembersBindings.add(banerController);
    injectMembersBindings.add(authController);
    injectMembersBindings.add(application);
    injectMembersBindings.add(mRestApi);
    injectMembersBindings.add(supertype);
  }

  @Override
  public CampaignsActivity get() {
    // Uses the no-argument constructor, so every call returns a new, fully injected instance.
    CampaignsActivity result = new CampaignsActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(CampaignsActivity object) {
    object.titleView = titleView.get();
    object.banerController = banerController.get();
    object.authController = authController.get();
    object.application = application.get();
    object.mRestApi = mRestApi.get();
    // Superclass fields are injected last, after this class's five fields.
    supertype.injectMembers(object);
  }

}
