package unnamed

class TransformCoroutine(
    val primary: Any?,
    val secondary: Any?,
    val transformer: Transformer,
    val options: TransformOptions,
    val scale: Float
) {
    suspend fun run() {
        // Passes all five fields, plus a trailing null, to CoroutineScopeKt.coroutineScope via TransformBody.
        CoroutineScopeKt.coroutineScope(TransformBody(primary, secondary, transformer, options, scale, null))
    }
}
