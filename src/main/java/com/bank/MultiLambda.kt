/*
 * A single Function1 whose invoke runs one of six bodies chosen by selector, each casting owner
 * and arg to the types that body expects. Selector 0 loads members for a name from cached proto
 * bytes, and 1 builds a hidden deprecation annotation for a List member. Selector 2 queries a
 * scope's members by name, 3 resolves a package by its qualified name and 4 tests whether a
 * callable is visible. Any other selector returns the next counter value. A mismatched owner or
 * arg fails with ClassCastException.
 */
package com.bank

import java.io.ByteArrayInputStream

// Shared function object; the selector picks which body runs for the given owner.
class MultiLambda(@JvmField val owner: Any?, @JvmField val selector: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        // Any selector outside 0 to 4 lands in the counter body.
        when (selector) {
            0 -> {
                val name = arg as Name
                val owner = owner as ItemCache.Entry
                val parser = MemberProto.PARSER
                val bytes = owner.protoBytes[name] as ByteArray?
                val outer = owner.outer
                // A name with no stored bytes yields an empty collection, and so does a null
                // result from the collector.
                val collection: Collection<*> = if (bytes != null) {
                    val stream = ByteArrayInputStream(bytes)
                    SequenceCollector.toList(SequenceSource.generate(ItemCache.Entry.ProtoReader(parser, stream, outer)))
                        ?: EmptyItems.INSTANCE
                } else {
                    EmptyItems.INSTANCE
                }
                val list = ArrayList<Any?>(collection.size)
                for (proto in collection) {
                    list.add(outer.context.loader.load(proto as MemberProto))
                }
                // Completion sees the full loaded list before it is compacted for return.
                outer.completeMembers(name, list)
                return CollectionUtils.compact(list)
            }
            1 -> {
                val pairWrongGetCall = arg as Pair<*, *>
                val correctCallName = pairWrongGetCall.first as String
                val correctSignature = pairWrongGetCall.second as String
                // The message names both parts of the pair, and the replacement is
                // correctSignature followed by "()"; for a second element of first, the
                // replacement is first().
                val deprecation = DeprecationFactory.create(
                    (owner as MemberHolder).member.context,
                    ToStringFormatter.concat(
                        "'",
                        correctCallName,
                        "()' member of List is redundant in Kotlin and might be removed soon. Please use '",
                        correctSignature,
                        "()' stdlib extension instead",
                        ),
                    StringConcat.join(correctSignature, "()"),
                    "HIDDEN",
                    false
                )
                return AnnotationSet.create(CommentMapper.singleItemList(deprecation))
            }
            2 -> {
                val result = arg as MemberScope
                return result.getMembers(
                    owner as Name,
                    LookupReason.WHEN_GET_SUPER_MEMBERS
                )
            }
            3 -> {
                val fqName = arg as FqName
                val moduleFragment = owner as ModuleDescriptor
                return moduleFragment.packageResolver.resolve(moduleFragment, fqName, moduleFragment.storage)
            }
            4 -> {
                val result = arg as CallableDescriptor
                // True only when the visibility is not hidden and no invisible member is found for
                // the default receiver inside the owner class.
                return !DescriptorVisibilities.isHidden(result.visibility) &&
                        DescriptorVisibilities.findInvisibleMember(
                            DescriptorVisibilities.DEFAULT_RECEIVER,
                            result,
                            owner as ClassDescriptor4
                        ) == null
            }
            else -> {
                // The cast only checks the type; the string itself is not used.
                arg as String
                // Returns the value before incrementing, so a counter at 0 yields 0, then 1, then
                // 2.
                return (owner as IdCounter).counter.getAndIncrement()
            }
        }
    }
}
