package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

/** The Wi-Fi QR code the headset's camera reads: the common WIFI:S:...;T:...;P:...;; text, drawn by ZXing. */
object WifiQr {
    /** WPA with a password, nopass without; \ ; , : and " are escaped with a backslash. */
    @JvmStatic fun text(ssid: String, password: String): String {
        val type = if (password.isEmpty()) "nopass" else "WPA"
        return "WIFI:S:${escape(ssid)};T:$type;P:${escape(password)};;"
    }

    private fun escape(value: String): String = value.replace(Regex("""([\\;,:"])"""), """\\$1""")

    @JvmStatic fun bitmap(text: String, size: Int = 512): Bitmap {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, mapOf(EncodeHintType.CHARACTER_SET to "UTF-8", EncodeHintType.MARGIN to 1))
        val pixels = IntArray(matrix.width * matrix.height) { if (matrix.get(it % matrix.width, it / matrix.width)) Color.BLACK else Color.WHITE }
        return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }
}

/** The generate button: encodes the SSID and password, keeps the text and its image, then runs [done] (the keyboard closes). */
class GenerateQrAction(
    private val done: ActionCallback, private val ssid: AnimatedValue, private val password: AnimatedValue,
    private val qrText: AnimatedValue, private val qrImage: AnimatedValue,
) : ActionCallback {
    override fun invoke(): Any? {
        val text = WifiQr.text(ssid.getValue() as String, password.getValue() as String)
        (qrImage as MutableValue).setValue(u8(WifiQr.bitmap(text)))
        (qrText as MutableValue).setValue(text)
        return done.invoke()
    }
}

/** A text field's change handler: the typed value goes into the state (1: SSID, 2: password). */
class StateSetter(private val state: AnimatedValue, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        (state as MutableValue).setValue(p1)
        return kotlin.Unit
    }
}

/** Where the generated code's image is kept for the section that shows it. */
class ContentSlot(@JvmField val image: State)

/** The QR section (ComposeLambda2 kind 1) with the current image and the connect action. */
class SlotContent(private val onConnect: ActionCallback, private val kind: Int, private val slot: ContentSlot) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? =
        ComposeLambda2(onConnect, 1, slot.image.getValue()).invoke(scope, composer, changed)
}

/** The Wi-Fi pairing page's field labels and button word. */
object QrGuideSlots {
    @JvmField val ssidLabel = ComposableLambda(-201, Labels.text("Wi‑Fi 名称"), false)
    @JvmField val passwordLabel = ComposableLambda(-202, Labels.text("Wi‑Fi 密码"), false)
    @JvmField val buttonContent = ComposableLambda(-203, Labels.text("生成二维码"), false)
}
