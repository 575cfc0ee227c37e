/*
 * Shows a block of rules text and a button that opens a rules link, both filled from the outro of
 * a BlackInfo item. Views are bound in onFinishInflate, so onBind must run after inflation. onBind
 * fills the text and the button and stores the link URL that the click handler later opens through
 * the hosting activity.
 */
package ua.telviro.ui.black;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ua.telviro.R;
import ua.telviro.data.rest.entities.api2.BlackInfoData;
import ua.telviro.data.rest.entities.api2.black.landing.BlackInfoLanding;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.tools.UiUtils;

public class BlackInfoRulesView extends LinearLayout implements BlackInfoView.BindableBlackInfo {

    @BindView(R.id.new_black_rules_content)
    public TextView mRulesContentText;

    @BindView(R.id.button_black_rules)
    public TextView mRulesLinkBtn;

    private String mRulesLink;

    public BlackInfoRulesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlackInfoRulesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    @Override
    public void onBind(BlackInfoData.BlackInfo item) {
        // A null item returns early and leaves whatever the previous bind showed.
        if (item == null) return;

        boolean rulesText = false;

        if (item.getOutro() !=null && item.getOutro().getContent() != null && !item.getOutro().getContent().isEmpty()) {

            // Joins the content lines with newlines, e.g. ["Rule 1", "Rule 2"] becomes "Rule
            // 1\nRule 2".
            StringBuilder sb = new StringBuilder();
            for (String st : item.getOutro().getContent()) {
                if (sb.length() != 0) sb.append("\n");
                sb.append(st);
            }

            mRulesContentText.setText(sb.toString());
            // Visibility follows the joined text, so content made only of empty strings, like
            // [""], still hides the view.
            rulesText = mRulesContentText.getText().length() != 0;
            UiUtils.setVisible(rulesText, mRulesContentText);
        } else {
            UiUtils.hide(mRulesContentText);
        }

        boolean rulesLink = false;

        if (item.getOutro() !=null && item.getOutro().getLink() != null && !TextUtils.isEmpty(item.getOutro().getLink().getUrl())) {

            // Kept for onBlackRulesClicked; the button is shown only if the link also has
            // non-empty text.
            mRulesLink = item.getOutro().getLink().getUrl();

            mRulesLinkBtn.setText(item.getOutro().getLink().getText());
            rulesLink = mRulesLinkBtn.getText().length() != 0;
            UiUtils.setVisible(rulesLink, mRulesLinkBtn);
        } else {
            UiUtils.hide(mRulesLinkBtn);
        }
    }

    /**
     * This overload has no effect, so only BlackInfo data configures this view.
     */
    @Override
    public void onBind(BlackInfoLanding blackInfoLanding) {
    }

    @OnClick(R.id.button_black_rules)
    public void onBlackRulesClicked(){

        // The stored URL is opened with a VIEW intent started from the BaseActivity found for this
        // view's context.
        Intent browseIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(mRulesLink));
        BaseActivity baseActivity = BaseActivity.get(getContext());
        baseActivity.startActivity(browseIntent);
    }
}
