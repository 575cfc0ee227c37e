package ua.telviro.ui.payment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import ua.telviro.data.basket.BasketController;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.view.TitleView;

/**
 * A {@code dagger.internal.Binding} for {@link PaymentDoneActivity}.
 * Injects its dependencies and supertype member bindings.
 */
public final class PaymentDoneActivity$$InjectAdapter extends Binding<PaymentDoneActivity> implements MembersInjector<PaymentDoneActivity>, Provider<PaymentDoneActivity> {
  /**
   * Resolved in attach. All three stay null before linking.
   */
  private Binding<TitleView> mTitleView;
  private Binding<BasketController> basketController;
  private Binding<BaseActivity> supertype;

  public PaymentDoneActivity$$InjectAdapter() {
    // Provide key, members key, not a singleton, and requiring class. The strings must track the
    // fully qualified class name.
    super("ua.telviro.ui.payment.PaymentDoneActivity", "members/ua.telviro.ui.payment.PaymentDoneActivity", false, PaymentDoneActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mTitleView = (Binding<TitleView>) linker.requestBinding("ua.telviro.ui.view.TitleView", PaymentDoneActivity.class, getClass().getClassLoader());
    // Key must match the binding that supplies BasketController in the graph, or linking fails.
    basketController = (Binding<BasketController>) linker.requestBinding("ua.telviro.data.basket.BasketController", PaymentDoneActivity.class, getClass().getClassLoader());
    // false: BaseActivity need not have @Inject members. true: library, so an unused binding is
    // not an error.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/ua.telviro.ui.BaseActivity", PaymentDoneActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Returns a new, fully injected {@link PaymentDoneActivity}.
   */
  @Override
  public PaymentDoneActivity get() {
    // Android normally creates the activity, so in practice injection goes through injectMembers.
    PaymentDoneActivity result = new PaymentDoneActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Populates the {@code injectMembersBindings} set with the bindings of the
   * {@code @Inject} fields and of the supertype members.
   */
  @Override
  public void getDependencies(Set<Binding<?>> injectBindings, Set<Binding<?>> injectMembersBindings) {
    // Member bindings only. injectBindings stays empty because there is no @Inject constructor.
    injectMembersBindings.add(mTitleView);
    injectMembersBindings.add(basketController);
    injectMembersBindings.add(supertype);
  }

  /**
   * Injects the fields annotated with {@code @Inject} on {@code object},
   * then the supertype members.
   */
  @Override
  public void injectMembers(PaymentDoneActivity object) {
    // Subclass fields are assigned before the BaseActivity members are injected.
    object.mTitleView = mTitleView.get();
    object.basketController = basketController.get();
    supertype.injectMembers(object);
  }
}
