/*
 * One SuspendLambda class whose label picks the body it runs. Label 0 hands two jobs to
 * JobBuilders.launch on the scope. Label 1 requests a token over HTTP from each candidate base url
 * in turn and returns MeetingCredentials from the first that succeeds. Any other label passes a
 * State's items to the owner and prunes a map when the current value matches the selection.
 * Callers go through invoke, which calls create for a fresh instance with the given completion and
 * then runs invokeSuspend on it. keyWrapper holds the scope or receiver that each body starts
 * from.
 */
package unnamed;

import okhttp3.ResponseBody;
import okhttp3.Request;
import okhttp3.OkHttpClient;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

import org.json.JSONObject;
import kotlin.text.StringsKt;

public final class SessionLambda extends SuspendLambda implements ObjectFunction2 {

    // Selects which of the merged coroutine bodies this instance runs.
    public final int label;
    /**
     * Label 0 gets it from create's obj argument, the scope invoke passes. The other labels get it
     * from the second constructor, and create copies it across.
     */
    public Object keyWrapper;
    /**
     * The meaning of first, second and third depends on label: controller, events and states for
     * 0; preferred url, identity and server url for 1; and the map, the State holding the item
     * list and the item owner for any other label.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Used for label 0; keyWrapper stays null here until create assigns it.
     */
    public SessionLambda(MeetingController controller, MeetingEventSource events, MeetingStateSource states, Continuation completion) {
        super(2, completion);
        this.label = 0;
        this.first = controller;
        this.second = events;
        this.third = states;
    }

    public SessionLambda(Object keyWrapper, Object first, Object second, Object third, Continuation completion, int label) {
        super(2, completion);
        this.label = label;
        this.keyWrapper = keyWrapper;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Builds a new instance with the same label, captured fields and the given completion. For
     * label 0 the obj argument becomes keyWrapper; the other labels ignore obj and keep this
     * instance's keyWrapper.
     */
    @Override
    public final Continuation create(Object obj, Continuation completion) {
        int label = this.label;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (label) {
            case 0: {
                SessionLambda lambda = new SessionLambda((MeetingController) first, (MeetingEventSource) second,
                        (MeetingStateSource) third, completion);
                lambda.keyWrapper = obj;

                return lambda;
            }
            case 1:
                return new SessionLambda((MeetingSessionService) this.keyWrapper, (String) first, (String) second,
                        (String) third, completion, 1);
            default:
                return new SessionLambda((SelectionHolder) this.keyWrapper, (Map) first, (State) second, (SelectionItemOwner) third,
                        completion, 2);
        }
    }

    /**
     * Only label 1 returns what invokeSuspend produced, the credentials; the other labels discard
     * the result and return Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int label = this.label;
        Unit unit = Unit.INSTANCE;
        CoroutineScope2 scope = (CoroutineScope2) obj;
        Continuation $completion = (Continuation) obj2;
        switch (label) {
            case 0: {
                ((SessionLambda) create(scope, $completion)).invokeSuspend(unit);
                return unit;
            }
            case 1:
                return ((SessionLambda) create(scope, $completion)).invokeSuspend(unit);
            default: {
                ((SessionLambda) create(scope, $completion)).invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int label = this.label;
        Unit unit = Unit.INSTANCE;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (label) {
            case 0: {
                ResultKt.throwOnFailure(obj);
                CoroutineScope2 coroutineScope = (CoroutineScope2) this.keyWrapper;
                MeetingController controller = (MeetingController) first;
                MeetingEventSource events = (MeetingEventSource) second;
                // Both objects are handed to JobBuilders.launch on the same scope, one after the
                // other, and the body returns Unit right after the second call.
                JobBuilders.launch(coroutineScope, null, new SessionJobLambda(controller, events, null, 0), 1);
                MeetingStateSource states = (MeetingStateSource) third;
                JobBuilders.launch(coroutineScope, null, new RoomConnectLauncher(controller, states, null, 16), 1);

                return unit;
            }
            case 1: {
                String identity = (String) second;
                ResultKt.throwOnFailure(obj);
                MeetingSessionService service = (MeetingSessionService) this.keyWrapper;
                String preferredUrl = (String) first;
                // A LinkedHashSet keeps candidates in the order they were added and holds each
                // string once, so adding defaultUrl again in the fallback branch leaves its
                // position unchanged.
                LinkedHashSet candidates = new LinkedHashSet<>();
                // Both urls are trimmed before they are compared, so whitespace around
                // preferredUrl does not stop it from matching the default.
                String defaultUrl = StringsKt.trim("https://app.example").toString();
                String configuredUrl = StringsKt.trim(preferredUrl).toString();
                // If StringsKt.isBlank flags the configured url, the default url is used instead.
                if (StringsKt.isBlank(configuredUrl)) {
                    configuredUrl = defaultUrl;
                }
                MeetingSessionService.addCandidate(candidates, configuredUrl);
                List list;
                // A configured url other than the default yields just that one candidate. Only
                // when it equals the default, including when blank input fell back to it, are the
                // fallback candidates added.
                if (!Intrinsics.areEqual(configuredUrl, defaultUrl)) {
                    list = IterableJoins.toList(candidates);
                } else {
                    MeetingSessionService.addCandidate(candidates, defaultUrl);
                    MeetingSessionService.addCandidate(candidates, "https://api.example");
                    HttpUrlJoin serviceUrl = null;
                    // A parse failure throws IllegalArgumentException and leaves serviceUrl null,
                    // so portUrl is null, and that null is what addCandidate receives.
                    try {
                        UrlBuilderJoin builder = new UrlBuilderJoin();
                        builder.parse(null, "https://api.example");
                        serviceUrl = builder.build();
                    } catch (IllegalArgumentException e) {
                    }
                    String portUrl;
                    if (serviceUrl == null) {
                        portUrl = null;
                    } else {
                        UrlBuilderJoin builder = serviceUrl.newBuilder();
                        builder.port(3000);
                        builder.encodedPath("");
                        // The derived candidate keeps the parsed url with its port and path
                        // replaced, and trailing '/' characters are stripped from its text.
                        portUrl = StringsKt.trimEnd(builder.build().text, '/');
                    }
                    MeetingSessionService.addCandidate(candidates, portUrl);
                    list = IterableJoins.toList(candidates);
                }
                // Try each token service candidate in order; the last failure is rethrown.
                IllegalStateException lastError = null;
                // The first candidate that yields credentials returns at once. A
                // CancellationException is rethrown at each stage rather than recorded, so
                // cancelling the coroutine stops the loop.
                for (String candidate : (List<String>) list) {
                    Throwable failure;
                    // break attempt skips to the logging step with failure set; the block also
                    // ends normally when response.close() throws.
                    attempt: {
                        ResponseJoin response;
                        String serverUrl;
                        try {
                            HttpUrlJoin baseUrl = null;
                            try {
                                UrlBuilderJoin builder = new UrlBuilderJoin();
                                builder.parse(null, candidate);
                                baseUrl = builder.build();
                            } catch (IllegalArgumentException e) {
                            }
                            if (baseUrl == null) {
                                // An unparseable candidate becomes an IllegalStateException, which
                                // the outer catch records as that candidate's failure.
                                throw new IllegalStateException(
                                        "Token \u670d\u52a1\u5730\u5740\u65e0\u6548\uff1a" + candidate);
                            }
                            UrlBuilderJoin builder = baseUrl.newBuilder();
                            // Any path in the candidate is replaced, and the request is a GET on
                            // /api/getToken with the fixed room value and the trimmed identity as
                            // query parameters.
                            builder.encodedPath("/api/getToken");
                            builder.addQueryParameter("room", StringsKt.trim("pending-room").toString());
                            builder.addQueryParameter("identity", StringsKt.trim(identity).toString());
                            HttpUrlJoin tokenUrl = builder.build();
                            RequestBuilderJoin requestBuilder = new RequestBuilderJoin();
                            requestBuilder.url = tokenUrl;
                            requestBuilder.method("GET", null);
                            Request request = requestBuilder.build();
                            OkHttpClient client = service.httpClient;
                            // The call runs directly in the coroutine body. Every path after this
                            // point either closes the response or hands it to gb1.m.
                            response = new CallJoin(client, request, false).execute();
                            // serverUrl is read from third only after the request has returned a
                            // response.
                            serverUrl = (String) third;
                        } catch (CancellationException e) {
                            throw e;
                        } catch (Throwable t) {
                            failure = t;
                            break attempt;
                        }
                        MeetingCredentials credentials;
                        try {
                            ResponseBody body = response.body;
                            String bodyText;
                            // A missing body is treated as empty text. An empty or non-JSON body
                            // then makes new JSONObject throw JSONException, which becomes this
                            // candidate's failure.
                            if (body != null) {
                                bodyText = body.string();
                            } else {
                                bodyText = null;
                            }
                            if (bodyText == null) {
                                bodyText = "";
                            }
                            if (!response.isSuccessful()) {
                                throw new IllegalStateException(
                                        "Token \u670d\u52a1 HTTP " + response.code + ": " + bodyText);
                            }
                            JSONObject object = new JSONObject(bodyText);
                            // optString yields "" for a missing key, so a body with no token
                            // counts as blank. When the error field is not blank it replaces the
                            // body text in the message; {"error":"x"} ends the message with x.
                            String rawToken = object.optString("token");
                            String token = StringsKt.trim(rawToken).toString();
                            if (StringsKt.isBlank(token)) {
                                String error = object.optString("error");
                                if (!StringsKt.isBlank(error)) {
                                    bodyText = error;
                                }
                                throw new IllegalStateException(
                                        "Token \u670d\u52a1\u6ca1\u6709\u8fd4\u56de\u6709\u6548 token\uff1a" + bodyText);
                            }
                            String trimmedServerUrl = StringsKt.trim(serverUrl).toString();
                            String room = StringsKt.trim("pending-room").toString();
                            String trimmedIdentity = StringsKt.trim(identity).toString();
                            // The credentials hold the trimmed server url, token, room and
                            // identity, plus the candidate that answered.
                            credentials = new MeetingCredentials(trimmedServerUrl, token, room, trimmedIdentity, candidate);
                        } catch (Throwable t) {
                            try {
                                // gb1.m receives the response and the error before the error is
                                // rethrown into the surrounding catches.
                                gb1.m(response, t);
                                throw t;
                            } catch (CancellationException e) {
                                throw e;
                            } catch (Throwable t2) {
                                failure = t2;
                                break attempt;
                            }
                        }
                        try {
                            // If close throws, the credentials are dropped and this candidate
                            // counts as failed.
                            response.close();
                            return credentials;
                        } catch (CancellationException e) {
                            throw e;
                        } catch (Throwable t) {
                            failure = t;
                        }
                    }
                    Log.e("APP",
                            "[MeetingSessionService] Token \u670d\u52a1\u5931\u8d25 candidate=" + candidate + " error="
                                    + failure.getLocalizedMessage());
                    // A failure with no message falls back to its class's simple name, for example
                    // "NullPointerException".
                    String localizedMessage = failure.getLocalizedMessage();
                    if (localizedMessage == null) {
                        localizedMessage = failure.getClass().getSimpleName();
                    }
                    String message = "Token \u670d\u52a1 " + candidate + " \u5931\u8d25\uff1a" + localizedMessage;
                    // Each failure replaces lastError, with the failure attached as its cause, so
                    // only the last candidate's failure is thrown; earlier ones reach only the
                    // log.
                    lastError = new IllegalStateException(message, failure);
                }
                // lastError is null only if the candidate list was empty, since every iteration
                // either returns, throws or sets it.
                throw lastError == null
                        ? new IllegalStateException("\u65e0\u6cd5\u4ece Token \u670d\u52a1\u83b7\u53d6\u6709\u6548\u7968\u636e")
                        : lastError;
            }
            // Nothing changes unless the value from selection.current.i0() equals selected's
            // value; Unit is returned either way.
            default: {
                Map map = (Map) first;
                ResultKt.throwOnFailure(obj);
                SelectionHolder selection = (SelectionHolder) this.keyWrapper;
                Object activeValue = selection.current.i0();
                TypedMutableState selected = selection.selected;
                if (Intrinsics.areEqual(activeValue, selected.getValue())) {
                    Iterable value = (List) ((State) second).getValue();
                    ItemSinkOwner owner = (SelectionItemOwner) third;
                    for (SelectionItem item : (Iterable<SelectionItem>) value) {
                        // Every item in the State's list goes to owner.b().b, in list order.
                        owner.b().b(item);
                    }
                    // Keys are gathered first and removed afterwards, because removing from map
                    // while iterating its entrySet throws ConcurrentModificationException in maps
                    // such as HashMap. Example: with keys k1 and k2 and selected key k2, stale
                    // gets k1 and map keeps only k2.
                    LinkedHashMap stale = new LinkedHashMap<>();
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        // Every entry whose key differs from the selected item's key is removed.
                        if (!Intrinsics.areEqual(entry.getKey(), ((SelectionItem) selected.getValue()).key)) {
                            stale.put(entry.getKey(), entry.getValue());
                        }
                    }
                    for (Map.Entry entry : (Set<Map.Entry>) stale.entrySet()) {
                        map.remove(entry.getKey());
                    }
                }
                return unit;
            }
        }
    }
}
