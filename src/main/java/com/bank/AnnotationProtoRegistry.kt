/*
 * Groups the protobuf extension descriptors that find annotation lists on each kind of serialized
 * declaration: constructors, classes, functions, properties and their getters and setters, enum
 * entries, parameters, types and type parameters. Each descriptor pairs the message type that
 * holds it with the value it yields. compileTimeValue yields one argument value for a property
 * rather than a list. The class is open, so subclasses can supply their own set.
 */
package com.bank

open class AnnotationProtoRegistry(
        val extensionRegistry: ExtensionRegistry,
        packageFqName: AbstractMessage.ExtensionDescriptor<*, *>,
        val constructorAnnotation: AbstractMessage.ExtensionDescriptor<ItemListMessage, List<ProtoAnnotation>>,
        val classAnnotation: AbstractMessage.ExtensionDescriptor<ProtoClass, List<ProtoAnnotation>>,
        val functionAnnotation: AbstractMessage.ExtensionDescriptor<ProtoFunction, List<ProtoAnnotation>>,
        val propertyAnnotation: AbstractMessage.ExtensionDescriptor<ProtoProperty, List<ProtoAnnotation>>,
        val propertyGetterAnnotation: AbstractMessage.ExtensionDescriptor<ProtoProperty, List<ProtoAnnotation>>,
        val propertySetterAnnotation: AbstractMessage.ExtensionDescriptor<ProtoProperty, List<ProtoAnnotation>>,
        val enumEntryAnnotation: AbstractMessage.ExtensionDescriptor<ProtoEnumEntry, List<ProtoAnnotation>>,
        val compileTimeValue: AbstractMessage.ExtensionDescriptor<ProtoProperty, ProtoAnnotation.Argument.Value>,
        val parameterAnnotation: AbstractMessage.ExtensionDescriptor<ItemMessage2, List<ProtoAnnotation>>,
        val typeAnnotation: AbstractMessage.ExtensionDescriptor<CreditListData, List<ProtoAnnotation>>,
        val typeParameterAnnotation: AbstractMessage.ExtensionDescriptor<ProtoTypeParameter, List<ProtoAnnotation>>
)
