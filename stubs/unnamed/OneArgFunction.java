package unnamed;

/**
 * (Any?) -> Any? under the name FocusKeyHandlerFunction implements; raw, like the function
 * reference it is a part of (a join, no code).
 */
public interface OneArgFunction extends kotlin.jvm.functions.Function1 {
}
