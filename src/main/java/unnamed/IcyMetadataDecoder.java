/*
 * Decodes a metadata block into one IcyMetadata entry. The bytes are read as UTF-8, falling back
 * to ISO-8859-1, then scanned for key='value'; pairs, keeping the StreamTitle and StreamUrl values
 * alongside a copy of the raw bytes. Both decoders are fields reused across calls, so each is
 * reset after every attempt.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class IcyMetadataDecoder extends BufferMetadataDecoder {
    /**
     * Flag 32 is Pattern.DOTALL, so a value may span line breaks. Both groups are reluctant, so
     * each pair ends at the first "';" after its opening quote: StreamTitle='A';StreamUrl='B';
     * yields two pairs.
     */
    public static final Pattern METADATA_PATTERN = Pattern.compile("(.+?)='(.*?)';", 32);
    public final CharsetDecoder utf8Decoder;
    public final CharsetDecoder latin1Decoder;

    public IcyMetadataDecoder() {
        this.utf8Decoder = StandardCharsets.UTF_8.newDecoder();
        this.latin1Decoder = StandardCharsets.ISO_8859_1.newDecoder();
    }

    @Override // unnamed.BufferMetadataDecoder
    public final MetadataResult decode(MetadataInput metadataInput, ByteBuffer byteBuffer) {
        String text;
        CharsetDecoder latin1 = this.latin1Decoder;
        CharsetDecoder utf8 = this.utf8Decoder;
        // Every path, success or failure, rewinds the buffer, because decoding advances its
        // position and the raw copy below must start at byte zero.
        try {
            text = utf8.decode(byteBuffer).toString();
            utf8.reset();
            byteBuffer.rewind();
        } catch (CharacterCodingException utf8Error) {
            // Bytes that are not valid UTF-8 are decoded again from the start as ISO-8859-1.
            utf8.reset();
            byteBuffer.rewind();
            try {
                text = latin1.decode(byteBuffer).toString();
                latin1.reset();
                byteBuffer.rewind();
            } catch (CharacterCodingException latin1Error) {
                // If ISO-8859-1 also fails, text stays null and the entry carries only the raw
                // bytes.
                latin1.reset();
                byteBuffer.rewind();
                text = null;
            } catch (Throwable error) {
                latin1.reset();
                byteBuffer.rewind();
                throw error;
            }
        } catch (Throwable error) {
            utf8.reset();
            byteBuffer.rewind();
            throw error;
        }
        // After the rewind the position is 0, so get copies all limit bytes.
        byte[] data = new byte[byteBuffer.limit()];
        byteBuffer.get(data);
        if (text == null) {
            return new MetadataResult(new MetadataEntry[]{new IcyMetadata(null, null, data)});
        }
        Matcher matcher = METADATA_PATTERN.matcher(text);
        String title = null;
        String url = null;
        // Each search resumes where the previous match ended, and a key repeated later overwrites
        // the earlier value. Keys are not trimmed, so a space after the previous ';' stays part of
        // the next key and keeps it from matching.
        for (int start = 0; matcher.find(start); start = matcher.end()) {
            String key = matcher.group(1);
            String value = matcher.group(2);
            if (key != null) {
                // The key passes through RangeChecks.toLowerCase before being compared against
                // lowercase names; all other keys are ignored.
                switch (RangeChecks.toLowerCase(key)) {
                    case "streamtitle":
                        title = value;
                        break;
                    case "streamurl":
                        url = value;
                        break;
                }
            }
        }
        return new MetadataResult(new MetadataEntry[]{new IcyMetadata(title, url, data)});
    }
}
