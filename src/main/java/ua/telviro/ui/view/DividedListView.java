/*
 * Draws a vertical separator along the right edge of a list, with stroke width and grey color read
 * from resources once in the constructor.
 */
package ua.telviro.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ListView;

import ua.telviro.R;

public class DividedListView extends ListView {
    private final int dividerWidth;
    private final Paint paint;

    public DividedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dividerWidth = (int) getResources().getDimension(R.dimen.divider_width);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(dividerWidth);
        paint.setColor(getResources().getColor(R.color.grey_separator));
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Halving uses integer division: a 100 px canvas with a 3 px divider gives 3 / 2 = 1, so
        // divX = 99.
        float divX = canvas.getWidth() - dividerWidth / 2;
        canvas.drawLine(divX, 0, divX, canvas.getHeight(), paint);
        // The line is painted before the list's own drawing, so whatever that drawing covers lands
        // on top of it.
        super.onDraw(canvas);
    }
}
