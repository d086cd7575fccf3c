/*
 * Names that only ColorTransform, AndroidPlatformFactory, SwitchingDelegate and ResumeAction use.
 * Colour spaces hand on to android.graphics.ColorSpace and Color; view models to androidx.lifecycle;
 * the RTP channels are real UDP sockets. The measure result (wx1), the slot state (SubcomposeLayoutState) and the
 * screen are plain stand-ins of the UI toolkit (DESIGN.md: no measuring, drawing or animation).
 */
@file:Suppress("ClassName", "unused", "UNCHECKED_CAST")

package unnamed

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import kotlinx.coroutines.DisposableHandle
import java.io.Closeable
import java.io.IOException
import java.net.DatagramSocket
import java.net.InetSocketAddress
import java.net.SocketException
import java.util.WeakHashMap
import kotlin.reflect.KClass

/**
 * A colour space over android.graphics.ColorSpace. [id] is the packed colour model: the component
 * count in the high 32 bits and the model's index in the low ones (3 shl 32 is RGB).
 */
open class ColorSpace(@JvmField val space: android.graphics.ColorSpace) {
    @JvmField val id: Long = (space.model.componentCount.toLong() shl 32) or space.model.ordinal.toLong()

    /** The CIE XYZ x and y of the components, as float bits: x in the high 32 bits, y in the low. */
    fun transformPacked(v0: Float, v1: Float, v2: Float): Long {
        val xyz = space.toXyz(v0, v1, v2)
        return Points.of(xyz[0], xyz[1])
    }

    /** The CIE XYZ z of the components. */
    fun transformZ(v0: Float, v1: Float, v2: Float): Float = space.toXyz(v0, v1, v2)[2]

    /** XYZ and alpha as a colour long of [target], the components taken from this space. */
    fun pack(x: Float, y: Float, z: Float, alpha: Float, target: ColorSpace): Long {
        val v = space.fromXyz(x, y, z)
        return android.graphics.Color.pack(v[0], v[1], v[2], alpha, target.space)
    }

    companion object {
        @JvmStatic fun of(space: android.graphics.ColorSpace): ColorSpace =
            if (space is android.graphics.ColorSpace.Rgb) RgbColorSpace(space) else ColorSpace(space)
    }
}

class RgbColorSpace(space: android.graphics.ColorSpace.Rgb) : ColorSpace(space) {
    @JvmField val whitePoint = WhitePoint(space.whitePoint[0], space.whitePoint[1])
}

/** A white point by its xy chromaticity; toArray gives its XYZ with Y = 1. */
class WhitePoint(@JvmField val x: Float, @JvmField val y: Float) {
    fun toArray(): FloatArray = floatArrayOf(x / y, 1f, (1f - x - y) / y)
}

object ValueClassUtil {
    @JvmStatic fun equalsRaw(a: Long, b: Long): Boolean = a == b
}

/** The measure result of a layout: its size, alignment lines, rulers and the placing of its children. */
interface wx1 {
    val width: Int
    val height: Int
    fun a(): Map<Any?, Any?>
    fun b()
    fun c(): UnaryFunction?
}

/**
 * The slot state of a layout that composes its children in slots, as far as its measure result
 * calls it. [l] is the index after the slots the last pass used and [d] drops the slots from an
 * index on; [m] is that index for the pass after lookahead, [postLookaheadSlotIds] the slots it
 * composed, and [t] the precomposed slots by id with the handle that disposes each.
 */
class SubcomposeLayoutState {
    @JvmField var l = 0
    @JvmField var m = 0
    @JvmField val slotIds = ArrayList<Any?>()
    @JvmField val postLookaheadSlotIds = ArrayList<Any?>()
    @JvmField val t = LinkedHashMap<Any?, DisposableHandle>()

    fun d(from: Int) {
        while (slotIds.size > from) slotIds.removeAt(slotIds.size - 1)
    }
}

/** Kind 29: a precomposed slot (an entry of SubcomposeLayoutState.t) that the pass after lookahead did not use is disposed, and true removes it. */
class t(private val kind: Int, private val owner: Any?) : UnaryFunction {
    override fun invoke(p1: Any?): Any? {
        val state = owner as SubcomposeLayoutState
        val entry = p1 as Map.Entry<Any?, DisposableHandle>
        val index = state.postLookaheadSlotIds.indexOf(entry.key)
        if (index < 0 || index >= state.m) {
            entry.value.dispose()
            return true
        }
        return false
    }
}

object u00 {
    /** removeAll(predicate) on a mutable iterable. */
    @JvmStatic fun x0(items: Iterable<*>, predicate: UnaryFunction): Boolean =
        (items as MutableIterable<Any?>).removeAll { predicate.invoke(it) as Boolean }
}

/** A screen that can be resumed, with the holder of the action it passes itself to. */
open class Screen {
    @JvmField var actionHolder: ActionHolder? = null
    var resumed = false
        private set

    fun resume() { resumed = true }
}

/** An action holder that runs its action on the screen handed to it. */
open class DefaultActionHolder(private val action: (Screen) -> Unit) : ActionHolder {
    fun handle(screen: Screen) = action(screen)
}

/** A view model the model factory creates. */
abstract class StateModel : ViewModel()

/** The extras a view model is created with. */
class CreationArgs(@JvmField val extras: CreationExtras = CreationExtras.Empty)

/** A Kotlin class handed to the model factory. */
interface KotlinClass : KClass<Any>

interface ModelFactory {
    fun create(cls: Class<*>): StateModel
    fun createWithExtras(cls: Class<*>, args: CreationArgs): StateModel
    fun createForKClass(kotlinClass: KotlinClass, args: CreationArgs): StateModel
}

object ModelInstantiator {
    /** A new instance by the class's no-argument constructor. */
    @JvmStatic fun newInstance(cls: Class<*>): StateModel = try {
        cls.getDeclaredConstructor().newInstance() as StateModel
    } catch (e: ReflectiveOperationException) {
        throw RuntimeException("Cannot create an instance of $cls", e)
    }
}

interface CharFilter {
    fun matches(text: CharSequence): Boolean
}

/** A channel that RTP packets of one track arrive on. */
interface DataChannel : Closeable

interface DataChannelFactory {
    @Throws(IOException::class)
    fun createAndOpenChannel(trackId: Int): DataChannel
    /** The factory to fall back on when this one's channels can't be opened; null when none. */
    fun createDelegate(): DataChannelFactory?
}

class UdpChannelException(cause: Throwable) : IOException(cause)

object RtpSpecs {
    /** Where RTP packets come in: any local address, on [port] (0 = any free port). */
    @JvmStatic fun incomingSpec(port: Int): InetSocketAddress = InetSocketAddress(port)
}

/** A UDP socket bound to the incoming spec; [rtcpChannel] is its control channel, if any. */
class UdpDataChannel(@JvmField val kind: Int) : DataChannel {
    @JvmField var rtcpChannel: DataChannel? = null
    private var socket: DatagramSocket? = null

    @Throws(UdpChannelException::class)
    fun open(spec: InetSocketAddress) {
        try {
            socket = DatagramSocket(spec)
        } catch (e: SocketException) {
            throw UdpChannelException(e)
        }
    }

    fun getLocalPort(): Int = socket?.localPort ?: -1

    @Throws(IOException::class)
    override fun close() {
        socket?.close()
        socket = null
    }
}

/** Channels whose packets come interleaved on the session's own connection, handed in by it. */
class TransferChannelFactory : DataChannelFactory {
    override fun createAndOpenChannel(trackId: Int): DataChannel = TransferChannel(trackId)
    override fun createDelegate(): DataChannelFactory? = null
}

class TransferChannel(@JvmField val trackId: Int) : DataChannel {
    override fun close() {}
}

/** The window insets of one type, by its type mask and name. */
class PlatformInsets(@JvmField val type: Int, @JvmField val name: String)

/** Insets with fixed values. */
class FixedInsets(@JvmField val values: InsetsValues, @JvmField val name: String)

/** The insets state of one view; [accessors] counts the compositions reading it. */
class InsetsHolder(@JvmField val view: View) {
    @JvmField var accessors = 0

    companion object {
        @JvmField val viewMap = WeakHashMap<View, InsetsHolder>()
    }
}

/** Kind 24: the DisposableEffect of an InsetsHolder read in a composition: one more accessor until disposed. */
class BoundLambda(private val holder: Any?, private val kind: Int, private val view: Any?) : UnaryFunction {
    override fun invoke(p1: Any?): Any? {
        val insets = holder as InsetsHolder
        insets.accessors++
        return { insets.accessors--; Unit }
    }
}
