package unnamed

import java.lang.reflect.Type

// kotlin-stdlib helpers under the names the kotlin-reflect pieces call them by: each hands on to the
// stdlib. Only the members those pieces call.

object RuntimeChecks {
    // the image loader for SuspendAction 4
    @JvmStatic fun createImageCacheOwner(context: android.content.Context): ImageCacheOwner =
        ObjectWrapper.createImageCacheOwner(context)
    @JvmStatic
    fun objectsEqual(first: Any?, second: Any?): Boolean = first == second

    @JvmStatic
    fun failUninitialized(propertyName: String): Nothing =
        throw UninitializedPropertyAccessException("lateinit property $propertyName has not been initialized")
}

/** Array joins. */
object ArrayJoins {
    /** contains on an array. */
    @JvmStatic
    fun contains(element: Any?, array: Array<*>): Boolean = array.contains(element)

    /** joinToString with no separator, as a JVM descriptor is written. */
    @JvmStatic
    fun joinToString(array: Array<*>, prefix: String, postfix: String, transform: (Any?) -> CharSequence): String =
        array.joinToString("", prefix, postfix, transform = transform)
}




object TypeFormatter : (Any?) -> CharSequence {
    override fun invoke(type: Any?): CharSequence = CommonUtil.typeName(type as Type)
}


/** Iterable joins. */
object IterableJoins {
    @JvmStatic fun toList(items: Iterable<*>): List<*> = items.toList()
    @JvmStatic
    fun joinTo(
        elements: Iterable<*>, buffer: StringBuilder, separator: String, prefix: String, postfix: String,
        transform: ((Any?) -> CharSequence)?, defaults: Int,
    ): StringBuilder = elements.joinTo(buffer, separator, prefix, postfix, transform = transform)
}



