/*
 * Supplies CheckoutFragment instances to the Dagger object graph and fills their @Inject fields.
 * attach must run first: it asks the Linker for bindings of the four injected types plus the
 * members binding of BaseFragment, and get and injectMembers then read those bindings.
 * getDependencies reports all five so the graph can link and check them. get builds a fragment
 * with its no-argument constructor and injects it in the same way as an instance passed in from
 * outside.
 */
package ua.telviro.ui.checkout;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import ua.telviro.data.banner.BannerController;
import ua.telviro.data.basket.BasketController;
import ua.telviro.data.checkuot.CheckoutState;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.main.BaseFragment;

public final class CheckoutFragment$$InjectAdapter extends Binding<CheckoutFragment> implements MembersInjector<CheckoutFragment>, Provider<CheckoutFragment> {
  private Binding<CheckoutState> mCheckoutState;
  private Binding<BasketController> basketController;
  private Binding<BannerController> mBannerController;
  private Binding<BaseActivity> baseActivity;
  private Binding<BaseFragment> supertype;

  public CheckoutFragment$$InjectAdapter() {
    // The first key is the provide key and the second is the members-injection key. false marks
    // the binding as not a singleton, and CheckoutFragment.class is recorded as what requires it.
    super("ua.telviro.ui.checkout.CheckoutFragment", "members/ua.telviro.ui.checkout.CheckoutFragment", false, CheckoutFragment.class);
  }

  /**
   * Used internally to link bindings/provides together.
   */
  @Override
  public void attach(Linker linker) {
    // Each request names CheckoutFragment as the requester and uses this adapter's class loader to
    // resolve the key.
    mCheckoutState = (Binding<CheckoutState>)linker.requestBinding("ua.telviro.data.checkuot.CheckoutState", CheckoutFragment.class, getClass().getClassLoader());
    basketController = (Binding<BasketController>)linker.requestBinding("ua.telviro.data.basket.BasketController", CheckoutFragment.class, getClass().getClassLoader());
    mBannerController = (Binding<BannerController>)linker.requestBinding("ua.telviro.data.banner.BannerController", CheckoutFragment.class, getClass().getClassLoader());
    baseActivity = (Binding<BaseActivity>)linker.requestBinding("ua.telviro.ui.BaseActivity", CheckoutFragment.class, getClass().getClassLoader());
    // The members/ key asks only for BaseFragment's field injection, not for a way to construct
    // one. mustHaveInjections is false, so BaseFragment may have no @Inject fields, and the
    // request is marked as a library binding.
    supertype = (Binding<BaseFragment>)linker.requestBinding("members/ua.telviro.ui.main.BaseFragment", CheckoutFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public CheckoutFragment get() {
    CheckoutFragment result = new CheckoutFragment();
    // A fresh fragment goes through the same field injection as an existing one, so get never
    // returns a half-filled instance.
    injectMembers(result);
    return result;
  }

  /**
   * Injects the {@code @Inject} annotated fields in the given instance.
   * 
   * @param object  An object to perform injections upon
   */
  @Override
  public void injectMembers(CheckoutFragment object) {
    // The subclass fields are set first, and each one takes whatever its binding's get returns at
    // this moment.
    object.mCheckoutState = mCheckoutState.get();
    object.basketController = basketController.get();
    object.mBannerController = this.mBannerController.get();
    object.baseActivity = baseActivity.get();
    // The BaseFragment part is injected last, through the supertype members binding rather than by
    // direct field writes.
    supertype.injectMembers(object);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All five bindings go into the members set because none is needed to construct the fragment,
    // so getBindings is left untouched.
    injectMembersBindings.add(mCheckoutState);
    injectMembersBindings.add(basketController);
    injectMembersBindings.add(mBannerController);
    injectMembersBindings.add(baseActivity);
    injectMembersBindings.add(supertype);
  }

}
