/*
 * Stand-in for MaterialTextField (com.github.florent37:materialtextfield), which no registry
 * serves: a frame that takes the EditText declared inside it in XML, puts it into a card under a
 * label, and shows it collapsed (label only) until tapped; expanding moves the label up and
 * shows the edit text, reducing does the reverse. Subclasses may supply their own card layout by
 * overriding addView(View); its views are found by the ids mtf_card, mtf_label, mtf_image and
 * mtf_editTextLayout.
 */
package com.github.florent37.materialtextfield;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;

public class MaterialTextField extends FrameLayout {

    protected int ANIMATION_DURATION = 300;
    protected boolean OPEN_KEYBOARD_ON_FOCUS = true;

    protected TextView label;
    protected View card;
    protected ImageView image;
    protected EditText editText;
    protected ViewGroup editTextLayout;

    protected int labelTopMargin = -1;
    protected boolean expanded = false;

    protected int labelColor = -1;
    protected int imageDrawableId = -1;
    protected int cardCollapsedHeight = -1;
    protected boolean hasFocus = false;

    public MaterialTextField(Context context) {
        super(context);
        init();
    }

    public MaterialTextField(Context context, AttributeSet attrs) {
        super(context, attrs);
        handleAttributes(context, attrs);
        init();
    }

    public MaterialTextField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        handleAttributes(context, attrs);
        init();
    }

    private void init() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    private int attrId(Context context, String name) {
        return context.getResources().getIdentifier(name, "attr", context.getPackageName());
    }

    /** Reads the mtf_* attributes, found by name among the app's attributes. */
    protected void handleAttributes(Context context, AttributeSet attrs) {
        float density = context.getResources().getDisplayMetrics().density;
        if (cardCollapsedHeight < 0) {
            cardCollapsedHeight = (int) (48 * density);
        }
        if (attrs == null) {
            return;
        }
        // The mtf_* attributes take effect only if the app itself declares attributes of these
        // names, since they are looked up by name in the app's package. An undeclared name
        // resolves to 0 and its attribute is skipped, and if all six are undeclared nothing is
        // read. The library reads them from its own declared attributes.
        String[] names = {"mtf_animationDuration", "mtf_cardCollapsedHeight", "mtf_hasFocus",
                "mtf_image", "mtf_labelColor", "mtf_openKeyboardOnFocus"};
        int[] ids = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            ids[i] = attrId(context, names[i]);
        }
        int[] sorted = ids.clone();
        Arrays.sort(sorted);
        if (sorted[sorted.length - 1] == 0) {
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, sorted);
        try {
            for (int i = 0; i < names.length; i++) {
                if (ids[i] == 0) {
                    continue;
                }
                int index = Arrays.binarySearch(sorted, ids[i]);
                if (!a.hasValue(index)) {
                    continue;
                }
                switch (i) {
                    case 0: ANIMATION_DURATION = a.getInteger(index, ANIMATION_DURATION); break;
                    case 1: cardCollapsedHeight = a.getDimensionPixelOffset(index, cardCollapsedHeight); break;
                    case 2: hasFocus = a.getBoolean(index, false); break;
                    case 3: imageDrawableId = a.getResourceId(index, -1); break;
                    case 4: labelColor = a.getColor(index, -1); break;
                    case 5: OPEN_KEYBOARD_ON_FOCUS = a.getBoolean(index, true); break;
                    default: break;
                }
            }
        } finally {
            a.recycle();
        }
    }

    /** The card the field draws when no subclass gives its own layout. */
    private View defaultCardLayout() {
        // The library inflates its own layout resource for this card. Here it is built in code
        // from plain, unstyled views that carry their names as tags, and find falls back to those
        // tags when no id of that name exists.
        Context context = getContext();
        FrameLayout root = new FrameLayout(context);
        FrameLayout cardView = new FrameLayout(context);
        cardView.setTag("mtf_card");
        TextView labelView = new TextView(context);
        labelView.setTag("mtf_label");
        ImageView imageView = new ImageView(context);
        imageView.setTag("mtf_image");
        FrameLayout editLayout = new FrameLayout(context);
        editLayout.setTag("mtf_editTextLayout");
        cardView.addView(editLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        root.addView(cardView, new LayoutParams(LayoutParams.MATCH_PARENT, cardCollapsedHeight));
        root.addView(labelView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        root.addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        return root;
    }

    private View find(View root, String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        View found = id != 0 ? root.findViewById(id) : null;
        return found != null ? found : root.findViewWithTag(name);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        EditText declared = null;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof EditText) {
                declared = (EditText) getChildAt(i);
                break;
            }
        }
        if (declared == null) {
            return;
        }
        removeView(declared);
        int before = getChildCount();
        addView(defaultCardLayout());
        View layout = getChildCount() > before ? getChildAt(getChildCount() - 1) : this;

        editText = declared;
        card = find(layout, "mtf_card");
        label = (TextView) find(layout, "mtf_label");
        image = (ImageView) find(layout, "mtf_image");
        editTextLayout = (ViewGroup) find(layout, "mtf_editTextLayout");
        if (editTextLayout != null) {
            editTextLayout.addView(editText);
        }

        if (label != null) {
            label.setText(editText.getHint());
            if (labelColor != -1) {
                label.setTextColor(labelColor);
            }
            label.setPivotX(0);
            label.setPivotY(0);
        }
        editText.setHint("");
        if (image != null && imageDrawableId != -1) {
            image.setImageResource(imageDrawableId);
        }
        if (labelTopMargin == -1) {
            labelTopMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
                    getResources().getDisplayMetrics());
        }
        showCollapsed();
        if (hasFocus) {
            expand();
        }
    }

    private void showCollapsed() {
        if (card != null && card.getLayoutParams() != null) {
            card.getLayoutParams().height = cardCollapsedHeight;
        }
        if (editTextLayout != null) {
            editTextLayout.setAlpha(0f);
        }
        if (image != null) {
            image.setAlpha(0f);
            image.setScaleX(0.4f);
            image.setScaleY(0.4f);
        }
    }

    public void toggle() {
        if (expanded) {
            reduce();
        } else {
            expand();
        }
    }

    private ValueAnimator cardHeight(int from, int to) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                card.getLayoutParams().height = (Integer) animation.getAnimatedValue();
                card.requestLayout();
            }
        });
        return animator;
    }

    public void expand() {
        if (expanded || editText == null) {
            return;
        }
        AnimatorSet set = new AnimatorSet();
        set.setDuration(ANIMATION_DURATION);
        int expandedHeight = cardCollapsedHeight + (editTextLayout != null ? Math.max(editTextLayout.getHeight(), editText.getHeight()) : 0);
        set.playTogether(
                ObjectAnimator.ofFloat(label, "alpha", 0.4f),
                ObjectAnimator.ofFloat(label, "scaleX", 0.7f),
                ObjectAnimator.ofFloat(label, "scaleY", 0.7f),
                ObjectAnimator.ofFloat(label, "translationY", -labelTopMargin),
                ObjectAnimator.ofFloat(image, "alpha", 1f),
                ObjectAnimator.ofFloat(image, "scaleX", 1f),
                ObjectAnimator.ofFloat(image, "scaleY", 1f),
                ObjectAnimator.ofFloat(editTextLayout, "alpha", 1f),
                cardHeight(card.getHeight(), Math.max(expandedHeight, card.getHeight())));
        set.start();
        editText.requestFocus();
        if (OPEN_KEYBOARD_ON_FOCUS) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        }
        expanded = true;
    }

    public void reduce() {
        if (!expanded || editText == null) {
            return;
        }
        AnimatorSet set = new AnimatorSet();
        set.setDuration(ANIMATION_DURATION);
        set.playTogether(
                ObjectAnimator.ofFloat(label, "alpha", 1f),
                ObjectAnimator.ofFloat(label, "scaleX", 1f),
                ObjectAnimator.ofFloat(label, "scaleY", 1f),
                ObjectAnimator.ofFloat(label, "translationY", 0f),
                ObjectAnimator.ofFloat(image, "alpha", 0f),
                ObjectAnimator.ofFloat(image, "scaleX", 0.4f),
                ObjectAnimator.ofFloat(image, "scaleY", 0.4f),
                ObjectAnimator.ofFloat(editTextLayout, "alpha", 0f),
                cardHeight(card.getHeight(), cardCollapsedHeight));
        set.start();
        if (OPEN_KEYBOARD_ON_FOCUS) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
        }
        editText.clearFocus();
        expanded = false;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setHasFocus(boolean hasFocus) {
        this.hasFocus = hasFocus;
        if (hasFocus) {
            expand();
        } else {
            reduce();
        }
    }

    public TextView getLabel() {
        return label;
    }

    public View getCard() {
        return card;
    }

    public ImageView getImage() {
        return image;
    }

    public EditText getEditText() {
        return editText;
    }

    public ViewGroup getEditTextLayout() {
        return editTextLayout;
    }
}
