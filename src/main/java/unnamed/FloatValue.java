/*
 * Mutable float holder in the Linkable family; setNext copies another holder's value instead of
 * linking to it, and copy returns a fresh holder.
 */
package unnamed;

public final class FloatValue extends Linkable {

    public float value;


    @Override
    public final void setNext(Linkable ng) {
        FloatValue other = (FloatValue) ng;
        this.value = other.value;
    }


    @Override
    public final Linkable copy() {
        return new FloatValue(this.value);
    }


    public FloatValue(float f) {
        this.value = f;
    }
}
