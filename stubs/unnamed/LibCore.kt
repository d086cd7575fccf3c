package unnamed

/*
 * Small classes of the library pieces (ZXing's version table, view helpers) that no served package
 * offers under the shape the project's files use.
 */

import android.view.View

/** One error-correction level of a QR version: EC codewords per block and its blocks (ViewBounds: count, data codewords). */
class EcBlockGroup(@JvmField val ecCodewordsPerBlock: Int, kind: Int, @JvmField val blocks: Any)

object IllegalStateUtil {
    @JvmStatic
    fun fail(): Nothing = throw IllegalStateException("Illegal version number")
}

/** A list item's holder: the item view. */
open class ItemHolder(@JvmField val itemView: View)
