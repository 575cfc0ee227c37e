/*
 * Injects BanerView's fields through Dagger's runtime linker. attach resolves bindings for
 * BanerController, BaseActivity and the RoundedLayout members, and getDependencies reports all
 * three as members-injection dependencies. injectMembers fills the view's own fields before
 * handing off to the superclass injector. attach must run before injectMembers, since the bindings
 * are null until then.
 */
package ua.telviro.ui.campaigns.baner;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import ua.telviro.data.baner.BanerController;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.view.RoundedLayout;

public final class BanerView$$InjectAdapter extends Binding<BanerView> implements MembersInjector<BanerView> {
  private Binding<BanerController> banerController;
  private Binding<BaseActivity> baseActivity;
  private Binding<RoundedLayout> supertype;

  public BanerView$$InjectAdapter() {
    // No provide key is passed, so this binding can only inject members of an existing BanerView,
    // never construct one.
    super(null, "members/ua.telviro.ui.campaigns.baner.BanerView", NOT_SINGLETON, BanerView.class);
  }

  @Override public void attach(Linker linker) {
    banerController = (Binding<BanerController>) linker.requestBinding("ua.telviro.data.baner.BanerController", BanerView.class, getClass().getClassLoader());
    baseActivity = (Binding<BaseActivity>) linker.requestBinding("ua.telviro.ui.BaseActivity", BanerView.class, getClass().getClassLoader());
    supertype = (Binding<RoundedLayout>) linker.requestBinding("members/ua.telviro.ui.view.RoundedLayout", BanerView.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(banerController);
    injectMembersBindings.add(baseActivity);
    injectMembersBindings.add(supertype);
  }

  @Override public void injectMembers(BanerView object) {
    object.banerController = banerController.get();
    object.baseActivity = baseActivity.get();
    // Inherited RoundedLayout fields are injected after this class's own fields.
    supertype.injectMembers(object);
  }
}
