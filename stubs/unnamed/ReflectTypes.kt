package unnamed

// kotlin-reflect's type model under the names the project's type pieces use (AnnotatedType,
// DelegatingWrapper, DelegatingType): plain classes with only the members those pieces call or
// override. The served library keeps its own types internal and under other members.

/** A type that can be refined for a context. */
abstract class RefinableType {
    abstract fun i0(context: TypeRefiner): RefinableType
}

/** An unwrapped type: its constructor, arguments, attributes, annotations and nullability. */
abstract class UnwrappedType : RefinableType() {
    abstract fun k0(newNullability: Boolean): UnwrappedType

    abstract fun m0(newAttributes: TypeAttributes): UnwrappedType

    abstract fun getAnnotations(): TypeAnnotations

    abstract fun D(): MemberScope

    abstract fun H(): List<Any?>

    abstract fun f0(): TypeAttributes

    abstract fun g0(): TypeConstructor

    abstract fun h0(): Boolean

    abstract fun l0(context: TypeRefiner): UnwrappedType
}

/** A simple type. */
abstract class SimpleType : UnwrappedType() {
    fun isNullable(): Boolean = h0()

    abstract fun makeAnnotated(annotations: TypeAnnotations): AnnotatedType
}

/** A type with other annotations over a delegate. */
class AnnotatedWrapper(delegate: AnnotatedType, private val annotations: TypeAnnotations) : DelegatingType(delegate) {
    override fun getAnnotations(): TypeAnnotations = annotations

    override fun makeAnnotated(newAttributes: TypeAttributes): AnnotatedType =
        AnnotatedWrapper(delegate.makeAnnotated(newAttributes), annotations)

    override fun wrapDelegate(delegate: SimpleType): DelegatingWrapper = AnnotatedWrapper(delegate as AnnotatedType, annotations)
}

/** A type's annotations. */
interface TypeAnnotations : Iterable<AnnotationDescriptor>

/** An annotation on a type. */
interface AnnotationDescriptor

/** A type's attributes. */
interface TypeAttributes

/** A type constructor; a type shows it by its toString. */
interface TypeConstructor

/** A member scope. */
interface MemberScope

/** A type refinement context. */
interface TypeRefiner

interface db3

interface is3

/** Renders an annotation for a type's text. */
class AnnotationRenderer {
    fun v(annotation: AnnotationDescriptor, target: Any?): String = annotation.toString()
}

object DescriptorRenderers {
    @JvmField
    val d = AnnotationRenderer()
}
