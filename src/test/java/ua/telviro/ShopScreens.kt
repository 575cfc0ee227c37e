package ua.telviro

import android.content.Intent
import android.net.Uri
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.Fragment
import java.time.Duration
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ua.telviro.data.auth.AuthController
import ua.telviro.data.profile.ProfileController
import ua.telviro.ui.main.MainActivity

/** Opens app screens the way the app does: MainActivity started with a deep link, signed in by the session cookie. */
object ShopScreens {
    /** Signs in as the app does by e-mail: the server answers the login with the session cookie, which the app keeps. */
    fun signIn(profile: String = """{"first_name":"Olena"}""") {
        TestServer.answer("/api/v2/login", profile, headers = mapOf("Set-Cookie" to "${AuthController.TELVIRO_SESSIONID}=s1; Path=/"))
        // a device build carries the Firebase project settings (google-services); the tests' resources lack project_id
        val app = MainApplication.getInstance()
        FirebaseApp.getInstance().delete()
        FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("AIzaAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA")
            .setProjectId("telviro-test").setGcmSenderId("1").build())
        val profileController = MainApplication.getInstance().applicationGraph.get(ProfileController::class.java)
        val auth = profileController.mAuthController
        auth.startSession("shopper@example.com", "secret12", null, false)
        // the cookie comes before the sign-in's listeners run, and ProfileController's clears what was loaded before it
        await("session") { (auth.authorized() && profileController.userProfileInfo != null).takeIf { it } }
        synchronized(TestServer.requests) { TestServer.requests.clear() }
    }

    fun open(path: String): MainActivity {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example$path"))
            .setClass(MainApplication.getInstance(), MainActivity::class.java)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    /** Robolectric never lays out the window: measure and lay [view] out on a phone-sized screen, as a device would, so a list makes its rows. */
    fun layOutAsPhone(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }

    /** Presses and releases [target] at its centre through [root], as a finger does, so the touch passes every view on the way. */
    fun touchAtCentre(root: ViewGroup, target: View) {
        val at = Rect().also { target.getDrawingRect(it); root.offsetDescendantRectToMyCoords(target, it) }
        val downAt = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(downAt, downAt, MotionEvent.ACTION_DOWN, at.exactCenterX(), at.exactCenterY(), 0))
        root.dispatchTouchEvent(MotionEvent.obtain(downAt, downAt + 50, MotionEvent.ACTION_UP, at.exactCenterX(), at.exactCenterY(), 0))
    }

    /** A finger on [target] at its centre in [window] (an activity's or a dialog's), laid out as a phone first. */
    fun touchOnPhone(window: Window, target: View) {
        val decor = window.decorView as ViewGroup
        layOutAsPhone(decor)
        touchAtCentre(decor, target)
    }

    /** As BankSession.await: at least 50 steps of 100 ms of the app's time, and at least 20 s on a busy machine. */
    fun <T> await(what: String, get: () -> T?): T {
        val end = System.currentTimeMillis() + 20_000
        var steps = 0
        while (steps++ < 50 || System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            runCatching(get).getOrNull()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("$what never came; requests: ${TestServer.requests.map { it.method + " " + it.path }}")
    }

    inline fun <reified F : Fragment> MainActivity.shown(): F? =
        supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance<F>().firstOrNull { it.isAdded }
}
