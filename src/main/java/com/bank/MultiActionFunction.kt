/*
 * Acts as one of five small functions chosen by kind, casting state and input to what that branch
 * needs. Kind 0 decodes the packed function protos stored for a name, loads the available ones and
 * registers them. Kind 1 gathers members for a name and may enhance them. Kind 2 tests ownership,
 * and the last two add an argument or a result to an action receiver.
 */
package com.bank

import java.io.ByteArrayInputStream

class MultiActionFunction(
    val state: Any,
    val kind: Int,
) : (Any?) -> Any {
  /**
   * Any kind other than 0 to 3 runs the last branch.
   */
  override operator fun invoke(input: Any?): Any =
      when (kind) {
        0 -> {
          val name = input as ModuleContext
          val members = state as ProtoMemberScope.PackedMembers
          val parser = FunctionProto.PARSER
          val scope = members.scope
          // Decodes the packed protos stored for this name, if any
          val protos: Collection<FunctionProto> =
              members.packedByName[name]?.let { bytes ->
                SequenceUtils.toList(
                    SequenceFactory.generate(
                        ProtoMemberScope.PackedMembers.ProtoReader(
                            parser, ByteArrayInputStream(bytes), scope)))
              } ?: EmptyListHolder
          // Functions failing isAvailable are skipped, so 3 protos with one unavailable give 2
          // entries.
          val functions = ArrayList<LoadedFunction>(protos.size)
          for (proto in protos) {
            val function =
                scope.context.memberDeserializer.loadFunction(proto).takeIf { scope.isAvailable(it) }
            if (function != null) {
              functions.add(function)
            }
          }
          // addNonDeclared gets the list before compact runs on it.
          scope.addNonDeclared(name, functions)
          CollectionHelpers.compact(functions)
        }
        1 -> {
          val name = input as ModuleContext
          val result = ArrayList<Any?>()
          val scope = state as LazyMemberScope
          CollectionHelpers.addAll(result, scope.memberLoader.invoke(name))
          scope.collectExtra(name, result)
          // Members of an annotation class skip the enhancer and are returned as collected.
          if (DescriptorChecks.isKindOf(scope.ownerDescriptor(), DeclarationKind.ANNOTATION_CLASS)) {
            IterableConversions.toList(result)
          } else {
            val context = scope.context
            IterableConversions.toList(context.components.enhancer.enhance(context, result))
          }
        }
        2 -> (input as DeclaredMember).owner == state as DeclarationOwner
        3 -> {
          val receiver = input as FunctionDsl.Builder.ActionReceiver
          val typeName = (state as SignatureNames).qualify("Spliterator")
          receiver.addArgument(typeName, ActionConstants.defaultKey, ActionConstants.defaultKey)
          Unit
        }
        else -> {
          val receiver = input as FunctionDsl.Builder.ActionReceiver
          receiver.addResult(state as String, ActionConstants.defaultKey)
          Unit
        }
      }
}
