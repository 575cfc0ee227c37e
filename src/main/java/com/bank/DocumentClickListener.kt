package com.bank

import com.bank.domain.model.account.Account
import com.bank.domain.model.iban.Documents

/**
 * One listener serves four callbacks. kind picks the branch and fixes what first and second must
 * hold.
 */
class DocumentClickListener(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val second = this.second
        val first = this.first
        when (kind) {
            0 -> {
                val accessorName = value as DescriptorName
                val declaration: DeclarationNode = first as PropertyNode
                val collection: Collection<*>
                // If the property's own name matches, only that property is returned. Otherwise
                // both scope lookups are combined.
                if (declaration.name == accessorName) {
                    collection = SingleLists.of(declaration) as Collection<*>
                } else {
                    val scope = second as MemberScopeNode
                    collection = CollectionOps.plus(scope.primaryMatches(accessorName), scope.secondaryMatches(accessorName))
                }
                return collection
            }
            1 -> {
                val builder = value as SignatureSpec.ClassScope.FunctionScope
                // Qualifier arrays are positional: one for the first parameter, three for the
                // second and one for the return, all set to the shared preset.
                val returnQualifiers = arrayOfNulls<QualifierInfo>(1)
                val secondQualifiers = arrayOfNulls<QualifierInfo>(3)
                val firstQualifiers = arrayOfNulls<QualifierInfo>(1)
                val qualifier = QualifierPresets.shared
                firstQualifiers[0] = qualifier
                secondQualifiers[0] = qualifier
                secondQualifiers[1] = qualifier
                secondQualifiers[2] = qualifier
                val firstType = first as String
                builder.parameter(firstType, firstQualifiers)
                returnQualifiers[0] = qualifier
                builder.parameter(second as String, secondQualifiers)
                builder.returns(firstType, returnQualifiers)
                return Unit
            }
            2 -> {
                val documents = value as Documents
                val fragment = first as PutIbanFragment
                fragment.binding.documentField.setText(documents.name)
                fragment.selectedDocuments = documents
                fragment.renderDocumentFields(documents.data)
                (second as com.google.android.material.bottomsheet.BottomSheetDialog).dismiss()
                return Unit
            }
            else -> {
                val account = value as Account
                (first as AccountSelectionFragment).onAccountSelected(account)
                (second as com.google.android.material.bottomsheet.BottomSheetDialog).dismiss()
                return Unit
            }
        }
    }
}
