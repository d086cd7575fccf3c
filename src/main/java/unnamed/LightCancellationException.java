/*
 * Cancellation exception kept as one shared instance that skips capturing a real stack trace.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class LightCancellationException extends CancellationException {
  public static final LightCancellationException INSTANCE = new LightCancellationException();

  @Override
  public final Throwable fillInStackTrace() {
    // Throwable's constructor calls this, so INSTANCE gets the empty stack from the start.
    setStackTrace(StackTraces.EMPTY_STACK);
    return this;
  }
}
