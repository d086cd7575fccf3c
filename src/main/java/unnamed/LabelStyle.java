/*
 * Immutable style value whose equality and hash cover every visual field but not its serial
 * number. Each instance takes a serial from a shared counter guarded by a static lock, so two
 * equal styles can still carry different serials.
 */
package unnamed;

public final class LabelStyle {
	
    /**
     * Guards instanceCounter while a constructor reads and increments it.
     */
    public static final LockObject idLock = new LockObject(17);
    public static int instanceCounter;
    public final String label;
    public final float width;
    public final float height;
	public final float cornerRadius;
    public final float strokeWidth;
    public final ShapeNode shape;
    public final long color;
    public final int gravity;
    public final boolean enabled;
    public final int serial;
	
	public LabelStyle(
            String label,
            float width,
            float height,
            float cornerRadius,
            float strokeWidth,
            ShapeNode shape,
            long color,
            int gravity,
            boolean enabled
    ) {
		
		// Post-increment hands out the counter's value before bumping it, so the first instance
		// gets serial 0, the next 1, and so on, unless the public counter was changed elsewhere.
		int serialNumber;
		synchronized (idLock) {
			serialNumber = instanceCounter++;
		}
		this.label = label;
		this.width = width;
		this.height = height;
		this.cornerRadius = cornerRadius;
		this.strokeWidth = strokeWidth;
		this.shape = shape;
		this.color = color;
		this.gravity = gravity;
		this.enabled = enabled;
		this.serial = serialNumber;
		
	}
	
	@Override
	public final boolean equals(Object other) {
		// Identical references skip every check and fall through to true; serial is never
		// compared, so equal styles need not share a serial.
		if (this != other) {
			if (!(other instanceof LabelStyle)){
				return false;
			}
			LabelStyle that = (LabelStyle) other;
			if (!ObjectEquality.areEqual(this.label, that.label)){
				return false;
			}
			if (!Dimensions.areEqual(this.width, that.width)){
				return false;
			}
			if (!Dimensions.areEqual(height, that.height)){
				return false;
			}
			// cornerRadius and strokeWidth compare as their hash does: NaN equals itself, -0.0F
			// differs from 0.0F.
			if (Float.compare(cornerRadius, that.cornerRadius) != 0) {
				return false;
			}
			if (Float.compare(strokeWidth, that.strokeWidth) != 0) {
				return false;
			}
				else if (!shape.equals(that.shape)){
					return false;
				}
					else if (!ColorValue.areEqual(color, that.color)) {
						return false;
					}
					if (gravity != that.gravity) {
						return false;
					}
					if (enabled != that.enabled) {
						return false;
					}
			
		}
		return true;
	}
	
	@Override
	public final int hashCode() {
		// Folds in the fields equals compares, in the same order, multiplying by 31 at each step
		// so that equal styles hash alike; serial is left out for the same reason.
		int labelHash = label.hashCode();
		int hash = HashMix.mixFloat(width, labelHash * 31, 31);
		int next = HashMix.mixFloat(height, hash, 31);
		hash = HashMix.mixFloat(cornerRadius, next, 31);
		hash = HashMix.mixFloat(strokeWidth, hash, 31);
		next = shape.hashCode();
		hash = (hash + next) * 31;
		int colorHashBase = ColorValue.hashBase;
		
		hash = HashMix.mixLong(color, hash, 31);
		hash = HashMix.mixInt(gravity, hash, 31);
		return hash + Boolean.hashCode(enabled);
	}
}
