/*
 * A plain View with no drawing or behavior of its own. Its four constructors match the standard
 * View ones, so it can be created from code or from a layout.
 */
package ua.telviro.ui.product.pane;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class Stub extends View {

  public Stub(Context context) {
    super(context);
  }

  public Stub(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public Stub(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public Stub(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

}
