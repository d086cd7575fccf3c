// Stand-in for the LiveKit Android SDK's agent attribute enums (see io.livekit.android.LiveKit),
// each written in JSON as its value; the project's AgentTypesKt converts them.
package io.livekit.android.room.types

enum class AgentInput(val value: String) {
    Audio("audio"), Text("text"), Video("video");

    companion object {
        fun fromValue(value: String): AgentInput = entries.first { it.value == value }
    }
}

enum class AgentOutput(val value: String) {
    Audio("audio"), Transcription("transcription");

    companion object {
        fun fromValue(value: String): AgentOutput = entries.first { it.value == value }
    }
}

enum class AgentSdkState(val value: String) {
    Idle("idle"), Initializing("initializing"), Listening("listening"), Speaking("speaking"), Thinking("thinking");

    companion object {
        fun fromValue(value: String): AgentSdkState = entries.first { it.value == value }
    }
}
