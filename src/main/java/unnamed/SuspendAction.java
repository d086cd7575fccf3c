/*
 * Suspend lambda that holds six unrelated bodies, selected by label. Label 0 navigates after an
 * auth destination appears, 1 requests Bluetooth-related permissions, 2 puts a room-connect job
 * into a single-slot holder, 3 applies a device connection update to a meeting view model, 4
 * clears caches and web data, and 5 runs a code verifier. invoke calls create to get a fresh
 * instance bound to the given continuation, then runs invokeSuspend on that instance.
 */
package unnamed;

import kotlin.Unit;
import android.content.Context;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.WebStorage;
import android.webkit.WebView;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

public final class SuspendAction extends AbstractSuspendLambda implements ObjectFunction2 {
    /**
     * Chooses which body create, invoke and invokeSuspend run; it is fixed at construction.
     */
    public final int label;
    /**
     * Not final, because for labels 2 to 4 create assigns it after construction from the argument
     * it receives.
     */
    public Object subject;
    public final Object extra;

    /**
     * Used by labels 0, 1 and 5, which capture two objects when constructed.
     */
    public SuspendAction(Object obj, Object obj2, Continuation continuation, int i) {
        super(2, continuation);
        this.label = i;
        this.subject = obj;
        this.extra = obj2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each label rebuilds itself with the same captured objects and the new continuation.
        // Labels 0, 1 and 5 ignore obj, while 2 to 4 store it as subject.
        switch (this.label) {
            case 0:
                SuspendAction suspendAction = new SuspendAction((TextFieldEditor) this.subject, (RouteNavigator) this.extra, continuation, 0);
                return suspendAction;
            case 1:
                SuspendAction suspendAction2 = new SuspendAction((PermissionRequester) this.subject, (MutableValue) this.extra, continuation, 1);
                return suspendAction2;
            case 2:
                SuspendAction suspendAction3 = new SuspendAction((SingleJobHolder) this.extra, continuation, 2);
                suspendAction3.subject = obj;
                return suspendAction3;
            case 3:
                SuspendAction suspendAction4 = new SuspendAction((MeetingViewModel) this.extra, continuation, 3);
                suspendAction4.subject = obj;
                return suspendAction4;
            case 4:
                SuspendAction suspendAction5 = new SuspendAction((Context) this.extra, continuation, 4);
                suspendAction5.subject = obj;
                return suspendAction5;
            default:
                return new SuspendAction((CodeVerifier) this.subject, (String) this.extra, continuation, 5);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Labels 0, 1, 3 and 4 run the body but always return Unit and drop its result; labels 2
        // and 5 return whatever invokeSuspend returns.
        switch (this.label) {
            case 0:
                CoroutineScope2 coroutineScope = (CoroutineScope2) obj;
                Continuation continuation = (Continuation) obj2;
                SuspendAction suspendAction = (SuspendAction) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                suspendAction.invokeSuspend(unit);
                return unit;
            case 1:
                SuspendAction suspendAction2 = (SuspendAction) create((CoroutineScope2) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                suspendAction2.invokeSuspend(unit2);
                return unit2;
            case 2:
                return ((SuspendAction) create((CoroutineScope2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                SuspendAction suspendAction3 = (SuspendAction) create((DeviceConnectionState) obj, (Continuation) obj2);
                Unit unit3 = Unit.INSTANCE;
                suspendAction3.invokeSuspend(unit3);
                return unit3;
            case 4:
                SuspendAction suspendAction4 = (SuspendAction) create((CoroutineScope2) obj, (Continuation) obj2);
                Unit unit4 = Unit.INSTANCE;
                suspendAction4.invokeSuspend(unit4);
                return unit4;
            default:
                int intValue = ((Number) obj).intValue();
                return ((SuspendAction) create(Integer.valueOf(intValue), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.label) {
            case 0:
                // throwOnFailure rethrows when the resumed value is a failed result; every branch
                // begins with this check.
                ResultKt.throwOnFailure(obj);
                TextFieldEditor textFieldEditor = (TextFieldEditor) this.subject;
                AuthDestination destination = textFieldEditor.uiState().destination;
                // A null destination maps to -1, and nothing happens. Mapped values 1 to 3
                // navigate to home, nickname setup or registration success, and each navigation is
                // followed by consumeDestination.
                int i = destination == null ? -1 : AuthDestinationSwitchMap.$SwitchMap$unnamed$AuthDestination[destination.ordinal()];
                if (i != -1) {
                    RouteNavigator navigator = (RouteNavigator) this.extra;
                    if (i == 1) {
                        navigator.navigateTo("home", new NavigatorBoundLambda(navigator, 4));
                        textFieldEditor.consumeDestination();
                    } else if (i == 2) {
                        navigator.navigateTo("nickname_setup", new RouteOptionLambda(19));
                        textFieldEditor.consumeDestination();
                    } else if (i == 3) {
                        navigator.navigateTo("registration_success", new RouteOptionLambda(20));
                        textFieldEditor.consumeDestination();
                    } else {
                        // Any other mapped value reaches noBranchMatched; the null is returned
                        // only if that call returns.
                        WhenFailures.noBranchMatched();
                        return null;
                    }
                }
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(obj);
                // Runs only when the MutableValue value is false. From API 31 the Bluetooth scan and
                // connect permissions are requested; older versions ask for fine location instead.
                if (!((Boolean) ((MutableValue) this.extra).getValue()).booleanValue()) {
                    ((PermissionRequester) this.subject).requestPermissions(Build.VERSION.SDK_INT >= 31 ? new String[]{"android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT"} : new String[]{"android.permission.ACCESS_FINE_LOCATION"});
                }
                return Unit.INSTANCE;
            case 2:
                ResultKt.throwOnFailure(obj);
                CoroutineScope2 coroutineScope2 = (CoroutineScope2) this.subject;
                SingleJobHolder jobHolder = (SingleJobHolder) this.extra;
                // The previous job is first taken out of the slot and handed to
                // RoomConnectLauncher, so the new job receives it.
                BaseDeferred baseDeferred = (BaseDeferred) jobHolder.currentJob.getAndSet(null);
                JobRef job = JobBuilders.launch(coroutineScope2, null, new RoomConnectLauncher(baseDeferred, jobHolder, null, 17), 3);
                // The new job goes only into an empty slot. The method returns TRUE once
                // compareAndSet succeeds, and FALSE if another caller filled the slot in the
                // meantime, in which case the new job is not stored. It retries only if the slot
                // was emptied again.
                while (true) {
                    AtomicReference atomicReference = jobHolder.currentJob;
                    if (atomicReference.compareAndSet(null, job)) {
                        return Boolean.TRUE;
                    }
                    if (atomicReference.get() != null) {
                        return Boolean.FALSE;
                    }
                }
            case 3:
                DeviceConnectionState deviceConnectionState = (DeviceConnectionState) this.subject;
                ResultKt.throwOnFailure(obj);
                MeetingViewModel meetingViewModel = (MeetingViewModel) this.extra;
                // Device id, connection flag and name are pushed to state on every update, with a
                // fixed fallback label when the name is blank.
                meetingViewModel.deviceIdState.setValue(deviceConnectionState.deviceId);
                meetingViewModel.connectedState.setValue(deviceConnectionState.isConnected());
                String deviceName = deviceConnectionState.deviceName;
                if (Strings.isBlank(deviceName)) {
                    deviceName = "头戴设备";
                }
                meetingViewModel.deviceNameState.setValue(deviceName);
                // deviceActive is updated before the comparison, which uses wasActive, so the work
                // below runs only when the active flag changes.
                boolean active = deviceConnectionState.active;
                boolean wasActive = meetingViewModel.deviceActive;
                meetingViewModel.deviceActive = active;
                if (active != wasActive) {
                    // Becoming active cancels and clears the heartbeat, then retries the stream if
                    // needed.
                    if (!wasActive && active) {
                        CancellableJob heartbeat = meetingViewModel.heartbeatJob;
                        if (heartbeat != null) {
                            heartbeat.cancel(null);
                        }
                        meetingViewModel.heartbeatJob = null;
                        meetingViewModel.retryStreamIfNeeded();
                        return Unit.INSTANCE;
                    }
                    // Becoming inactive cancels the connect and stream jobs, starts any pending
                    // stream and, if the session is open, restarts the heartbeat.
                    CancellableJob connectJob = meetingViewModel.connectJob;
                    if (connectJob != null) {
                        connectJob.cancel(null);
                    }
                    meetingViewModel.connectJob = null;
                    CancellableJob streamJob = meetingViewModel.streamJob;
                    if (streamJob != null) {
                        streamJob.cancel(null);
                    }
                    meetingViewModel.streamJob = null;
                    String room = meetingViewModel.pendingRoom;
                    String token = meetingViewModel.pendingToken;
                    String url = meetingViewModel.pendingUrl;
                    // A pending stream starts only when room, token and url are all set. All
                    // pending fields, participant and metadata included, are cleared before the
                    // launch, so a later update finds nothing to start.
                    if (room != null && token != null && url != null) {
                        meetingViewModel.pendingRoom = null;
                        meetingViewModel.pendingToken = null;
                        meetingViewModel.pendingParticipant = null;
                        meetingViewModel.pendingMetadata = null;
                        JobBuilders.launch(PositionResolver.scopeOf(meetingViewModel), null, new PendingStreamAction(meetingViewModel, url, room, token, null, 4), 3);
                    }
                    if (meetingViewModel.session.isOpen()) {
                        // The old heartbeat is cancelled before it is replaced, so heartbeatJob
                        // keeps only the new one.
                        CancellableJob heartbeat2 = meetingViewModel.heartbeatJob;
                        if (heartbeat2 != null) {
                            heartbeat2.cancel(null);
                        }
                        meetingViewModel.heartbeatJob = JobBuilders.launch(PositionResolver.scopeOf(meetingViewModel), null, new HeartbeatLaunch(meetingViewModel, null, 2), 3);
                        return Unit.INSTANCE;
                    }
                }
                return Unit.INSTANCE;
            case 4:
                CoroutineScope2 coroutineScope3 = (CoroutineScope2) this.subject;
                ResultKt.throwOnFailure(obj);
                Context context = (Context) this.extra;
                try {
                    // Walks the cache directory tree and deletes each file it yields; a file
                    // counts as failed only if delete returns false and the file still exists.
                    File cacheDir = context.getCacheDir();
                    FileIteratorBase it = new FileTreeIterator(new MatchInput(cacheDir));
                    boolean allDeleted = true;
                    while (it.hasNext()) {
                        File file = (File) it.next();
                        if (!file.delete() && file.exists()) {
                            allDeleted = false;
                        }
                    }
                    // Lazily create the shared image cache owner under its lock.
                    ImageCacheOwner owner = ImageCacheRegistry.instance;
                    if (owner == null) {
                        synchronized (ImageCacheRegistry.lock) {
                            // The second null check inside the lock stops two threads that passed
                            // the first check from both creating an owner.
                            owner = ImageCacheRegistry.instance;
                            if (owner == null) {
                                context.getApplicationContext();
                                owner = RuntimeChecks.createImageCacheOwner(context);
                                ImageCacheRegistry.instance = owner;
                            }
                        }
                    }
                    // When a memory cache exists, its strong cache is emptied, and so is the weak
                    // entry map, under the weak cache's own lock.
                    TwoLevelMemoryCache memoryCache = (TwoLevelMemoryCache) ((LazyValue) owner.memoryCacheLazy).getValue();
                    if (memoryCache != null) {
                        memoryCache.strongCache.clearAll();
                        WeakEntryCache weakCache = memoryCache.weakCache;
                        synchronized (weakCache) {
                            weakCache.entries.clear();
                        }
                    }
                    // Clears the WebView cache, all cookies and web storage; a new WebView is
                    // created only to call clearCache.
                    new WebView(context).clearCache(true);
                    CookieManager.getInstance().removeAllCookies(null);
                    WebStorage.getInstance().deleteAllData();
                    return Unit.INSTANCE;
                } catch (Throwable ignored) {
                    return Unit.INSTANCE;
                }
            default:
                ResultKt.throwOnFailure(obj);
                // Returns what verify yields for the captured string; invoke hands this value back
                // to its caller.
                return ((CodeVerifier) this.subject).verify((String) this.extra);
        }
    }

    /**
     * Used by labels 2 to 4, which capture one object in extra and get subject later from create.
     */
    public SuspendAction(Object obj, Continuation continuation, int i) {
        super(2, continuation);
        this.label = i;
        this.extra = obj;
    }
}
