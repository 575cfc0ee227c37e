/*
 * Members-injection binding for PromoImageBannerItem in Dagger 1's runtime-linked style. attach
 * asks the Linker for bindings for the dispatcher, the banner controller and the
 * WidthBasedImageView superclass, and getDependencies reports all three as members-injection
 * dependencies. injectMembers then reads the two field values from their bindings and hands the
 * object to the superclass binding. attach has to run before injectMembers, or the binding fields
 * are still null.
 */
package ua.telviro.ui.market.banner.pager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;
import java.util.Set;
import ua.telviro.data.banner.ScheduledBannerController;
import ua.telviro.data.fragments.DeepLinkDispatcher;
import ua.telviro.ui.view.WidthBasedImageView;

public final class PromoImageBannerItem$$InjectAdapter extends Binding<PromoImageBannerItem> implements MembersInjector<PromoImageBannerItem> {
  private Binding<DeepLinkDispatcher> mDeepLinkDispatcher;
  private Binding<ScheduledBannerController> bannerController;
  private Binding<WidthBasedImageView> supertype;

  public PromoImageBannerItem$$InjectAdapter() {
    // A null provide key with a "members/" key means this binding only fills fields of an existing
    // view and never constructs one; false marks it non-singleton.
    super(null, "members/ua.telviro.ui.market.banner.pager.PromoImageBannerItem", false, ua.telviro.ui.market.banner.pager.PromoImageBannerItem.class);
  }

  @Override public void attach(Linker linker) {
    mDeepLinkDispatcher = (Binding<DeepLinkDispatcher>)linker.requestBinding("ua.telviro.data.fragments.DeepLinkDispatcher", ua.telviro.ui.market.banner.pager.PromoImageBannerItem.class, getClass().getClassLoader());
    bannerController = (Binding<ScheduledBannerController>)linker.requestBinding("ua.telviro.data.banner.ScheduledBannerController", ua.telviro.ui.market.banner.pager.PromoImageBannerItem.class, getClass().getClassLoader());
    // The trailing false lets the superclass binding link even if WidthBasedImageView declares no
    // injected members of its own.
    supertype = (Binding<WidthBasedImageView>)linker.requestBinding("members/ua.telviro.ui.view.WidthBasedImageView", ua.telviro.ui.market.banner.pager.PromoImageBannerItem.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mDeepLinkDispatcher);
    injectMembersBindings.add(bannerController);
    injectMembersBindings.add(supertype);
  }

  @Override public void injectMembers(ua.telviro.ui.market.banner.pager.PromoImageBannerItem object) {
    object.mDeepLinkDispatcher = mDeepLinkDispatcher.get();
    object.bannerController = bannerController.get();
    // Inherited members are filled after this class's two fields, through the superclass binding.
    supertype.injectMembers(object);
  }

}
