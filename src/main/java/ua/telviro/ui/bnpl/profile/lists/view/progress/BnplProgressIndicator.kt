/*
 * Draws a BNPL loan's payment progress as two indicators, one for paid and one for overdue
 * payments, sized from XML attributes. init inflates the layout, binds it and applies the
 * dimensions. Only the two constructors that take attributes call init, so the one-argument
 * constructor leaves binding null, and setProgress then changes only visibility. setProgress turns
 * a per-payment status list into a shared maximum and the two progress values.
 */
package ua.telviro.ui.bnpl.profile.lists.view.progress

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.compose.runtime.internal.StabilityInferred

import com.bank.CollectionUtils2

import ua.telviro.R
import ua.telviro.data.rest.entities.api2.bnpl.profile.lists.BnplProgressEnum
import ua.telviro.databinding.BnplProgressIndicatorBinding

@StabilityInferred(parameters = 0)
class BnplProgressIndicator : FrameLayout {

	var binding: BnplProgressIndicatorBinding? = null

	constructor(context: Context) : super(context)
	constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
		init(attrs)
	}

	constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
		init(attrs)
	}

	fun init(attrs: AttributeSet) {
		LayoutInflater.from(context).inflate(R.layout.bnpl_progress_indicator, this, true)
		binding = BnplProgressIndicatorBinding.bind(this)
		val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BnplProgressIndicator, 0, 0)
		try {
			binding?.run {
				// Index 0 of the styled attributes is read as the indicator size and index 1 as
				// the track thickness. Both fall back to 0 when unset.
				val indicatorSize = typedArray.getDimension(0, 0f).toInt()
				loanProgress.indicatorSize = indicatorSize
				loanProgressExpired.indicatorSize = indicatorSize

				val trackThickness = typedArray.getDimension(1, 0f).toInt()
				loanProgress.trackThickness = trackThickness
				loanProgressExpired.trackThickness = trackThickness
			}
		} finally {
			typedArray.recycle()
		}
	}

	private fun setPaymentsDone(progress: Int) {
		binding?.loanProgress?.progress = progress
	}

	private fun setProgressMax(paymentTotals: Int) {
		binding?.run {
			loanProgress.max = paymentTotals
			loanProgressExpired.max = paymentTotals
		}
	}

	private fun setExpiredData(progress: Int) {
		binding?.loanProgressExpired?.progress = progress
	}

	fun setProgress(progressData: List<BnplProgressEnum?>?) {
		if (progressData.isNullOrEmpty()) {
			visibility = GONE
			return
		} else {
			if (this.visibility == GONE) this.visibility = VISIBLE
			// установка максимума для прогресс бара
			setProgressMax(progressData.size)
			if (progressData.isEmpty()) return

			// последний платёж оплачен — прогресс заполнен полностью
			if (CollectionUtils2.lastOrNull(progressData)?.name == "BNPL_DONE") {
				setPaymentsDone(progressData.size)
				return
			}
			//Платежи
			// получаем позицию последнего оплаченного платежа
			val paymentsDone = progressData.indexOfLast { it?.name == "BNPL_DONE" }
			setPaymentsDone(getProgress(paymentsDone))

			// Просрочка
			// получаем позицию последнего просроченного платежа
			val paymentsLate = progressData.indexOfLast { it?.name == "BNPL_LATE" }
			setExpiredData(getProgress(paymentsLate))
		}
	}

	private fun getProgress(value: Int) = if (value < 0) 0 else value + 1
}
