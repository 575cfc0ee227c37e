/*
 * Supplies members injection for ProductCreditSelectView through Dagger 1's binding API. attach
 * must run first: it asks the linker for bindings of the five injected types by their fully
 * qualified names, plus the members binding of the CreditSelectView superclass. getDependencies
 * reports all six as members-injection dependencies so the linker resolves them. injectMembers
 * then copies each provided instance into the view's public fields and lets the superclass binding
 * inject its own fields.
 */
package ua.telviro.ui.product.credit;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.lang.ref.WeakReference;
import java.util.Set;

import ua.telviro.data.auth.AuthController;
import ua.telviro.data.basket.BasketController;
import ua.telviro.data.rest.RestApi;
import ua.telviro.ui.checkout.CreditSelectView;
import ua.telviro.ui.main.BaseFragment;
import ua.telviro.ui.product.BuyController;

public final class ProductCreditSelectView$$InjectAdapter extends Binding<ProductCreditSelectView> {
  private Binding<RestApi> mRestApi;
  private Binding<BuyController> mBuyController;
  private Binding<BasketController> mBasketController;
  private Binding<AuthController> mAuthController;
  private Binding<WeakReference<BaseFragment>> mBaseFragment;
  private Binding<CreditSelectView> supertype;

  public ProductCreditSelectView$$InjectAdapter() {
    // The null provide key and the members key mean this binding only fills fields of views that
    // already exist and never constructs one; false is the singleton flag.
    super(null, "members/ua.telviro.ui.product.credit.ProductCreditSelectView", false, ProductCreditSelectView.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mRestApi = (Binding<RestApi>) linker.requestBinding("ua.telviro.data.rest.RestApi", ProductCreditSelectView.class, ProductCreditSelectView$$InjectAdapter.class.getClassLoader());
    mBuyController = (Binding<BuyController>) linker.requestBinding("ua.telviro.ui.product.BuyController", ProductCreditSelectView.class, ProductCreditSelectView$$InjectAdapter.class.getClassLoader());
    mBasketController = (Binding<BasketController>) linker.requestBinding("ua.telviro.data.basket.BasketController", ProductCreditSelectView.class, ProductCreditSelectView$$InjectAdapter.class.getClassLoader());
    mAuthController = (Binding<AuthController>) linker.requestBinding("ua.telviro.data.auth.AuthController", ProductCreditSelectView.class, ProductCreditSelectView$$InjectAdapter.class.getClassLoader());
    // The key spells out the generic type, so it matches only a binding provided for exactly
    // WeakReference<BaseFragment>.
    mBaseFragment = (Binding<WeakReference<BaseFragment>>) linker.requestBinding("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", ProductCreditSelectView.class, ProductCreditSelectView$$InjectAdapter.class.getClassLoader());
    // Passing false as mustHaveInjections means the superclass need not declare any @Inject
    // members of its own.
    supertype = (Binding<CreditSelectView>) linker.requestBinding("members/ua.telviro.ui.checkout.CreditSelectView", ProductCreditSelectView.class, ProductCreditSelectView$$InjectAdapter.class.getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every binding goes into the members-injection set and none into getBindings, because nothing
    // is passed to a constructor.
    injectMembersBindings.add(mRestApi);
    injectMembersBindings.add(mBuyController);
    injectMembersBindings.add(mBasketController);
    injectMembersBindings.add(mAuthController);
    injectMembersBindings.add(mBaseFragment);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(ProductCreditSelectView object) {
    object.mRestApi = mRestApi.get();
    object.mBuyController = mBuyController.get();
    object.mBasketController = mBasketController.get();
    object.mAuthController = mAuthController.get();
    object.mBaseFragment = mBaseFragment.get();
    // The superclass fields are filled last, through the CreditSelectView members binding.
    supertype.injectMembers(object);
  }
}
