// Joins: helper names that the first commit's library pieces share with other areas, with only
// the members the media, image-loader and list pieces call. Where another area's file defines
// the same name, that one is kept and these members move into it.
package unnamed

import android.util.Log

object DimensionUtil {
    @JvmStatic fun builderOf(first: String, a: Int, second: String, b: Int, third: String): StringBuilder =
        StringBuilder().append(first).append(a).append(second).append(b).append(third)
}

object StringConcat {
    @JvmStatic fun appendNumber(number: Int, prefix: String): String = prefix + number
}

object FocusDirectionUtil {
    @JvmStatic fun logWarning(tag: String, message: String) {
        Log.w(tag, message)
    }
}
