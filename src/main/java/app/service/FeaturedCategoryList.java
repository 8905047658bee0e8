/*
 * Turns a FeaturedCategoryListDto into a list entry of view type 2 that holds one
 * FeaturedCategoryItem per featured category, copying the description, the title image and the
 * service list. To parcel itself, ListItem writes its own state first and then the typed category
 * list is appended. The Parcel constructor reads both back in that same order.
 */
package app.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.evdeto.vas.model.remote.dto.FeaturedCategory;
import com.evdeto.vas.model.remote.dto.FeaturedCategoryListDto;

import java.util.ArrayList;

public class FeaturedCategoryList extends ListItem {

    public ArrayList<FeaturedCategoryItem> categories = new ArrayList<>();

    public FeaturedCategoryList(Parcel in) {
        super(in);
        // Must follow super(in), because ListItem's data comes first in the parcel.
        // createTypedArrayList rebuilds each item through FeaturedCategoryItem.CREATOR.
        categories = in.createTypedArrayList(FeaturedCategoryItem.CREATOR);
    }

    public FeaturedCategoryList(FeaturedCategoryListDto featuredCategoryListDto) {
        this.viewType = 2;
        // categoryList and each category's serviceList are iterated without null checks, so the
        // dto must supply both.
        for (FeaturedCategory featuredCategory : featuredCategoryListDto.categoryList) {
            FeaturedCategoryItem featuredCategoryItem = new FeaturedCategoryItem();
            featuredCategoryItem.description = featuredCategory.description;
            featuredCategoryItem.imageUrl = featuredCategory.titleImage;
            featuredCategoryItem.serviceList.addAll(featuredCategory.serviceList);
            categories.add(featuredCategoryItem);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor: the super state first, then the categories.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(categories);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<FeaturedCategoryList> CREATOR = new Parcelable.Creator<FeaturedCategoryList>() {
        @Override
        public FeaturedCategoryList createFromParcel(Parcel in) {
            return new FeaturedCategoryList(in);
        }

        @Override
        public FeaturedCategoryList[] newArray(int size) {
            return new FeaturedCategoryList[size];
        }
    };
}
