/*
 * Shows a Compose landing screen inside a classic Android view tree and feeds it data from the
 * REST client. `init` stores the dependencies and starts the first load; without it, loading does
 * nothing. Load and download results go into Compose state fields, so changing them recomposes the
 * screen. On attach the view follows the collapse offset of a nearby app bar. Swipe-to-refresh is
 * turned off while the list is scrolled. PDF links are downloaded into app storage and opened in
 * the PDF viewer.
 */
package ua.telviro.ui.campaigns.landing.kvc

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import androidx.core.content.FileProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import java.io.File
import okhttp3.ResponseBody
import java.io.FileOutputStream
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.kvc.KvcLandingResponse
import ua.telviro.ui.bnpl.profile.details.pdf.PdfViewerFragment
import ua.telviro.ui.freebank.FreeBankController

class KvcLandingComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(
    context,
    attrs,
    defStyleAttr
) {
    /**
     * Coroutines start on the main thread by default, so writes to Compose state happen there;
     * `downloadPdf` switches to IO on purpose.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    private var restApi: CoroutinesRestApi? = null
    private var freeBankController: FreeBankController? = null
    private var profileController: ProfileController? = null

    private var job: Job? = null
    private var downloadJob: Job? = null
    /**
     * Remembers the last requested file name and URL, so a download cut off by detaching can run
     * again on reattach.
     */
    private var pdfRequest: Pair<String, String>? = null

    /**
     * Renames the generated setter so it does not clash on the JVM with the private `setResponse`
     * method, which has the same signature.
     */
    @set:JvmName("setResponseState")
    private var response by mutableStateOf<KvcLandingResponse?>(null)
    private var isLoading by mutableStateOf(false)
    private var error by mutableStateOf<Throwable?>(null)

    private var appBarLayout: AppBarLayout? = null
    /**
     * Holds the latest vertical offset from the app bar listener and is passed to the screen as
     * `bottomOffset`.
     */
    private var appBarOffset by mutableIntStateOf(0)

    private val offsetListener = AppBarLayout.OnOffsetChangedListener { _, offset ->
        appBarOffset = offset
    }

    @Composable
    override fun Content() {
        val lazyListState = rememberLazyListState()

        // True once the list leaves its very top; for example, item 0 scrolled by 5 px already
        // counts as scrolled.
        val isScrolled =
            lazyListState.firstVisibleItemIndex > 0 || lazyListState.firstVisibleItemScrollOffset > 0

        // Дезэктивируем SwipeRefreshLayout коли скролимо
        DisposableEffect(isScrolled) {
            // The effect is keyed on `isScrolled`, so each change first runs the old dispose
            // (which re-enables refresh) and then applies the new value.
            val swipeRefresh = findParentSwipeRefreshLayout(this@KvcLandingComposeView)
            swipeRefresh?.isEnabled = !isScrolled

            onDispose {
                swipeRefresh?.isEnabled = true
            }
        }
        KvcLandingScreen(
            response = response,
            goToBank = freeBankController?.hasNortazoCard() ?: false,
            loading = isLoading,
            error = error,
            onRetry = { loadData() },
            onActionClick = { action ->
                when (action) {
                    "open_bank", "open_card" ->
                        freeBankController?.launchBankOrOnboarding(context)
                }
            },
            onPdfClick = { url ->
                downloadPdf(url.substringAfterLast("/"), url)
            },
            listState = lazyListState,
            bottomOffset = appBarOffset,
        )
    }

    fun init(
        restApi: CoroutinesRestApi,
        freeBankController: FreeBankController,
        profileController: ProfileController
    ) {
        this.restApi = restApi
        this.freeBankController = freeBankController
        this.profileController = profileController
        loadData()
    }

    private fun setResponse(data: KvcLandingResponse?) {
        response = data
    }

    private fun loadData() {
        // Returns without doing anything until `init` has set the API client.
        if (restApi == null) return
        isLoading = true
        error = null
        // Cancels any earlier request, so only the latest one can write `response`.
        job?.cancel()
        job = scope.launch {
            try {
                val data = restApi?.let { api ->
                    val segment = profileController?.userProfileInfo?.cache_segment
                    api.getKvcLanding(segment)
                }
                isLoading = false
                setResponse(data)
            } catch (e: Exception) {
                // Rethrows cancellation, so the job stays marked cancelled; `onAttachedToWindow`
                // relies on that flag to restart the load.
                if (e is CancellationException) throw e
                isLoading = false
                error = e
            }
        }
    }

    private fun downloadPdf(fileName: String, url: String) {
        // Uses the same `isLoading` flag as the landing request, so the screen shows its loading
        // state during the download.
        isLoading = true
        pdfRequest = fileName to url
        downloadJob?.cancel()
        // Runs on IO for the network call and the file write; every state change goes back to
        // Main.
        downloadJob = scope.launch(Dispatchers.IO) {
            try {
                val body = restApi?.downloadFile(url)
                // The body is null when no API client is set, and then only the loading flag is
                // cleared.
                if (body != null) {
                    val file = saveFileToInternalStorage(
                        body,
                        fileName,
                        context = context
                    )

                    // State writes and showing the viewer happen on the main thread.
                    withContext(Dispatchers.Main) {
                        isLoading = false
                        file?.let { it ->
                            val uri = FileProvider.getUriForFile(
                                context,
                                "com.rebbix.telviro.provider",
                                it
                            )

                            PdfViewerFragment.show(
                                context,
                                it.absolutePath,
                                uri,
                                fileName
                            )
                        }
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        isLoading = false
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    isLoading = false
                }
            }
        }
    }

    private fun saveFileToInternalStorage(
        body: ResponseBody,
        filename: String,
        context: Context
    ): File? {
        try {

            // Writes into the app's private files directory and overwrites any earlier file with
            // the same name.
            val file = File(context.filesDir, filename)

            body.byteStream().use { inputStream ->
                FileOutputStream(file).use { outputStream ->
                    val buffer = ByteArray(4096)
                    // Copies in chunks of 4096 bytes until `read` returns -1 at end of stream.
                    while (true) {
                        val read = inputStream.read(buffer)
                        if (read == -1) break
                        outputStream.write(buffer, 0, read)
                    }
                    outputStream.flush()
                }
            }

            return file
        } catch (e: Exception) {
            e.printStackTrace()
            // A null result makes the caller skip opening the viewer.
            return null
        }
    }

    /**
     * Walks up the ancestors and returns the nearest `SwipeRefreshLayout`, or null if there is
     * none.
     */
    private fun findParentSwipeRefreshLayout(view: View): SwipeRefreshLayout? {
        var parent: ViewParent? = view.parent
        while (parent != null) {
            if (parent is SwipeRefreshLayout) {
                return parent
            }
            parent = parent.parent
        }
        return null
    }

    /**
     * Checks the direct children of each ancestor, nearest level first, so it can find an
     * `AppBarLayout` that sits beside an ancestor. At one level, the first match in child order
     * wins.
     */
    private fun findParentAppBarLayout(view: View): AppBarLayout? {
        var parent: ViewParent? = view.parent
        while (parent != null) {
            if (parent is ViewGroup) {
                for (i in 0 until parent.childCount) {
                    val child = parent.getChildAt(i)
                    if (child is AppBarLayout) {
                        return child
                    }
                }
            }
            parent = parent.parent
        }
        return null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        appBarLayout = findParentAppBarLayout(this)
        appBarLayout?.addOnOffsetChangedListener(offsetListener)
        // Restarts only jobs that were cancelled, such as by the last detach; finished or
        // never-started jobs are not rerun.
        if (job?.isCancelled == true) loadData()
        if (downloadJob?.isCancelled == true) pdfRequest?.let { (name, url) -> downloadPdf(name, url) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        appBarLayout?.removeOnOffsetChangedListener(offsetListener)
        appBarLayout = null
        // Detaching cancels the landing request and any PDF download; both restart on reattach.
        job?.cancel()
        downloadJob?.cancel()
    }
}
