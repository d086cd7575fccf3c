/*
 * Exercises kotlin-reflect internals through their own code, each test building its input by hand:
 * JVM descriptors, metadata version checks, a growable array, a static field setter, parameterized
 * types, metadata read from this file's facade class, class ids and inherited flags, customized
 * built-ins, the special annotation list and annotated type rendering. The top-level facadeMember
 * gives the facade class metadata with one function to find.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/** A top-level function: this file's facade class carries it in its metadata. */
fun facadeMember(): Int = 1

/** The kotlin-reflect pieces that hold behaviour of their own, through their own code. */
class ReflectPiecesTest {
    object StaticHolder {
        @JvmField
        var value: Any? = null

        /**
         * Declared only for its generic return type, List<String>.
         */
        fun sample(): List<String> = emptyList()
    }

    class Slot(val label: String) : Item

    @Test
    fun descriptorsAreTheJvmDescriptorsOfRealMembers() {
        val constructor = String::class.java.getConstructor(CharArray::class.java, Int::class.java, Int::class.java)
        assertEquals("<init>([CII)V", ConstructorDescriptor(constructor).c())
        val get = Map::class.java.getMethod("get", Any::class.java)
        assertEquals("get(Ljava/lang/Object;)Ljava/lang/Object;", MethodDescriptor(get).c())
        val fill = java.util.Arrays::class.java.getMethod("fill", LongArray::class.java, Long::class.java)
        // [J is long[] and J is long.
        assertEquals("fill([JJ)V", MethodDescriptor(fill).c())
    }

    @Test
    fun metadataVersionAcceptsCompatibleAndRefusesIncompatible() {
        // Without the flag, 1.9 is accepted but 1.10, 2.0 and 1.0 are refused.
        assertTrue(JvmMetadataVersion(intArrayOf(1, 9, 0), false).isCompatible())
        assertFalse(JvmMetadataVersion(intArrayOf(1, 10, 0), false).isCompatible())
        assertFalse(JvmMetadataVersion(intArrayOf(2, 0, 0), false).isCompatible())
        assertFalse(JvmMetadataVersion(intArrayOf(1, 0, 0), false).isCompatible())
        // With the flag set, 1.8 is accepted and 1.9 refused.
        assertTrue(JvmMetadataVersion(intArrayOf(1, 8, 0), true).isCompatible())
        assertFalse(JvmMetadataVersion(intArrayOf(1, 9, 0), true).isCompatible())
    }

    @Test
    fun growableArrayStoresAndReturnsPastItsFirstCapacity() {
        val array = GrowableArray()
        val first = Slot("first")
        val far = Slot("far")
        array.put(0, first)
        // Index 30 lies past the first capacity, so the array must grow; the repeated put replaces
        // rather than adds.
        array.put(30, far)
        array.put(30, far)
        assertSame(far, array.get(30))
        // Reading past the end gives null rather than throwing.
        assertNull(array.get(100))
        assertEquals(2, array.size())
        // Size and list count only the two stored items, in index order, skipping empty slots.
        assertEquals(listOf(first, far), array.toList())
    }

    @Test
    fun fieldSetterWritesTheStaticFieldFromItsOneArgument() {
        val setter = FieldSetter(StaticHolder::class.java.getField("value"), false, false)
        // One argument is the new value; the call returns Unit.
        assertSame(Unit, setter.call(arrayOf("set")))
        assertEquals("set", StaticHolder.value)
        // Two arguments are refused with IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { setter.call(arrayOf("a", "b")) }
    }

    @Test
    fun parameterizedTypeNamesItsOwnerAndArgumentsAndEqualsTheJvmType() {
        val entry = ParameterizedTypeImpl(Map.Entry::class.java, Map::class.java, arrayListOf(String::class.java, IntArray::class.java))
        // The nested raw class is named with $, and IntArray renders as int[]; with no owner,
        // toString below gives just the raw name and its arguments.
        assertEquals("java.util.Map\$Entry<java.lang.String, int[]>", entry.typeName)
        val list = ParameterizedTypeImpl(List::class.java, null, arrayListOf(String::class.java))
        assertEquals("java.util.List<java.lang.String>", list.toString())
        val real = StaticHolder::class.java.getMethod("sample").genericReturnType
        // Kotlin's List is java.util.List at runtime, so this equals the JVM's own generic return
        // type of sample.
        assertEquals(list, real)
    }

    @Test
    fun metadataDeserializerReadsAFileFacadeAndTellsItsKindAndVersion() {
        // The JVM class for this file's top-level functions.
        val facade = Class.forName("unnamed.ReflectPiecesTestKt")
        val metadata = facade.getAnnotation(Metadata::class.java)
        // Rebuilds a class header from the facade's real Metadata, varying only its kind and extra
        // int.
        fun header(kind: HeaderKind, extraInt: Int) = ClassHeader(JvmMetadataVersion(metadata.metadataVersion, false), kind,
            metadata.data1, null, metadata.data2, extraInt)
        val deserializer = MetadataDeserializer().apply { components = ComponentRegistry(Any()) }
        val presenter = object : Presenter {
            override fun getModel(): ScreenModel = object : ScreenModel {}
        }

        val scope = deserializer.createScope(presenter, ReflectClassFile(facade, header(HeaderKind.FILE_FACADE, 0)))!!
        // Each function's name is an index, resolved through the scope's name resolver.
        val names = scope.proto.proto.functionList.map { scope.nameResolver.resolver.getString(it.name) }
        assertEquals(listOf("facadeMember"), names)
        // A CLASS header on the facade yields no scope.
        assertNull(deserializer.createScope(presenter, ReflectClassFile(facade, header(HeaderKind.CLASS, 0))))
        // The extra int decides the kind: 80 gives 2 and 96 gives 1.
        assertEquals(2, deserializer.getKind(ReflectClassFile(facade, header(HeaderKind.FILE_FACADE, 80))))
        assertEquals(1, deserializer.getKind(ReflectClassFile(facade, header(HeaderKind.FILE_FACADE, 96))))
        val info = deserializer.getIncompatibilityInfo(ReflectClassFile(facade, header(HeaderKind.FILE_FACADE, 0)))!!
        // The location is the class's internal name with .class appended.
        assertEquals("unnamed/ReflectPiecesTestKt.class", info.location)
    }

    @Test
    fun fileClassKeyLooksUpItsFacadeMembersAndIsKeyedByClass() {
        val facade = Class.forName("unnamed.ReflectPiecesTestKt")
        val key = FileClassKey(facade)
        // Lookup by name reads the facade's methods: one match for facadeMember, none for an
        // absent name.
        assertEquals(1, key.getFunctionsByName(SimpleName("facadeMember")).size)
        assertTrue(key.getFunctionsByName(SimpleName("absent")).isEmpty())
        assertSame(facade, key.methodOwner())
        assertNull(key.findLocalProperty(0))
        // Keys built from the same class are equal, and print as file class with the internal
        // name.
        assertEquals(FileClassKey(facade), key)
        assertEquals("file class unnamed/ReflectPiecesTestKt", key.toString())
    }

    @Test
    fun errorPropertyAnswersThroughItsDelegateWithItsFixedAnswers() {
        val property = ErrorPropertyDescriptor()
        assertEquals("<Error property>", property.getName().toString())
        assertSame(ErrorEntities.ERROR_PROPERTY_TYPE, property.getType())
        assertTrue(property.isVar())
        assertFalse(property.isDelegated())
        val overridden = listOf<Any?>("base")
        property.setOverriddenDescriptors(overridden)
        // The overridden list is kept as given, the same instance.
        assertSame(overridden, property.getOverriddenDescriptors())
        val visited = property.accept(object : DescriptorVisitor {
            override fun visitPropertyDescriptor(descriptor: PropertyDescriptor, data: Any?): Any? = descriptor
        }, null)
        // Visiting goes to the delegate, not the property itself.
        assertSame(property.delegate, visited)
        assertSame(ErrorEntities.ERROR_PROPERTY_TYPE, (property.copy(object : OwnerDescriptor {}, 1, Visibilities.PUBLIC) as PropertyDescriptor).getType())
    }

    private class Package(fqName: String) : PackageRef(fqName) {
        override fun accept(typeVisitor: mb3, data: Any?): Any? = null
        override fun getName() = DeclarationName(fqName.substringAfterLast('.'))
        override fun normalize() = this
        override fun unwrap(): TypeNode? = null
    }

    private class Klass(private val name: String, private val container: TypeNode) : ClassNode {
        override fun accept(typeVisitor: mb3, data: Any?): Any? = null
        override fun getName() = DeclarationName(name)
        override fun normalize() = this
        override fun unwrap() = container
        override fun typeConstructor() = throw UnsupportedOperationException()
    }

    private class Declaration(private val flag: Boolean, private val overridden: List<FlagSource>) : FlagSource {
        override fun getOverridden() = overridden
        override fun isFlagSet() = flag
    }

    @Test
    fun typeUtilsWorksOutClassIdsFromContainersAndInheritedFlags() {
        // Inner in Outer in package com.example: package parts join with /, nested classes with a
        // dot.
        val inner = Klass("Inner", Klass("Outer", Package("com.example")))
        assertEquals("com/example/Outer.Inner", TypeUtils.getClassIdOf(inner)!!.asText())
        assertEquals(TypeUtils.getClassIdOf(inner), TypeUtils.resolveDescriptor(inner).classId)
        // A class inside a function container has no class id.
        assertNull(TypeUtils.getClassIdOf(Klass("Local", object : DbNode {
            override fun accept(typeVisitor: mb3, data: Any?): Any? = null
            override fun getName() = DeclarationName("f")
            override fun normalize() = this
            override fun unwrap(): TypeNode? = null
        })))
        val base = Declaration(true, emptyList())
        // The flag is found two levels down the overridden chain.
        assertTrue(TypeUtils.isFlagged(Declaration(false, listOf(Declaration(false, listOf(base))))))
        // No declaration in the chain is flagged, so the result is false.
        assertFalse(TypeUtils.isFlagged(Declaration(false, listOf(Declaration(false, emptyList())))))
    }

    @Test
    fun customizedBuiltInsMakeTheirModuleAndOneCustomizer() {
        val storage = object : StorageContext {}
        val builtIns = CustomizedBuiltIns(storage)
        val customizer = builtIns.getCustomizer()
        // The customizer points back at its built-ins.
        assertSame(builtIns, customizer.builtIns)
        // Repeated calls return the same customizer, which also serves as the loader.
        assertSame(customizer, builtIns.getCustomizer())
        assertSame(customizer, builtIns.getLoader())
        // The last class-name entry is a platform filter whose module belongs to these built-ins.
        val filter = builtIns.getClassNames().last() as PlatformClassFilter
        assertSame(builtIns, filter.module.builtIns)
    }

    @Test
    fun specialJvmAnnotationsAreTheServedOnesInOrder() {
        val special = kotlin.reflect.jvm.internal.impl.SpecialJvmAnnotations.INSTANCE
        // Compared with kotlin-reflect's own SpecialJvmAnnotations, element by element in order.
        assertEquals(special.getSPECIAL_ANNOTATIONS().toList(), SpecialJvmAnnotations.specialAnnotations.toList())
        assertEquals(special.getJAVA_LANG_ANNOTATION_REPEATABLE(), SpecialJvmAnnotations.repeatableAnnotation)
    }

    private class Annotations(private val names: List<String>) : TypeAnnotations {
        override fun iterator(): Iterator<AnnotationDescriptor> = names.map { object : AnnotationDescriptor { override fun toString() = it } }.iterator()
    }

    private class SimpleType(private val nullable: Boolean, private val annotations: TypeAnnotations) : AnnotatedType() {
        override fun makeNullable(nullable: Boolean): AnnotatedType = SimpleType(nullable, annotations)
        override fun makeAnnotated(newAnnotations: TypeAttributes): AnnotatedType = this
        override fun makeAnnotated(annotations: TypeAnnotations): AnnotatedType = SimpleType(nullable, annotations)
        override fun getAnnotations() = annotations
        override fun D(): MemberScope = object : MemberScope {}
        override fun H(): List<Any?> = listOf("K", "V")
        override fun f0(): TypeAttributes = object : TypeAttributes {}
        override fun g0(): TypeConstructor = object : TypeConstructor { override fun toString() = "Map" }
        override fun h0() = nullable
        override fun i0(context: TypeRefiner): RefinableType = this
        override fun l0(context: TypeRefiner): UnwrappedType = this
    }

    @Test
    fun annotatedTypesRenderAndRewrapOnlyOnChange() {
        val none = Annotations(emptyList())
        val wrapped = AnnotatedWrapper(SimpleType(false, none), Annotations(listOf("A", "B")))
        // Each annotation is rendered in brackets before the type.
        assertEquals("[A] [B] Map<K, V>", wrapped.toString())
        // Asking for the nullability the type already has returns the same wrapper.
        assertSame(wrapped, wrapped.makeNullable(false))
        // Nullable keeps the annotations and appends a question mark.
        assertEquals("[A] [B] Map<K, V>?", wrapped.makeNullable(true).toString())
        assertSame(wrapped, wrapped.makeAnnotated(wrapped.getAnnotations()))
        // Empty annotations render as the bare type.
        assertEquals("Map<K, V>", wrapped.makeAnnotated(none).toString())
    }
}
