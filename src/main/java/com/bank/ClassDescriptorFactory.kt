/*
 * Looks up class descriptors through a function built by the storage manager, keyed by a class id
 * together with a list of type-parameter counts, and defines a descriptor for classes that cannot
 * be found. findClassDescriptor wraps its two arguments in a ClassRequest and hands it to
 * classDescriptorCache. The function objects behind both caches are given this factory while its
 * constructor is still running. NotFoundClassDescriptor answers most queries with fixed values and
 * builds its type parameters and member scope once, in its initializer, from the arity it is
 * given.
 */
package com.bank

class ClassDescriptorFactory(storageManager: BuilderFactory, module: ClassDescriptor2) {

    /**
     * Maps a fully qualified name to a ComponentProvider through a DescriptorFactoryFunction that
     * holds this factory.
     */
    val classCache: FunctionMapper<FqName, ComponentProvider> =
        storageManager.createValueBuilder(DescriptorFactoryFunction(this))

    /**
     * The function findClassDescriptor calls; because its key is a ClassRequest, the result
     * depends on both the class id and the type-parameter counts.
     */
    val classDescriptorCache: FunctionMapper<ClassRequest, ClassDescriptor4> =
        storageManager.createValueBuilder(
            ClassRequestFunction(this)
        )
    val storageManager: BuilderFactory = storageManager

    val module: ClassDescriptor2 = module

    /**
     * A data class, so two requests with equal classId and equal count lists compare and hash as
     * equal and act as one key.
     */
    data class ClassRequest(val classId: ClassId, val typeParametersCount: List<Int>)

    /**
     * Builds a new ClassRequest on each call; an empty typeParametersCount list is passed through
     * unchanged.
     */
    fun findClassDescriptor(classId: ClassId, typeParametersCount: List<Int>): ClassDescriptor4 {
        val classRequest = ClassRequest(classId, typeParametersCount)
        return classDescriptorCache(classRequest)
    }

    /**
     * Descriptor for a class reported as not found: no source element, no annotations, public
     * visibility, class kind CLASS and final modality.
     */
    class NotFoundClassDescriptor(
        storageManager: BuilderFactory, container: DeclarationDescriptor, name: Name,
        val isInner: Boolean, arity: Int
    ) : ClassDescriptorBase(storageManager, container, name, SourceElement.NO_SOURCE) {

        /**
         * Both properties are assigned only in the init block below, and f() and n() return them.
         */
        val memberScope: NotFoundMemberScope
        val typeParameters: ArrayList<ContentTypeTwo>

        override fun J0(): Boolean {
            return false
        }

        override fun T(): Filter2<SimpleType>? {
            return null
        }

        override fun W(): Boolean {
            return false
        }

        override fun Z(): Boolean {
            return false
        }

        override fun d0(): Boolean {
            return false
        }

        override fun f(): ErrorType {
            return memberScope
        }

        override fun g(): Collection<ConfigurableBuilder> {
            return DefaultOptions.INSTANCE
        }

        override fun getAnnotations(): AnnotationSet {
            return AnnotationSet.EMPTY
        }

        override fun getKind(): ClassKind {
            return ClassKind.CLASS
        }

        override fun getVisibility(): VisibilityLevel {
            return DescriptorVisibilities.PUBLIC
        }

        override fun h(): Boolean {
            return isInner
        }

        override fun i0(): Boolean {
            return false
        }

        override fun isExternal(): Boolean {
            return false
        }

        override fun isInline(): Boolean {
            return false
        }

        override fun k0(): MemberScope {
            return MemberScope.Empty
        }

        override fun l0(): ClassDescriptor4? {
            return null
        }

        override fun n(): List<ContentTypeTwo> {
            return typeParameters
        }

        override fun o(): ModalityHolder {
            return ModalityHolder.FINAL
        }

        override fun p(): Boolean {
            return false
        }

        /**
         * Renders as, for example, class Foo (not found), so these descriptors stand out in
         * printed output.
         */
        override fun toString(): String {
            return "class $name (not found)"
        }

        override fun u(
            kotlinTypeRefiner: KotlinTypeRefiner
        ): MemberScope {
            return MemberScope.Empty
        }

        override fun v(): Collection<ClassDescriptor4> {
            return EmptyListHolder.INSTANCE
        }

        override fun z(): ConfigurableBuilder? {
            return null
        }

        /**
         * For arity 3 the range 0 until 3 yields indices 0, 1 and 2, each giving an invariant
         * parameter named from T plus the index, at that index; an arity of 0 or less gives an
         * empty range and no type parameters.
         */
        init {
            val range = 0 until arity
            val destination: ArrayList<ContentTypeTwo> =
                kotlin.collections.ArrayList(CollectionUtils4.collectionSizeOrDefault(range, 10))
            for (index in range) {
                destination.add(
                    TypeParameterFactory.createWithDefaultBound(
                        this,
                        AnnotationSet.EMPTY,
                        Variance.INVARIANT,
                        Name.i("T$index"),
                        index,
                        storageManager
                    )
                )
            }
            // The type parameters are stored before the member scope is built, and the scope is
            // built from this same descriptor.
            typeParameters = destination
            memberScope = NotFoundMemberScope(
                thisDescriptor = this,
                constructors = TypeParameterUtils.computeConstructorTypeParameters(this),
                typeParametersProvider = setOf(
                    ItemWrapper.forDescriptor(
                        this
                    ).getStaticScope().getDefaultType()
                ),
                storageManager = storageManager
            )
        }
    }
}
