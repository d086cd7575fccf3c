/*
 * Registers the app's navigation routes on a NavGraphBuilder when invoked as a one-argument
 * function. The constructor captures the nav controller, start destination, stores, login state,
 * context and theme flag. invoke hands a subset of them to a per-route content object, wraps it in
 * a ComposableLambda and registers it under a route string. Two routes declare arguments:
 * join_video takes roomCode and video_meeting takes roomId, deviceSerial and mode, each configured
 * by a ScreenConfigFunction.
 */
package unnamed;

import kotlin.Unit;
import android.content.Context;

import java.util.List;

public final class AppNavGraphBuilder implements UnaryFunction {
    public final Context context;
    public final DeviceStore deviceStore;
    public final MutableValue loginState;
    public final State roomStore;
    public final String startDestination;
    public final NavHostController navController;
    public final boolean useDarkTheme;
    public final TextFieldEditor userStore;

    /**
     * Stores every argument unchecked. The textFieldEditor argument becomes userStore and
     * mutableState becomes loginState, and the MutableValue passed as roomStore is held in a field
     * typed State.
     */
    public AppNavGraphBuilder(NavHostController navController, String startDestination, TextFieldEditor textFieldEditor, DeviceStore deviceStore, MutableValue roomStore, MutableValue mutableState, Context context, boolean useDarkTheme) {
        this.navController = navController;
        this.startDestination = startDestination;
        this.userStore = textFieldEditor;
        this.deviceStore = deviceStore;
        this.roomStore = roomStore;
        this.loginState = mutableState;
        this.context = context;
        this.useDarkTheme = useDarkTheme;
    }

    @Override
    public final Object invoke(Object obj) {
        NavGraphBuilder navGraphBuilder = (NavGraphBuilder) obj;
        // A null argument throws here, and a non-NavGraphBuilder argument fails the cast above.
        navGraphBuilder.getClass();
        // Each route gets its own ComposableLambda key. Routes without an argument list pass null and 254.
        NavGraphBuilderKt.composable(navGraphBuilder, "startup_splash", null, new ComposableLambda(-66049588, new SplashScreenContent(this.navController, this.startDestination, 0), true), 254);
        // ScreenContent serves four routes and is told apart by its int: 3 here, 0 for
        // bluetooth_device_list, 1 for privacy_policy and 2 for user_agreement.
        NavGraphBuilderKt.composable(navGraphBuilder, "poster", null, new ComposableLambda(-280312459, new ScreenContent(this.navController, 3), true), 254);
        // The three sign-up routes share AuthScreenContent with the same userStore and controller
        // and are selected by 0, 1 and 2.
        NavGraphBuilderKt.composable(navGraphBuilder, "verify_login", null, new ComposableLambda(-36775596, new AuthScreenContent(this.userStore, this.navController, 0), true), 254);
        NavGraphBuilderKt.composable(navGraphBuilder, "nickname_setup", null, new ComposableLambda(206761267, new AuthScreenContent(this.userStore, this.navController, 1), true), 254);
        NavGraphBuilderKt.composable(navGraphBuilder, "registration_success", null, new ComposableLambda(450298130, new AuthScreenContent(this.userStore, this.navController, 2), true), 254);
        // HomeScreenContent also backs profile, through a different constructor with selector 0;
        // only this route gets loginState.
        NavGraphBuilderKt.composable(navGraphBuilder, "home", null, new ComposableLambda(693834993, new HomeScreenContent(this.deviceStore, this.navController, this.roomStore, this.loginState, 1), true), 254);
        // VideoScreenContent backs start_video with selector 1, device_manager with selector 0 and
        // connect_device through a constructor that takes no selector.
        NavGraphBuilderKt.composable(navGraphBuilder, "start_video", null, new ComposableLambda(937371856, new VideoScreenContent(this.deviceStore, this.navController, this.roomStore, 1), true), 254);
        // The {roomCode} placeholder in the route pattern must match the navArgument name for the
        // value to be delivered. SplashScreenContent is reused here with roomStore and selector 1
        // in place of startDestination. Routes that have arguments pass 252 instead of 254.
        NavGraphBuilderKt.composable(navGraphBuilder, "join_video?roomCode={roomCode}", ListsKt.asList(NamedNavArgumentKt.navArgument("roomCode", new ScreenConfigFunction(8))), new ComposableLambda(1180908719, new SplashScreenContent(this.navController, this.roomStore, 1), true), 252);
        NavGraphBuilderKt.composable(navGraphBuilder, "connect_device", null, new ComposableLambda(1424445582, new VideoScreenContent(this.navController, this.deviceStore, this.roomStore), true), 254);
        NavGraphBuilderKt.composable(navGraphBuilder, "device_manager", null, new ComposableLambda(1667982445, new VideoScreenContent(this.deviceStore, this.navController, this.roomStore, 0), true), 254);
        NavGraphBuilderKt.composable(navGraphBuilder, "bluetooth_device_list", null, new ComposableLambda(1252996865, new ScreenContent(this.navController, 0), true), 254);
        // These three names must match the placeholders in the video_meeting pattern registered
        // just below.
        List meetingArguments = ListsKt.listOf(new NamedNavArgument[]{NamedNavArgumentKt.navArgument("roomId", new ScreenConfigFunction(3)), NamedNavArgumentKt.navArgument("deviceSerial", new ScreenConfigFunction(4)), NamedNavArgumentKt.navArgument("mode", new ScreenConfigFunction(5))});
        // MeetingScreenContent is the only content that receives useDarkTheme.
        ComposableLambda meetingContent = new ComposableLambda(1496533728, new MeetingScreenContent(this.deviceStore, this.context, this.useDarkTheme, this.navController, this.roomStore), true);
        NavGraphBuilderKt.composable(navGraphBuilder, "video_meeting?roomId={roomId}&deviceSerial={deviceSerial}&mode={mode}", meetingArguments, meetingContent, 252);
        NavGraphBuilderKt.composable(navGraphBuilder, "profile", null, new ComposableLambda(1740070591, new HomeScreenContent(this.deviceStore, this.navController, this.context, this.userStore, 0), true), 254);
        NavGraphBuilderKt.composable(navGraphBuilder, "app_info", null, new ComposableLambda(1983607454, new AppInfoScreenContent(this.context, this.navController, this.deviceStore, this.userStore, this.roomStore), true), 254);
        NavGraphBuilderKt.composable(navGraphBuilder, "privacy_policy", null, new ComposableLambda(-2067822979, new ScreenContent(this.navController, 1), true), 254);
        NavGraphBuilderKt.composable(navGraphBuilder, "user_agreement", null, new ComposableLambda(-1824286116, new ScreenContent(this.navController, 2), true), 254);
        // Returns Unit.INSTANCE, which is what a Kotlin function returning Unit yields.
        return Unit.INSTANCE;
    }
}
