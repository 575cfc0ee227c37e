/*
 * A MaterialTextField whose card runs its own expand and collapse animations between a collapsed
 * and an expanded height read from XML attributes in the constructor. On expand the label shrinks,
 * fades and moves up while the icon and input appear; reduce reverses this. The shared expanded
 * flag makes each call do nothing when the field is already in that state. Taps no longer toggle,
 * so callers must call expand or reduce. After inflation, init binds views, registers the text
 * watcher and can start the field expanded without animation.
 */
package ua.telviro.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.github.florent37.materialtextfield.MaterialTextField;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;

import ua.telviro.R;
import ua.telviro.utils.KeyboardUtils;

public class MKMaterialTextField extends MaterialTextField implements TextWatcher {
    /**
     * Target card height for expand; -1 until initAttributes sets it.
     */
    protected int cardExpandedHeight = -1;
    protected boolean cardDefaultExpanded = false;
    protected int labelTextSize = -1;
    /**
     * Label scale and alpha in the expanded state; both stay 0 if attribute reading fails before
     * they are set.
     */
    protected float labelTextScaleFactor = 0;
    protected float labelTextAlphaFactor = 0;

    public MKMaterialTextField(Context context) {
        super(context);
    }

    public MKMaterialTextField(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MKMaterialTextField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * The passed child is ignored and mk_mtf_layout is added instead.
     */
    @Override
    public void addView(View child) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.mk_mtf_layout, this, false);
        super.addView(view);
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!isExpanded()) {
            s.toString();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void expand() {
        if (!expanded) {
            // Grows from the card's current height, so the card expands smoothly.
            ValueAnimator cardHeightAnimator = ValueAnimator.ofInt(card.getHeight(), cardExpandedHeight);
            // Each frame writes the animated height into the card's layout params and requests
            // layout, for example stepping from 56 to 120 pixels over ANIMATION_DURATION.
            cardHeightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    Integer value = (Integer) animation.getAnimatedValue();
                    card.getLayoutParams().height = value;
                    card.requestLayout();
                }
            });

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setDuration(ANIMATION_DURATION);
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(label, "alpha", labelTextAlphaFactor),
                    ObjectAnimator.ofFloat(label, "scaleX", labelTextScaleFactor),
                    ObjectAnimator.ofFloat(label, "scaleY", labelTextScaleFactor),
                    ObjectAnimator.ofFloat(label, "translationY", -labelTopMargin),
                    ObjectAnimator.ofFloat(image, "alpha", 1),
                    ObjectAnimator.ofFloat(image, "scaleX", 1),
                    ObjectAnimator.ofFloat(image, "scaleY", 1),
                    ObjectAnimator.ofFloat(editTextLayout, "alpha", 1),
                    cardHeightAnimator
            );
            animatorSet.start();
            // A disabled input gets no focus and no keyboard, though the card still expands.
            if (editText.isEnabled()) {
                editText.requestFocus();

                if (OPEN_KEYBOARD_ON_FOCUS) {
                    KeyboardUtils.showSoftKeyboard(editText);
                }
            }
            // Set right after the animation starts, so a second expand while it runs is ignored.
            expanded = true;
        }
    }

    public void init() {
        ButterKnife.bind(this);

        // register this text watcher after MaterialTextField init
        getEditText().addTextChangedListener(this);

        // The input itself stays opaque; its container's alpha alone decides whether it shows, so
        // a collapsed field starts with the container at 0.
        ViewHelper.setAlpha(getEditText(), 1);
        ViewHelper.setAlpha(getEditTextLayout(), cardDefaultExpanded ? 1 : 0);

        if (cardDefaultExpanded) {
            expandWithoutAnimation();
        }
    }

    /**
     * Calls the parent's attribute handling first, then overwrites the collapsed height and reads
     * this class's attributes, each with a resource or literal default. Any exception is printed,
     * and the fields keep whatever values were set before it.
     */
    public void initAttributes(Context context, AttributeSet attrs) {
        super.handleAttributes(context, attrs);

        try {
            TypedArray typedAttributes = context.obtainStyledAttributes(attrs, R.styleable.MaterialTextField);

            cardCollapsedHeight = typedAttributes.getDimensionPixelOffset(
                    1,
                    context.getResources().getDimensionPixelOffset(R.dimen.mtf_cardHeight_initial)
            );
            typedAttributes.recycle();

            typedAttributes = context.obtainStyledAttributes(attrs, R.styleable.MKMaterialTextField);

            cardExpandedHeight = typedAttributes.getDimensionPixelOffset(
                    1,
                    context.getResources().getDimensionPixelOffset(R.dimen.min_button_height)
            );

            cardDefaultExpanded = typedAttributes.getBoolean(
                    0,
                    false
            );

            labelTextSize = typedAttributes.getDimensionPixelOffset(
                    4,
                    context.getResources().getDimensionPixelOffset(R.dimen.text_normal)
            );

            labelTextScaleFactor = typedAttributes.getFloat(
                    3,
                    0.7f
            );

            labelTextAlphaFactor = typedAttributes.getFloat(
                    3,
                    0.4f
            );

            typedAttributes.recycle();

        } catch (Exception e) {
            e.printStackTrace();
        }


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
        if (expanded) {
            // Shrinks from the card's current height to cardCollapsedHeight, updating the layout
            // params each frame as expand does.
            ValueAnimator cardHeightAnimator = ValueAnimator.ofInt(card.getHeight(), cardCollapsedHeight);
            cardHeightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    Integer value = (Integer) animation.getAnimatedValue();
                    card.getLayoutParams().height = value;
                    card.requestLayout();
                }
            });

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setDuration(ANIMATION_DURATION);
            // The label returns to full size at its original position; the icon fades out at 0.4
            // scale and the input container fades to alpha 0.
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(label, "alpha", 1),
                    ObjectAnimator.ofFloat(label, "scaleX", 1),
                    ObjectAnimator.ofFloat(label, "scaleY", 1),
                    ObjectAnimator.ofFloat(label, "translationY", 0),
                    ObjectAnimator.ofFloat(image, "alpha", 0),
                    ObjectAnimator.ofFloat(image, "scaleX", 0.4f),
                    ObjectAnimator.ofFloat(image, "scaleY", 0.4f),
                    ObjectAnimator.ofFloat(editTextLayout, "alpha", 0),
                    cardHeightAnimator
            );
            animatorSet.start();

            if (OPEN_KEYBOARD_ON_FOCUS) {
                KeyboardUtils.hideSoftKeyboard(getContext(), editText);
            }

            // Focus is always cleared here, whereas the keyboard is hidden only when
            // OPEN_KEYBOARD_ON_FOCUS is true.
            editText.clearFocus();
            expanded = false;
        }
    }

    @Override
    public void toggle() {
        // disable toggling on click
    }

    /**
     * Sets the same end state as expand at once, with no animation, focus or keyboard; init uses
     * it when the field is expanded by default.
     */
    private void expandWithoutAnimation() {
        card.getLayoutParams().height = cardExpandedHeight;

        ViewHelper.setAlpha(getEditTextLayout(), 1);
        ViewHelper.setAlpha(getLabel(), labelTextAlphaFactor);
        ViewHelper.setScaleX(getLabel(), labelTextScaleFactor);
        ViewHelper.setScaleY(getLabel(), labelTextScaleFactor);
        ViewHelper.setTranslationY(getLabel(), -labelTopMargin);

        ViewHelper.setAlpha(getImage(), 1);
        ViewHelper.setScaleX(getImage(), 1);
        ViewHelper.setScaleY(getImage(), 1);

        expanded = true;
    }
}
