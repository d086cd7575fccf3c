package com.quavara.jusiai.meeting;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Unit;
import unnamed.MeetingScreens;
import unnamed.ModifierFactory;
import unnamed.UiHost;

/** The launcher Activity: hosts a Composition with MeetingScreens.MeetingRoute as its content. */
public class MainActivity extends Activity implements ViewModelStoreOwner {
    private final ViewModelStore viewModelStore = new ViewModelStore();
    private UiHost host;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        host = new UiHost(this, this);
        host.setContent(composer -> {
            MeetingScreens.MeetingRoute(ModifierFactory.a, composer, 0);
            return Unit.INSTANCE;
        });
    }

    /** The host of the screen's node tree (UiHost.dump() prints it). */
    public UiHost getHost() {
        return host;
    }

    /** Back goes to the screen's navigation first; with nowhere to go back to, the Activity finishes. */
    @Override
    @SuppressWarnings("deprecation")
    public void onBackPressed() {
        if (!host.onBack()) {
            super.onBackPressed();
        }
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    @Override
    protected void onDestroy() {
        host.dispose();
        if (!isChangingConfigurations()) {
            viewModelStore.clear();
        }
        super.onDestroy();
    }
}
