/*
 * Wraps RestApi calls for product reviews, questions, comments, votes, complaints and photo
 * uploads, and reports each result to a SuccessCallback. Most methods build an Observable from
 * restApi and pass it to subscribe, which runs the request on the io scheduler and delivers
 * onSuccess or onFailure on the Android main thread. The combined loaders zip two requests into
 * one Pair, and uploadImage defers its size check and re-encoding so that work also runs off the
 * main thread.
 */
package ua.telviro.data.reviews

import android.content.Intent
import android.util.Log
import android.util.Pair
import java.io.File
import java.util.Collections
import rx.Observable
import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import ua.telviro.data.SuccessCallback
import ua.telviro.data.rest.NamedTypedByteArray
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.api2.reviews.Comment
import ua.telviro.data.rest.entities.api2.reviews.CommentList
import ua.telviro.data.rest.entities.api2.reviews.ComplaintResponse
import ua.telviro.data.rest.entities.api2.reviews.Question
import ua.telviro.data.rest.entities.api2.reviews.Review
import ua.telviro.data.rest.entities.api2.reviews.ReviewList
import ua.telviro.data.rest.entities.api2.reviews.ReviewType
import ua.telviro.data.rest.entities.api2.reviews.SupplierReview
import ua.telviro.data.rest.entities.api2.reviews.VoteMap
import ua.telviro.ui.product.AddToWishlistIntentFactory
import ua.telviro.ui.reviews.UploadedPhoto
import ua.telviro.utils.ImageUtils
import ua.telviro.utils.RestUtils

class ReviewController(private val restApi: RestApi) {

    /**
     * True only when both reported sides are at most maxDimension: with 1600, a 1600x900 image
     * passes and a 1601x900 one fails.
     */
    private fun checkDimensions(filePath: String, maxDimension: Int): Boolean {
        val resolution = ImageUtils.getResolution(filePath)

        Log.d("Upload", "Dimensions are %dx%d".format(resolution.first, resolution.second))

        return resolution.first <= maxDimension && resolution.second <= maxDimension
    }


    fun addComment(reviewReference: String, text: String, callback: SuccessCallback<Comment>) =
            subscribe(restApi.addComment(reviewReference, Comment(text)), callback)

    /**
     * Same threading as subscribe, but the callback here is non-null; onCompleted does nothing.
     */
    fun addQuestion(productUuid: String, text: String, callback: SuccessCallback<Question>) {
        restApi.addQuestion(productUuid, Question(text))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Question> {
                    override fun onCompleted() {}
                    override fun onError(e: Throwable) = callback.onFailure(e)
                    override fun onNext(result: Question) = callback.onSuccess(result)
                })
    }

    /**
     * toMutableList copies imageIds, so later changes to the caller's list do not reach the
     * request body.
     */
    fun addReview(productUuid: String, text: String, rating: Int, imageIds: List<String>,
                  callback: SuccessCallback<Review>) =
            subscribe(restApi.addReview(productUuid, Review(text, rating, imageIds.toMutableList())), callback)

    /**
     * Only commentReference picks the target and type is unused; a null reference sends nothing
     * and the callback is never called.
     */
    fun complain(type: ReviewType?, commentReference: String?, callback: SuccessCallback<ComplaintResponse>) {
        commentReference?.let { subscribe(restApi.reviewComplain(it), callback) }
    }

    /**
     * REVIEW goes to the review endpoint and any other type to the question endpoint; voteDown and
     * voteUp follow the same rule, and a null reference does nothing.
     */
    fun deleteVote(type: ReviewType, commentReference: String?, callback: SuccessCallback<Review>) {
        commentReference?.let {
            if (type == ReviewType.REVIEW)
                subscribe(restApi.deleteVoteReview(it), callback)
            else subscribe(restApi.deleteVoteQuestion(it), callback)
        }
    }


    fun getComments(reviewReference: String, beforeReference: String?, callback: SuccessCallback<CommentList>) =
            subscribe(restApi.getComments(reviewReference, beforeReference), callback)

    fun getLandingReviews(reviewApi: String, callback: SuccessCallback<ReviewList<Review>>) =
            subscribe(restApi.getLandingReviews(reviewApi, null), callback)

    fun getQuestions(productUuid: String, callback: SuccessCallback<ReviewList<Question>>) {
        getQuestions(productUuid, null, callback)
    }

    fun getReviews(productUuid: String, callback: SuccessCallback<ReviewList<Review>>) {
        getReviews(productUuid, null, callback)
    }

    /**
     * zip emits a single Pair only after both requests answer; if either fails, onFailure is
     * called once and no Pair arrives.
     */
    fun getReviewsAndQuestions(productUuid: String,
                               callback: SuccessCallback<Pair<ReviewList<Review>, ReviewList<Question>>>) {
        val reviews = restApi.getReviews(productUuid, null)
        val questions = restApi.getQuestions(productUuid, null)
        val combiner = { reviewList: ReviewList<Review>, questionList: ReviewList<Question> -> Pair(reviewList, questionList) }
        val result = Observable.zip(reviews, questions, combiner)
        subscribe (result, callback)
    }

    fun getSupplierReviews(supplier: String, beforeReference: String?, callback: SuccessCallback<ReviewList<SupplierReview>>) =
            subscribe(restApi.getSupplierReviews(supplier, beforeReference), callback)

    /**
     * Reads productUuid from the executor that AddToWishlistIntentFactory builds; no request is
     * made.
     */
    fun parseAuthIntent(intent: Intent): String? {
        val adaptor = AddToWishlistIntentFactory.createExecutor(intent)
        return adaptor.productUuid
    }

    /**
     * Wraps the reference in an immutable one-element list and reuses the list overload.
     */
    fun requestMyVotes(reference: String, callback: SuccessCallback<VoteMap>) =
            requestMyVotes(Collections.singletonList(reference), callback)

    /**
     * U may be a nullable T, so onNext casts unchecked; the cast is erased, and a null result
     * reaches onSuccess as null. With a null callback the request still runs but its result and
     * errors are dropped.
     */
    fun <T, U : T?> subscribe(observable: Observable<U>, callback: SuccessCallback<T>?) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<U> {
                    override fun onCompleted() {}
                    override fun onError(e: Throwable) { callback?.onFailure(e) }
                    override fun onNext(t: U) { @Suppress("UNCHECKED_CAST") callback?.onSuccess(t as T) }
                })
    }

    fun uploadImage(filePath: String, callback: SuccessCallback<UploadedPhoto>) {
        val file = File(filePath)
        // defer moves the dimension check and any bitmap loading to subscription time, which
        // subscribe puts on the io scheduler. Example: a 1200x800 file is sent as is; a 2400x1800
        // file is loaded through ImageUtils.loadBitmapBytes with the 1600 limit and sent as
        // image/jpeg under its original name.
        val result = Observable.defer {
            if (checkDimensions(filePath, MAX_REVIEW_PHOTO_DIMENSION))
                restApi.uploadFile(RestUtils.getTypedFile(file))
            else restApi.uploadFile(
                    NamedTypedByteArray("image/jpeg", file.name, ImageUtils.loadBitmapBytes(filePath, MAX_REVIEW_PHOTO_DIMENSION))
            )
        }
        subscribe(result, callback)
    }

    fun voteDown(type: ReviewType, commentReference: String?, callback: SuccessCallback<Review>) {
        commentReference?.let {
            if (type == ReviewType.REVIEW) {
                subscribe(restApi.downvoteReview(it), callback)
            } else {
                subscribe(restApi.downvoteQuestion(it), callback)
            }
        }
    }

    fun voteUp(type: ReviewType, commentReference: String?, callback: SuccessCallback<Review>) {
        commentReference?.let {
            if (type == ReviewType.REVIEW) {
                subscribe(restApi.upvoteReview(it), callback)
            } else {
                subscribe(restApi.upvoteQuestion(it), callback)
            }
        }
    }


    fun getQuestions(productUuid: String, beforeReference: String?, callback: SuccessCallback<ReviewList<Question>>) =
            subscribe(restApi.getQuestions(productUuid, beforeReference), callback)

    fun getReviews(productUuid: String, beforeReference: String?, callback: SuccessCallback<ReviewList<Review>>) =
            subscribe(restApi.getReviews(productUuid, beforeReference), callback)

    fun requestMyVotes(references: List<String>, callback: SuccessCallback<VoteMap>) =
            subscribe(restApi.getVotes(references), callback)

    /**
     * Same zip pattern as the product overload, but both lists come from the landing endpoints
     * named by reviewApi and questionsApi.
     */
    fun getReviewsAndQuestions(reviewApi: String, questionsApi: String,
                               callback: SuccessCallback<Pair<ReviewList<Review>, ReviewList<Question>>>) {
        val reviews = restApi.getLandingReviews(reviewApi, null)
        val questions = restApi.getLandingQuestions(questionsApi, null)
        val combiner = { reviewList: ReviewList<Review>, questionList: ReviewList<Question> -> Pair(reviewList, questionList) }
        subscribe (Observable.zip(reviews, questions, combiner), callback)

    }

    companion object {
        /**
         * Largest side allowed before uploadImage re-encodes a photo.
         */
        const val MAX_REVIEW_PHOTO_DIMENSION: Int = 1600
    }

}
