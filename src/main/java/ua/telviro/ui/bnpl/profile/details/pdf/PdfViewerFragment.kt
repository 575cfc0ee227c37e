/*
 * Displays a local PDF as a scrolling list of page bitmaps and lets the user share it or save a
 * copy. The show function packs a file path, content URI and display name into arguments. The view
 * setup renders every page into memory once and hands the list to PdfAdapter. Toolbar bus events
 * start either a share chooser for the URI or a save picker whose result copies the file and posts
 * a notification.
 */
package ua.telviro.ui.bnpl.profile.details.pdf

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.bank.AppHelpers
import com.bank.NotificationChannelSetup
import com.bank.PdfNotificationChannel
import com.squareup.otto.Subscribe
import dagger.ObjectGraph
import java.io.File
import java.io.FileInputStream
import ua.telviro.R
import ua.telviro.databinding.PdfViewerFragmentBinding
import ua.telviro.ui.bnpl.FragmentScope
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.view.TitleToolbar

class PdfViewerFragment : BaseFragment() {

    /**
     * Inflated once in onCreate and returned from createContentView, so every view creation reuses
     * the same root.
     */
    private lateinit var binding: PdfViewerFragmentBinding
    private lateinit var pdfRenderer: PdfRenderer
    private lateinit var saveFileLauncher: ActivityResultLauncher<Intent>
    /**
     * Rendered pages in PDF order, filled once and shared with each new PdfAdapter.
     */
    private val pages = mutableListOf<PdfPage>()

    override fun getFragmentTag(): String = FRAGMENT_TAG

    override fun createFragmentGraph(): ObjectGraph {
        return FragmentScope.fragmentScope(this).resultGraph
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = PdfViewerFragmentBinding.inflate(layoutInflater)
        // Registered in onCreate because result launchers must be registered before the fragment
        // starts; the callback routes to onSaveFileResult.
        saveFileLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                onSaveFileResult(it)
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Recycling frees each page's pixel memory once the fragment is finished with the list.
        pdfRenderer.close()
        pages.forEach { it.bitmap.recycle() }
    }

    @Subscribe
    fun onDownloadClicked(onDownloadClicked: TitleToolbar.OnDownloadClicked) {
        val filePath = arguments?.getString(FILE_PATH)
        if (filePath != null) {
            showSaveFileDialog(filePath)
        }
    }

    @Subscribe
    fun onShareClicked(onShareClicked: TitleToolbar.OnShareClicked) {
        val fileUri = arguments?.getString(FILE_URI)
        if (fileUri != null) {
            // The receiving app gets temporary read access to the content URI, which is stored as
            // a string in the arguments.
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "application/pdf"
                putExtra(Intent.EXTRA_STREAM, Uri.parse(fileUri))
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            startActivity(Intent.createChooser(intent, getString(R.string.bnpl_contract_title)))
        }
    }

    override fun onSetupTitle() {
        titleToolbar.showUp(R.drawable.nav_back)
        titleToolbar.setToolbarTitle(getString(R.string.bnpl_contract_title))
        titleToolbar.setShowShare(true)
        titleToolbar.setShowDownload(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The PDF is rendered on the main thread the first time the view is created. Later calls
        // reuse the pages already rendered.
        openRenderer()
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return binding.root
    }

    override fun updateTabBarVisibility() {
        AppHelpers.hideBottomTab()
    }

    override fun getCustomPaddingRect(): Rect {
        val bottomNavigationTabBarHeight =
            resources.getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_height)
        // Rect takes left, top, right, bottom, so only the top gets the tab bar height as padding.
        return Rect(0, bottomNavigationTabBarHeight, 0, 0)
    }

    private fun openRenderer() {
        // With no arguments nothing renders; with arguments but no path the !! below throws.
        val arguments = arguments ?: return
        val filePath = arguments.getString(FILE_PATH)
        val file = File(filePath!!)
        setPdf(file)
    }

    private fun setPdf(file: File?) {
        if (file == null) {
            return
        }

        // The renderer doubles as a render-once flag: on later view creations the existing pages
        // are reused and only a new adapter and layout manager are attached.
        if (!::pdfRenderer.isInitialized) {
            val fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
            pdfRenderer = PdfRenderer(fileDescriptor)

            convertPdfToBitmap()
        }
        val adapter = PdfAdapter(pages)
        binding.pdfRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.pdfRecyclerView.adapter = adapter
    }

    private fun convertPdfToBitmap() {
        val pageCount: Int = pdfRenderer.getPageCount()

        // Pages are opened one at a time and each is closed before the next, since PdfRenderer
        // allows only one open page.
        for (i in 0 until pageCount) {
            val page = pdfRenderer.openPage(i)
            // The bitmap is twice the page width, so a 600-point-wide page gives a 1200-pixel
            // bitmap.
            val scale = 2
            val width = page.width * scale
            // Height uses a fixed proportion of the scaled width, not the page's own ratio
            val height = (width * 0.7070707070707071).toInt() * scale
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            // With no clip or transform, the whole page is drawn over the bitmap's full bounds.
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            pages.add(PdfPage(bitmap))
            page.close()
        }
    }

    private fun showSaveFileDialog(filePath: String) {
        val temporaryFile = File(filePath)
        val fileName = temporaryFile.name
        // Opens the system save picker with the local file's name as the suggested title; the
        // chosen URI comes back through saveFileLauncher.
        val intent = Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "application/pdf"
            putExtra(Intent.EXTRA_TITLE, fileName)
        }
        saveFileLauncher.launch(intent)
    }

    private fun onSaveFileResult(result: ActivityResult) {

        if (result.resultCode == Activity.RESULT_OK) {
            val fileUri = result.data?.data
            if (fileUri != null) {
                savePdfToUri(fileUri)
            }
        }
    }

    private fun savePdfToUri(uri: Uri) {
        val arguments = arguments ?: return
        val filePath = arguments.getString(FILE_PATH)
        val file = File(filePath!!)
        // A missing local file returns silently, with no copy and no notification.
        if (!file.exists()) {
            return
        }

        // Both streams close via use; the notification is posted only after the copy ends without
        // an exception, and not at all if no output stream could be opened.
        context?.contentResolver?.openOutputStream(uri)?.use { outputStream ->
            FileInputStream(file).use { inputStream ->
                inputStream.copyTo(outputStream)
            }
            showNotification(uri)
        }

    }

    private fun showNotification(fileUri: Uri) {
        // Without the notification permission the saved copy still stands, but no notice is shown.
        if (ContextCompat.checkSelfPermission(
                getMainActivity(),
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }

        val context = context
        val notificationManager =
            context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist only from Android O; creating one whose id already exists does not make a
        // duplicate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannelSetup.prepare()
            notificationManager.createNotificationChannel(PdfNotificationChannel.create())
        }

        val openIntent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(fileUri, "application/pdf")
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        }

        // Tapping the notification opens the saved copy in a PDF viewer with read access granted.
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            openIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val fileName = arguments?.getString(FILE_NAME)
        // The text is the FILE_NAME argument and may be null; auto-cancel is off, so the notice
        // stays after a tap.
        val notification = NotificationCompat.Builder(requireContext(), "pdf_notification_channel")
            .setContentTitle(getString(R.string.agreement_is_loaded))
            .setContentText(fileName)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentIntent(pendingIntent)
            .setAutoCancel(false)
            .build()

        // A fixed id of 1 makes each new save replace the previous notification.
        notificationManager.notify(1, notification)
    }

    companion object {
        val FRAGMENT_TAG: String = PdfViewerFragment::class.java.simpleName
        const val FILE_PATH = "file_path"
        const val FILE_URI = "file_uri"
        const val FILE_NAME = "file_name"

        /**
         * A null context or no MainActivity means nothing is shown; the URI is stored as a string
         * and parsed back when sharing.
         */
        fun show(context: Context?, filePath: String, uri: Uri, fileName: String) {
            if (context == null) {
                return
            }
            val agrs = bundleOf(FILE_PATH to filePath, FILE_URI to uri.toString(), FILE_NAME to fileName)
            val mainActivity = MainActivity.getMainActivity(context)
            if (mainActivity != null) {
                val navigation = mainActivity.navigationFragmentController
                navigation.show(PdfViewerFragment::class.java, navigation.getCurrentTabContainer(), agrs, null, null)
            }
        }
    }

}
