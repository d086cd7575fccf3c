/*
 * Enumerates field cardinalities, each with a fixed number, plus UNRECOGNIZED, whose number
 * getNumber refuses to give.
 */
package unnamed;

public enum FieldCardinality implements ProtoEnum {
    CARDINALITY_UNKNOWN(0),
    CARDINALITY_OPTIONAL(1),
    CARDINALITY_REQUIRED(2),
    CARDINALITY_REPEATED(3),
    UNRECOGNIZED(-1);

    public final int number;

    FieldCardinality(int number) {
        this.number = number;
    }

    @Override
    public final int getNumber() {
        if (this != UNRECOGNIZED) {
            return this.number;
        }
        // UNRECOGNIZED keeps -1 only as a marker, so asking for its number is reported as an
        // illegal argument, and 0 comes back only if that call returns.
        Errors.illegalArgument("Can't get the number of an unknown enum value.");
        return 0;
    }
}
