/*
 * Supplies the tab pages of the campaigns screen. Tab 0 is the default page, and tabs 1 to n map
 * in order to the category tags read from a content provider. updateCampaignCategories reloads the
 * tags and tells the caller whether the pages must be rebuilt, and
 * initDefaultCampaignCategoriesUrl resolves a pending default tag URL to a tag. instantiateItem
 * binds each CampaignsPageView to its tag and restores list state saved for that page. saveState
 * first asks a weakly held callback to store the current page's state through
 * setSavedInstanceState.
 */
package ua.telviro.ui.campaigns;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.List;

import ua.telviro.R;
import ua.telviro.data.rest.entities.CampaignTags;
import ua.telviro.provider.CampaignTagsProviderContract;
import ua.telviro.ui.view.tabs.BaseTabPageAdapter;

public class CampaignsPageAdapter extends BaseTabPageAdapter {

    private final Context mContext;
    private final String mAllTitle;
    /**
     * This is null when no callback was given, and then saveState returns null.
     */
    private final WeakReference<SaveInstanceStateRequest> mInstanceStateRequest;
    private List<CampaignTags> mCategories;
    private SavedState mSavedState;
    private CampaignTags mDefaultCategoryTag;
    /**
     * It is true only for the first page built, so only that page's initPage call receives true.
     */
    private boolean isFirstInitialization = true;
    /**
     * A pending default tag URL. initDefaultCampaignCategoriesUrl clears it once it matches a tag.
     */
    private String mDefaultCategoryTagUrl;

    public CampaignsPageAdapter(Context context) {
        this(context, null);
    }

    public CampaignsPageAdapter(Context context, SaveInstanceStateRequest saveInstanceStateRequest) {
        mContext = context.getApplicationContext();
        mInstanceStateRequest = saveInstanceStateRequest != null ? new WeakReference<>(saveInstanceStateRequest) : null;
        mAllTitle = context.getString(R.string.all_categories_upper);
    }

    @Override
    public int getCount() {
        // The extra 1 is the leading default page. For example, 3 categories give 4 tabs, and no
        // loaded categories give a single tab.
        return mCategories != null ? mCategories.size() + 1 : 1;
    }

    @Override
    public String getTabTitle(int position) {
        return getTabTitle(position, mAllTitle);
    }

    @Override
    public int getTabLayoutId(int position) {
        return R.layout.campaigns_page_view;
    }

    public int getTabPositionByTagUrl(String tagUrl) {
        if (!TextUtils.isEmpty(tagUrl) && mCategories != null && !mCategories.isEmpty()) {
            // Counting starts at 1 because position 0 is the default page. A case-insensitive
            // match on the second tag returns 2. The result is -1 for an empty URL, no categories
            // or no match.
            int i = 1;
            for (CampaignTags tag : mCategories) {
                if (tagUrl.equalsIgnoreCase(tag.mUrl)) {
                    return i;
                }
                i++;
            }
        }
        return -1;
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        CampaignsPageView view = (CampaignsPageView) super.instantiateItem(container, position);

        SavedState savedState = mSavedState;
        // The saved state applies only to its own position and is then dropped, so later
        // instantiations start fresh.
        if (savedState != null && position == savedState.mSavedPagePosition) {
            view.onRestoreListInstanceState(savedState.mPageParcelable);
            mSavedState = null;
        }

        CampaignTags categoryTag = null;
        // Position 0, or a missing category list, uses the default tag. That tag may be null, and
        // initPage then receives null.
        if (mCategories == null || position == 0) {
            if (mDefaultCategoryTag != null) {
                categoryTag = mDefaultCategoryTag;
            }
        } else {
            categoryTag = mCategories.get(position - 1);
        }
        view.initPage(categoryTag, isFirstInitialization);
        isFirstInitialization = false;
        return view;
    }

    public void setDefaultCampaignCategories(CampaignTags campaignTags) {
        mDefaultCategoryTag = campaignTags;
    }

    public void setDefaultCampaignCategoriesUrl(String tagUrl) {
        mDefaultCategoryTagUrl = tagUrl;
    }

    public String getTabTitle(int position, String allTitle) {
        String title = null;
        if (mCategories == null || position == 0) {
            if (mDefaultCategoryTag != null) {
                title = mDefaultCategoryTag.mName;
            }
        } else {
            title = mCategories.get(position - 1).mName;
        }
        // The title is upper-cased with the default locale. When no name is available, allTitle is
        // returned as given.
        return title != null ? title.toUpperCase() : allTitle;
    }

    @Override
    public Parcelable saveState() {
        // The callback gets the chance to call setSavedInstanceState before mSavedState is
        // returned. If it stores nothing, the earlier value, possibly null, is returned.
        SaveInstanceStateRequest saveInstanceStateRequest = mInstanceStateRequest != null ? mInstanceStateRequest.get() : null;
        if (saveInstanceStateRequest == null) {
            return null;
        } else {
            saveInstanceStateRequest.onRequestSaveInstanceStateEvent();
            return mSavedState;
        }
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        // A state of any other type clears the pending restore.
        mSavedState = state instanceof SavedState ? (SavedState) state : null;
    }

    /**
     * @return true if categories is changed and required to recreate views
     */
    public boolean updateCampaignCategories() {
        ContentResolver cr = mContext.getContentResolver();
        Cursor c = cr.query(CampaignTagsProviderContract.AVAILABLE_LIST_CONTENT_URI, null, null, null, null);
        List<CampaignTags> categoryTags = CampaignTags.listFromCursor(c);
        if (categoryTags != null) {
            // List equality compares the tags element by element, so unchanged content returns
            // false and the pages are kept.
            if (categoryTags.equals(mCategories)) {
                return false;
            } else {
                mCategories = categoryTags;  // update and recreate
                return true;
            }
        } else {
            // When the provider gives no list, existing categories are cleared. Only that change
            // asks for a rebuild.
            if (mCategories != null) {
                mCategories = null; // clear and recreate
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * @return true if default category is found
     */
    public boolean initDefaultCampaignCategoriesUrl() {
        // The provider is queried only while a URL is pending. After a match, the URL is cleared,
        // so later calls return false without a query.
        if (mDefaultCategoryTagUrl != null) {
            ContentResolver cr = mContext.getContentResolver();
            Cursor c = cr.query(CampaignTagsProviderContract.AVAILABLE_LIST_CONTENT_URI, null, null, null, null);
            List<CampaignTags> categoryTags = CampaignTags.listFromCursor(c);
            for (CampaignTags campaignTags : categoryTags) {
                if (mDefaultCategoryTagUrl.equalsIgnoreCase(campaignTags.mUrl)) {
                    mDefaultCategoryTag = campaignTags;
                    mDefaultCategoryTagUrl = null;
                    return true;
                }
            }
        }
        return false;
    }

    public void setSavedInstanceState(Parcelable parcelable, int position) {
        // Replaces any earlier saved state, so only one page's state is kept at a time.
        mSavedState = new SavedState();
        mSavedState.mSavedPagePosition = position;
        mSavedState.mPageParcelable = parcelable;
    }

    public interface SaveInstanceStateRequest {
        void onRequestSaveInstanceStateEvent();
    }

    public static class SavedState implements Parcelable {

        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel source) {
                return new SavedState(source);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

        public int mSavedPagePosition;
        public Parcelable mPageParcelable;

        public SavedState() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order must match the read order in the Parcel constructor.
            dest.writeInt(mSavedPagePosition);
            dest.writeParcelable(mPageParcelable, flags);
        }

        public SavedState(Parcel in) {
            mSavedPagePosition = in.readInt();
            // The nested parcelable is read with the class loader of RecyclerView.LayoutManager,
            // so its class must be reachable through that loader.
            mPageParcelable = in.readParcelable(RecyclerView.LayoutManager.class.getClassLoader());
        }
    }


}
