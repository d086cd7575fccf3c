/*
 * Three constants with no fields or methods, compared by identity alone.
 */
package unnamed;

public enum SynthesisFilter {
    ALL,
    ONLY_NON_SYNTHESIZED,
    NONE
}
