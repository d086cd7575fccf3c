/*
 * Round-trips a ListPhoneNumbersResponse holding one PhoneNumber through protobuf bytes. It checks
 * that the parsed copy equals the original, then reads single fields back from it.
 */
package livekit;

import static org.junit.Assert.assertEquals;

import com.google.protobuf.Timestamp;
import java.util.Arrays;
import livekit.LivekitPhoneNumber.ListPhoneNumbersResponse;
import livekit.LivekitPhoneNumber.PhoneNumber;
import livekit.LivekitPhoneNumber.PhoneNumberStatus;
import org.junit.Test;

public class LivekitPhoneNumberTest {
    @Test
    public void messageSurvivesBytesAndParse() throws Exception {
        // Scalar, double, enum, nested Timestamp and repeated fields are all set, so each kind is
        // encoded.
        PhoneNumber number = (PhoneNumber) PhoneNumber.newBuilder()
                .setId("pn_1")
                .setE164Format("+15550100")
                .setSpamScore(0.25)
                .setStatus(PhoneNumberStatus.PHONE_NUMBER_STATUS_ACTIVE)
                .setCreatedAt(Timestamp.newBuilder().setSeconds(1_700_000_000L))
                .addCapabilities("voice")
                .addCapabilities("sms")
                .build();
        ListPhoneNumbersResponse response = (ListPhoneNumbersResponse) ListPhoneNumbersResponse.newBuilder()
                .addItems(number)
                .setNextPageToken(LivekitModels.TokenPagination.newBuilder().setToken("page-2").build())
                .build();

        ListPhoneNumbersResponse parsed = ListPhoneNumbersResponse.parseFrom(response.toByteArray());

        // Message equality compares every field, so this check covers the whole round trip; the
        // checks below pin single values.
        assertEquals(response, parsed);
        PhoneNumber item = parsed.getItems(0);
        assertEquals("+15550100", item.getE164Format());
        // Repeated strings come back in the order they were added.
        assertEquals(Arrays.asList("voice", "sms"), item.getCapabilitiesList());
        assertEquals(PhoneNumberStatus.PHONE_NUMBER_STATUS_ACTIVE, item.getStatus());
        assertEquals(1_700_000_000L, item.getCreatedAt().getSeconds());
        assertEquals("page-2", parsed.getNextPageToken().getToken());
    }
}
