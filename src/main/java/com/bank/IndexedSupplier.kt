/*
 * Wraps a source object and a case number as a no-argument function. Each invoke casts the source
 * to the type that case expects and computes a value from it again, with nothing cached. Case 3 is
 * the exception: it clears the function it read from the source. Any case number outside 0 to 7
 * returns the source cast to ArrayList.
 */
package com.bank

import java.lang.reflect.Type

class IndexedSupplier(
    val source: Any?,
    val kind: Int
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> HG.I0((source as () -> Any?)() as Iterable<*>)
        1 -> source as List<*>
        2 -> {
            source as Vt0
            throw NullPointerException()
        }
        3 -> {
            val c = source as Vz0
            // Case 3 runs only once per source: after the stored function is invoked, f is set to
            // null, so a second invoke on the same source throws this AssertionError.
            val f = c.f ?: throw AssertionError(
                "JvmBuiltins instance has not been initialized properly"
            )
            f.invoke().also {
                c.f = null
            }
        }
        4 -> {
            val c = source as SA0.a
            HG.l0(c.i.invoke() as Collection<*>, c.k.invoke() as Collection<*>)
        }
        5 -> {
            val c = source as wB0
            val caller = c.a()
            val callable = c.a
            val ownerClass = when {
                caller is Li1 && YT1.g(callable.q()) == caller &&
                    callable.q().kind == Vt.a.FAKE_OVERRIDE ->
                    YT1.k(callable.q().d_4() as yE) ?: throw tD0(
                        "Cannot determine receiver Java type of inherited declaration: $caller"
                    )
                else -> when (val m = callable.m()) {
                    is LV1 -> {
                        val returnType =
                            if (callable.t()) {
                                // When t() is true, the range at index c + 1 is moved back by the
                                // end of the range at index 0 plus one. For example, if d(0).c is
                                // 0, the shift is 1 and a range 3..5 becomes 2..4.
                                val range = m.d(c.c + 1)
                                val shift = m.d(0).c + 1
                                HG.s0(IntRange(range.a - shift, range.c - shift), m.b.b())
                            } else {
                                HG.s0(m.d(c.c), m.b.b())
                            }
                        compoundType(*(returnType as Collection<Type>).toTypedArray())
                    }
                    is LV1.b -> compoundType(*(m.d[c.c] as Collection<Class<*>>).toTypedArray())
                    else -> m.b()[c.c] as Type
                }
            }
            ownerClass
        }
        6 -> {
            val c = source as jG0
            val classId = UW.f(c)
            if (classId != null) {
                c.j.a.w
            }
            null
        }
        7 -> (source as CG0).o(mW.p_2)
        else -> source as ArrayList<*>
    }
}

// A single type is returned as is, several types are combined into one compound type.
private fun compoundType(vararg types: Type): Type = when (types.size) {
    0 -> throw uD0("Expected at least 1 type for compound type")
    1 -> Id.X(types) as Type
    else -> wB0.a(types)
}
