/*
 * Stand-in for the Tinode chat SDK (co.tinode:tinodesdk), which no registry serves: 
 * uploads a file to the chat server's file endpoint over HTTP (multipart form), reporting
 * progress, and answers with the server's control reply (its "url" parameter names the file).
 */
package co.tinode.tinodesdk;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.DeserializationFeature;

import co.tinode.tinodesdk.model.MsgServerCtrl;
import co.tinode.tinodesdk.model.ServerMessage;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class LargeFileHelper {

    public interface FileHelperProgress {
        void onProgress(long sent, long size);
    }

    private static final int BUFFER_SIZE = 65536;
    private static final String TWO_HYPHENS = "--";
    private static final String BOUNDARY = "*****" + System.currentTimeMillis() + "*****";
    private static final String LINE_END = "\r\n";

    private final URL url;
    private final String apiKey;
    private final String authToken;
    private final String userAgent;
    private volatile boolean canceled;

    public LargeFileHelper(URL url, String apiKey, String authToken, String userAgent) {
        this.url = url;
        this.apiKey = apiKey;
        this.authToken = authToken;
        this.userAgent = userAgent;
    }

    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public MsgServerCtrl upload(InputStream in, String filename, String mimetype, long size,
                                FileHelperProgress progress) throws IOException {
        canceled = false;
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        try {
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("User-Agent", userAgent);
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
            if (apiKey != null) conn.setRequestProperty("X-Tinode-APIKey", apiKey);
            if (authToken != null) conn.setRequestProperty("X-Tinode-Auth", authToken);
            conn.setChunkedStreamingMode(0);

            DataOutputStream out = new DataOutputStream(conn.getOutputStream());
            out.writeBytes(TWO_HYPHENS + BOUNDARY + LINE_END);
            out.writeBytes("Content-Disposition: form-data; name=\"file\"; filename=\"" + filename + "\"" + LINE_END);
            out.writeBytes("Content-Type: " + mimetype + LINE_END);
            out.writeBytes("Content-Transfer-Encoding: binary" + LINE_END);
            out.writeBytes(LINE_END);
            byte[] buffer = new byte[BUFFER_SIZE];
            long sent = 0;
            int len;
            while ((len = in.read(buffer)) != -1) {
                if (canceled) {
                    throw new IOException("Upload canceled");
                }
                out.write(buffer, 0, len);
                sent += len;
                if (progress != null) {
                    progress.onProgress(sent, size);
                }
            }
            out.writeBytes(LINE_END);
            out.writeBytes(TWO_HYPHENS + BOUNDARY + TWO_HYPHENS + LINE_END);
            out.flush();
            out.close();

            int status = conn.getResponseCode();
            InputStream body = status < 400 ? conn.getInputStream() : conn.getErrorStream();
            StringBuilder sb = new StringBuilder();
            if (body != null) {
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(body, StandardCharsets.UTF_8))) {
                    String line;
                    while ((line = reader.readLine()) != null) sb.append(line);
                }
            }
            if (status != 200) {
                throw new IOException("Upload failed: HTTP " + status + " " + sb);
            }
            ObjectMapper mapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
            mapper.setDateFormat(new RFC3339Format());
            ServerMessage<?, ?, ?, ?> msg = mapper.readValue(sb.toString(), ServerMessage.class);
            return msg.ctrl;
        } finally {
            conn.disconnect();
        }
    }
}
