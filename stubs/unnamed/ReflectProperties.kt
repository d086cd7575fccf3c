/*
 * Defines property descriptors as plain holders. create gives a property its owner, modality,
 * visibility, mutability, name, kind and source, and setType adds its type, type parameters and
 * receivers. copyWith and substitute build new instances that carry the same flags and receivers
 * over.
 */
package unnamed

// kotlin-reflect's property descriptors under the names ErrorPropertyDescriptor uses: plain classes
// with the members it calls or overrides. PropertyDescriptorImpl holds what create and setType give it.

interface DeclarationDescriptor

interface CallableDescriptor : DeclarationDescriptor

/** A declaration that owns members. */
interface OwnerDescriptor : DeclarationDescriptor

/** A property: its type, receivers, accessors, fields, modifiers and the declarations it overrides. */
interface PropertyDescriptor : CallableDescriptor {
    fun getCompileTimeInitializer(): ConstantValue?
    fun getContextReceiverParameters(): List<Any?>
    fun getDispatchReceiverParameter(): ReceiverParameterDescriptor?
    fun getExtensionReceiverParameter(): ReceiverParameterDescriptor?
    fun getDelegateField(): FieldDescriptor?
    fun getBackingField(): FieldDescriptor?
    fun getValueParameters(): List<Any?>
    fun getTypeParameters(): List<Any?>
    fun getAccessors(): ArrayList<Any?>
    fun getSetter(): PropertySetterDescriptor?
    fun getGetter(): PropertyGetterDescriptor?
    fun isVar(): Boolean
    fun isLateInit(): Boolean
    fun isConst(): Boolean
    fun isExternal(): Boolean
    fun isExpect(): Boolean
    fun isActual(): Boolean
    fun isDelegated(): Boolean
    fun hasSynthesizedParameterNames(): Boolean
    fun getModality(): Int
    fun getKind(): Int
    fun getVisibility(): DescriptorVisibility
    fun getName(): DescriptorName
    fun getType(): KotlinType
    fun getReturnType(): KotlinType
    fun getSource(): SourceElement
    fun getAnnotations(): Annotations
    fun getContainingDeclaration(): DeclarationDescriptor
    fun getOriginalDeclaration(): DeclarationDescriptor
    fun getOriginalCallable(): CallableDescriptor
    fun getOriginal(): PropertyDescriptor
    fun getOverriddenDescriptors(): Collection<Any?>
    fun setOverriddenDescriptors(overriddenDescriptors: Collection<Any?>)
    fun substitute(substitutor: TypeSubstitutor): PropertyDescriptor
    fun copy(owner: OwnerDescriptor, modality: Int, visibility: DescriptorVisibility): CallableDescriptor
    fun accept(visitor: DescriptorVisitor, data: Any?): Any?
    fun getUserData(key: UserDataKey): Any?
}

/** A property built from its owner, modality, visibility, mutability, name, kind and source. */
class PropertyDescriptorImpl private constructor(
    private val owner: DeclarationDescriptor,
    private val modality: Int,
    private val visibility: DescriptorVisibility,
    @JvmField var mutable: Boolean,
    private val name: DescriptorName,
    private val kind: Int,
    private val source: SourceElement,
) : PropertyDescriptor {
    @JvmField var dispatchReceiverParameter: ReceiverParameterDescriptor? = null
    @JvmField var extensionReceiverParameter: ReceiverParameterDescriptor? = null
    @JvmField var delegateField: FieldDescriptor? = null
    @JvmField var backingField: FieldDescriptor? = null
    @JvmField var setter: PropertySetterDescriptor? = null
    @JvmField var getter: PropertyGetterDescriptor? = null
    @JvmField var lateInit = false
    @JvmField var constant = false
    @JvmField var expect = false
    @JvmField var external = false
    @JvmField var overriddenDescriptors: Collection<Any?> = emptyList()
    private var type: KotlinType? = null
    private var typeParameters: List<Any?> = emptyList()
    private var contextReceiverParameters: List<Any?> = emptyList()

    fun setType(
        type: KotlinType, typeParameters: List<Any?>, dispatchReceiver: ReceiverParameterDescriptor?,
        extensionReceiver: ReceiverParameterDescriptor?, contextReceivers: List<Any?>,
    ) {
        this.type = type
        this.typeParameters = typeParameters
        this.dispatchReceiverParameter = dispatchReceiver
        this.extensionReceiverParameter = extensionReceiver
        this.contextReceiverParameters = contextReceivers
    }

    /** A copy under another owner, modality and visibility. */
    fun copyWith(owner: OwnerDescriptor, modality: Int, visibility: DescriptorVisibility): CallableDescriptor =
        copied(owner, modality, visibility, getType())

    private fun copied(owner: DeclarationDescriptor, modality: Int, visibility: DescriptorVisibility, type: KotlinType) =
        PropertyDescriptorImpl(owner, modality, visibility, mutable, name, kind, source).also {
            it.setType(type, typeParameters, dispatchReceiverParameter, extensionReceiverParameter, contextReceiverParameters)
            it.lateInit = lateInit
            it.constant = constant
            it.expect = expect
            it.external = external
        }

    /**
     * In this stub, substitute always builds a new copy, even when the substitutor changes
     * nothing, while kotlin-reflect's PropertyDescriptorImpl returns the same descriptor for an
     * empty substitutor.
     */
    override fun substitute(substitutor: TypeSubstitutor): PropertyDescriptor =
        copied(owner, modality, visibility, substitutor.substitute(getType()))

    /**
     * This stub always gives null here, while kotlin-reflect returns the compile-time initializer
     * set on the property, for example a const val's value.
     */
    override fun getCompileTimeInitializer(): ConstantValue? = null
    override fun getContextReceiverParameters() = contextReceiverParameters
    override fun getDispatchReceiverParameter() = dispatchReceiverParameter
    override fun getExtensionReceiverParameter() = extensionReceiverParameter
    override fun getDelegateField() = delegateField
    override fun getBackingField() = backingField
    override fun getValueParameters(): List<Any?> = emptyList()
    override fun getTypeParameters() = typeParameters
    override fun getAccessors(): ArrayList<Any?> = arrayListOf<Any?>().apply { getter?.let(::add); setter?.let(::add) }
    override fun getSetter() = setter
    override fun getGetter() = getter
    override fun isVar() = mutable
    override fun isLateInit() = lateInit
    override fun isConst() = constant
    override fun isExternal() = external
    override fun isExpect() = expect
    /**
     * This stub is never actual, while kotlin-reflect takes the flag from the arguments the
     * property was created with.
     */
    override fun isActual() = false
    override fun isDelegated() = delegateField != null
    override fun hasSynthesizedParameterNames() = false
    override fun getModality() = modality
    override fun getKind() = kind
    override fun getVisibility() = visibility
    override fun getName() = name
    override fun getType(): KotlinType = type ?: throw IllegalStateException("type of $name is not set")
    override fun getReturnType() = getType()
    override fun getSource() = source
    /**
     * This stub's annotations are always empty, while kotlin-reflect returns the annotations
     * passed to create.
     */
    override fun getAnnotations(): Annotations = NoAnnotations
    override fun getContainingDeclaration() = owner
    override fun getOriginalDeclaration(): DeclarationDescriptor = this
    override fun getOriginalCallable(): CallableDescriptor = this
    /**
     * This stub's copies also report themselves as original, while kotlin-reflect's copies report
     * the descriptor they were copied from.
     */
    override fun getOriginal(): PropertyDescriptor = this
    override fun getOverriddenDescriptors() = overriddenDescriptors
    override fun setOverriddenDescriptors(overriddenDescriptors: Collection<Any?>) {
        this.overriddenDescriptors = overriddenDescriptors
    }
    override fun copy(owner: OwnerDescriptor, modality: Int, visibility: DescriptorVisibility) = copyWith(owner, modality, visibility)
    override fun accept(visitor: DescriptorVisitor, data: Any?): Any? = visitor.visitPropertyDescriptor(this, data)
    /**
     * This stub always gives null, while kotlin-reflect looks the key up in the user data the
     * descriptor was given.
     */
    override fun getUserData(key: UserDataKey): Any? = null

    override fun toString(): String = "property $name"

    companion object {
        @JvmStatic
        fun create(
            owner: DeclarationDescriptor, modality: Int, visibility: DescriptorVisibility, mutable: Boolean,
            name: DescriptorName, kind: Int, source: SourceElement,
        ) = PropertyDescriptorImpl(owner, modality, visibility, mutable, name, kind, source)
    }
}

/** A declaration's name; a special one is written in angle brackets. */
class DescriptorName private constructor(private val text: String, @JvmField val isSpecial: Boolean) {
    override fun equals(other: Any?) = other is DescriptorName && other.text == text && other.isSpecial == isSpecial

    override fun hashCode() = text.hashCode()

    override fun toString() = text

    companion object {
        @JvmStatic
        fun identifier(text: String): DescriptorName = DescriptorName(text, false)

        @JvmStatic
        fun special(text: String): DescriptorName {
            require(text.startsWith("<")) { "special name must start with '<': $text" }
            return DescriptorName(text, true)
        }
    }
}

/** A visibility known by its name. */
class NamedVisibility(private val name: String) : DescriptorVisibility {
    override fun toString() = name
}

object Visibilities {
    @JvmField
    val PUBLIC: DescriptorVisibility = NamedVisibility("public")
}

/** The shared stand-ins for what could not be resolved: the error container and property type. */
object ErrorEntities {
    @JvmField
    val ERROR_CONTAINER: DeclarationDescriptor = object : OwnerDescriptor {
        override fun toString() = "<ERROR CLASS>"
    }

    @JvmField
    val ERROR_PROPERTY_TYPE: KotlinType = object : KotlinType {
        override fun toString() = "[Error type: property type]"
    }
}

object NoAnnotations : Annotations

interface DescriptorVisitor {
    fun visitPropertyDescriptor(descriptor: PropertyDescriptor, data: Any?): Any?
}

interface TypeSubstitutor {
    fun substitute(type: KotlinType): KotlinType
}

interface DescriptorVisibility

interface KotlinType

interface ConstantValue

interface ReceiverParameterDescriptor

interface FieldDescriptor

interface PropertySetterDescriptor

interface PropertyGetterDescriptor

interface UserDataKey
