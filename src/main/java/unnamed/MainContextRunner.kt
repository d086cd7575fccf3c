/*
 * Returns the result of wk3.d called with the given scope and tk2.Main.
 */
package unnamed

class MainContextRunner {
    suspend fun run(scope: yj3): Any? = wk3.d(scope, tk2.Main)
}
