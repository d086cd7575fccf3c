/*
 * Three-value tag for the backend, with Unknown as the fallback case.
 */
package unnamed;

public enum Backend {
    Legacy,
    LiveKit,
    Unknown
}
