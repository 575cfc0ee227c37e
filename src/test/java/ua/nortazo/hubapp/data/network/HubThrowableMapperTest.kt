package ua.nortazo.hubapp.data.network

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import java.net.ConnectException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HubThrowableMapperTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    private fun http(code: Int) = HttpException(Response.error<Any>(code, "".toResponseBody(null)))

    @Test
    fun httpStatusDecidesSessionOrServer() {
        assertTrue(http(401).toHubException(context) is HubSessionExpiredException)
        assertTrue(http(503).toHubException(context) is HubServerException)
        val notFound = http(404)
        assertSame(notFound, notFound.toHubException(context))
    }

    @Test
    fun networkFailuresSplitIntoOfflineAndServer() {
        assertTrue(UnknownHostException("no host").toHubException(context) is HubOfflineException)
        assertTrue(ConnectException("Connection refused").toHubException(context) is HubServerException)
        assertTrue(SSLException("handshake").toHubException(context) is HubServerException)
    }
}
