/*
 * Walks Android view hierarchies to find, create and update the analytics record for a view,
 * either because the view itself implements AnalyticsRecordData or through a recorder stored in
 * its mk_analytics tag. Lookups and setters start at the given view and climb through its parents
 * until they find a recorder, reach the root view or hit a parent that is not a View. The create
 * methods attach a new AnalyticsDataRecorder when none exists, using the nearest ancestor's tag
 * record as its parent, and report parents linked later to MKAnalytics.
 */
package ua.telviro.data.analytics

import android.view.View
import android.view.ViewParent
import ua.telviro.R

object MKAnalyticsHelper {
    /**
     * Climbs through parents until a view implements AnalyticsRecordData; the root view or a
     * non-View parent ends the search with null.
     */
    fun getDataRecord(view: View): String? =
        when {
            view is AnalyticsRecordData -> view.record
            view == view.rootView -> null
            view.parent is View -> getDataRecord(view.parent as View)
            else -> null
        }

    fun getTagDataRecord(view: ViewParent?): String? =
        if (view is View) {
            getTagDataRecord(view as View)
        } else {
            null
        }

    /**
     * Checks this view's tag first, then hands off to the ViewParent overload, which ends with
     * null at a non-View parent.
     */
    fun getTagDataRecord(view: View): String? {
        val tagDataRecorder = getTagDataRecorder(view)
        if (tagDataRecorder != null) {
            return tagDataRecorder.record
        }
        return if (view == view.rootView) {
            null
        } else {
            getTagDataRecord(view.parent)
        }
    }

    fun getTagDataRecorder(view: View): AnalyticsRecordData? =
        if (view.getTag(R.id.mk_analytics) is AnalyticsRecordData) {
            view.getTag(R.id.mk_analytics) as AnalyticsRecordData?
        } else {
            null
        }

    fun setDataRecord(view: View, record: String?): String? =
        when {
            // A view with no record yet gets the given one and the setter's result is returned; an
            // existing record is kept and the given record is returned.
            view is AnalyticsRecordData -> if (view.record == null) view.setRecord(record) else record
            view == view.rootView -> null
            view.parent is View -> setDataRecord(view.parent as View, record)
            else -> null
        }

    // Create new if not exist
    fun createTagDataRecorder(view: View, parentRecord: String?): AnalyticsRecordData =
        getTagDataRecorder(view)?.also {
            if (it.getParent() == null && parentRecord != null) {
                it.setParent(parentRecord)
                MKAnalytics.get().updateParent(it.record, parentRecord)
            }
        } ?: AnalyticsDataRecorder(parentRecord).also {
            view.setTag(R.id.mk_analytics, it)
        }

    /**
     * Unlike the other overloads, this one never fills in an existing recorder's parent.
     */
    fun createTagDataRecorder(view: View, parentView: View): AnalyticsRecordData =
        getTagDataRecorder(view) ?: AnalyticsDataRecorder(getTagDataRecord(parentView)).also {
            view.setTag(R.id.mk_analytics, it)
        }

    @JvmStatic
    fun createTagDataRecorder(view: View): AnalyticsRecordData =
        getTagDataRecorder(view)?.also {
            if (it.getParent() == null && view.parent != null) {
                it.setParent(getTagDataRecord(view.parent))
                MKAnalytics.get().updateParent(it.record, it.getParent())
            }
        } ?: AnalyticsDataRecorder(getTagDataRecord(view.parent)).also {
            view.setTag(R.id.mk_analytics, it)
        }

    /**
     * Returns false when there is no recorder or it already has a parent; otherwise returns
     * whatever updateParent returns.
     */
    @JvmStatic
    @JvmOverloads
    fun updateTagDataRecorderParent(view: View, parentView: ViewParent? = view.parent): Boolean =
        getTagDataRecorder(view)?.takeIf { it.getParent() == null }?.let {
            it.setParent(getTagDataRecord(parentView))
            MKAnalytics.get().updateParent(it.record, it.getParent())
        } ?: false

    fun setTagDataRecord(view: View, record: String?): String? {
        val tagDataRecorder = getTagDataRecorder(view)
        if (tagDataRecorder != null) {
            // As in setDataRecord, only an empty record is set, and an existing one is kept.
            return if (tagDataRecorder.record == null) tagDataRecorder.setRecord(record) else record
        }
        return when {
            view == view.rootView -> null
            view.parent is View -> setTagDataRecord(view.parent as View, record)
            else -> null
        }
    }
}
