package unnamed;

import java.util.LinkedHashSet;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public abstract class ContentTypes {
    public static final LinkedHashSet supportedTypes;
    public static final jy defaultType;

    static {
        Iterable names = mc2.Y(new FqName[]{qf1.a, qf1.h, qf1.i, qf1.c, qf1.d, qf1.f});
        // A LinkedHashSet keeps insertion order, so supportedTypes iterates in the order the names
        // are listed.
        LinkedHashSet set = new LinkedHashSet<>();
        for (FqName name : (Iterable<FqName>) names) {
            set.add(jy.j(name));
        }
        supportedTypes = set;
        defaultType = jy.j(qf1.g);
    }
}
