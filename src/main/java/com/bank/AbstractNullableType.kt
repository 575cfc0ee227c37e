/*
 * Models a simple type whose only per-instance state is its nullability flag: it has no type
 * arguments, empty attributes and, unless a subclass overrides it, a null member scope. Requests
 * to change attributes or to refine return the same instance. Only a real change of nullability
 * produces a new object, built by the subclass's withNullability.
 */
package com.bank

public abstract class AbstractNullableType(public val markedNullable: Boolean) : SimpleType() {
  public companion object {}

  public abstract fun withNullability(newNullability: Boolean): NullableSimpleType


  public final override val isMarkedNullable: Boolean
    get() {
      return this.markedNullable;
    }

  public open override val memberScope: MemberScope?
    get() {
      return null;
    }

  public final override val arguments: List<TypeProjection>
    get() {
      return emptyList();
    }

  public final override val attributes: TypeAttributes
    get() {
      return TypeAttributes.Empty;
    }

  public final override fun makeNullableAsSpecified(newNullability: Boolean): SimpleType {
    // A matching flag returns this unchanged; for example, asking a nullable instance for
    // nullability true gives back the same object, and only false reaches withNullability.
    return if ((newNullability == this.markedNullable)) this else withNullability(newNullability);
  }

  public final override fun withAttributes(newAttributes: TypeAttributes): SimpleType {
    return this;
  }

  public final override fun refine(kotlinTypeRefiner: KotlinTypeRefiner): ItemDescriptor {
    return this;
  }

  public final override fun replaceAttributes(newAttributes: TypeAttributes): AbstractSimpleType {
    return this;
  }

  public final override fun refineSimple(kotlinTypeRefiner: KotlinTypeRefiner): AbstractSimpleType {
    return this;
  }
}
