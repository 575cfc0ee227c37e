/*
 * Renders the subscription state card from a BlackInfo payload and lets the user resubscribe or
 * start cancellation. onBind picks the first subscription item and a matching buy option, fills
 * title, price, hint and action button from them, and builds the advantages list. setTitle and
 * getEndDate read the mBlackInfo and mSubscribeInfo that onBind has just stored, so they must run
 * after it. A tap on the action button either opens the cancellation-reason screen or sends a
 * resubscribe request; its observer stores the new subscription info and calls onBind again to
 * redraw. Views are bound and RestApi is injected in onFinishInflate.
 */
package ua.telviro.ui.black;

import static ua.telviro.ui.tools.UiUtils.hide;
import static ua.telviro.ui.tools.UiUtils.setVisible;
import static ua.telviro.ui.tools.UiUtils.show;
import static ua.telviro.ui.tools.UiUtils.visible;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import ua.telviro.R;
import ua.telviro.data.rest.RestApi;
import ua.telviro.data.rest.entities.ApiResultError;
import ua.telviro.data.rest.entities.api2.BlackInfoData;
import ua.telviro.data.rest.entities.api2.ProfileInfo;
import ua.telviro.data.rest.entities.api2.RequestReSubscribeBlack;
import ua.telviro.data.rest.entities.api2.ResponseSubscribeInfoBlack;
import ua.telviro.facilities.EventBus;
import ua.telviro.ui.black.cancel.reason.BlackCancellationReasonFragment;
import ua.telviro.ui.black.header.advantages.BlackAdvantagesAdapter;
import ua.telviro.ui.view.ConnectionErrorHandler;
import ua.telviro.utils.DeviceUtils;
import ua.telviro.utils.ResourcesUtils;
import ua.telviro.utils.RestUtils;
import ua.telviro.utils.ServerDateTimeUtils;

import ua.telviro.data.rest.entities.api2.black.landing.BlackInfoLanding;
import ua.telviro.data.rest.entities.api2.black.landing.PageAdvantagesMini;
import unnamed.FragmentGraphHelpers;

public class BlackInfoStateView extends LinearLayout implements BlackInfoView.BindableBlackInfo {

	@Inject
	RestApi mRestApi;

	@BindView(R.id.black_state_title)
	TextView mTitle;

	@BindView(R.id.black_buy_info_description)
	TextView mDescription;

	@BindView(R.id.title_container)
	View titleContainer;

	@BindView(R.id.black_state_discription)
	TextView blackStateDescriptionText;

	@BindView(R.id.black_state_text)
	TextView blackStateText;

	@BindView(R.id.black_state_hint)
	TextView mHint;

	@BindView(R.id.button_black_state_proceed_text)
	TextView mActionBtnText;

	@BindView(R.id.button_black_state_proceed)
	CardView mActionBtn;

	@BindView(R.id.advantages_list_title)
	TextView advantagesListTitle;

	@BindView(R.id.advantages_list)
	RecyclerView advantagesList;

	/**
	 * Last payload passed to onBind; the resubscribe observer mutates it and rebinds from it.
	 */
	private BlackInfoData.BlackInfo mBlackInfo;
	/**
	 * Buy option matching the current subscription type, or the first option when none matches;
	 * null when there are no options.
	 */
	private BlackInfoData.BuyOption mCurrentBlackInfo;

	/**
	 * First subscription item of mBlackInfo, or null when there is none; it decides what the
	 * action button does.
	 */
	ResponseSubscribeInfoBlack.SubscribeInfoBlackItem mSubscribeInfo;

	public BlackInfoStateView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BlackInfoStateView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		// Views must be bound before any onBind touches them, and injection fills the mRestApi
		// that the click handler uses.
		ButterKnife.bind(this);
		ViewScope.viewScope(getContext()).inject(this);
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Paired with the unregister in onDetachedFromWindow, so the view is registered only while
		// attached.
		EventBus.register(this);
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		EventBus.unregister(this);
	}

	/**
	 * Landing payloads are accepted but leave this view unchanged.
	 */
	@Override
	public void onBind(BlackInfoLanding blackInfoLanding) {
	}

	@Override
	public void onBind(BlackInfoData.BlackInfo blackInfo) {

		// A missing payload or profile leaves every view and field as it was.
		if (blackInfo == null || blackInfo.getMProfile() == null) {
			return;
		}
		mBlackInfo = blackInfo;

		ProfileInfo profileInfo = mBlackInfo.getMProfile();
		int loyaltyDaysCount = profileInfo.getLoyaltyDaysCount();

		if (mBlackInfo.getMSubscribeInfo() != null && mBlackInfo.getMSubscribeInfo().getItems() != null && !mBlackInfo.getMSubscribeInfo().getItems().isEmpty()) {
			mSubscribeInfo = mBlackInfo.getMSubscribeInfo().getItems().iterator().next();
		} else {
			mSubscribeInfo = null;
		}

		// Runs after mSubscribeInfo is chosen because the old-version description depends on
		// whether it is active.
		setTitle(mBlackInfo);

		if (mBlackInfo.getBuyOptions() != null && !mBlackInfo.getBuyOptions().isEmpty()) {
			// Defaults to the first option, then prefers one whose item equals the subscription
			// type; e.g. options with items 1 and 2 and a subscription of type 2 select the
			// second.
			mCurrentBlackInfo = mBlackInfo.getBuyOptions().iterator().next();
			if (mSubscribeInfo != null) {
				for (BlackInfoData.BuyOption option : mBlackInfo.getBuyOptions()) {
					if (option.getItem() == mSubscribeInfo.getType()) {
						mCurrentBlackInfo = option;
						break;
					}
				}
			}
		} else {
			mCurrentBlackInfo = null;
		}

		if (mCurrentBlackInfo != null) {

			String price;
			// Old loyalty version profiles get a fixed price text instead of the option price.
			if (mBlackInfo.getMProfile() != null
					&& mBlackInfo.getMProfile().loyalty_version != null
					&& mBlackInfo.getMProfile().loyalty_version == ProfileInfo.LoyaltyVersion.OLD.getValue()) {
				price = "1₴";
			} else {
				price = mCurrentBlackInfo.getPrice();
			}
			// e.g. price "99" and name "month" give "99 / month".
			if (mCurrentBlackInfo.getName() != null) {
				price = new StringBuilder().append(price).append(" / ").
						append(mCurrentBlackInfo.getName()).
						toString();
			}

			if (profileInfo != null
					&& profileInfo.is_staff
					&& profileInfo.loyalty_days != null) {
				try {
					// Staff profiles with a numeric loyalty_days replace the price with a
					// day-count plural; a value that fails to parse keeps the price text built
					// above.
					int days = Integer.parseInt(profileInfo.loyalty_days);

					price = getResources().getQuantityString(
							R.plurals.plurals_campaigns_black_banner_loyalty_days_new,
							days,
							days);
				} catch (Throwable ignored) {
				}
			}
			blackStateText.setText(price);

			// Both a current block and a subscription item are needed, since the format strings
			// and dates come from them.
			if (mBlackInfo.getCurrent() != null && mSubscribeInfo != null) {

				// End date is the corrected current day plus the profile's loyalty days, formatted
				// by the subscription info.
				String endDate = getEndDate(loyaltyDaysCount);
				String nextDate = mBlackInfo.getMSubscribeInfo().getNextSubscribeDate(mSubscribeInfo);

				if (mSubscribeInfo.getActive()) {
					blackStateDescriptionText.setText(R.string.current_nortazo_black);
					// The validity text is a format string filled with the next subscribe date and
					// the end date, in that order.
					mHint.setText(String.format(mBlackInfo.getCurrent().getValidity(), nextDate, endDate));
					show(blackStateText);
					blackStateText.setTextColor(ResourcesUtils.getColor(getContext(), R.color.charcoal_grey_87));
				} else {

					// Inactive subscription: remaining loyalty days are shown as a plural count;
					// without them the unsubscribed message moves into the description and the
					// price line is hidden.
					if (mBlackInfo.getMProfile() != null && mBlackInfo.getMProfile().getLoyaltyDaysCount() > 0) {

						int loyaltyDays = mBlackInfo.getMProfile().getLoyaltyDaysCount();
						blackStateText.setText(getResources().getQuantityString(R.plurals.plurals_black_loyalty_days, loyaltyDays, loyaltyDays));
						mHint.setText(String.format(mBlackInfo.getCurrent().getUnsubscribed(), endDate));
						blackStateText.setTextColor(ResourcesUtils.getColor(getContext(), R.color.black_days_color));
					} else {
						blackStateDescriptionText.setText(String.format(mBlackInfo.getCurrent().getUnsubscribed(), endDate));
						mHint.setText(mCurrentBlackInfo.getHint());
						hide(blackStateText);
					}
				}
				// The hint stays visible only when some branch above gave it non-empty text.
				setVisible(mHint.getText().length() != 0, mHint);
			} else {

				// Without current data or a subscription item there is no hint; the description
				// switches to the current-subscription label only while loyalty days remain.
				hide(mHint);

				if (mBlackInfo != null
						&& mBlackInfo.getMProfile() != null
						&& mBlackInfo.getMProfile().getLoyaltyDaysCount() > 0) {
					blackStateDescriptionText.setText(R.string.current_nortazo_black);

					int loyaltyDays = mBlackInfo.getMProfile().getLoyaltyDaysCount();
					blackStateText.setText(getResources().getQuantityString(R.plurals.plurals_black_loyalty_days, loyaltyDays, loyaltyDays));

					show(blackStateDescriptionText);
				}
			}
		}

		// Button visibility changes only when a subscription item exists; otherwise it keeps its
		// previous state.
		if (mSubscribeInfo != null) {
			if (!mSubscribeInfo.getActive()) {
				if (mCurrentBlackInfo != null) {
					@SuppressWarnings("unused")
					String price = mCurrentBlackInfo.getPrice();
					@SuppressWarnings("unused")
					String time = mCurrentBlackInfo.getName();
				}
				// An inactive subscription offers resubscription, preferring the server label over
				// the local string.
				if (mBlackInfo.getResubscrubeButtonLabel() != null) {
					mActionBtnText.setText(mBlackInfo.getResubscrubeButtonLabel());
				} else {
					mActionBtnText.setText(getResources().getString(R.string.black_details_info_resubscribe_text_with_black));
				}
				show(mActionBtn);
			} else {
				hide(mActionBtn);
			}
		}

		String title = blackInfo.getAdvantagesTitle();
		if (title != null) {
			advantagesListTitle.setText(title);
		}

		List<BlackInfoData.BuyOption> buyOptions = blackInfo.getBuyOptions();
		// The list is built from the first buy option, not mCurrentBlackInfo, and each entry
		// carries only the advantage title; without buy options the list and its title are hidden.
		if (buyOptions != null && !buyOptions.isEmpty()) {
			advantagesList.setLayoutManager(new LinearLayoutManager(getContext()));
			advantagesList.setNestedScrollingEnabled(false);
			BlackAdvantagesAdapter adapter = new BlackAdvantagesAdapter(new java.util.ArrayList<>(blackInfo.getBuyOptions().get(0).getAdvantages().stream().map(a -> new PageAdvantagesMini(null, null, a.getTitle())).collect(java.util.stream.Collectors.toList())));


			advantagesList.setAdapter(adapter);
		} else {
			hide(advantagesList);
			hide(advantagesListTitle);
		}

	}

	/**
	 * Chooses title and description by loyalty version: old uses getIntroForBlack8, new clears
	 * both, and any other or null version uses getIntro.
	 */
	private void setTitle(BlackInfoData.BlackInfo blackInfo) {
		if (blackInfo.getMProfile().loyalty_version != null && blackInfo.getMProfile().loyalty_version == ProfileInfo.LoyaltyVersion.OLD.getValue()) {
			if (mBlackInfo.getIntroForBlack8() != null && mBlackInfo.getIntroForBlack8().getTitle() != null && mBlackInfo.getIntroForBlack8().getTitle().getDescription() != null) {
				mTitle.setText(mBlackInfo.getIntroForBlack8().getTitle().getDescription());
			}
			final StringBuilder sb = new StringBuilder();
			if (mSubscribeInfo != null) {
				if (mSubscribeInfo.getActive() && mBlackInfo.getIntroForBlack8() != null) {
					// Content lines are joined with newlines only for an active subscription;
					// otherwise the description is set empty.
					for (int i = 0; i < mBlackInfo.getIntroForBlack8().getContent().size(); i++) {
						if (i != 0) {
							sb.append("\n");
						}
						sb.append(mBlackInfo.getIntroForBlack8().getContent().get(i));
					}
				}
			}
			mDescription.setText(sb.toString());
		} else if (blackInfo.getMProfile().loyalty_version != null && blackInfo.getMProfile().loyalty_version == ProfileInfo.LoyaltyVersion.NEW.getValue()) {
			mTitle.setText(null);
			mDescription.setText(null);
		} else {
			// When the intro or its title is missing the title is cleared, while the description
			// keeps its previous text unless a new one is present.
			if (mBlackInfo.getIntro() != null) {
				if (mBlackInfo.getIntro().getTitle() != null) {
					mTitle.setText(mBlackInfo.getIntro().getTitle().getProduct());
					String description = mBlackInfo.getIntro().getTitle().getDescription();
					if (description != null) {
						mDescription.setText(description);
					}
				} else {
					mTitle.setText(null);
				}
			} else {
				mTitle.setText(null);
			}
		}
		// Empty text hides each view, so a cleared title or description takes no space.
		setVisible(mTitle.getText().length() != 0, mTitle);
		setVisible(mDescription.getText().length() != 0, mDescription);
		// titleContainer is shown only while the title or the description is visible.
		setVisible(visible(mDescription) || visible(mTitle), titleContainer);
	}

	@OnClick(R.id.button_black_state_proceed)
	public void onBlackStateActionClicked() {

		// Without a subscription item the button opens the cancellation-reason screen; otherwise
		// it sends the subscription type with the inverse of its active flag.
		if (mSubscribeInfo == null) {
			BlackCancellationReasonFragment.Companion.show(getContext());
		} else {
			// The request runs on the io scheduler and delivers results on the main thread, where
			// the observer touches views.
			mRestApi.
					reSubscribeBlack(new RequestReSubscribeBlack(mSubscribeInfo.getType(), !mSubscribeInfo.getActive())).
					subscribeOn(Schedulers.io()).
					observeOn(AndroidSchedulers.mainThread()).
					subscribe(new ReSubscribeBlackObserver());
		}
	}

	private String getEndDate(int loyaltyDays) {

		// Current time is shifted by the server correction and read in the zone from
		// DeviceUtils.getUATimeZone, then loyaltyDays days are added; 0 days yields the corrected
		// current day.
		Date dateEnd = new Date(System.currentTimeMillis() - ServerDateTimeUtils.getClientDateTimeCorrection());
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeZone(DeviceUtils.getUATimeZone());
		calendar.setTime(dateEnd);
		calendar.add(Calendar.DAY_OF_YEAR, loyaltyDays);

		// Reached only when mSubscribeInfo is set, which implies getMSubscribeInfo is non-null.
		return mBlackInfo.getMSubscribeInfo().formatViewDate(calendar.getTime());
	}

	/**
	 * onNext stores the returned subscription info into mBlackInfo and onCompleted rebinds from
	 * it, so the view redraws only after the stream completes without error.
	 */
	public class ReSubscribeBlackObserver implements Observer<ResponseSubscribeInfoBlack> {

		@Override
		public void onCompleted() {
			onBind(mBlackInfo);
		}

		@Override
		public void onError(Throwable e) {
			onSubscribeError(e);
		}

		@Override
		public void onNext(ResponseSubscribeInfoBlack resubscribeBlack) {
			mBlackInfo.setMSubscribeInfo(resubscribeBlack);
		}
	}

	/**
	 * Errors without an API payload go to Crashlytics and the connection error handler; API errors
	 * show a dialog with their text, falling back to a generic message when it is empty. Returns
	 * true only when the API error had its own message.
	 */
	private boolean onSubscribeError(Throwable throwable) {
		boolean defaultError = true;
		ApiResultError apiError = RestUtils.getError(throwable);
		if (apiError == null) {
			FirebaseCrashlytics.getInstance().recordException(throwable);
			ConnectionErrorHandler.show(getContext(), throwable.getMessage());
		} else {
			String message = apiError.toString();
			if (TextUtils.isEmpty(message)) {
				defaultError = true;
				message = getResources().getString(R.string.api_unknown_error);
			} else {
				defaultError = false;
			}
			FragmentGraphHelpers.showMessageDialog(new MaterialDialog.Builder(getContext()),
					R.string.attention,
					message,
					R.string.button_ok);
		}
		return !defaultError;
	}
}
