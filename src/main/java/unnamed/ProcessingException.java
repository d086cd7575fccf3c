/*
 * Each of the three constructors passes its message, its message and cause, or its cause unchanged
 * to the superclass constructor.
 */
package unnamed;

public final class ProcessingException extends t20 {
    public ProcessingException(String message) {
        super(message);
    }

    public ProcessingException(String message, Throwable cause) {
        super(message, cause);
    }

    public ProcessingException(Throwable cause) {
        super(cause);
    }
}
