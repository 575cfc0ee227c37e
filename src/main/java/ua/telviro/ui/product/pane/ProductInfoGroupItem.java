/*
 * Shows an information row with a label, an optional description, an optional divider and
 * separator, and an expand arrow. bindView sets the texts and divider, then rotates the arrow when
 * the expanded state changes. Optional views are null-checked before each use, because some
 * layouts omit them.
 */
package ua.telviro.ui.product.pane;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nineoldandroids.animation.ObjectAnimator;

import ua.telviro.R;
import ua.telviro.ui.tools.UiUtils;

public class ProductInfoGroupItem extends LinearLayout{

    @BindView(R.id.info_divider)
    @Nullable
    View divider;

    @BindView(R.id.separator_view)
    @Nullable
    View separatorView;

    @BindView(R.id.text_type)
    TextView textType;

    @BindView(R.id.description)
    @Nullable
    TextView textDescription;

    @BindView(R.id.image_expand)
    View imageExpand;

    /**
     * Starts false. A first bind with isExpanded false therefore runs no animation and leaves the
     * arrow at its layout rotation.
     */
    private boolean expanded;

    public ProductInfoGroupItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    private void setExpanded(boolean expanded){
        // Animates only on a real change, so rebinding with the same state does not spin the arrow
        // again.
        if(this.expanded != expanded){
            this.expanded = expanded;
            // Expanding rotates the arrow from 0 to 180 degrees, and collapsing rotates it back.
            ObjectAnimator.ofFloat(imageExpand, "rotation", expanded ? 0 : 180, expanded ? 180 : 0).start();
        }
    }

    public void bindView(int textResId, int descr, boolean isExpanded){
        // Passes 0 as the description resource, so the description is hidden. The second argument
        // becomes the divider flag: nonzero shows the divider.
        bindView(textResId, 0, descr, isExpanded);
    }

    public void bindView(int textResId, int descrResId, int isShowDivider, boolean isExpanded){
        if(divider != null)
            UiUtils.setVisible(isShowDivider != 0, divider);

        textType.setText(textResId);
        if(textDescription != null) {
            // Only a positive resource id is set and shown. Zero or less hides the description.
            if(descrResId > 0) {
                textDescription.setText(descrResId);
                UiUtils.show(textDescription);
            }else
                UiUtils.hide(textDescription);
        }
        setExpanded(isExpanded);
    }

    public void setLabelText(String text){
        textType.setText(text);
    }

    public void setInfoText(String text){
        if(textDescription != null){
            textDescription.setText(text);
            // Null or empty text hides the description, and any other text shows it.
            UiUtils.setVisible(!TextUtils.isEmpty(text),textDescription);
        }
    }

    public void showSeparateView(){
        if(separatorView != null)
            UiUtils.show(separatorView);
    }

}
