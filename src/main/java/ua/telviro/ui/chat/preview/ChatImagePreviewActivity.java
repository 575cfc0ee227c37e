/*
 * Shows one chat image full screen, with close and share buttons. Callers open it through start
 * with a Bundle of the EXTRA_ keys. The ChatPreviewImageView in the layout reads those extras back
 * from this activity's intent and loads the image. The activity's object graph is the application
 * graph extended with ActivityScope, which binds BaseActivity to this instance.
 */
package ua.telviro.ui.chat.preview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.bank.ImagePreviewInstaller;
import com.bank.ImagePreviewOptions;
import com.bank.ImagePreviewPosition;

import dagger.ObjectGraph;

import ua.telviro.R;
import ua.telviro.ui.BaseActivity;
import ua.telviro.utils.AnalyticsUtils;

public class ChatImagePreviewActivity extends BaseActivity {

    /**
     * ChatPreviewImageView reads the URL, token and data keys back from the intent, and the data
     * key may hold either a byte array or a Base64 string.
     */
    public static final String EXTRA_CHAT_MESSAGE_IMAGE_URL = "extra_chat_message_image_url";
    public static final String EXTRA_CHAT_MESSAGE_IMAGE_NAME = "extra_chat_message_image_name";
    public static final String EXTRA_CHAT_MESSAGE_IMAGE_URL_TOKEN = "extra_chat_message_image_url_token";
    public static final String EXTRA_CHAT_MESSAGE_IMAGE_DATA = "extra_chat_message_image_data";
    public static final String EXTRA_CHAT_MESSAGE_IMAGE_MIME = "extra_chat_message_image_mime";

    public static void start(Context context, Bundle extras) {
        Intent intent = new Intent(context, ChatImagePreviewActivity.class);
        intent.putExtras(extras);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // NEW_TASK lets start be called with a non-activity context, which Android requires in
        // that case, and CLEAR_TOP reuses an existing instance by clearing the activities above
        // it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public ObjectGraph createActivityGraph() {
        return ActivityScope.activityScope(this).getResultGraph();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsUtils.getHelper().setCurrentScreen(this, getClass().getSimpleName(), getClass().getSimpleName());
        // The layout must be set before initViews runs, because findViewById returns null until
        // then and the setOnClickListener calls would throw.
        setContentView(R.layout.chat_message_image_preview_activity);

        final ImagePreviewOptions.Builder builder = new ImagePreviewOptions.Builder();
        final ImagePreviewOptions opt = builder.getOptions();
        opt.setPosition(ImagePreviewPosition.BOTTOM);
        opt.setSensitivity(1f);
        opt.setScrimColor(Color.BLACK);
        opt.setScrimStartAlpha(0.5f);
        opt.setVelocityThreshold(2400f);
        opt.setDistanceThreshold(0.25f);
        opt.setEdgeOnly(true);
        opt.setEdgeSize(0.25f);
        ImagePreviewInstaller.install(opt, this);

        initViews();
    }

    private void initViews() {
        findViewById(R.id.close_chat_preview)
                .setOnClickListener(this::handleCloseClick);
        findViewById(R.id.download_chat_img)
                .setOnClickListener(this::handleShareClick);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void onCloseClicked() {
        // Close behaves exactly like the back key.
        onBackPressed();
    }

    public void onShareClicked() {

    }

    private void handleCloseClick(View view) {
        onCloseClicked();
    }

    private void handleShareClick(View view) {
        onShareClicked();
    }
}
