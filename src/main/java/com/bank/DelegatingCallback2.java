/*
 * Implements several unrelated callback interfaces over one delegate object. Each method casts
 * delegate to the type it needs and forwards to a helper, so an instance serves only the
 * interfaces whose cast matches its delegate, and the others throw ClassCastException. postRequest
 * carries the real logic: it POSTs a gzip-compressed JSON log batch over HttpURLConnection. It
 * then turns the reply into an HttpResponse holding the status, an optional redirect URL and the
 * server's requested wait before the next request.
 */
package com.bank;

import android.util.Log;
import android.view.View;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;

import com.google.firebase.encoders.EncodingException;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import kotlin.jvm.functions.Function1;

import rx.functions.Func1;

import ua.telviro.data.rest.entities.api2.LandingSectionGalery;
import ua.telviro.ui.address.delivery.warehouse.WarehouseNewEditView$cityClicked$1;
import ua.telviro.ui.black.BlackInfoView;
import ua.telviro.ui.black.DisableBlackDialogFragment;
import ua.telviro.ui.landing.sections.CampaignsSectionView;
import ua.telviro.ui.landing.sections.GallerySectionView;
import ua.telviro.ui.tools.BindableRecyclerAdapter;
import ua.telviro.ui.view.player.MKPlayer;

public final class DelegatingCallback2 implements DisableBlackDialogFragment.DisableBlackListener, SmartTabLayout.OnTabClickListener,
        BindableRecyclerAdapter.OnItemClickListener, com.google.android.exoplayer2.upstream.a.a_2, DoubleFunction,
        SyncGuard.Callback2, Func1 {
    public final Object delegate;

    @Override // com.google.android.exoplayer2.upstream.a.a_2
    public com.google.android.exoplayer2.upstream.a a() {
        return MKPlayer.createDataSourceFactory((MKPlayer) this.delegate);
    }

    /**
     * Expects a TransportBackend.HttpRequest and a TransportBackend delegate, whose encoder and
     * read timeout it uses. Connect and encoding failures during the body write come back as
     * status 500 or 400, while failures reading the response throw IOException.
     */
    public TransportBackend.HttpResponse postRequest(Object request) throws IOException {
        TransportBackend.HttpRequest httpRequest = (TransportBackend.HttpRequest) request;
        TransportBackend backend = (TransportBackend) this.delegate;
        URL url = httpRequest.url;
        String tag = TransportLog.getTag("CctTransportBackend");
        // Level 4 is Log.INFO, so the URL is logged only when INFO is enabled for the tag.
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Making request to: %s", url));
        }
        HttpURLConnection openConnection = (HttpURLConnection) httpRequest.url.openConnection();
        // The connect timeout is fixed at 30 seconds, and the read timeout comes from the backend.
        openConnection.setConnectTimeout(30000);
        openConnection.setReadTimeout(backend.readTimeout);
        openConnection.setDoOutput(true);
        // Redirects are not followed here; 301, 302 and 307 are returned with their Location
        // below.
        openConnection.setInstanceFollowRedirects(false);
        openConnection.setRequestMethod("POST");
        openConnection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/");
        // The body is gzip-encoded because it is written through GZIPOutputStream below, and the
        // reply is unzipped only if the server marks it gzip.
        openConnection.setRequestProperty("Content-Encoding", "gzip");
        openConnection.setRequestProperty("Content-Type", "application/json");
        openConnection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = httpRequest.apiKey;
        if (apiKey != null) {
            openConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // Only failures while sending the body are mapped to status codes; response errors propagate.
        try (OutputStream outputStream = openConnection.getOutputStream();
             GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream)) {
            OtpDelegate otpDelegate = backend.dataEncoder;
            BatchedLogRequest batchedLogRequest = httpRequest.requestBody;
            BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gZIPOutputStream));
            // The encoder configuration sits in the encoder's target field and supplies object and
            // value encoders, a fallback and the null-skipping flag.
            JsonEncoderConfig config = (JsonEncoderConfig) otpDelegate.target;
            JsonObjectWriter encoderContext = new JsonObjectWriter(bufferedWriter, config.objectEncoders, config.valueEncoders,
                    config.fallbackEncoder, config.ignoreNullValues);
            encoderContext.write(batchedLogRequest);
            encoderContext.finish();
            // The BufferedWriter is not among the closed resources, so this flush moves its
            // buffered JSON into the gzip stream before that stream closes and writes its trailer.
            encoderContext.jsonWriter.flush();
        } catch (ConnectException | UnknownHostException e2) {
            TransportLog.logError("CctTransportBackend", "Couldn't open connection, returning with 500", e2);
            return new TransportBackend.HttpResponse(500, null, 0L);
        } catch (EncodingException | IOException e3) {
            TransportLog.logError("CctTransportBackend", "Couldn't encode request, returning with 400", e3);
            return new TransportBackend.HttpResponse(400, null, 0L);
        }
        int responseCode = openConnection.getResponseCode();
        String statusTag = TransportLog.getTag("CctTransportBackend");
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode));
        }
        TransportLog.logInfo("CctTransportBackend", openConnection.getHeaderField("Content-Type"), "Content-Type: %s");
        TransportLog.logInfo("CctTransportBackend", openConnection.getHeaderField("Content-Encoding"),
                "Content-Encoding: %s");
        // For these redirect codes the Location header becomes the response URL, with a zero wait.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            return new TransportBackend.HttpResponse(responseCode, new URL(openConnection.getHeaderField("Location")), 0L);
        }
        // Any other non-200 status, such as 404 or 503, returns with no URL and a zero wait.
        if (responseCode != 200) {
            return new TransportBackend.HttpResponse(responseCode, null, 0L);
        }
        try (InputStream inputStream = openConnection.getInputStream();
             InputStream contentStream = "gzip".equals(openConnection.getHeaderField("Content-Encoding"))
                     ? new GZIPInputStream(inputStream)
                     : inputStream) {
            // Only nextRequestWaitMillis is kept from the parsed LogResponse.
            long nextRequestWaitMillis =
                    LogResponse.parse(new BufferedReader(new InputStreamReader(contentStream))).nextRequestWaitMillis;
            return new TransportBackend.HttpResponse(responseCode, null, nextRequestWaitMillis);
        }
    }

    public DelegatingCallback2(Object obj) {
        this.delegate = obj;
    }

    @Override
    public Object call(Object obj) {
        return WarehouseNewEditView$cityClicked$1.applyCityMapper((LambdaDispatcher5) this.delegate, obj);
    }

    @Override
    public void dismiss() {
        BlackInfoView.closeAndShowCampaigns((BlackInfoView) this.delegate);
    }

    @Override
    public Object execute() {
        // Returns the delegate's guarded-run result as the SyncGuard callback value.
        return ((GuardedTask) this.delegate).runGuarded();
    }

    @Override
    public double invoke(double d) {
        return Rgb.m((Function1) this.delegate, d);
    }

    @Override
    public void onClickItem(View view, Object obj, int i) {
        // The item is cast to LandingSectionGalery.Item, so the gallery adapter's data must be of
        // that type.
        GallerySectionView.GalleryAdapter.handleItemClick((GallerySectionView.GalleryAdapter) this.delegate, view, (LandingSectionGalery.Item) obj, i);
    }

    @Override
    public void onTabClicked(int i) {
        CampaignsSectionView.dispatchDateTabClick((CampaignsSectionView) this.delegate, i);
    }
}
