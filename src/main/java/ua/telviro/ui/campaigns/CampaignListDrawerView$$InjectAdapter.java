package ua.telviro.ui.campaigns;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import ua.telviro.data.alarm.ExpireManager;
import ua.telviro.data.prefs.IntPreference;
import ua.telviro.ui.BaseActivity;

/**
 * A binding representing injections of fields to view {@link CampaignListDrawerView}.
 */
public final class CampaignListDrawerView$$InjectAdapter extends Binding<CampaignListDrawerView> implements MembersInjector<CampaignListDrawerView> {
  /**
   * Each field's binding is resolved by attach before injectMembers reads it.
   */
  private Binding<DrawerPresenter> mPresenter;
  private Binding<IntPreference> basketSizePreference;
  private Binding<ExpireManager> expireManager;
  private Binding<BaseActivity> mActivity;

  public CampaignListDrawerView$$InjectAdapter() {
    // A null provide key and a members-only key mean this adapter injects fields but never
    // constructs the view, which the platform creates from layout.
    super(null, "members/ua.telviro.ui.campaigns.CampaignListDrawerView", false,   CampaignListDrawerView.class);
  }

  /**
   * {@inheritDoc}
   *
   * <p>This method links the {@link CampaignListDrawerView$$InjectAdapter},
   * informing the {@link Linker linker} of its dependencies.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mPresenter = (Binding<DrawerPresenter>) linker.requestBinding("ua.telviro.ui.campaigns.DrawerPresenter", CampaignListDrawerView.class, getClass().getClassLoader());
    // The qualifier is part of the key, so an IntPreference without BasketSizePreference would not
    // satisfy this field.
    basketSizePreference = (Binding<IntPreference>) linker.requestBinding("@ua.telviro.annotations.BasketSizePreference()/ua.telviro.data.prefs.IntPreference", CampaignListDrawerView.class, getClass().getClassLoader());
    expireManager = (Binding<ExpireManager>) linker.requestBinding("ua.telviro.data.alarm.ExpireManager", CampaignListDrawerView.class, getClass().getClassLoader());
    mActivity = (Binding<BaseActivity>) linker.requestBinding("ua.telviro.ui.BaseActivity", CampaignListDrawerView.class, getClass().getClassLoader());
  }

  /**
   * {@inheritDoc}
   *
   * <p>This method collects the bindings of the injected fields,
   * adding them to the {@code injectMembersBindings} set.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // All four go into the members set because each is a field injection, not a constructor
      // argument.
      injectMembersBindings.add(mPresenter);
      injectMembersBindings.add(basketSizePreference);
      injectMembersBindings.add(expireManager);
      injectMembersBindings.add(mActivity);
  }

  /**
   * {@inheritDoc}
   *
   * <p>This method injects dependencies into the fields of the given {@link CampaignListDrawerView}.
   */
  @Override
  public void injectMembers(CampaignListDrawerView object) {
    // Fields are assigned in declaration order, and each get may create the instance or return a
    // scoped one.
    object.mPresenter = mPresenter.get();
    object.basketSizePreference = basketSizePreference.get();
    object.expireManager = expireManager.get();
    object.mActivity = mActivity.get();
  }
}
