// Joins: helper names that the project's library pieces share with other areas, with only
// the members the media, image-loader and list pieces call. Where another area's file defines
// the same name, that one is kept and these members move into it.
package unnamed

import android.util.Log


object StringConcat {
    @JvmStatic fun appendNumber(number: Int, prefix: String): String = prefix + number
    @JvmStatic fun concat(a: String, b: String, c: String): String = a + b + c
}

