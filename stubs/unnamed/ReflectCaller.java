package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Member;

/**
 * kotlin-reflect's caller of a reflected member (the base FieldSetter extends): a plain class, as
 * the served Caller's call declares no checked exception and FieldSetter's does. A field's caller
 * takes the field's value as its one argument.
 */
public abstract class ReflectCaller {
    public final Member member;

    public ReflectCaller(Member member, boolean firstOption, boolean secondOption) {
        this.member = member;
    }

    public void checkArguments(Object[] args) {
        int expected = this.member instanceof Field ? 1 : 0;
        if (args.length != expected) {
            throw new IllegalArgumentException("Callable expects " + expected + " arguments, but " + args.length + " were provided.");
        }
    }
}

/** A caller of a reflected member. */
interface Caller {
    Object call(Object[] args) throws IllegalAccessException;
}
