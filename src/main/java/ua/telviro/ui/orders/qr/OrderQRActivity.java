/*
 * Shows a QR code for a phone number. start packs the phone into an intent extra. onCreate binds
 * the views, sets the title and reads the extra back. setPhone wraps the phone in a short JSON
 * text, encodes that text as a QR bitmap and fills in the description. titleView is injected
 * through the activity graph that ActivityScope builds.
 */
package ua.telviro.ui.orders.qr;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import dagger.ObjectGraph;

import javax.inject.Inject;

import ua.telviro.R;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.view.TitleView;
import ua.telviro.utils.AnalyticsUtils;

public class OrderQRActivity extends BaseActivity {

    public static final String PHONE = "PHONE";


    @BindView(R.id.qr_image)
    public ImageView qrView;

    @BindView(R.id.description_text)
    public TextView description;


    /**
     * The requested QR size in pixels for both sides; the same value is also passed to setPixels
     * as the row stride.
     */
    private static final int WIDTH = 500;
    /**
     * Opaque ARGB colours for set and unset QR modules.
     */
    private static final int BLACK = 0xFF000000;
    private static final int WHITE = 0xFFFFFFFF;
    public static final String FRAGMENT_TAG = OrderQRActivity.class.getSimpleName();

    @Inject public TitleView titleView;

    public static void start(Context context, String phone) {
        Intent it = new Intent(context, OrderQRActivity.class);
        it.putExtra(PHONE, phone);

        context.startActivity(it);
    }

    @Override public ObjectGraph createActivityGraph() {
        return ActivityScope.activityScope(this).getResultGraph();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_qr);
        // Views must be bound before setPhone runs, because it writes to qrView and description.
        ButterKnife.bind(this);

        AnalyticsUtils.getHelper().setCurrentScreen(this, this.getClass().getSimpleName(), this.getClass().getSimpleName());

        titleView.setTitle(R.string.title_qr_phone);
        titleView.setShowUp(true);

        // A missing extra yields null, and string concatenation then turns it into the text null
        // inside the encoded content.
        String phone = getIntent().getStringExtra(PHONE);
        setPhone(phone);
    }

    private void setPhone(String phone) {
        String ph = "{\"object\" : \"_mk:user-phone\", \"phone\" : \"" + phone + "\"}";

        Bitmap bmp = encodeAsBitmap(ph);
        qrView.setImageBitmap(bmp);

        description.setText(getString(R.string.order_qr_description, phone));
    }

    public Bitmap encodeAsBitmap(String content) {
        BitMatrix result;
        try {
            result = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, WIDTH, WIDTH, null);
        } catch (Exception iae) {
            return null;
        }

        int w = result.getWidth();
        int h = result.getHeight();
        // Pixels are stored row by row at index y*w+x; in a 500 by 500 matrix, the point (3, 2)
        // lands at 1003.
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            int offset = y * w;
            for (int x = 0; x < w; x++) {
                pixels[offset + x] = result.get(x, y) ? BLACK : WHITE;
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, 500, 0, 0, w, h);
        return bitmap;
    }

}
