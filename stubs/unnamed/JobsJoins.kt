/*
 * Plain classes of our own (not kotlinx.coroutines' internals) with the members the project's
 * coroutine pieces call or override: a job's parent link (RootDeferred), a mutex's owner and unlock
 * (CancelHandler), a shared-flow collector slot's base (PendingSeekHandler), semaphore segments
 * (SegmentCreatorFunction), and the names of the compiled continuations' fields and outer classes
 * (FlowCollectContinuation, RetryingContinuation).
 */
@file:Suppress("ClassName", "unused", "UNUSED_PARAMETER")

package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

// ---- a job's parent link (RootDeferred) ----

/** The handle a parent gives back to a child that attaches to it. */
interface DeferredState

/** A handle that names the job it was taken from. */
open class DeferredNode(val owner: JobCore)

/** The handle a JobCore parent gives: walking these up reaches every JobCore ancestor. */
class DeferredResult(owner: JobCore) : DeferredNode(owner), DeferredState

/**
 * Holds the name Java subclasses of JobCore (RootDeferred) see DeferredSource by: the top-level
 * DeferredSource is a typealias of kotlinx's Job for the Kotlin files, which Java cannot see.
 */
interface JobLinks {
    /** What a job attaches to: it gives back the handle the child keeps. */
    interface DeferredSource {
        fun attachChild(child: JobCore): DeferredState
    }
}

/**
 * A job with a parent link: attachTo records the handle the parent gives back, in the field
 * handleUpdater reads. A job handles its children's errors unless a subclass says otherwise.
 */
open class JobCore(active: Boolean) : JobLinks, JobLinks.DeferredSource {
    @Volatile
    @JvmField
    var parentHandle: DeferredState? = null

    open fun handlesErrors(): Boolean = true

    open fun completesOnCancel(): Boolean = false

    fun attachTo(parent: JobLinks.DeferredSource?) {
        handleUpdater.set(this, parent?.attachChild(this))
    }

    override fun attachChild(child: JobCore): DeferredState = DeferredResult(this)

    companion object {
        @JvmField
        val handleUpdater: AtomicReferenceFieldUpdater<JobCore, DeferredState> =
            AtomicReferenceFieldUpdater.newUpdater(JobCore::class.java, DeferredState::class.java, "parentHandle")
    }
}

// ---- a mutex's owner and unlock (CancelHandler) ----

/** The lock waiter a CancelHandler serves; the handler reads nothing of it. */
interface UpdateProfileContinuation

/**
 * A mutex as its waiters' cancellation handler sees it: owner holds who has it locked (null is an
 * owner too) or NO_OWNER while it is free; release(owner) unlocks it for that owner only.
 */
class Mutex {
    @Volatile
    @JvmField
    var owner: Any? = NO_OWNER

    fun release(owner: Any?) {
        while (true) {
            val current = this.owner
            check(current !== NO_OWNER) { "This mutex is not locked" }
            check(current === owner) { "This mutex is locked by $current, but $owner is expected" }
            if (ownerUpdater.compareAndSet(this, current, NO_OWNER)) return
        }
    }

    companion object {
        private val NO_OWNER = Any()

        @JvmField
        val ownerUpdater: AtomicReferenceFieldUpdater<Mutex, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(Mutex::class.java, Any::class.java, "owner")
    }
}

// ---- a shared flow's collector slot (PendingSeekHandler) ----

/** The flow a collector slot belongs to (MutableEventFlow). */
interface ReadRequest

/** A collector's slot in a flow: tryAccept claims it, drain frees it and gives the emitters to resume. */
abstract class ReadStrategy {
    abstract fun tryAccept(readRequest: ReadRequest): Boolean

    abstract fun drain(readRequest: ReadRequest): Array<SuspendContinuation?>
}

/** The continuation a collector waits in for the next value. */
interface ChunkRange : kotlin.coroutines.Continuation<Unit>

// ---- semaphore segments (SegmentCreatorFunction) ----

/** Owner of the segment factory; segmentSize is the number of waiter cells a segment stands for. */
object SemaphoreSegments {
    @JvmField
    val segmentSize = 16
}

/** One segment of a semaphore's waiter queue, linked back to the one before it. */
class SemaphoreSegmentNode(@JvmField val id: Long, @JvmField val prev: SemaphoreSegmentNode?, pointers: Int)

// ---- compiled continuations' field types and outer classes ----

/** A state flow collector's slot (FlowCollectContinuation keeps one across suspensions). */
interface kg3

/** The collecting coroutine's job (FlowCollectContinuation keeps it across suspensions). */
interface qd1

/** The class whose suspend function retryIfFails RetryingContinuation steps through. */
abstract class CollectingLambda {
    abstract fun retryIfFails(attempt: Int, continuation: Continuation): Any?
}
