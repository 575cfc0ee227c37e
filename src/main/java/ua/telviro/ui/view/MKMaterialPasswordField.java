/*
 * A MaterialTextField for passwords, with a toggle icon that switches the text between hidden and
 * shown. After inflation, init adds the password layout to the card, binds the icon and its click
 * handler, sets the hidden-password input type and registers the field as its own text watcher.
 * Afterwards expand, reduce and beforeTextChanged show or hide the icon, but leave it alone when
 * it is GONE.
 */
package ua.telviro.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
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
import ua.telviro.utils.KeyboardUtils;
import ua.telviro.utils.ResourcesUtils;

public class MKMaterialPasswordField extends MaterialTextField implements TextWatcher {
    @BindView(R.id.image_visibility) ImageView visible;

    /**
     * Stays false until the first beforeTextChanged or expand call, so the very first text change
     * cannot reveal the icon.
     */
    private boolean isInit = false;

    public MKMaterialPasswordField(Context context) {
        super(context);
    }

    public MKMaterialPasswordField(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MKMaterialPasswordField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The passed child is ignored; the field's own layout is inflated and added in its place.
     */
    @Override
    public void addView(View child) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.mk_fmt_auth_layout, this, false);
        super.addView(view);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // The icon reappears when the text changes from empty while the field is expanded.
        if (s.length() == 0 && isExpanded()) {
            if (isInit) {
                visible.setVisibility(VISIBLE);
            }
        }
        isInit = true;
    }

    @Override
    public void expand() {
        super.expand();
        if (visible.getVisibility() != View.GONE) {
            visible.setVisibility(VISIBLE);
        }
        isInit = true;
    }

    public void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.mk_password_mtf_layout, (ViewGroup) getCard(), true);
        ButterKnife.bind(this);

        // re-register this text watcher after MaterialTextField init
        getEditText().removeTextChangedListener(this);
        getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD); // password input type
        // Removing before adding means a repeated init still leaves only one registration of this
        // watcher.
        getEditText().addTextChangedListener(this);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        init();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @OnClick(R.id.image_visibility)
    public void onVisibleClicked() {
        // Compares the whole input type, so any extra flag makes the check fail and the click
        // switches to the hidden form.
        if (getEditText().getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) { // password invisible
            visible.setImageDrawable(ResourcesUtils.getDrawable(getContext(), R.drawable.ic_visibility_off));
            getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD); // password visible
        } else {
            visible.setImageDrawable(ResourcesUtils.getDrawable(getContext(), R.drawable.ic_visibility));
            getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }

        //set cursor on last text symbol
        getEditText().setSelection(getEditText().getText().length());
    }

    @Override
    public void reduce() {
        super.reduce();
        // The keyboard is hidden after the field collapses.
        KeyboardUtils.hideSoftKeyboard(getContext(), getEditText());
        // A GONE icon stays GONE; otherwise it becomes INVISIBLE and keeps its space in the
        // layout.
        if (visible.getVisibility() != View.GONE) {
            visible.setVisibility(INVISIBLE);
        }
    }
}
