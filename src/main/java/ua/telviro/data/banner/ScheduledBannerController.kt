/*
 * Filters one banner list by each banner's start and finish time and schedules a reload for the
 * next moment that result would change. Reading availableBanners takes the list for the current
 * type from BannerController, drops banners not yet started or already finished, and may arm a
 * one-shot task on a single-thread scheduler. When the task fires, run asks BannerController to
 * reload. Only one pending task exists at a time, because each new schedule cancels the previous
 * one.
 */
package ua.telviro.data.banner

import ua.telviro.data.rest.entities.api2.Baner
import ua.telviro.utils.ServerDateTimeUtils
import java.util.Date
import java.util.HashSet
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class ScheduledBannerController(
    private val bannerController: BannerController,
    private var type: BannerController.BannerType?
) : Runnable {
    private var schedule: ScheduledFuture<*>? = null
    private val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    val showedBanners: MutableSet<Baner> = HashSet()
    /**
     * A nextUpdate already in the past gives a negative delay, which the scheduler runs at once.
     */
    private fun updateAlarm(nextUpdate: Date) {
        clearUpdateSchedule()
        val delay =
            nextUpdate.time - ServerDateTimeUtils.getCurrentServerCorrectedDateTime()
        schedule = scheduler.schedule(
            this,
            delay,
            TimeUnit.MILLISECONDS
        )
    }

    fun clearUpdateSchedule() {
        // cancel(false) lets a reload that is already running finish.
        schedule?.cancel(false)
        schedule = null
    }

    val availableBanners: List<Baner>
        get() {
            val now = Date(ServerDateTimeUtils.getCurrentServerCorrectedDateTime())
            var nextUpdateDate: Date? = null
            val available = ArrayList(banners)
            for (baner in banners) {
                val startsAt = baner.starts_at
                if (startsAt != null && now.before(startsAt)) {
                    available.remove(baner)
                    // For a banner not yet started, the next change is its start, or its finish if
                    // that is earlier; e.g. starts 10:00, finishes 12:00 gives 10:00.
                    nextUpdateDate = getMinDate(nextUpdateDate, getMinDate(baner.starts_at, baner.finishes_at))
                    continue
                }
                val endsAt = baner.finishes_at
                if (endsAt != null && now.after(endsAt)) {
                    available.remove(baner)
                    continue
                }
                // Active banners contribute their finish time; one with no finish adds nothing, so
                // it never triggers a reload.
                nextUpdateDate = getMinDate(nextUpdateDate, baner.finishes_at)
            }

            // Schedule a reload only if the next change happens within a day
            if (nextUpdateDate != null && nextUpdateDate.before(Date(now.time + TimeUnit.MILLISECONDS.convert(1, TimeUnit.DAYS)))) {
                updateAlarm(nextUpdateDate)
            }
            return available
        }

    val banners: MutableList<Baner>
        get() = bannerController.getBanners(type)

    fun reload() {
        bannerController.reload()
    }

    override fun run() {
        reload()
    }

    /**
     * Changes which list banners and availableBanners read; an already armed reload stays
     * scheduled.
     */
    fun setBannerType(type: BannerController.BannerType?) {
        this.type = type
    }

    companion object {
        /**
         * Null counts as absent: the other date wins, and two nulls give null.
         */
        private fun getMinDate(one: Date?, two: Date?): Date? {
            if (one == null) return two
            if (two == null) return one
            return if (one.after(two)) two else one
        }
    }
}
