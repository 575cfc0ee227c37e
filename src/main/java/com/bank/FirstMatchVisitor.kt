package com.bank

/**
 * Запоминает первый узел обхода, удовлетворяющий predicate
 *
 * После нахождения совпадения [c] возвращает false, и обход вглубь
 * прекращается. Результат доступен через [a]
 */
class FirstMatchVisitor(
    private val predicate: (Vt) -> Boolean,
    private val found: Jj1<Vt>
) : GQ.b<Vt, Vt?>() {
    /**
     * Null until some visited node matches the predicate.
     */
    override fun a(): Vt? = found.a

    override fun b(current: Vt) {
        // Only the first match is kept. Later matches are ignored.
        if (found.a == null && predicate(current)) {
            found.a = current
        }
    }

    /**
     * Once a match is stored, traversal stops descending.
     */
    override fun c(current: Vt): Boolean =
        found.a == null
}
