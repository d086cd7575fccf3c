/*
 * Serializable, cloneable view of a session description. It offers scalar getters for version,
 * origin, session name, info, URI, connection and key, and list getters for the repeated parts.
 */
package unnamed;

import java.io.Serializable;
import java.util.Vector;

public interface SdpSession
extends Serializable,
Cloneable {
    /**
     * Each list getter takes a create flag, whose effect is left to implementations.
     */
    Vector getAttributes(boolean create);

    Vector getBandwidths(boolean create);

    SdpConnectionInfo getConnection();

    Vector getEmails(boolean create);

    InfoValue getInfo();

    KeyInfo getKey();

    Vector getMediaDescriptions(boolean create);

    OriginInfo getOrigin();

    Vector getPhones(boolean create);

    SessionNameInfo getSessionName();

    Vector getTimeDescriptions(boolean create);

    SpanMarker getURI();

    VersionValue getVersion();

    Vector getZoneAdjustments(boolean create);
}
