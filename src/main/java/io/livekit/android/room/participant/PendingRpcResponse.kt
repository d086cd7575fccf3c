package io.livekit.android.room.participant

/**
 * State of a pending outgoing RPC request.
 *
 * @property onResolve - callback to resolve or reject the request
 */
internal data class PendingRpcResponse(
    val onResolve: (String?, RpcResponseError?) -> Void?,
    val participantIdentity: Participant.Identity,
)
