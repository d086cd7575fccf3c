/*
 * Wraps a timeline and hides two real ids behind fixed ones. The period whose uid equals periodUid
 * is reported as PLACEHOLDER_UID, and the window whose uid equals windowUid as
 * WindowInfo.SINGLE_WINDOW_UID. Lookups by PLACEHOLDER_UID are mapped back to periodUid before
 * they reach the wrapped timeline, so callers can keep using the placeholder.
 */
package unnamed;

import java.util.Objects;

public final class PlaceholderTimeline extends ForwardingMediaTimeline {
    public static final Object PLACEHOLDER_UID = new Object();
    public final Object windowUid;
    public final Object periodUid;

    public PlaceholderTimeline(MediaTimeline timeline, Object windowUid, Object periodUid) {
        super(timeline);
        this.windowUid = windowUid;
        this.periodUid = periodUid;
    }

    @Override
    public final int getIndexOfPeriod(Object uid) {
        Object replacement;
        // With a null periodUid, the placeholder is passed through unchanged to the wrapped
        // timeline.
        if (PLACEHOLDER_UID.equals(uid) && (replacement = this.periodUid) != null) {
            uid = replacement;
        }
        return this.timeline.getIndexOfPeriod(uid);
    }

    @Override
    public final PeriodInfo getPeriod(int i, PeriodInfo period, boolean setIds) {
        this.timeline.getPeriod(i, period, setIds);
        // The uid is swapped only when setIds is true. Objects.equals treats two nulls as equal,
        // so with a null periodUid a null period uid is also reported as the placeholder.
        if (Objects.equals(period.uid, this.periodUid) && setIds) {
            period.uid = PLACEHOLDER_UID;
        }
        return period;
    }

    @Override
    public final Object getUidOfPeriod(int i) {
        Object uid = this.timeline.getUidOfPeriod(i);
        if (Objects.equals(uid, this.periodUid)) {
            return PLACEHOLDER_UID;
        }
        return uid;
    }

    @Override
    public final WindowInfo getWindow(int i, WindowInfo window, long defaultPositionProjectionUs) {
        this.timeline.getWindow(i, window, defaultPositionProjectionUs);
        if (Objects.equals(window.uid, this.windowUid)) {
            window.uid = WindowInfo.SINGLE_WINDOW_UID;
        }
        return window;
    }
}
