/*
 * Displays a push message in a LinearLayout whose text, button label and image come from string
 * extras of an Intent. After inflation, onFinishInflate looks up the child views and routes button
 * clicks through dispatchButtonClick and onButtonClick to onButtonPressed. setContent stores the
 * Intent and DeepLinkDispatcher and fills the views, so it must run before any button press,
 * because onButtonPressed reads both. Pressing the button, or receiving a message with neither
 * text nor image, starts the optional "url" extra through the dispatcher and posts a CloseDialog
 * event to the UI thread.
 */
package ua.telviro.ui.main;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;


import java.util.HashMap;

import ua.telviro.R;
import ua.telviro.data.fragments.DeepLinkDispatcher;
import ua.telviro.facilities.EventBus;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.utils.TinyDB;

public class FirebaseMessageView extends LinearLayout {

    MKImageView image;
    TextView message;
    Button button;

    private Intent intent;
    private DeepLinkDispatcher deepLinkDispatcher;

    public FirebaseMessageView(Context context) {
        super(context);
    }

    public FirebaseMessageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FirebaseMessageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Entry point used by the click listener created in onFinishInflate
    public static void dispatchButtonClick(FirebaseMessageView view, View clicked) {
        view.onButtonClick(clicked);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The lookups rely on the layout holding these three ids; a missing button id leaves
        // button null, and the listener call below then fails.
        message = findViewById(R.id.message);
        button = findViewById(R.id.button);
        image = findViewById(R.id.image);
        // Clicks arrive here through dispatchButtonClick.
        button.setOnClickListener(v -> dispatchButtonClick(this, v));
    }

    public void setContent(Intent intent, DeepLinkDispatcher deepLinkDispatcher) {
        this.intent = intent;
        this.deepLinkDispatcher = deepLinkDispatcher;
        init();
    }

    private void onButtonClick(View view) {
        onButtonPressed();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    public void onButtonPressed() {
        // The url extra is optional; without it the press only posts the close event.
        if (intent.getStringExtra("url") != null) {
            deepLinkDispatcher.start(intent.getStringExtra("url"));
        }
        EventBus.postToUi(new CloseDialog());
    }

    private void init() {

        // The map stored under "FIREBASE_PUSH" is replaced with an empty one each time content is
        // set.
        new TinyDB(getContext()).putMap("FIREBASE_PUSH", new HashMap<>());

        String message = intent.getStringExtra("message");
        String buttonText = intent.getStringExtra("button");
        String imageUrl = intent.getStringExtra("image");
        String intentUrl = intent.getStringExtra("url");

        // Each extra is optional; a missing one leaves that view as the layout defined it.
        if (message != null) {
            this.message.setText(message);
        }

        if (buttonText != null) {
            this.button.setText(buttonText);
        }

        if (imageUrl != null) {
            this.image.setImageUrl(imageUrl);
        }
        // With neither text nor image there is nothing to display: the link, if any, is opened
        // at once and the dialog is closed.
        if (message == null && imageUrl == null) {
            if (intentUrl != null) {
                deepLinkDispatcher.start(intentUrl);
            }
            EventBus.postToUi(new CloseDialog());
        }
    }

    /**
     * Event with no fields; posting an instance on EventBus is the only signal this view sends.
     */
    public static class CloseDialog {}
}
