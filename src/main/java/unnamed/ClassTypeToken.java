/*
 * Wraps a Class as a type token that reports the class itself as its reflect Type and an empty
 * annotation collection.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.Collection;

public final class ClassTypeToken extends ReflectTypeBase {
    public final Class type;

    public ClassTypeToken(Class cls) {
        this.type = cls;
    }

    @Override
    public final Type getReflectType() {
        return this.type;
    }

    @Override
    public final Collection getAnnotations() {
        return EmptyItems.INSTANCE;
    }
}
