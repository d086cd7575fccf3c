/*
 * Abstract SimpleType whose k0 and m0 forward to the subclass's makeNullable and makeAnnotated,
 * and whose toString joins the annotations, g0(), the H() list and a trailing mark into one
 * string.
 */
package unnamed;

import java.util.Iterator;

public abstract class AnnotatedType extends SimpleType implements db3, is3 {
    @Override
    public UnwrappedType k0(boolean newNullability) {
        return this.makeNullable(newNullability);
    }

    @Override
    public UnwrappedType m0(TypeAttributes newAnnotations) {
        return this.makeAnnotated(newAnnotations);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        // Each annotation becomes "[x] ", where x is the string DescriptorRenderers.d.v returns
        // for it. Then come g0(), then H() as "<A, B>" only when it is non-empty, then "?" when
        // h0() is true. One annotation X, g0() text T, H() of A and B and h0() true give "[X] T<A,
        // B>?".
        Iterator iterator = getAnnotations().iterator();
        while (iterator.hasNext()) {
            String[] parts = new String[3];
            parts[0] = "[";
            AnnotationDescriptor annotation = (AnnotationDescriptor) iterator.next();
            parts[1] = DescriptorRenderers.d.v(annotation, null);
            parts[2] = "] ";
            for (int i = 0; i < 3; i++) {
                sb.append(parts[i]);
            }
        }


        sb.append(g0());

        if (!H().isEmpty()) {
            IterableJoins.joinTo(H(), sb, ", ", "<", ">", null, 112);
        }

        if (h0()) {
            sb.append("?");
        }

        return sb.toString();
    }


    public abstract AnnotatedType makeNullable(boolean nullable);
    public abstract AnnotatedType makeAnnotated(TypeAttributes newAnnotations);
}
