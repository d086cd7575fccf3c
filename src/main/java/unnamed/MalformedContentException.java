/*
 * An IOException that records whether content was malformed and an integer data type, and appends
 * both to its message. create sets contentIsMalformed to true and dataType to 4.
 */
package unnamed;

import java.io.IOException;

public final class MalformedContentException extends IOException {
    public final boolean contentIsMalformed;
    public final int dataType;

    public static MalformedContentException create(String message, Exception cause) {
        return new MalformedContentException(message, cause, true, 4);
    }

    public MalformedContentException(String message, Throwable cause, boolean contentIsMalformed, int dataType) {
        super(message, cause);
        this.contentIsMalformed = contentIsMalformed;
        this.dataType = dataType;
    }

    @Override
    public final String getMessage() {
        String message = super.getMessage();
        // For example, "bad header" with true and 4 gives "bad header {contentIsMalformed=true,
        // dataType=4}"; a null message leaves out the text and the separating space.
        return (message != null ? message.concat(" ") : "") + "{contentIsMalformed=" + contentIsMalformed
                + ", dataType=" + dataType + "}";
    }
}
