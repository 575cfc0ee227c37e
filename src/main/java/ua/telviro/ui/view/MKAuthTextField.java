/*
 * Material-style text field for auth forms that shows a clear button while it holds text.
 * Construction reads card height and label styling attributes; finishing inflation adds the clear
 * button into the card and registers this view as its own text watcher; typing toggles the button,
 * and collapsing is skipped while text remains.
 */
package ua.telviro.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.florent37.materialtextfield.MaterialTextField;

import ua.telviro.R;
import ua.telviro.ui.tools.UiUtils;
import ua.telviro.utils.KeyboardUtils;

public class MKAuthTextField extends MaterialTextField implements TextWatcher {

    /**
     * These initial values stay when attributes are not read, as with the one-argument constructor
     * or a failed read.
     */
    protected int cardExpandedHeight = -1;
    protected boolean cardDefaultExpanded = false;
    protected int labelTextSize = -1;
    protected float labelTextScaleFactor = 0f;
    protected float labelTextAlphaFactor = 0f;

    @BindView(R.id.image_clear)
    ImageView clear;

    public MKAuthTextField(Context context) {
        super(context);
    }

    public MKAuthTextField(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MKAuthTextField(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        initAttributes(context, attrs);
    }

    @Override
    public void addView(View child) {
        // Whatever child is passed is discarded; the auth layout is inflated without attaching and
        // added in its place.
        super.addView(LayoutInflater.from(getContext()).inflate(R.layout.mk_fmt_auth_layout, this, false));
    }

    @Override
    public void afterTextChanged(Editable s) {
        int length = s.length();
        // Example: deleting the last character gives length 0, so the clear button hides.
        UiUtils.setVisible(length != 0, clear);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void init() {
        // The clear layout must be inflated into the card before binding, since image_clear lives
        // in it; calling init twice would register the watcher twice.
        LayoutInflater.from(getContext()).inflate(R.layout.mk_clear_mtf_layout, (ViewGroup) getCard(), true);
        ButterKnife.bind(this);
        getEditText().addTextChangedListener(this);
    }

    public void initAttributes(Context context, AttributeSet attrs) {
        // The library's own attribute handling runs first, then cardCollapsedHeight is set again
        // from index 1 of the same styleable.
        super.handleAttributes(context, attrs);
        try {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaterialTextField);
            cardCollapsedHeight = typedArray.getDimensionPixelOffset(1, context.getResources().getDimensionPixelOffset(R.dimen.mtf_cardHeight_initial));
            typedArray.recycle();
            typedArray = context.obtainStyledAttributes(attrs, R.styleable.MKMaterialTextField);
            // MKMaterialTextField indexes read: 0 default-expanded flag, 1 expanded height, 4
            // label text size, 3 label scale factor.
            cardExpandedHeight = typedArray.getDimensionPixelOffset(1, context.getResources().getDimensionPixelOffset(R.dimen.min_button_height));
            cardDefaultExpanded = typedArray.getBoolean(0, false);
            labelTextSize = typedArray.getDimensionPixelOffset(4, context.getResources().getDimensionPixelOffset(R.dimen.text_normal));
            labelTextScaleFactor = typedArray.getFloat(3, 0.7F);
            labelTextAlphaFactor = typedArray.getFloat(3, 0.4F);
            typedArray.recycle();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.image_clear)
    public void onClearClicked() {
        // Emptying the text fires afterTextChanged, which hides the clear button.
        getEditText().setText("");
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        init();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void reduce() {
        // A field with text stays expanded; only an empty one collapses.
        if (getEditText().getText().length() != 0) {
            return;
        }
        super.reduce();
        // The keyboard is hidden after the field collapses.
        KeyboardUtils.hideSoftKeyboard(getContext(), getEditText());
    }
}
