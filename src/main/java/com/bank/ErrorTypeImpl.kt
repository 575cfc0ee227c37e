/*
 * Represents an error type constructor that has no supertypes or parameters and is not denotable.
 * It uses the shared error classifier and error built-ins, and prints as its message.
 */
package com.bank

class ErrorTypeImpl(val kind: ErrorTypeKind, vararg val formatParams: String) : TypeConstructorBase {
    /**
     * The message is built once at construction: kind's debugMessage is formatted with
     * formatParams, and that text is then wrapped in the "[Error type: %s]" pattern.
     */
    val message: String = StringFormatter.formatString(
        arrayOf<Any?>(
            StringFormatter.formatString(this.formatParams, this.formatParams.size, kind.debugMessage, "format(...)")
        ),
        1,
        "[Error type: %s]",
        "format(...)"
    )

    override val supertypes: Collection<KotlinTypeBase>
        get() = EmptyListHolder

    override val classifier: MemberScopeType
        get() = ErrorScope2.errorClassifier

    override val isDenotable: Boolean
        get() = false

    override val parameters: List<ContentTypeTwo>
        get() = EmptyListHolder

    override val builtIns: BuiltIns
        get() = ErrorBuiltIns.instance

    override fun toString(): String {
        return message
    }
}
