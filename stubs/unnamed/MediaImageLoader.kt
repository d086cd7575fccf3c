// Stand-in: the image loader's (Coil's) names the project calls, under its own names:
// the component registry, its parts, the coroutine scope pieces and the two-level memory cache
// the settings' clear-cache action empties. The loader itself is the project's ObjectWrapper
// (kind 19), which extends ImageCacheOwner. Only the members called; no decoding or fetching.
package unnamed

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import java.util.WeakHashMap
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/** The image loader as the settings see it: its memory cache, made on first use. */
abstract class ImageCacheOwner {
    @JvmField var memoryCacheLazy: Any? = null
}

/** The process-wide image loader, made under the lock on first use. */
object ImageCacheRegistry {
    @JvmField var instance: ImageCacheOwner? = null
    @JvmField val lock = Any()
}

/** Bitmaps held strongly, least recently used first. */
class StrongMemoryCache {
    @JvmField val entries = LinkedHashMap<Any, Bitmap>(16, 0.75f, true)
    fun clearAll() = entries.clear()
}

/** Bitmaps held weakly by key. */
class WeakEntryCache {
    @JvmField val entries = WeakHashMap<Any, Bitmap>()
}

class TwoLevelMemoryCache(@JvmField val strongCache: StrongMemoryCache, @JvmField val weakCache: WeakEntryCache)

/** A component registered for one input type. */
class TypedEntry(@JvmField val component: Any, @JvmField val type: Class<*>)

/** The loader's components: interceptors, mappers, keyers, fetchers and decoders, in order. */
class RegistryBuilder(from: RegistryBuilder?) {
    @JvmField val interceptors: ArrayList<Any?> = ArrayList(from?.interceptors ?: emptyList<Any?>())
    @JvmField val mappers: ArrayList<Any?> = ArrayList(from?.mappers ?: emptyList<Any?>())
    @JvmField val keyers: ArrayList<Any?> = ArrayList(from?.keyers ?: emptyList<Any?>())
    @JvmField val fetcherFactories: ArrayList<Any?> = ArrayList(from?.fetcherFactories ?: emptyList<Any?>())
    @JvmField val decoderFactories: ArrayList<Any?> = ArrayList(from?.decoderFactories ?: emptyList<Any?>())

    fun addMapper(mapper: Any, type: Class<*>): RegistryBuilder = apply { mappers.add(TypedEntry(mapper, type)) }
    fun addFetcher(factory: Any, type: Class<*>): RegistryBuilder = apply { fetcherFactories.add(TypedEntry(factory, type)) }
}

/** The loader's options the registry reads. */
class ConfigHolder(@JvmField val cacheKeyFlag: Boolean, @JvmField val maxParallelism: Int)

/** Registry parts, each by its kind. */
class ImageComponent(@JvmField val kind: Int, @JvmField val owner: Any?, @JvmField val factory: VariantFactory?) {
    constructor(kind: Int) : this(kind, null, null)
    /** The engine interceptor of a loader. */
    constructor(owner: Any?, factory: VariantFactory) : this(-1, owner, factory)
}

class DataConverter(@JvmField val kind: Int)
class SourceAdapter(@JvmField val kind: Int)
class KeyFunction(@JvmField val kind: Int)
class FetcherFactory(@JvmField val kind: Int)
class DecoderFactory
class VariantFactory(@JvmField val kind: Int)

/** A web address, as an input type of the registry. */
class WebAddress

/** Bounds how many decodes run at once. */
class PermitPool(@JvmField val permits: Int)

object JobFactory {
    @JvmStatic fun create(): Job = SupervisorJob()
}

class MainDispatcherRef {
    @JvmField val immediate: CoroutineContext = Dispatchers.Main.immediate
}

object MainDispatcherHolder {
    @JvmField val dispatcher = MainDispatcherRef()
}

object KotlinUtils {
    @JvmStatic fun plusContext(first: CoroutineContext, second: CoroutineContext): CoroutineContext = first + second
    @JvmStatic fun toList(items: Iterable<*>): List<Any?> = items.toList()
}

/** Logs a failure in the loader's scope instead of crashing it. */
class ScopeExceptionHandler(@JvmField val owner: Any?) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        android.util.Log.e("ImageLoader", "Uncaught image request failure", exception)
    }
}
