/*
 * Dagger members-injection binding for MarketExpandableListView. attach resolves two bindings
 * through the linker: the activity, and the members binding of AnimatedExpandableListView.
 * getDependencies reports both as members-injection dependencies. injectMembers fills the view's
 * own field and then lets the supertype binding fill the inherited fields. attach must run before
 * injectMembers, because both fields start out null.
 */
package ua.telviro.ui.market;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.view.AnimatedExpandableListView;

public final class MarketExpandableListView$$InjectAdapter extends Binding<MarketExpandableListView> implements MembersInjector<MarketExpandableListView> {
  private Binding<BaseActivity> mActivity;
  private Binding<AnimatedExpandableListView> supertype;

  public MarketExpandableListView$$InjectAdapter() {
    // The null provide key means this binding only injects members of an existing instance and
    // never constructs one; the false flag marks it as not a singleton.
    super(null, "members/ua.telviro.ui.market.MarketExpandableListView", false, MarketExpandableListView.class);
  }

  @Override
  public void attach(Linker linker) {
    mActivity = (Binding<BaseActivity>) linker.requestBinding("ua.telviro.ui.BaseActivity", MarketExpandableListView.class, getClass().getClassLoader());
    // The supertype is requested under its members key rather than as a provided instance, because
    // it is only used to inject fields that MarketExpandableListView inherits.
    supertype = (Binding<AnimatedExpandableListView>) linker.requestBinding("members/ua.telviro.ui.view.AnimatedExpandableListView", MarketExpandableListView.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mActivity);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(MarketExpandableListView object) {
    object.mActivity = mActivity.get();
    // The subclass field is set first; the supertype binding then fills any fields declared higher
    // in the hierarchy on the same object.
    supertype.injectMembers(object);
  }

}
