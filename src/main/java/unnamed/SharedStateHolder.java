/*
 * Both fields refer to one TransitionBuilder, so a change made through either is seen through the
 * other.
 */
package unnamed;

public final class SharedStateHolder {
    public final TransitionBuilder state = new TransitionBuilder(0);
    public final TransitionBuilder options = state;
}
