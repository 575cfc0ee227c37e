/*
 * Injects CheckoutActivity's @Inject fields at runtime. The linker first calls attach, which looks
 * up one binding per field plus the BaseActivity members binding. getDependencies then reports all
 * five for graph validation. Only after that can get or injectMembers run, because they
 * dereference the bindings that attach stored. get builds the activity with its no-arg constructor
 * and then injects it. injectMembers sets the four fields and then hands the object to the
 * supertype binding for the fields declared in BaseActivity.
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
import ua.telviro.ui.view.TitleView;

public final class CheckoutActivity$$InjectAdapter extends Binding<CheckoutActivity> implements MembersInjector<CheckoutActivity>, Provider<CheckoutActivity> {
  private Binding<TitleView> titleView;
  private Binding<CheckoutState> mCheckoutState;
  private Binding<BasketController> basketController;
  private Binding<BannerController> mBannerController;
  private Binding<BaseActivity> supertype;

  public CheckoutActivity$$InjectAdapter() {
    // Registered under both the plain and the members key, and never cached: each get builds a
    // fresh activity.
    super("ua.telviro.ui.checkout.CheckoutActivity", "members/ua.telviro.ui.checkout.CheckoutActivity", NOT_SINGLETON, CheckoutActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Each key is the fully qualified type name, so a renamed type or package leaves its field
    // unresolved at link time.
    titleView = (Binding<TitleView>) linker.requestBinding("ua.telviro.ui.view.TitleView", CheckoutActivity.class, getClass().getClassLoader());
    mCheckoutState = (Binding<CheckoutState>) linker.requestBinding("ua.telviro.data.checkuot.CheckoutState", CheckoutActivity.class, getClass().getClassLoader());
    basketController = (Binding<BasketController>) linker.requestBinding("ua.telviro.data.basket.BasketController", CheckoutActivity.class, getClass().getClassLoader());
    mBannerController = (Binding<BannerController>) linker.requestBinding("ua.telviro.data.banner.BannerController", CheckoutActivity.class, getClass().getClassLoader());
    // mustHaveInjections is false so BaseActivity may have no injectable fields, and library is
    // true so the binding is not flagged as unused.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/ua.telviro.ui.BaseActivity", CheckoutActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All five go into the members set because this adapter only fills fields and uses no
    // constructor parameters.
    injectMembersBindings.add(titleView);
    injectMembersBindings.add(mCheckoutState);
    injectMembersBindings.add(basketController);
    injectMembersBindings.add(mBannerController);
    injectMembersBindings.add(supertype);
  }

  @Override
  public CheckoutActivity get() {
    CheckoutActivity result = new CheckoutActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(CheckoutActivity object) {
    object.titleView = titleView.get();
    object.mCheckoutState = mCheckoutState.get();
    object.basketController = basketController.get();
    object.mBannerController = mBannerController.get();
    // Supertype injection comes last, so BaseActivity's fields are filled after this class's own
    // fields.
    supertype.injectMembers(object);
  }
}
