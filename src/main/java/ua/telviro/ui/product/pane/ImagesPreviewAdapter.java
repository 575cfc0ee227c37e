/*
 * Supplies the pages of the product media pager. Image URIs become ImagePreviewItem views that
 * post an OnProductImageClickEvent with their position when tapped. YouTube URIs become an
 * MKWebView that loads the embedded player for that video. The pane's page listener records the
 * selected page here through setSelectedPage.
 */
package ua.telviro.ui.product.pane;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;

import java.util.List;

import ua.telviro.R;
import ua.telviro.facilities.EventBus;
import ua.telviro.ui.products.AbsPreviewAdapter;
import ua.telviro.ui.view.ImagePreviewItem;
import ua.telviro.ui.webview.MKWebView;

public class ImagesPreviewAdapter extends AbsPreviewAdapter {

    private static final String URL_YOUTUBE_EMBED = "https://www.youtube.com/embed/";

    private static final String URL_YOUTUBE_PARAMS = "?autoplay=0&showinfo=0&controls=0&loop=1&vq=small&fs=1&modestbranding=0&rel=0";

    private int mSelectedPage;

    public ImagesPreviewAdapter(Context context, List<String> mediaUris) {
        super(context, mediaUris);
    }

    @Override
    public View getImageView(LayoutInflater inflater, String uri, int position) {
        ImagePreviewItem item = (ImagePreviewItem) View.inflate(getCtx(), R.layout.item_image_preview, null);
        item.bindView(uri, position);
        item.setOnClickListener(new OnPreviewClickListener(position));
        return item;
    }

    public void setSelectedPage(int position) {
        this.mSelectedPage = position;
    }

    @Override
    public void onRemoveView(View view) {
    }

    @Override
    public View getYouTubeView(LayoutInflater inflater, Uri youTubeUri) {
        // The web view is set up for wide-viewport overview loading, app cache and file access
        // before any URL is loaded.
        MKWebView mkWebView = (MKWebView) View.inflate(getCtx(), R.layout.product_details_video_preview, null);
        mkWebView.getWebSettings().setAllowFileAccess(true);
        mkWebView.getWebSettings().setAppCacheEnabled(true);
        mkWebView.getWebSettings().setLoadWithOverviewMode(true);
        mkWebView.getWebSettings().setUseWideViewPort(true);
        mkWebView.getWebSettings().setPluginState(WebSettings.PluginState.ON);
        mkWebView.getWebSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        mkWebView.setUrlListener(new MKWebView.UrlListener() {
            @Override
            public void onLoad(String url) {
            }

            @Override
            public boolean shouldOverrideUrl(String url) {
                // Returns true for any non-null URL outside the embed path and false for embed
                // pages, so the embedded player is the only content treated as not overridden.
                return url != null && !url.startsWith(URL_YOUTUBE_EMBED);
            }
        });
        // The last path segment is used as the video id: a URI ending in /abc123 loads the embed
        // URL, then abc123, then the fixed player parameters.
        mkWebView.loadUrlWithHeaders(URL_YOUTUBE_EMBED + youTubeUri.getLastPathSegment() + URL_YOUTUBE_PARAMS);
        return mkWebView;
    }

    /**
     * Keeps the page position fixed at creation; ProductImagePreviewPane.onImageClick receives it
     * and opens the full preview at that index.
     */
    private static class OnPreviewClickListener implements View.OnClickListener {

        private final int mPosition;

        private OnPreviewClickListener(int position) {
            mPosition = position;
        }

        @Override
        public void onClick(View v) {
            EventBus.post(new ProductImagePreviewPane.OnProductImageClickEvent(mPosition));
        }


    }
}
