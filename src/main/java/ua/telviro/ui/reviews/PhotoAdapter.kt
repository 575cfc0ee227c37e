/*
 * Shows review photos in a RecyclerView and draws each row by the kind of ReviewImage it holds: a
 * failed upload, an uploaded photo, or a placeholder that is still uploading. Clicks on the trash,
 * retry and photo views go to the optional Delegate with the row's position at click time. The
 * owner assigns photos and then reports the changed ranges through notifyItemChanges.
 */
package ua.telviro.ui.reviews

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import java.io.File
import jp.wasabeef.glide.transformations.BlurTransformation
import ua.telviro.R
import ua.telviro.data.reviews.RecyclerDataUpdate
import ua.telviro.ui.view.ProgressView
import ua.telviro.utils.ImageUtils

/**
 * readOnly only hides the trash button on uploaded photos; failed uploads still show it so they
 * can be discarded.
 */
class PhotoAdapter(
    private val readOnly: Boolean,
    val delegate: Delegate?,
) : RecyclerView.Adapter<PhotoAdapter.ViewHolder>() {

    /**
     * Assigning a new list does not notify the RecyclerView by itself; callers follow it with
     * notifyItemChanges or another notify call.
     */
    var photos: List<ReviewImage> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val photoView = LayoutInflater.from(parent.context).inflate(R.layout.review_photo, parent, false)
        return ViewHolder(photoView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val photo = photos[position]
        // The position is read when the click happens, so a row moved without rebinding reports
        // its current index.
        holder.trashBin.setOnClickListener {
            val current = holder.adapterPosition
            // NO_POSITION means the holder was removed or the data changed before layout, so the
            // click is dropped.
            if (current != RecyclerView.NO_POSITION) delegate?.onTrashClicked(current)
        }
        when (photo) {
            is UploadError -> {
                // A failed upload shows the blurred local file; DiskCacheStrategy.NONE skips
                // writing a cache copy of that file.
                ImageUtils.getGlide(holder.photo.context)
                    .load(File(photo.imageUri!!))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .centerCrop()
                    .apply(RequestOptions.bitmapTransform(BlurTransformation(20)))
                    .into(holder.photo)
                holder.photo.setBackgroundDrawable(holder.photo.context.resources.getDrawable(R.drawable.upload_error))
                holder.progress.visibility = View.GONE
                // Trash and retry show here whatever readOnly is.
                holder.trashBin.visibility = View.VISIBLE
                holder.retry.visibility = View.VISIBLE
                holder.retry.setOnClickListener {
                    val current = holder.adapterPosition
                    if (current != RecyclerView.NO_POSITION) delegate?.onRetryClicked(current)
                }
                // Holders are recycled, so a listener left by an earlier UploadedPhoto binding
                // must be cleared.
                holder.photo.setOnClickListener(null)
            }
            is UploadedPhoto -> {
                // Each branch sets all three controls' visibility and the background, so nothing
                // carries over from a recycled row.
                loadThumbnail(holder, photo)
                holder.progress.visibility = View.GONE
                holder.trashBin.visibility = if (readOnly) View.GONE else View.VISIBLE
                holder.retry.visibility = View.GONE
                // Clears the error drawable a recycled UploadError row may have set.
                holder.photo.setBackgroundColor(Color.TRANSPARENT)
                holder.photo.setOnClickListener {
                    val current = holder.adapterPosition
                    if (current != RecyclerView.NO_POSITION) delegate?.onPhotoClicked(current)
                }
            }
            is Placeholder -> {
                // A placeholder shows the same blurred local preview plus progress, with no
                // actions until the upload resolves.
                ImageUtils.getGlide(holder.photo.context)
                    .load(File(photo.imageUri!!))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .centerCrop()
                    .apply(RequestOptions.bitmapTransform(BlurTransformation(20)))
                    .into(holder.photo)
                holder.progress.visibility = View.VISIBLE
                holder.trashBin.visibility = View.GONE
                holder.retry.visibility = View.GONE
                holder.photo.setOnClickListener(null)
                holder.photo.setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }

    /**
     * Looks the child views up once per holder so binding does not search the row again.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val photo: ImageView = itemView.findViewById(R.id.photo)
        val progress: ProgressView = itemView.findViewById(R.id.upload_progress)
        val trashBin: ImageView = itemView.findViewById(R.id.delete_photo)
        val retry: ImageView = itemView.findViewById(R.id.retry)
    }

    override fun getItemCount() = photos.size

    /**
     * Every method has an empty default, so implementers override only what they need; each one
     * receives an adapter position.
     */
    interface Delegate {
        fun onTrashClicked(id: Int) {}
        fun onRetryClicked(position: Int) {}
        fun onPhotoClicked(id: Int) {}
    }

    /**
     * Updates are forwarded in list order, so each start index counts against the list as earlier
     * updates left it; other types are ignored.
     */
    fun notifyItemChanges(updates: ArrayList<RecyclerDataUpdate>) {
        updates.forEach {
            when (it.type) {
                RecyclerDataUpdate.Type.INSERTED -> notifyItemRangeInserted(it.start, it.count)
                RecyclerDataUpdate.Type.REMOVED -> notifyItemRangeRemoved(it.start, it.count)
                RecyclerDataUpdate.Type.CHANGED -> notifyItemRangeChanged(it.start, it.count)
                else -> {}
            }
        }
    }

    /**
     * The target is the review_thumbnail_size dimension in pixels; with no thumbnails the original
     * URL is loaded.
     */
    private fun loadThumbnail(holder: ViewHolder, data: UploadedPhoto) {
        val thumbnailSize = holder.photo.context.resources
            .getDimensionPixelSize(R.dimen.review_thumbnail_size)
        val imageUrl: String = if(data.thumbnails != null) {
            getClosestThumbnail(data.thumbnails, thumbnailSize)
        } else {
            data.original
        }
        loadImage(imageUrl, holder.photo)
    }

    /**
     * skipMemoryCache keeps these bitmaps out of memory, while DiskCacheStrategy.DATA keeps the
     * downloaded bytes on disk for reuse.
     */
    private fun loadImage(url: String, view: ImageView) {
        ImageUtils.getGlide(view.context)
            .load(url)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .into(view)
    }
}
