/*
 * Supplies and injects ProductInfoFragment instances for the Dagger 1 object graph. attach must
 * run first so that the three bindings exist. get builds a new fragment. injectMembers fills the
 * toolbar and story controller fields, then hands the object to the WebsocketFragment members
 * binding for the inherited fields.
 */
package ua.telviro.ui.product;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import ua.telviro.data.story.StoryController;
import ua.telviro.ui.main.WebsocketFragment;

public final class ProductInfoFragment$$InjectAdapter extends Binding<ProductInfoFragment> {
	private Binding<ProductTitleToolbar> mProductTitleToolbar;
	private Binding<StoryController> storyController;
	private Binding<WebsocketFragment> supertype;

	public ProductInfoFragment$$InjectAdapter() {
		// Registers under both the provide key and the members key; the false flag marks the
		// binding as not a singleton.
		super("ua.telviro.ui.product.ProductInfoFragment", "members/ua.telviro.ui.product.ProductInfoFragment", false, ProductInfoFragment.class);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void attach(Linker linker) {
		mProductTitleToolbar = (Binding<ProductTitleToolbar>) linker.requestBinding("ua.telviro.ui.product.ProductTitleToolbar", ProductInfoFragment.class, getClass().getClassLoader());
		storyController = (Binding<StoryController>) linker.requestBinding("ua.telviro.data.story.StoryController", ProductInfoFragment.class, getClass().getClassLoader());
		supertype = (Binding<WebsocketFragment>) linker.requestBinding("members/ua.telviro.ui.main.WebsocketFragment", ProductInfoFragment.class, getClass().getClassLoader(), false, true);
	}

	@Override
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
		// All three are members dependencies; nothing is added to getBindings, since the fragment
		// is built with its no-argument constructor.
		injectMembersBindings.add(mProductTitleToolbar);
		injectMembersBindings.add(storyController);
		injectMembersBindings.add(supertype);
	}

	@Override
	public ProductInfoFragment get() {
		ProductInfoFragment result = new ProductInfoFragment();
		injectMembers(result);
		return result;
	}

	@Override
	public void injectMembers(ProductInfoFragment object) {
		object.mProductTitleToolbar = mProductTitleToolbar.get();
		object.storyController = storyController.get();
		supertype.injectMembers(object);
	}

}
