package unnamed

import java.lang.reflect.Method

// kotlin-reflect's JVM signatures and descriptors under the names the project's pieces use
// (t64, JvmDescriptors, JvmSignatures, JvmType's primitive kinds). Plain classes: the served library keeps its own internal.

/** A JVM signature of a constructor or method; c() is its text, name and descriptor. */
abstract class t64 {
    abstract fun c(): String

    /** The layout stand-in's start arrangement, read by the UI files as t64.c (and a); g is the settings' top bar. */
    companion object {
        @JvmField val c = SpacedArrangement(0f)
        @JvmField val a = c
        @JvmField val g = ComposableLambda(-106, object : Function2<Any?, Any?, Any?> {
            override fun invoke(composer: Any?, changed: Any?): Any? {
                UiEmit.node(composer, "TitleBar", null, NodeProps()) { c -> Widgets.text("我的", null, c) }
                return kotlin.Unit
            }
        }, false)
    }
}

/** The JVM primitive kinds and their descriptor letters. */
enum class JvmPrimitiveKind(@JvmField val javaType: Class<*>, @JvmField val desc: Char) {
    BOOLEAN(java.lang.Boolean.TYPE, 'Z'),
    CHAR(Character.TYPE, 'C'),
    BYTE(java.lang.Byte.TYPE, 'B'),
    SHORT(java.lang.Short.TYPE, 'S'),
    INT(Integer.TYPE, 'I'),
    FLOAT(java.lang.Float.TYPE, 'F'),
    LONG(java.lang.Long.TYPE, 'J'),
    DOUBLE(java.lang.Double.TYPE, 'D'),
}

class PrimitiveDescriptor(@JvmField val kind: JvmPrimitiveKind) : JvmType()

object TypeDescriptors {
    @JvmStatic
    fun describe(type: JvmType): String = (type as PrimitiveDescriptor).kind.desc.toString()

    /** The JVM descriptor of a class: "I", "[J", "Ljava/lang/String;", "V". */
    @JvmStatic
    fun of(type: Class<*>): String = when {
        type.isArray -> "[" + of(type.componentType)
        type == Void.TYPE -> "V"
        type.isPrimitive -> JvmPrimitiveKind.entries.first { it.javaType == type }.desc.toString()
        else -> "L" + type.name.replace('.', '/') + ";"
    }
}

object JvmDescriptors {
    /** A Class to its JVM descriptor. */
    @JvmField
    val ofClass: (Any?) -> CharSequence = { TypeDescriptors.of(it as Class<*>) }
}

