/*
 * Shows male and female choices as a layout. A tap saves the chosen gender through the injected
 * ProfileController and then posts an event that asks for the user info dialog to close. After
 * inflation, the click handlers are bound and the controller is injected from the view scope of
 * the context.
 */
package ua.telviro.ui.profile;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

import ua.telviro.R;
import ua.telviro.data.profile.ProfileController;
import ua.telviro.data.rest.entities.api2.ProfileInfo;
import ua.telviro.facilities.EventBus;

public class GenderSelectDialog extends LinearLayout {

    @Inject
    ProfileController profileController;

    public GenderSelectDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Click binding and injection happen here, after the children exist, and both must finish
        // before any tap can reach the handlers below.
        ButterKnife.bind(this);
        ViewScope.viewScope(getContext())
                .inject(this);
    }

    @OnClick(R.id.male_layout)
    public void onMaleButtonClicked(){
        // The gender is saved before the dismiss event is posted, so the choice is recorded even
        // though the dialog closes.
        profileController.setGender(ProfileInfo.Gender.Male);
        EventBus.postToUi(new InfoView.DismissUserInfoDialog());
    }

    @OnClick(R.id.female_layout)
    public void onFemaleButtonClicked(){
        profileController.setGender(ProfileInfo.Gender.Female);
        EventBus.postToUi(new InfoView.DismissUserInfoDialog());
    }
}
