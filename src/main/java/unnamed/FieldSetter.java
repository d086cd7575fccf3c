/*
 * Writes the single call argument into the wrapped Field. checkArguments validates the array
 * first, and Field.set receives a null receiver, which works only for a static field. The call
 * returns Unit.
 */
package unnamed;

import java.lang.reflect.Field;
import kotlin.Unit;

public final class FieldSetter extends ReflectCaller implements Caller {
    public FieldSetter(Field field, boolean firstOption, boolean secondOption) {
        super(field, firstOption, secondOption);
    }

    @Override
    public final Object call(Object[] args) throws IllegalAccessException {
        args.getClass();
        checkArguments(args);
        ((Field) this.member).set(null, JoinUtil.singleElement(args));
        return Unit.INSTANCE;
    }
}
