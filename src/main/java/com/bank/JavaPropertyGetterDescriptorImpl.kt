/*
 * Getter accessor descriptor whose modality, visibility and source come from getterMethod, whose
 * name comes from overriddenProperty, and with empty annotations; whether a setter exists is
 * passed as a flag.
 */
package com.bank

class JavaPropertyGetterDescriptorImpl(
    ownerDescriptor: ClassDescriptor,
    val getterMethod: PropertyAccessorDescriptor,
    val setterMethod: PropertyAccessorDescriptor?,
    val overriddenProperty: PropertyDescriptor,
) : PropertyAccessorDescriptorBase(
    ownerDescriptor, AnnotationsHolder.AnnotationsEmpty.EMPTY, getterMethod.modality,
    getterMethod.visibility, setterMethod != null,
    overriddenProperty.name, getterMethod.source,
    null,
    CallableMember.CallableKind.DECLARATION,
    false,
    null,
)
