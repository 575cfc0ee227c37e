/*
 * Gives SubSupplierHolderItem its CoroutinesRestApi through Dagger's Binding and Linker API.
 * attach resolves the binding by its key first. getDependencies then reports it for member
 * injection, and injectMembers copies the resolved instance into the view's mRestApi field.
 */
package ua.telviro.ui.wishlist.supplier

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import ua.telviro.data.rest.CoroutinesRestApi

class `SubSupplierHolderItem$$InjectAdapter` : Binding<SubSupplierHolderItem>(
	null,
	"members/ua.telviro.ui.wishlist.supplier.SubSupplierHolderItem", false,
	SubSupplierHolderItem::class.java), MembersInjector<SubSupplierHolderItem> {
	private lateinit var mRestApi: Binding<CoroutinesRestApi>

	@Suppress("UNCHECKED_CAST")
	override fun attach(l: Linker) {
		mRestApi = l.requestBinding("ua.telviro.data.rest.CoroutinesRestApi",
			SubSupplierHolderItem::class.java, javaClass.classLoader) as Binding<CoroutinesRestApi>? ?: return
	}

	override fun getDependencies(getBindings: MutableSet<Binding<*>>,
	                             injectMembersBindings: MutableSet<Binding<*>>) {
		injectMembersBindings.add(mRestApi)
	}

	override fun injectMembers(well: SubSupplierHolderItem) {
		// Needs attach to have run, because mRestApi is unset until the linker resolves it.
		well. mRestApi = mRestApi.get()
	}
}
