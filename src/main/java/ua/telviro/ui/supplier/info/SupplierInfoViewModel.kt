/*
 * Loads supplier info and supplier reviews and exposes the results, errors and a progress flag as
 * LiveData. The info request runs on the IO scheduler and delivers on the main thread, which is
 * why value is set directly. Reviews go through ReviewController wrapped in a
 * RequestVoteListCallback, and a ShowCommentEvent is posted when reviews exist.
 */
package ua.telviro.ui.supplier.info

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import ua.telviro.data.SuccessCallback
import ua.telviro.data.auth.AuthController
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.api2.reviews.SupplierReview
import ua.telviro.data.rest.entities.api2.supplier.SupplierInfoResponse
import ua.telviro.data.reviews.ExtendedReviewList
import ua.telviro.data.reviews.RequestVoteListCallback
import ua.telviro.data.reviews.ReviewController
import ua.telviro.facilities.EventBus

class SupplierInfoViewModel constructor(
        val restApi: RestApi,
        val reviewController: ReviewController,
        val authController: AuthController
): ViewModel(){


    /**
     * LiveData keeps only its latest value, so an observer added later receives the most recent
     * error again.
     */
    private val notifyError = MutableLiveData<Throwable>()
    fun showError(): LiveData<Throwable> = notifyError

    private val supplierInfo = MutableLiveData<SupplierInfoResponse>()
    fun getSupplierInfo(): LiveData<SupplierInfoResponse> = supplierInfo

    private val supplierReviews = MutableLiveData<ExtendedReviewList<SupplierReview>>()
    fun getSupplierReview(): LiveData<ExtendedReviewList<SupplierReview>> = supplierReviews

    private val showProgressView = MutableLiveData<Boolean>()
    fun isShowProgressView(): LiveData<Boolean> = showProgressView

    fun getSupplierInfoApi(slug: String?) {

        // A null or empty slug makes no request and leaves the progress flag unchanged.
        if(!slug.isNullOrEmpty()){
            showProgressView.value = true

            restApi.getSupplierInfo(slug, 1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<SupplierInfoResponse>{

                        override fun onCompleted() {

                        }

                        // The progress flag is cleared before the error is published, so observers
                        // see loading stop on failure too.
                        override fun onError(e: Throwable) {
                            showProgressView.value = false
                            notifyError.value = e
                        }

                        // The data is set before the progress flag is cleared, so observers see
                        // the new info first.
                        override fun onNext(supplierInfoResponse: SupplierInfoResponse) {
                            supplierInfo.value = supplierInfoResponse
                            showProgressView.value = false
                        }

                    })
        }
    }


    fun getSupplierReviews(supplierName: String?, beforeReference: String?){
        // A null or empty supplier name requests nothing. beforeReference, which may be null, is
        // passed through to ReviewController.
        if(!supplierName.isNullOrEmpty()){
            reviewController.getSupplierReviews(supplierName, beforeReference,
                    RequestVoteListCallback(authController, reviewController,
                            object : SuccessCallback<ExtendedReviewList<SupplierReview>>() {

                                override fun onSuccess(result: ExtendedReviewList<SupplierReview>) {
                                    // The event is posted only when the list has reviews, but the
                                    // result is published either way, empty lists included.
                                    if (result.reviewList.isNotEmpty()) {
                                        EventBus.postToUi(SupplierInfoView.Companion.ShowCommentEvent())
                                    }

                                    supplierReviews.value = result
                                }
                            })
            )
        }
    }



}
