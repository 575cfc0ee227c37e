/*
 * Fills SelfieView's injected fields for Dagger's runtime. The provide key passed to super is
 * null, so this binding only does member injection and never constructs the view. attach resolves
 * the named AuthRestApi RestApi, the BaseActivity, the fragment's WeakReference and the
 * ProfileController, and then the members binding of BetterViewAnimator. getDependencies reports
 * all five bindings. injectMembers copies each value into the view's public fields and then lets
 * the superclass injector fill the inherited members.
 */
package ua.telviro.ui.kastaid;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.lang.ref.WeakReference;
import java.util.Set;

import ua.telviro.data.profile.ProfileController;
import ua.telviro.data.rest.RestApi;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.main.BaseFragment;
import ua.telviro.ui.view.BetterViewAnimator;

public final class SelfieView$$InjectAdapter extends Binding<SelfieView> {
  private Binding<RestApi> restApi;
  private Binding<BaseActivity> activity;
  private Binding<WeakReference<BaseFragment>> fragment;
  private Binding<ProfileController> profileController;
  private Binding<BetterViewAnimator> supertype;

  public SelfieView$$InjectAdapter() {
    super(null, "members/ua.telviro.ui.kastaid.SelfieView", false, SelfieView.class);
  }

  @Override public void attach(Linker linker) {
    // The key carries the @Named qualifier in string form; it must match the provider's key
    // exactly, or linking fails.
    restApi = (Binding<RestApi>) linker.requestBinding("@javax.inject.Named(value=AuthRestApi)/ua.telviro.data.rest.RestApi", SelfieView.class, getClass().getClassLoader());
    activity = (Binding<BaseActivity>) linker.requestBinding("ua.telviro.ui.BaseActivity", SelfieView.class, getClass().getClassLoader());
    fragment = (Binding<WeakReference<BaseFragment>>) linker.requestBinding("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", SelfieView.class, getClass().getClassLoader());
    profileController = (Binding<ProfileController>) linker.requestBinding("ua.telviro.data.profile.ProfileController", SelfieView.class, getClass().getClassLoader());
    supertype = (Binding<BetterViewAnimator>) linker.requestBinding("members/ua.telviro.ui.view.BetterViewAnimator", SelfieView.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(restApi);
    injectMembersBindings.add(activity);
    injectMembersBindings.add(fragment);
    injectMembersBindings.add(profileController);
    injectMembersBindings.add(supertype);
  }

  @Override public void injectMembers(SelfieView object) {
    object.restApi = restApi.get();
    object.activity = activity.get();
    // The reference object is copied as is; the view reads the fragment through it later.
    object.fragment = fragment.get();
    object.profileController = profileController.get();
    // Inherited members are filled after this class's fields.
    supertype.injectMembers(object);
  }

}
