/*
 * Holds four coroutine bodies in one class, chosen by kind, with their captured values kept in
 * receiver and first to fourth. The coroutine machinery calls invoke, which uses create to build a
 * fresh instance bound to the new continuation and then runs invokeSuspend on it with Unit. Kind 0
 * launches two child coroutines for a room session. Kind 1 posts JSON to a meeting server and
 * tries fallback URLs. Kind 2 checks camera and microphone permissions. Any other kind starts a
 * view model's connection job at most once per started flag. Failures propagate unwrapped.
 */
package unnamed;

import android.content.Context;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.io.CloseableKt;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.connection.RealCall;

public final class MeetingTaskLambda extends SuspendLambda implements BinaryInvoker {
    /**
     * Selects the body in create, invoke and invokeSuspend. Values 0 to 2 run their own bodies;
     * any other value runs the view-model body, and create rebuilds it as kind 3.
     */
    public final int kind;
    /**
     * For kinds 0 and 1 this holds the CoroutineScope2 passed to create. For kinds 2 and 3 it is a
     * Context or MeetingViewModel fixed at construction and carried into each copy.
     */
    public Object receiver;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Constructor for kinds 2 and 3, which take their receiver up front.
     */
    public MeetingTaskLambda(Object receiver, Object first, AnimatedValue second, AnimatedValue third, AnimatedValue fourth, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.receiver = receiver;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Constructor for kinds 0 and 1; receiver stays null until create sets it to the scope value.
     */
    public MeetingTaskLambda(Object first, Object second, Object third, Serializable fourth, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        MeetingTaskLambda task;
        // Each case casts the captured values back to the types its kind expects, so a mismatch
        // between kind and constructor arguments fails here with ClassCastException. Kinds 2 and 3
        // ignore the value argument.
        switch(kind) {
            case 0: {
                task = new MeetingTaskLambda(((RoomSession)this.first), ((LayoutTaskOwner)this.second), ((ActionCallback)this.third), ((ServiceConfig)this.fourth), continuation, 0);
                task.receiver = value;
                return task;
            }
            case 1: {
                task = new MeetingTaskLambda(((DeviceStreamController)this.first), ((String)this.second), ((JSONObject)this.third), ((String)this.fourth), continuation, 1);
                task.receiver = value;
                return task;
            }
            case 2: {
                return new MeetingTaskLambda(((Context)this.receiver), ((PermissionRequester)this.first), ((AnimatedValue)this.second), ((AnimatedValue)this.third), ((AnimatedValue)this.fourth), continuation, 2);
            }
        }
        // Any kind outside 0 to 2 is rebuilt as kind 3.
        return new MeetingTaskLambda(((MeetingViewModel)this.receiver), ((AnimatedValue)this.first), ((AnimatedValue)this.second), ((AnimatedValue)this.third), ((AnimatedValue)this.fourth), continuation, 3);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        Object result;
        // Kinds 0 and 1 return the value computed by invokeSuspend; kinds 2 and 3 discard it and
        // return Unit.
        switch(kind) {
            case 0: {
                result = ((MeetingTaskLambda)this.create(((CoroutineScope2)scope), ((Continuation)continuation))).invokeSuspend(Unit.INSTANCE);
                break;
            }
            case 1: {
                result = ((MeetingTaskLambda)this.create(((CoroutineScope2)scope), ((Continuation)continuation))).invokeSuspend(Unit.INSTANCE);
                break;
            }
            case 2: {
                ((MeetingTaskLambda)this.create(((CoroutineScope2)scope), ((Continuation)continuation))).invokeSuspend(Unit.INSTANCE);
                result = Unit.INSTANCE;
                break;
            }
            default: {
                ((MeetingTaskLambda)this.create(((CoroutineScope2)scope), ((Continuation)continuation))).invokeSuspend(Unit.INSTANCE);
                result = Unit.INSTANCE;
            }
        }

        return result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            Unit unit = Unit.INSTANCE;
            switch(this.kind) {
                case 0: {
                    // throwOnFailure rethrows when the coroutine resumed with a failure instead of
                    // a value.
                    ResultKt.throwOnFailure(result);
                    CoroutineScope2 scope = ((CoroutineScope2)this.receiver);
                    RoomSession session = ((RoomSession)this.first);
                    // Both children are launched on the same scope, the CoroutineLambda first.
                    // This kind returns the result of the second launch.
                    FocusDirectionUtil.launch(scope, null, new CoroutineLambda(session, ((LayoutTaskOwner)this.second), ((ActionCallback)this.third), null, 2), 3);
                    return FocusDirectionUtil.launch(scope, null, new RoomConnectLauncher(session, ((ServiceConfig)this.fourth), null, 8), 3);
                }
                case 1: {
                    CoroutineScope2 scope = ((CoroutineScope2)this.receiver);
                    ResultKt.throwOnFailure(result);
                    DeviceStreamController controller = ((DeviceStreamController)this.first);
                    // The server URL is read from the controller's state when this body runs, not
                    // when the lambda was created.
                    String serverUrl = ((DeviceConnectionState)controller.stateFlow.getValue()).legacyMeetingServerUrl;
                    String path = ((String)this.second);
                    // Makes the path start with a slash: rooms becomes /rooms, and /rooms is kept.
                    if(!StringUtil.startsWith(path, "/", false)) {
                        path = "/".concat(path);
                    }

                    // The LinkedHashSet keeps the primary URL first and drops the fallback if it
                    // builds to the same URL.
                    Collection candidateUrls = new LinkedHashSet<>();
                    HttpUrl primaryUrl = DeviceStreamController.buildUrl(serverUrl, path);
                    if(primaryUrl != null) {
                        candidateUrls.add(primaryUrl);
                    }

                    HttpUrl parsedUrl = null;
                    // If the server URL cannot be parsed, the IllegalArgumentException is
                    // swallowed and the base path is treated as empty, so the fallback is still
                    // added.
                    try {
                        HttpUrlBuilder urlBuilder = new HttpUrlBuilder();
                        urlBuilder.parse(null, serverUrl);
                        parsedUrl = urlBuilder.build();
                    }
                    catch(IllegalArgumentException e) {
                    }

                    String basePath = parsedUrl != null ? parsedUrl.encodedPath() : null;
                    if(basePath == null) {
                        basePath = "";
                    }

                    // Lowercasing with Locale.US makes the /api/v1 check ignore case. A server
                    // path of /API/V1 gets no fallback, while /meet gets serverUrl plus /api/v1 as
                    // a second candidate.
                    String normalizedPath = basePath.toLowerCase(Locale.US);
                    // 基础地址未包含 /api/v1 时追加备用地址
                    if(!StringUtils.contains(normalizedPath, "/api/v1", false)) {
                        HttpUrl fallbackUrl = DeviceStreamController.buildUrl(serverUrl.concat("/api/v1"), path);
                        if(fallbackUrl != null) {
                            candidateUrls.add(fallbackUrl);
                        }
                    }

                    List urls = CollectionsKt.toList(candidateUrls);
                    if(urls.isEmpty()) {
                        // Reached only when neither URL could be built.
                        throw new IllegalStateException("会议服务地址无效：".concat(serverUrl).toString());
                    }

                    JSONObject payload = (JSONObject)this.third;
                    String action = (String)this.fourth;
                    Iterator iterator = urls.iterator();
                    JSONObject lastResponse = null;
                    Throwable lastError = null;
                    int index = 0;
                    while(iterator.hasNext()) {
                        Object next = iterator.next();
                        int nextIndex = index + 1;
                        // Guards the counter against int overflow before it is used.
                        if(index < 0) {
                            CollectionChecks.throwIndexOverflow();
                            throw null;
                        }

                        HttpUrl url = ((HttpUrl)next);
                        String bodyText;
                        // A null payload sends an empty body; the request is always a POST with
                        // the controller's JSON media type.
                        if(payload == null || (bodyText = payload.toString()) == null) {
                            bodyText = "";
                        }

                        ContentRequestBody requestBody = RequestBodyCompanion.create(bodyText, DeviceStreamController.JSON_MEDIA_TYPE);
                        RequestBuilder requestBuilder = new RequestBuilder();
                        requestBuilder.url(url);
                        requestBuilder.method("POST", requestBody);
                        Request request = requestBuilder.build();
                        // The payload appears in the log only when it is present.
                        controller.appendLog(payload != null ? "会议请求 " + action + "：" + url + " " + payload
                                : "会议请求 " + action + "：" + url);
                        try {
                            OkHttpClient client = controller.httpClient;
                            // The call runs synchronously on the current thread through the
                            // controller's client. A network failure goes to the outer catch, and
                            // the loop moves on to the next URL.
                            Response response = new RealCall(client, request, false).execute();
                            tryNext: {
                                try {
                                    ResponseBody responseBody = response.body();
                                    String responseText = responseBody != null ? responseBody.string() : null;
                                    if(responseText == null) {
                                        responseText = "";
                                    }

                                    int code = response.code();
                                    String logText = DeviceStreamController.truncateForLog(controller, responseText);
                                    controller.appendLog("会议响应 " + action + "：HTTP " + code + " " + logText);
                                    // A blank body or a body that is not JSON throws. That closes
                                    // the response and lets the outer catch record the error and
                                    // try the next URL.
                                    if(StringUtils.isBlank(responseText)) {
                                        throw new IllegalStateException(("会议服务返回空响应，HTTP " + response.code()).toString());
                                    }

                                    Object parsed;
                                    // Parse errors are caught into a Failure so they can be
                                    // reported with the HTTP code.
                                    try {
                                        parsed = new JSONObject(responseText);
                                    }
                                    catch(Throwable parseError) {
                                        parsed = new Failure(parseError);
                                    }

                                    if(ResultValue.exceptionOrNull(parsed) != null) {
                                        throw new IllegalStateException(("会议服务返回了非 JSON 数据，HTTP " + response.code()).toString());
                                    }

                                    // Any status other than the 404 case below is returned as long
                                    // as the body parses as JSON, including other error codes.
                                    JSONObject responseJson = lastResponse = (JSONObject)parsed;
                                    // Only a 404 whose extracted message equals not found,
                                    // ignoring case, on a URL that is not the last moves on. With
                                    // two URLs, that reply from the first tries the second, while
                                    // the same reply from the second is returned.
                                    int status = response.code();
                                    // 只有非最后一个地址且返回 404 "not found" 时才尝试下一个地址
                                    if(index >= urls.size() - 1 || status != 404
                                            || !DeviceStreamController.extractMessage(responseJson).equalsIgnoreCase("not found")) {
                                        break tryNext;
                                    }

                                    controller.appendLog("会议接口返回 404，自动尝试备用路径");
                                }
                                catch(Throwable error) {
                                    try {
                                        throw error;
                                    }
                                    finally {
                                        // closeFinally closes the response and keeps the original
                                        // error as the one that propagates.
                                        CloseableKt.closeFinally(response, error);
                                    }
                                }

                                // After a 404 retry the response is closed before moving on. The
                                // break path instead closes it below and returns lastResponse.
                                response.close();
                                index = nextIndex;
                                continue;
                            }

                            response.close();
                        }
                        catch(Throwable error) {
                            // The error is remembered and the loop continues, so one failing URL
                            // does not stop the rest from being tried.
                            lastError = error;
                            index = nextIndex;
                            continue;
                        }

                        return lastResponse;
                    }

                    // The loop ends without returning only after the last URL threw. An earlier
                    // 404 response is then returned; otherwise the last error is thrown.
                    if(lastResponse == null) {
                        throw lastError == null
                                ? new IllegalStateException("会议服务没有返回可识别的数据")
                                : lastError;
                    }

                    return lastResponse;
                }
                case 2: {
                    ResultKt.throwOnFailure(result);
                    Context context = (Context)this.receiver;
                    // A checkPermission result of 0 counts as granted.
                    boolean cameraGranted = CoroutineScopes.checkPermission(context, "android.permission.CAMERA") == 0;
                    boolean microphoneGranted = CoroutineScopes.checkPermission(context, "android.permission.RECORD_AUDIO") == 0;
                    // When both permissions are granted, the three states are set to true.
                    // Otherwise both permissions are requested together and the states are left
                    // unchanged.
                    if(cameraGranted && microphoneGranted) {
                        AnimatedValue state = ((AnimatedValue)this.second);
                        Boolean granted = Boolean.TRUE;
                        state.setValue(granted);
                        ((AnimatedValue)this.third).setValue(granted);
                        ((AnimatedValue)this.fourth).setValue(granted);
                    }
                    else {
                        ((PermissionRequester)this.first).requestPermissions(new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"});
                    }

                    return unit;
                }
                default: {
                    ReadableValue microphoneState = (AnimatedValue)this.fourth;
                    ReadableValue cameraState = (AnimatedValue)this.third;
                    AnimatedValue startedState = (AnimatedValue)this.second;
                    ResultKt.throwOnFailure(result);
                    // Runs only when first is true and the started state is still false. Started
                    // is set before the connect checks, so later runs skip even if no job is
                    // launched.
                    if((Boolean)((AnimatedValue)this.first).getValue() && !(Boolean)startedState.getValue()) {
                        startedState.setValue(Boolean.TRUE);
                        ((Boolean)cameraState.getValue()).booleanValue();
                        ((Boolean)microphoneState.getValue()).booleanValue();
                        MeetingViewModel viewModel = ((MeetingViewModel)this.receiver);
                        boolean cameraEnabled = (Boolean)cameraState.getValue();
                        boolean microphoneEnabled = (Boolean)microphoneState.getValue();
                        LiveKitMeetingController meetingController = viewModel.networkMonitor;
                        Job currentJob = viewModel.connectJob;
                        if(currentJob != null) {
                            currentJob.isActive();
                        }

                        // A new connection starts only when the view model is not closed and the
                        // controller is not already connecting. It also needs either no active
                        // stream or a true camera flow, and an active connectJob blocks it.
                        if(!viewModel.isClosed && !meetingController.isConnecting() && (!viewModel.isStreaming || (Boolean)meetingController.cameraFlow.getValue())) {
                            Job runningJob = viewModel.connectJob;
                            if(runningJob == null || !runningJob.isActive()) {
                                // The listener is replaced with a new Callback for this view
                                // model. The connect job is then launched on the view model scope
                                // with the camera and microphone flags read above and kept in
                                // connectJob.
                                meetingController.listener = new Callback(viewModel, 0);
                                viewModel.connectJob = FocusDirectionUtil.launch(ViewModelKt.getViewModelScope(viewModel), null, new MeetingConnectJob(viewModel, cameraEnabled, microphoneEnabled, null), 3);
                            }
                        }
                    }

                    return unit;
                }
            }
        }
        catch(Throwable thrown) {
            // Any Throwable, checked or not, leaves through rethrow unchanged; the throw keyword
            // only satisfies Java's flow checks.
            throw rethrow(thrown);
        }
    }

    // 不经包装地重新抛出任意异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
