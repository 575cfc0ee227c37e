package ua.telviro.ui.payment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.view.TitleView;

/**
 * A {@code dagger.internal.Binding} for {@link BankPaymentActivity}.
 * Injects its dependencies and supertype member bindings.
 */
public final class BankPaymentActivity$$InjectAdapter extends Binding<BankPaymentActivity> implements MembersInjector<BankPaymentActivity>, Provider<BankPaymentActivity> {
  /**
   * Set in attach. Null before linking.
   */
  private Binding<TitleView> mTitleView;
  private Binding<BaseActivity> supertype;

  public BankPaymentActivity$$InjectAdapter() {
    // Provide key, members key, not a singleton, and requiring class. Keys must match the fully
    // qualified class name.
    super("ua.telviro.ui.payment.BankPaymentActivity", "members/ua.telviro.ui.payment.BankPaymentActivity", false, BankPaymentActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mTitleView = (Binding<TitleView>) linker.requestBinding("ua.telviro.ui.view.TitleView", BankPaymentActivity.class, getClass().getClassLoader());
    // false: BaseActivity need not declare @Inject members. true: a library lookup, so it is not
    // an error if unused.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/ua.telviro.ui.BaseActivity", BankPaymentActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Returns a new, fully injected {@link BankPaymentActivity}.
   */
  @Override
  public BankPaymentActivity get() {
    // Used only when the graph itself creates the activity, which Android normally does instead.
    BankPaymentActivity result = new BankPaymentActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Populates the {@code injectMembersBindings} set with the bindings of the
   * {@code @Inject} fields and of the supertype members.
   */
  @Override
  public void getDependencies(Set<Binding<?>> injectBindings, Set<Binding<?>> injectMembersBindings) {
    // Only member bindings. There is no @Inject constructor, so injectBindings is left empty.
    injectMembersBindings.add(mTitleView);
    injectMembersBindings.add(supertype);
  }

  /**
   * Injects the fields annotated with {@code @Inject} on {@code object},
   * then the supertype members.
   */
  @Override
  public void injectMembers(BankPaymentActivity object) {
    // Own fields first, then BaseActivity's members.
    object.mTitleView = mTitleView.get();
    supertype.injectMembers(object);
  }
}
