/*
 * Acts as one factory for several roles. It builds state models by class: Kotlin classes are first
 * turned into Java classes, and creation args are dropped. It opens paired UDP channels for data
 * and control, hands out a new TransferChannelFactory as its delegate, and serves as a character
 * filter that matches nothing. Static helpers build insets objects and, inside composition, return
 * one InsetsHolder per View from a synchronized weak map, remembering a BoundLambda that goes to a
 * disposable effect. Within this class, kind only changes toString output.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import kotlin.jvm.functions.Function1;

import java.io.IOException;
import java.util.WeakHashMap;

public class AndroidPlatformFactory implements DataChannelFactory, ModelFactory, CharFilter {
    public static AndroidPlatformFactory fallbackInstance;
    public static AndroidPlatformFactory defaultInstance;
    /**
     * Set at construction: 12 from the Context constructor, which does not keep the context,
     * otherwise the caller's value.
     */
    public final int kind;

    public AndroidPlatformFactory(Context context) {
        this.kind = 12;
    }

    public AndroidPlatformFactory(int kind) {
        this.kind = kind;
    }

    public static final PlatformInsets createNode(int i, String str) {
        WeakHashMap viewMap = InsetsHolder.viewMap;
        return new PlatformInsets(i, str);
    }

    /**
     * Builds insets with all four values zero, labelled with str.
     */
    public static final FixedInsets createRoot(int i, String str) {
        WeakHashMap viewMap = InsetsHolder.viewMap;
        return new FixedInsets(new InsetsValues(0, 0, 0, 0), str);
    }

    /**
     * Reads the View from the composition local, then gets or creates its holder. The WeakHashMap
     * is keyed on the View, so an entry does not keep the view alive. Every composer asking for
     * the same view shares one holder.
     */
    public static InsetsHolder rememberViewHolder(Composer composer) {
        View view = (View) composer.consume(AndroidCompositionLocals_androidKt.f);
        WeakHashMap viewMap = InsetsHolder.viewMap;
        InsetsHolder holder;
        // The lookup and insert happen under one lock, so two callers for the same view cannot
        // each create a holder.
        synchronized (viewMap) {
            Object obj = viewMap.get(view);
            if (obj == null) {
                obj = new InsetsHolder(view);
                viewMap.put(view, obj);
            }
            holder = (InsetsHolder) obj;
        }
        // The | operator evaluates both changed checks on every call instead of stopping at the
        // first true one.
        boolean changed = composer.changed(holder) | composer.changed(view);
        Object remembered = composer.rememberedValue();
        // A new BoundLambda is built when the holder or view differs from the last composition, or
        // when nothing has been remembered yet; otherwise the stored one is reused.
        if (changed || remembered == ContentDefaults.EMPTY) {
            remembered = new BoundLambda(holder, 24, view);
            composer.updateRememberedValue(remembered);
        }
        FocusDirectionUtil.disposableEffect(holder, (Function1) remembered, composer);
        return holder;
    }

    @Override
    public StateModel create(Class cls) {
        return ModelInstantiator.newInstance(cls);
    }

    @Override
    public DataChannel createAndOpenChannel(int i) throws UdpChannelException {
        UdpDataChannel firstChannel = new UdpDataChannel(14);
        UdpDataChannel secondChannel = new UdpDataChannel(14);
        boolean z = true;
        try {
            firstChannel.open(RtpSpecs.incomingSpec(0));
            int port = firstChannel.getLocalPort();
            // Example: if the first channel binds port 5000, the port is even, so the second opens
            // 5001 and the first is returned with the second as its rtcpChannel. If the first
            // binds 5001, the second opens 5000 and is returned.
            if (port % 2 != 0) {
                z = false;
            }
            // the even-numbered port carries the data, the odd one its control channel
            secondChannel.open(RtpSpecs.incomingSpec(z ? port + 1 : port - 1));
            if (z) {
                firstChannel.rtcpChannel = secondChannel;
                return firstChannel;
            }
            secondChannel.rtcpChannel = firstChannel;
            return secondChannel;
        } catch (IOException e) {
            try {
                firstChannel.close();
            } catch (IOException ignored) {
            }
            try {
                secondChannel.close();
            } catch (IOException ignored) {
            }
            throw e;
        }
    }

    @Override
    public StateModel createWithExtras(Class cls, CreationArgs args) {
        return create(cls);
    }

    @Override
    public DataChannelFactory createDelegate() {
        return new TransferChannelFactory();
    }

    public boolean matches(CharSequence text) {
        return false;
    }

    @Override
    public StateModel createForKClass(KotlinClass kotlinClass, CreationArgs args) {
        return createWithExtras(CoroutineContextKt.toJavaClass(kotlinClass), args);
    }

    @Override
    public String toString() {
        // Kind 14 prints NULL_VALUE; every other kind falls back to Object.toString.
        switch (this.kind) {
            case 14:
                return "NULL_VALUE";
            default:
                return super.toString();
        }
    }
}
