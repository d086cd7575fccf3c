/*
 * Hand-built java.lang.reflect.ParameterizedType holding a raw class, an optional owner type and
 * an argument array. getTypeName renders the type as text, and toString reuses it. equals and
 * hashCode use the same three parts, so an instance matches any ParameterizedType with equal raw
 * type, owner and arguments.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;

public final class ParameterizedTypeImpl implements ParameterizedType, Type {
    public final Type[] typeArguments;
    public final Type ownerType;
    public final Class<?> rawType;

    @Override // java.lang.reflect.ParameterizedType
    public final Type[] getActualTypeArguments() {
        return this.typeArguments;
    }

    @Override // java.lang.reflect.Type
    public final String getTypeName() {
        StringBuilder sb = new StringBuilder();
        // With an owner, the name is the owner's name, a dollar sign and the raw class's simple
        // name, as in Outer$Inner; without one, the raw class's full name is used.
        if (this.ownerType != null) {
            sb.append(CommonUtil.typeName(this.ownerType));
            sb.append("$");
            sb.append(this.rawType.getSimpleName());
        } else {
            sb.append(CommonUtil.typeName(this.rawType));
        }
        // Arguments are appended only when present, formatted by TypeFormatter and joined between
        // angle brackets, e.g. <A, B>.
        if (!(this.typeArguments.length == 0)) {
            JoinUtil.joinTo(this.typeArguments, sb, ", ", "<", ">", "...", TypeFormatter.INSTANCE);
        }
        return sb.toString();
    }

    public ParameterizedTypeImpl(Class<?> cls, Type type, ArrayList<? extends Type> list) {
        this.rawType = cls;
        this.ownerType = type;
        // The list is copied into a Type array once, so later changes to the list do not reach
        // this type.
        Object[] array = list.toArray(new Type[0]);
        this.typeArguments = (Type[]) array;
    }

    @Override // java.lang.reflect.ParameterizedType
    public final Type getOwnerType() {
        return this.ownerType;
    }

    @Override // java.lang.reflect.ParameterizedType
    public final Type getRawType() {
        return this.rawType;
    }

    @Override
    public final String toString() {
        return getTypeName();
    }

    @Override
    public final int hashCode() {
        return (this.rawType.hashCode() ^ (this.ownerType != null ? this.ownerType.hashCode() : 0)) ^ Arrays.hashCode(this.typeArguments);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) obj;
            Type rawType = parameterizedType.getRawType();
            Type ownerType = parameterizedType.getOwnerType();
            return this.rawType.equals(rawType) && ObjectsUtil.areEqual(this.ownerType, ownerType) && Arrays.equals(this.typeArguments, parameterizedType.getActualTypeArguments());
        }
        return false;
    }
}
