/*
 * HTTP response body over a fixed ByteSource and length, whose content field is read according to
 * kind. For kind 0 it is a media type string parsed on every contentType call; for any other kind
 * it is an already built MediaType. contentLength returns the stored length for every kind.
 */
package unnamed;

import java.util.regex.Pattern;

public final class SourceResponseBody extends HttpResponseBody {
    public final int kind;
    public final Object content;
    public final long length;
    public final ByteSource source;

    public SourceResponseBody(Object content, long length, ByteSource source, int kind) {
        super();
        this.kind = kind;
        this.content = content;
        this.length = length;
        this.source = source;
    }

    @Override
    public final long contentLength() {
        switch (this.kind) {
            case 0:
                return this.length;
            default:
                return this.length;
        }
    }

    @Override
    public final MediaType contentType() {
        switch (this.kind) {
            case 0: {
                String str = (String) this.content;
                MediaType mediaType = null;
                if (str != null) {
                    Pattern pattern = MediaType.PATTERN;
                    try {
                        // A string that fails to parse yields a null content type instead of an
                        // exception, just as a null string does.
                        mediaType = BrushBase.parseMediaType(str);
                    } catch (IllegalArgumentException e) {
                    }
                }
                return mediaType;
            }
            default:
                return (MediaType) this.content;
        }
    }

    @Override
    public final ByteSource source() {
        switch (this.kind) {
            case 0:
                // Kind 0 requires the source to be a BufferedByteSource, since it is cast here.
                return (BufferedByteSource) this.source;
            default:
                return this.source;
        }
    }
}
