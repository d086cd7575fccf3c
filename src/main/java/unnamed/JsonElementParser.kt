/*
 * Reads one JSON element by peeking at the next token and delegating to the worker's value, object
 * or array reader; only the object reader receives the recursion scope, and any other token fails.
 */
package unnamed

import kotlinx.serialization.json.JsonElement as b

class JsonElementParser(val reader: JsonWorker) : suspend (RecursionScope, Unit) -> b {

    override suspend fun invoke(scope: RecursionScope, unit: Unit): b {
        val lexer = reader.content as JsonTokenReader

        // Dispatches on the kind of the next token
        return when (lexer.peekNextToken().toInt()) {
            1 -> reader.readValue(true)
            0 -> reader.readValue(false)
            6 -> reader.readObject(scope)
            8 -> reader.readArray()
            else -> lexer.fail("Can't begin reading element, unexpected token")
        }
    }
}
