/*
 * AppException subclass whose constructors pass a message, a cause, or both straight to the
 * superclass.
 */
package unnamed;

public final class RuntimeWrapperException extends AppException {
    public RuntimeWrapperException(String str) {
        super(str);
    }

    public RuntimeWrapperException(String str, Throwable th) {
        super(str, th);
    }

    public RuntimeWrapperException(Throwable th) {
        super(th);
    }
}
