/*
 * Parcelable holder for one featured category: a description, an image URL and a list of service
 * strings. Fields are written and read in one fixed order, so a category survives being passed
 * through a Parcel.
 */
package app.service;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class FeaturedCategoryItem implements Parcelable {

    public String description;
    public String imageUrl;
    /**
     * Starts as an empty list, so callers can addAll into it right after the no-argument
     * constructor.
     */
    public ArrayList<String> serviceList = new ArrayList<>();

    public FeaturedCategoryItem() {
    }

    /**
     * Reads in exactly the order writeToParcel writes, which is description, imageUrl and then the
     * string list. Changing either side alone misaligns the fields.
     */
    protected FeaturedCategoryItem(Parcel in) {
        description = in.readString();
        imageUrl = in.readString();
        serviceList = in.createStringArrayList();
    }

    public static final Creator<FeaturedCategoryItem> CREATOR = new Creator<FeaturedCategoryItem>() {
        @Override
        public FeaturedCategoryItem createFromParcel(Parcel in) {
            return new FeaturedCategoryItem(in);
        }

        @Override
        public FeaturedCategoryItem[] newArray(int size) {
            return new FeaturedCategoryItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(description);
        dest.writeString(imageUrl);
        dest.writeStringList(serviceList);
    }
}
