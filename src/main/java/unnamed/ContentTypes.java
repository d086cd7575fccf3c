package unnamed;

import java.util.LinkedHashSet;

public abstract class ContentTypes {
    public static final LinkedHashSet supportedTypes;
    public static final jy defaultType;

    static {
        Iterable names = ListsKt.listOf(new ez0[]{qf1.a, qf1.h, qf1.i, qf1.c, qf1.d, qf1.f});
        // A LinkedHashSet keeps insertion order, so supportedTypes iterates in the order the names
        // are listed.
        LinkedHashSet set = new LinkedHashSet<>();
        for (ez0 name : (Iterable<ez0>) names) {
            set.add(jy.j(name));
        }
        supportedTypes = set;
        defaultType = jy.j(qf1.g);
    }
}
