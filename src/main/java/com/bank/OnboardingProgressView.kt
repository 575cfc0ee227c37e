/*
 * Fills an onboarding progress strip. It finds the stage that holds the given step, titles the
 * strip for that stage, then inflates one indicator per stage. Earlier stages are filled
 * completely and the current stage is filled by the step's position. With no step id, or when the
 * progress has no stages list, both views are hidden instead.
 */
package com.bank

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.bank.domain.model.onboarding_progress.OnboardingProgress
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.rebbix.telviro.R

public final class OnboardingProgressView {
	companion object {
		@JvmStatic
		public fun bindProgress(layoutInflater: LayoutInflater, progressContainer: LinearLayout, progressTitle: TextView, stepId: String?, onboardingProgress: OnboardingProgress, @ColorInt customColor: Int?) {
			if (stepId != null) {
				ViewUtils.show(progressContainer);
				ViewUtils.show(progressTitle);
				val currStep = onboardingProgress.steps?.firstOrNull { step -> step.id == stepId };
				val currStage = onboardingProgress.stages?.firstOrNull { stage -> currStep?.stageId == stage.id };
				// indexOf returns -1 when no stage matched, and -1 neither equals nor exceeds any
				// index, so in that case no bar is filled.
				val currStageIndex = onboardingProgress.stages?.indexOf(currStage);
				val title = when (currStage?.id) {
					"questionnaire" -> progressTitle.context.getString(R.string.questionnaire_title)
					"brief" -> progressTitle.context.getString(R.string.brief_title)
					"security" -> progressTitle.context.getString(R.string.security_title)
					else -> ""
				}
				progressTitle.text = title;
				val stepsList = onboardingProgress.steps?.filter { step -> step.stageId == currStage?.id }?.sortedWith(StepOrderComparator());
				// Integer division: three steps give 33 per step, so the last step reaches 99, not
				// 100; an empty or missing list gives 0.
				val percentPerStep = stepsList?.size?.takeIf { s -> s > 0 }?.let { s -> 100 / s } ?: 0;
				// Position is one-based: the second of three steps gives (1 + 1) * 33 = 66. A step
				// not in the list has index -1 and gives 0.
				var currProgress = stepsList?.let { steps -> (steps.indexOf(currStep) + 1) * percentPerStep } ?: 0;
				if (currProgress > 100) currProgress = 100;
				// Clearing first keeps repeated binds from stacking extra indicators.
				progressContainer.removeAllViews();
				val stages = onboardingProgress.stages;
				if (stages != null) {
					stages.forEachIndexed { index, _ ->
						val inflatedView = layoutInflater.inflate(R.layout.layout_onboarding_progress, progressContainer, false);
						val pp = inflatedView.findViewById<LinearProgressIndicator>(R.id.percentProgress);
						if (customColor != null) {
							pp.setIndicatorColor(customColor);
						} else {
							pp.setIndicatorColor(
								ContextCompat.getColor(progressContainer.context, R.color.green_new_design)
							);
						}
						// Stages after the current one keep the progress the layout was inflated
						// with.
						if (currStageIndex != null) {
							if (currStageIndex == index) {
								pp.progress = currProgress;
							} else if (currStageIndex > index) {
								pp.progress = 100;
							};
						};
						progressContainer.addView(inflatedView);
					};
					// Returning here skips the hiding at the end.
					return;
				};
			};
			// Without a step or without stages the progress is hidden
			ViewUtils.hide(progressContainer);
			ViewUtils.hide(progressTitle);
		};
	}
}
