/*
 * Declares a read-only description of a class: kind flags, constructors, members, nested classes,
 * supertypes and type parameters, and it also takes on the marker, annotation-owner and identity
 * contracts.
 */
package com.bank

interface ClassDescriptor3 : TypeParameterMarker, AnnotationOwner, Identifiable {
    val isFun: Boolean
    val constructors: Collection<KotlinTypeMarker>
    val companionObject: FqName?
    val nestedClasses: Collection<ItemsSource>
    val fields: Collection<TypedSetting>
    val inheritedTypes: ArrayList<*>
    val isData: Boolean
    val defaultType: DefaultType?
    val isInline: Boolean
    val isSealed: Boolean
    val isAbstract: Boolean
    val functions: Collection<Name>
    val typeParameters: Collection<DetailsViewState>
    val constructorSequence: Sequence<KotlinTypeMarker>
}
