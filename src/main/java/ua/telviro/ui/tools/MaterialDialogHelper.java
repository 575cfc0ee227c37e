package ua.telviro.ui.tools;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;

import java.lang.ref.WeakReference;

import ua.telviro.R;
import ua.telviro.facilities.EventBus;

/**
 * Builds the app's custom MaterialDialogs: bottom message dialogs (above the tab bar or without
 * it), positioned custom dialogs, and messages with a clickable part.
 */
public final class MaterialDialogHelper {

    /**
     * How long a bottom message stays before PostDialogClose dismisses it.
     */
    private static final long AUTO_CLOSE_DELAY_MS = 3000;

    private MaterialDialogHelper() {
    }

    /**
     * Posted whenever a dialog built with OnDismissDialogClosedEvent is dismissed.
     */
    public static class DialogClosedEvent {
    }

    public static class OnDismissDialogClosedEvent implements DialogInterface.OnDismissListener {
        @Override
        public void onDismiss(DialogInterface dialog) {
            EventBus.post(new DialogClosedEvent());
        }
    }

    /**
     * Dismisses the given dialog after a short delay, if it is still showing then.
     */
    public static class PostDialogClose implements Runnable {
        private final WeakReference<Dialog> mDialog;

        public PostDialogClose(Dialog dialog) {
            mDialog = new WeakReference<>(dialog);
            if (dialog != null) {
                new Handler(Looper.getMainLooper()).postDelayed(this, AUTO_CLOSE_DELAY_MS);
            }
        }

        @Override
        public void run() {
            closeDialog(mDialog.get());
        }
    }

    /**
     * Returns true when the dialog was showing and has been dismissed.
     */
    public static boolean closeDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
                return true;
            } catch (IllegalArgumentException ignored) {
                // The window is already detached.
            }
        }
        return false;
    }

    public static boolean closeDialog(DialogFragment dialogFragment) {
        if (dialogFragment != null && dialogFragment.isAdded()) {
            dialogFragment.dismissAllowingStateLoss();
            return true;
        }
        return false;
    }

    /**
     * A dialog with the given layout at the bottom of the screen, above the bottom tab bar.
     */
    public static MaterialDialog buildBottomDialog(Context context, int layoutId) {
        return buildBottomDialog(context, layoutId, true);
    }

    /**
     * @param isModal true dims the screen and closes on a touch outside; false leaves the screen
     *                under the message usable
     */
    public static MaterialDialog buildBottomDialog(Context context, int layoutId, boolean isModal) {
        int tabBarHeight = context.getResources().getDimensionPixelSize(R.dimen.bottom_navigation_tab_bar_max_height);
        return buildBottom(context, layoutId, isModal, tabBarHeight);
    }

    /**
     * A dialog with the given layout at the very bottom of the screen.
     */
    public static MaterialDialog buildBottomDialogWithoutTabBar(Context context, int layoutId, boolean isModal) {
        return buildBottom(context, layoutId, isModal, 0);
    }

    private static MaterialDialog buildBottom(Context context, int layoutId, boolean isModal, int bottomOffset) {
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .customView(layoutId, false)
                .cancelable(true)
                .build();
        dialog.setCanceledOnTouchOutside(isModal);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams params = window.getAttributes();
            params.y = bottomOffset;
            window.setAttributes(params);
            if (!isModal) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            }
        }
        return dialog;
    }

    public static MaterialDialog buildCustomDialog(MaterialDialog.Builder builder, int animationStyle, int gravity, int width, int height) {
        return buildCustomDialog(builder, animationStyle, gravity, width, height, false, false);
    }

    /**
     * Builds the dialog and places its window.
     *
     * @param animationStyle   the window animation style
     * @param withTabBarOffset keeps the bottom tab bar uncovered
     * @param resizeForKeyboard lets the window shrink when the keyboard opens
     */
    public static MaterialDialog buildCustomDialog(MaterialDialog.Builder builder, int animationStyle, int gravity, int width, int height,
                                                   boolean withTabBarOffset, boolean resizeForKeyboard) {
        MaterialDialog dialog = builder.build();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(animationStyle);
            window.setGravity(gravity);
            window.setLayout(width, height);
            if (withTabBarOffset) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.y = dialog.getContext().getResources().getDimensionPixelSize(R.dimen.bottom_navigation_tab_bar_max_height);
                window.setAttributes(params);
            }
            if (resizeForKeyboard) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        }
        return dialog;
    }

    public static void showSnackbar(View view, String text, int duration) {
        if (view == null || text == null) {
            return;
        }
        Snackbar.make(view, text, duration).show();
    }

    /**
     * Shows the message in the text view with its clickable part (appended when the message does
     * not contain it) running the action and closing the dialog.
     */
    public static void buildTextWithLink(String message, String clickableText, final Runnable onClick, final Dialog dialog, TextView textView) {
        if (textView == null) {
            return;
        }
        String text = message == null ? "" : message;
        if (TextUtils.isEmpty(clickableText)) {
            textView.setText(text);
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        int start = text.indexOf(clickableText);
        if (start < 0) {
            if (builder.length() > 0) {
                builder.append(' ');
            }
            start = builder.length();
            builder.append(clickableText);
        }
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (onClick != null) {
                    onClick.run();
                }
                closeDialog(dialog);
            }
        }, start, start + clickableText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
