/*
 * Fills the injected fields of an existing BlackDetailsView from a Dagger 1 object graph. attach
 * looks up one binding per field through the Linker by its key string. getDependencies reports
 * those bindings so the graph can link and check them. injectMembers copies each binding's value
 * into the matching field of the view. attach must run before the other two methods, because until
 * it does every binding field here is null.
 */
package ua.telviro.ui.black;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import ua.telviro.data.auth.AuthController;
import ua.telviro.data.prefs.IntPreference;
import ua.telviro.data.rest.RestApi;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.main.BaseFragment;
import ua.telviro.ui.view.BetterViewAnimator;

public final class BlackDetailsView$$InjectAdapter extends Binding<BlackDetailsView> implements MembersInjector<BlackDetailsView> {
  private Binding<RestApi> mRestApi;
  private Binding<AuthController> mAuthController;
  private Binding<BaseActivity> mBaseActivity;
  private Binding<BaseFragment> mBaseFragment;
  private Binding<IntPreference> basketSizePreference;
  private Binding<BetterViewAnimator> supertype;

  public BlackDetailsView$$InjectAdapter() {
    // The key begins with "members/", so this binding fills the fields of a view that already
    // exists rather than constructing one.
    super(null, "members/ua.telviro.ui.black.BlackDetailsView", false, BlackDetailsView.class);
  }

  @Override
  public void attach(Linker linker) {
    mRestApi = (Binding<RestApi>) linker.requestBinding("ua.telviro.data.rest.RestApi", BlackDetailsView.class, getClass().getClassLoader());
    mAuthController = (Binding<AuthController>) linker.requestBinding("ua.telviro.data.auth.AuthController", BlackDetailsView.class, getClass().getClassLoader());
    mBaseActivity = (Binding<BaseActivity>) linker.requestBinding("ua.telviro.ui.BaseActivity", BlackDetailsView.class, getClass().getClassLoader());
    mBaseFragment = (Binding<BaseFragment>) linker.requestBinding("ua.telviro.ui.main.BaseFragment", BlackDetailsView.class, getClass().getClassLoader());
    // The qualifier annotation is part of the key, so this asks for the IntPreference bound under
    // @BasketSizePreference and not an unqualified IntPreference.
    basketSizePreference = (Binding<IntPreference>) linker.requestBinding("@ua.telviro.annotations.BasketSizePreference()/ua.telviro.data.prefs.IntPreference", BlackDetailsView.class, getClass().getClassLoader());
    // Requests the superclass's members binding, so fields declared in BetterViewAnimator get
    // injected as well.
    supertype = (Binding<BetterViewAnimator>) linker.requestBinding("members/ua.telviro.ui.view.BetterViewAnimator", BlackDetailsView.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All six bindings go into the members set and none into getBindings, because the view only
    // receives field injection here.
    injectMembersBindings.add(mRestApi);
    injectMembersBindings.add(mAuthController);
    injectMembersBindings.add(mBaseActivity);
    injectMembersBindings.add(mBaseFragment);
    injectMembersBindings.add(basketSizePreference);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(BlackDetailsView object) {
    object.mRestApi = mRestApi.get();
    object.mAuthController = mAuthController.get();
    object.mBaseActivity = mBaseActivity.get();
    object.mBaseFragment = mBaseFragment.get();
    object.basketSizePreference = basketSizePreference.get();
    // The superclass fields are injected last, after this class's five fields are assigned.
    supertype.injectMembers(object);
  }
}
