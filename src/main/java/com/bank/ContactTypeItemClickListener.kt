package com.bank

import android.view.View
import android.widget.AdapterView
import com.bank.domain.model.auth.PersonalDataDomain

/**
 * Item click of the contact person's relation type list: the picked entry's value is kept as the
 * view model's relation degree, which the screen sends with the contact person.
 */
class ContactTypeItemClickListener(
    private val fragment: ContactPersonFragment2,
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val item = parent?.getItemAtPosition(position) as? PersonalDataDomain ?: return
        fragment.viewModel.relationDegree = item.value
    }
}
