/*
 * Routes a two-argument call to one of three behaviours chosen by functionId. Id 0 forwards a
 * focus direction and a rectangle to the receiving FocusHostView. Id 1 turns a device announcement
 * string and the sender's IP into a StreamJob and registers it with the receiving
 * DeviceStreamController. Any other id computes an optional flag for a serial descriptor element.
 * For id 1, a single "5" or a five-field pipe message is parsed first; anything else is read as
 * JSON or as key/value pairs, mapped to canonical keys and classified into a Backend. A resulting
 * job becomes the controller's streamConfig, is added to the shared pendingCommands list and state
 * flow under a lock, and then starts a coroutine task.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.Unit;
import kotlinx.serialization.descriptors.SerialDescriptor;

import org.json.JSONObject;

public final class DeviceFunctionAdapter extends FunctionReference implements BinaryInvoker {
    /**
     * Selects the branch in invoke: 0 and 1 are explicit cases, and every other value takes the
     * serial-descriptor branch.
     */
    public final int functionId;

    public DeviceFunctionAdapter(int arity, Object receiver, Class owner, String name, String signature, int flags, int functionId) {
        super(arity, flags, owner, receiver, name, signature);
        this.functionId = functionId;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        String firstValue;
        Backend matchesAny;
        Backend matchesAny2;
        switch (this.functionId) {
            case 0:
                FocusDirectionEvent focusDirectionEvent = (FocusDirectionEvent) p0;
                LayoutRect layoutRect = (LayoutRect) p1;
                // The receiver is cast to FocusHostView, so an adapter created with id 0 must be
                // bound to one.
                return FocusHostView.handleFocusEvent((FocusHostView) this.receiver, focusDirectionEvent, layoutRect);
            case 1: {
                String message = (String) p0;
                String ip = (String) p1;
                DeviceStreamController deviceStreamController = (DeviceStreamController) this.receiver;
                List split = StringUtils.split(message, new String[]{"|"});
                StreamJob streamJob;
                // Pipe-separated legacy announcement: "5" or "5|serial|model|...|..."
                if (ObjectsUtil.areEqual(CollectionsKt.first(split), "5")) {
                    if (split.size() == 1) {
                        String legacyName = "Legacy_".concat(ip);
                        streamJob = new StreamJob(ip, 58, null, legacyName);
                    } else if (split.size() == 5) {
                        String serial = StringUtils.trim((String) split.get(1)).toString();
                        String rawModel = StringUtils.trim((String) split.get(2)).toString();
                        String model = "X3";
                        // Only the "_Q" marker is removed before matching, so "XL Pro_Q" becomes
                        // "XL Pro".
                        String modelCode = StringUtil.replace(rawModel, "_Q", "");
                        if (StringUtils.startsWith(modelCode, "GX", false)) {
                            model = "Ghost X";
                        } else if (StringUtils.startsWith(modelCode, "XL Pro", false)) {
                            model = "Ghost XL Pro";
                        } else if (StringUtils.startsWith(modelCode, "XL", false)) {
                            model = "Ghost XL";
                        } else if (StringUtils.startsWith(modelCode, "X1", false)) {
                            model = "X1";
                        } else if (!StringUtils.startsWith(modelCode, "X3", false)) {
                            model = modelCode;
                        }
                        // The name is the model plus the last six serial characters: serial
                        // ABC123456 with model code XL Pro_Q gives Ghost XL Pro_123456. A blank
                        // serial leaves just the model, and a blank model becomes Legacy.
                        StringBuilder builder = new StringBuilder();
                        builder.append(StringUtils.isBlank(model) ? "Legacy" : model);
                        if (!StringUtils.isBlank(serial)) {
                            builder.append("_");
                            builder.append(StringUtils.takeLast(6, serial));
                        }
                        String name = builder.toString();
                        streamJob = new StreamJob(ip, 56, serial, name);
                    } else {
                        streamJob = null;
                    }
                } else {
                    streamJob = null;
                }
                parse:
                {
                    if (streamJob == null) {
                        String trim = StringUtils.trim(message).toString();
                        Map map;
                        // Only text wrapped in braces is tried as JSON; a parse failure is
                        // captured as a Failure and treated like no JSON, not thrown.
                        if (StringUtil.startsWith(trim, "{", false) && StringUtil.endsWith(trim, "}", false)) {
                            Object parsed;
                            try {
                                parsed = new JSONObject(trim);
                            } catch (Throwable e) {
                                parsed = new Failure(e);
                            }
                            JSONObject jSONObject = (JSONObject) (parsed instanceof Failure ? null : parsed);
                            if (jSONObject != null) {
                                Iterator<String> keys = jSONObject.keys();
                                map = new LinkedHashMap<>();
                                while (keys.hasNext()) {
                                    String key = keys.next();
                                    String optString = jSONObject.optString(key);
                                    String trim2 = StringUtils.trim(optString).toString();
                                    // Blank values are skipped, and an object with no non-blank
                                    // values counts as no map, so the key/value fallback still
                                    // gets a chance.
                                    if (!StringUtils.isBlank(trim2)) {
                                        map.put(key, trim2);
                                    }
                                }
                                if (map.isEmpty()) {
                                    map = null;
                                }
                            } else {
                                map = null;
                            }
                        } else {
                            map = null;
                        }
                        // Fall back to "key=value" / "key:value" pairs separated by & ; , or newlines
                        if (map == null) {
                            map = new LinkedHashMap<>();
                            Iterator it = StringUtils.split(message, Arrays.copyOf(new char[]{'&', ';', ',', '\n'}, 4))
                                    .iterator();
                            while (it.hasNext()) {
                                String part = StringUtils.trim((String) it.next()).toString();
                                if (!StringUtils.isBlank(part)) {
                                    char c = '=';
                                    if (!StringUtils.containsChar(part, '=')) {
                                        if (!StringUtils.containsChar(part, ':')) {
                                            continue;
                                        }
                                        c = ':';
                                    }
                                    String trim4 = StringUtils.trim(StringUtils.substringBefore(part, c)).toString();
                                    int separatorIndex = StringUtils.indexOf(part, c, 0, 6);
                                    if (separatorIndex != -1) {
                                        part = part.substring(separatorIndex + 1, part.length());
                                    }
                                    String trim5 = StringUtils.trim(part).toString();
                                    if (!StringUtils.isBlank(trim4) && !StringUtils.isBlank(trim5)) {
                                        map.put(trim4, trim5);
                                    }
                                }
                            }
                            // If neither format produced a pair, the message is unrecognised:
                            // streamJob stays null and the labelled block is left.
                            if (map.isEmpty()) {
                                map = null;
                            }
                            if (map == null) {
                                streamJob = null;
                                break parse;
                            }
                        }
                        // The sender's address is merged in as an "ip" entry alongside the parsed
                        // fields.
                        Map ipEntry = Collections.singletonMap("ip", ip);
                        LinkedHashMap merged = MapUtils.plus(map, ipEntry);
                        ArrayList arrayList = new ArrayList<>();
                        for (Map.Entry entry : (Set<Map.Entry>) merged.entrySet()) {
                            String key = (String) entry.getKey();
                            String value = StringUtils.trim((String) entry.getValue()).toString();
                            Pair pair;
                            if (StringUtils.isBlank(value)) {
                                pair = null;
                            } else {
                                // Keys are lowercased with the root locale, so SN and sn match the
                                // same alias below; entries whose trimmed value is blank are
                                // dropped.
                                String lowerKey = key.toLowerCase(Locale.ROOT);
                                pair = new Pair(lowerKey, value);
                            }
                            if (pair != null) {
                                arrayList.add(pair);
                            }
                        }
                        Map map2 = MapUtils.toMap(arrayList);
                        BuildableMap fields = new BuildableMap();
                        // All raw fields are kept. Each canonical key below is then set from
                        // whatever firstValue picks among its listed aliases, and is left unset
                        // when firstValue returns null.
                        fields.putAll(map2);
                        String firstValue9 = ComposableLambdaFactory.firstValue(map2, "device_id", "deviceid", "sn", "serial", "serial_number");
                        if (firstValue9 != null) {
                            fields.put("device_id", firstValue9);
                        }
                        String firstValue10 = ComposableLambdaFactory.firstValue(map2, "model", "device_model", "product_model");
                        if (firstValue10 != null) {
                            fields.put("model", firstValue10);
                        }
                        String firstValue11 = ComposableLambdaFactory.firstValue(map2, "firmware_version", "firmware", "fw", "version");
                        if (firstValue11 != null) {
                            fields.put("firmware_version", firstValue11);
                        }
                        String firstValue12 = ComposableLambdaFactory.firstValue(map2, "protocol_version", "protocol", "device_version", "type");
                        if (firstValue12 != null) {
                            fields.put("protocol_version", firstValue12);
                        }
                        String firstValue13 = ComposableLambdaFactory.firstValue(map2, "ip", "ip_address", "host");
                        if (firstValue13 != null) {
                            fields.put("ip", firstValue13);
                        }
                        String firstValue14 = ComposableLambdaFactory.firstValue(map2, "livekit_url", "livekit_ws", "server_url", "ws_url");
                        if (firstValue14 != null) {
                            fields.put("livekit_url", firstValue14);
                        }
                        String firstValue15 = ComposableLambdaFactory.firstValue(map2, "livekit_token_server_url", "token_server_url", "token_url");
                        if (firstValue15 != null) {
                            fields.put("livekit_token_server_url", firstValue15);
                        }
                        String firstValue16 = ComposableLambdaFactory.firstValue(map2, "room_id", "room", "meeting_id", "conference_id");
                        if (firstValue16 != null) {
                            fields.put("room_id", firstValue16);
                        }
                        BuildableMap build = fields.build();
                        // Classification runs in this order. A livekit_url or room_id means
                        // LiveKit outright. Otherwise the lowercased protocol_version prefix
                        // decides: legacy, v1, x5 and foream give Legacy; livekit, v2 and new give
                        // LiveKit. Failing that, the same test runs on all values joined by
                        // spaces. For example, protocol_version V1.3 becomes v1.3 and is Legacy.
                        if (build.get("livekit_url") == null && build.get("room_id") == null) {
                            String protocolVersion = (String) build.get("protocol_version");
                            if (protocolVersion != null) {
                                firstValue = protocolVersion.toLowerCase(Locale.ROOT);
                            } else {
                                firstValue = null;
                            }
                            if (firstValue == null) {
                                firstValue = "";
                            }
                            if (!StringUtils.startsWith(firstValue, "legacy", false) && !StringUtils.startsWith(firstValue, "v1", false) && !StringUtils.startsWith(firstValue, "x5", false) && !StringUtils.startsWith(firstValue, "foream", false)) {
                                if (!StringUtils.startsWith(firstValue, "livekit", false) && !StringUtils.startsWith(firstValue, "v2", false) && !StringUtils.startsWith(firstValue, "new", false)) {
                                    // Because this uses startsWith on the joined text, only the
                                    // start of the first value in map order can match here.
                                    String lowerCase = CollectionsKt.joinToString(build.values(), " ", null, null, null, 62)
                                            .toLowerCase(Locale.ROOT);
                                    if (!StringUtils.startsWith(lowerCase, "livekit", false) && !StringUtils.startsWith(lowerCase, "v2", false)) {
                                        if (!StringUtils.startsWith(lowerCase, "legacy", false) && !StringUtils.startsWith(lowerCase, "x5", false) && !StringUtils.startsWith(lowerCase, "foream", false)) {
                                            matchesAny2 = Backend.Unknown;
                                        } else {
                                            matchesAny2 = Backend.Legacy;
                                        }
                                    } else {
                                        matchesAny2 = Backend.LiveKit;
                                    }
                                } else {
                                    matchesAny2 = Backend.LiveKit;
                                }
                            } else {
                                matchesAny2 = Backend.Legacy;
                            }
                        } else {
                            matchesAny2 = Backend.LiveKit;
                        }
                        if (matchesAny2 != Backend.Unknown) {
                            matchesAny = matchesAny2;
                        } else {
                            matchesAny = null;
                        }
                        // Unknown is never kept: an announcement that fits no rule defaults to
                        // LiveKit.
                        if (matchesAny == null) {
                            matchesAny = Backend.LiveKit;
                        }
                        String announcedId = (String) build.get("device_id");
                        if (announcedId == null) {
                            announcedId = "";
                        }
                        String announcedModel = (String) build.get("model");
                        if (announcedModel == null) {
                            announcedModel = "";
                        }
                        String jobId;
                        // The job id prefers device_id, then model, then the sender IP when both
                        // are blank.
                        if (!StringUtils.isBlank(announcedId)) {
                            jobId = announcedId;
                        } else if (!StringUtils.isBlank(announcedModel)) {
                            jobId = announcedModel;
                        } else {
                            jobId = ip;
                        }
                        String announcedIp = (String) build.get("ip");
                        // An announced ip replaces the sender address for the job.
                        if (announcedIp != null) {
                            ip = announcedIp;
                        }
                        String firmwareVersion = (String) build.get("firmware_version");
                        String roomId = (String) build.get("room_id");
                        // Missing firmware becomes an empty string and a missing room becomes the
                        // placeholder pending-room; livekit_url may stay null.
                        streamJob = new StreamJob(ip, announcedId, jobId, firmwareVersion != null ? firmwareVersion : "", roomId != null ? roomId : "pending-room", (String) build.get("livekit_url"), matchesAny);
                    }
                }
                if (streamJob != null) {
                    Backend backend = streamJob.type;
                    StringUtils.logResponse(200, message);
                    Objects.toString(backend);
                } else {
                    StringUtils.logResponse(200, message);
                }
                if (streamJob != null) {
                    List split4 = StringUtils.split(message, new String[]{"|"});
                    // Only the five-field pipe format carries a push key, taken from its trimmed
                    // last field; jobs from other formats are not given one here.
                    if (ObjectsUtil.areEqual(CollectionsKt.first(split4), "5") && split4.size() == 5) {
                        ObjectsUtil.areEqual(StringUtils.trim((String) CollectionsKt.last(split4)).toString(), "N");
                        streamJob.pushKey = StringUtils.trim((String) CollectionsKt.last(split4)).toString();
                    }
                    Objects.toString(streamJob.type);
                    // Pending state is reset before the new job becomes streamConfig.
                    DeviceStreamController.resetPendingState();
                    deviceStreamController.streamConfig = streamJob;
                    String deviceId = streamJob.deviceId;
                    // The display name is the job name up to its first underscore, so Ghost XL
                    // Pro_123456 shows as Ghost XL Pro; a blank result becomes Legacy Headset.
                    String shortName = StringUtils.substringBefore(streamJob.name, "_");
                    if (StringUtils.isBlank(shortName)) {
                        shortName = null;
                    }
                    String displayName = shortName == null ? "Legacy Headset" : shortName;
                    String deviceIp = streamJob.ip;
                    // Backend ordinals 0 and 2 map to Legacy and 1 maps to LiveKit. Any other
                    // ordinal is reported, and invoke returns null without registering the device
                    // or launching anything.
                    int ordinal = streamJob.type.ordinal();
                    Backend snapshotBackend;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                Diagnostics.reportUnknownBackend();
                                return null;
                            }
                            snapshotBackend = Backend.Legacy;
                        } else {
                            snapshotBackend = Backend.LiveKit;
                        }
                    } else {
                        snapshotBackend = Backend.Legacy;
                    }
                    // Both the creation time and the last-seen time come from the clock at this
                    // moment.
                    long currentTimeMillis = System.currentTimeMillis();
                    Long lastSeenMillis = System.currentTimeMillis();
                    TrackSnapshot snapshot = new TrackSnapshot(deviceIp, deviceId, displayName, snapshotBackend, currentTimeMillis, lastSeenMillis, 32);
                    // The lock covers the add-or-replace and the list handed to the state flow, so
                    // the published list is taken while no other holder of this lock can change
                    // pendingCommands.
                    synchronized (deviceStreamController.pendingCommands) {
                        ImeRequestState.addOrReplace(snapshot, deviceStreamController.pendingCommands);
                        deviceStreamController.pendingCommands.size();
                        ArrayList pendingCommands = deviceStreamController.pendingCommands;
                        ArrayList arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pendingCommands, 10));
                        for (TrackSnapshot trackSnapshot : (ArrayList<TrackSnapshot>) pendingCommands) {
                            arrayList2.add(trackSnapshot.displayName() + "(" + trackSnapshot.ip + ") online=" + trackSnapshot.lastSeen);
                        }
                        arrayList2.toString();
                        MutableStateFlow mutableStateFlow = deviceStreamController.remoteStateFlow;
                        List list2 = CollectionsKt.toList(deviceStreamController.pendingCommands);
                        mutableStateFlow.updateState(null, list2);
                    }
                    // The follow-up task starts after the lock is released and receives the
                    // controller and the new job.
                    FocusDirectionUtil.launch(deviceStreamController.scope, null, new CoroutineTask(deviceStreamController, streamJob, null, 18), 3);
                }
                return Unit.INSTANCE;
            }
            default:
                SerialDescriptor serialDescriptor = (SerialDescriptor) p0;
                int intValue = ((Number) p1).intValue();
                OptionalFlagHolder optionalFlagHolder = (OptionalFlagHolder) this.receiver;
                // True only when the element is not marked optional but its descriptor is
                // nullable; the flag is stored on the receiver and also returned.
                boolean isOptional = (serialDescriptor.isElementOptional(intValue) || !serialDescriptor.getElementDescriptor(intValue).isNullable()) ? false : true;
                optionalFlagHolder.optional = isOptional;
                return Boolean.valueOf(isOptional);
        }
    }
}
