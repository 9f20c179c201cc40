/*
 * Represents one product from a search result, serving both as a CartItem and as an Android
 * Parcelable. Most CartItem getters return a stored field directly. getName builds a display name
 * from maker, brand, product and bundle, and getSimpleDescription passes the text through
 * CommonUtils.changeDescription. getIconList derives icons from eventType on each call.
 * writeToParcel and the Parcel constructor handle the same 22 fields in the same order, and the
 * checked flag travels as an int.
 */
package com.selmedor.estimate.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.selmedor.estimate.network.CartItem;
import com.selmedor.estimate.util.Logger;
import com.selmedor.estimate.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchProductItemModel implements CartItem, Parcelable {

    String productSeq;
    String productName;
    String bundleName;
    String imageUrl;
    String minimumPrice;
    String productRegisterAreaGroupSeq;
    String productRegisterAreaGroupName;
    String serviceSectionSeq;
    String serviceSectionName;
    String categorySeq1;
    String categorySeq2;
    String categorySeq3;
    String categorySeq4;
    String makerName;
    String brandName;
    String simpleDescription;
    /**
     * The number of this item in the cart, set through setCartCount and carried through the Parcel
     * as an int.
     */
    int cartCount;
    String linkCategorySeq;
    /**
     * Stored as an int so it can travel through writeInt and readInt alongside the other fields.
     */
    int isChecked = 1;

    String eventType;
    String iconType;
    String iconTitle;

    public String getEventType() {
        return eventType;
    }

    public String getIconTitle() {
        return iconTitle;
    }

    public String getIconType() {
        return iconType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setIconTitle(String iconTitle) {
        this.iconTitle = iconTitle;
    }

    public void setIconType(String iconType) {
        this.iconType = iconType;
    }

    public String getServiceSectionName() {
        return serviceSectionName;
    }

    public String getServiceSectionSeq() {
        return serviceSectionSeq;
    }

    @Override
    public int getCartCount() {
        return cartCount;
    }

    @Override
    public String getCategorySeq1() {
        return categorySeq1;
    }

    @Override
    public String getCategorySeq2() {
        return categorySeq2;
    }

    @Override
    public String getCategorySeq3() {
        return categorySeq3;
    }

    @Override
    public String getCategorySeq4() {
        return categorySeq4;
    }

    @Override
    public String getLinkCategorySeq() {
        return linkCategorySeq;
    }

    @Override
    public String getName() {
        // Joins the non-empty maker and brand names, each followed by a space, then productName,
        // then the bundle in parentheses. For maker "A", an empty brand, product "P" and bundle
        // "B", the result is "A P (B)".
        String name = "";

        if(!TextUtils.isEmpty(makerName)) {
            name += (makerName + " ");
        }
        if(!TextUtils.isEmpty(brandName)) {
            name += (brandName + " ");
        }

        // Appended without a check, so a null productName becomes the text "null" in the result.
        name += productName;

        if(!TextUtils.isEmpty(bundleName)) {
            name += " (" + bundleName + ")";
        }

        return name;
    }

    @Override
    public String getPrice() {
        return minimumPrice;
    }

    /**
     * All three image sizes return the single stored imageUrl, which setProductImageUrl replaces.
     */
    @Override
    public String getProductImageUrlLarge() {
        return imageUrl;
    }

    @Override
    public String getProductImageUrlMedium() {
        return imageUrl;
    }

    @Override
    public String getProductImageUrlSmall() {
        return imageUrl;
    }

    @Override
    public String getProductSeq() {
        return productSeq;
    }

    @Override
    public String getSimpleDescription() {

        // On success the converted text is returned; CommonUtils.changeDescription runs twice,
        // once for the log line and once for the return value. If either call throws, the stack
        // trace is printed and the unconverted simpleDescription is returned.
        try {
            Logger.d("description original=%s, change=%s",
                    simpleDescription, CommonUtils.changeDescription(simpleDescription));
            return CommonUtils.changeDescription(simpleDescription);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return simpleDescription;
    }

    /**
     * Builds a new list on each call from eventType codes: "1" adds an MD_RECOMMEND icon and "5"
     * adds a CARE icon. Any other code, or a null eventType, adds nothing.
     */
    @Override
    public List<IconListItemModel> getIconList() {
        List<IconListItemModel> iconListItemModelList = new ArrayList<>();
        if(eventType == null) {
            return iconListItemModelList;
        }
        // eventType may hold several comma-separated codes
        if(eventType.contains(",")) {
            // split does not trim, so "1, 5" yields " 5", which matches neither code. A repeated
            // code such as "1,1" adds the same icon twice, and "5,1" puts CARE before
            // MD_RECOMMEND.
            String[] strings = eventType.split(",");
            for(int i = 0;i < strings.length;i ++) {
                if (strings[i].equals("1")) {
                    IconListItemModel iconListItemModel = new IconListItemModel();
                    iconListItemModel.setIconType(IconEnum.getValue(IconEnum.MD_RECOMMEND));
                    iconListItemModel.setIconText(IconEnum.getValueOfText(IconEnum.MD_RECOMMEND));

                    iconListItemModelList.add(iconListItemModel);
                }
                if (strings[i].equals("5")) {
                    IconListItemModel iconListItemModel = new IconListItemModel();
                    iconListItemModel.setIconType(IconEnum.getValue(IconEnum.CARE));
                    iconListItemModel.setIconText(IconEnum.getValueOfText(IconEnum.CARE));
                    iconListItemModelList.add(iconListItemModel);
                }
            }
        } else {
            // With no comma the whole string must equal "1" or "5"; the two checks cannot both
            // match.
            if(eventType.equals("1")) {
                IconListItemModel iconListItemModel = new IconListItemModel();
                iconListItemModel.setIconType(IconEnum.getValue(IconEnum.MD_RECOMMEND));
                iconListItemModel.setIconText(IconEnum.getValueOfText(IconEnum.MD_RECOMMEND));
                iconListItemModelList.add(iconListItemModel);
            }
            if (eventType.equals("5")) {
                IconListItemModel iconListItemModel = new IconListItemModel();
                iconListItemModel.setIconType(IconEnum.getValue(IconEnum.CARE));
                iconListItemModel.setIconText(IconEnum.getValueOfText(IconEnum.CARE));
                iconListItemModelList.add(iconListItemModel);
            }
        }

        return iconListItemModelList;

    }

    @Override
    public boolean getChecked() {
        // Only the value 1 counts as checked, so any other int read from a Parcel reads as
        // unchecked.
        return isChecked == 1;
    }

    @Override
    public void setChecked(boolean checked) {
        // Maps true to 1 and false to 0, the only values this setter produces.
        isChecked = checked ? 1 : 0;
    }

    @Override
    public void setCartCount(int cartCount) {
        this.cartCount = cartCount;
    }

    @Override
    public void setLinkCategorySeq(String categoryLink) {
        this.linkCategorySeq = categoryLink;
    }

    @Override
    public void setName(String name) {
        // Replaces productName only, so getName still prefixes any maker and brand names and
        // appends any bundle name to the new value.
        productName = name;
    }

    @Override
    public void setPrice(String price) {
        // Writes the same field that getPrice returns.
        this.minimumPrice = price;
    }

    @Override
    public void setProductImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public void setSimpleDescription(String description) {
        simpleDescription = description;
    }

    @Override
    public void setIconList(List<IconListItemModel> list) {

    }

    /**
     * Writes fields in exactly the order the Parcel constructor reads them. No icon list is
     * written, because getIconList rebuilds it from eventType.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productSeq);
        dest.writeString(productName);
        dest.writeString(bundleName);
        dest.writeString(imageUrl);
        dest.writeString(minimumPrice);
        dest.writeString(productRegisterAreaGroupSeq);
        dest.writeString(productRegisterAreaGroupName);
        dest.writeString(serviceSectionSeq);
        dest.writeString(serviceSectionName);
        dest.writeString(categorySeq1);
        dest.writeString(categorySeq2);
        dest.writeString(categorySeq3);
        dest.writeString(categorySeq4);
        dest.writeString(makerName);
        dest.writeString(brandName);
        dest.writeString(simpleDescription);
        dest.writeInt(cartCount);
        dest.writeString(linkCategorySeq);
        dest.writeInt(isChecked);
        dest.writeString(eventType);
        dest.writeString(iconType);
        dest.writeString(iconTitle);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This is the only constructor declared, so instances here come from a Parcel. It reads values
     * back in writeToParcel order, and the stored int replaces isChecked's initial value of 1.
     */
    protected SearchProductItemModel(Parcel in) {
        productSeq = in.readString();
        productName = in.readString();
        bundleName = in.readString();
        imageUrl = in.readString();
        minimumPrice = in.readString();
        productRegisterAreaGroupSeq = in.readString();
        productRegisterAreaGroupName = in.readString();
        serviceSectionSeq = in.readString();
        serviceSectionName = in.readString();
        categorySeq1 = in.readString();
        categorySeq2 = in.readString();
        categorySeq3 = in.readString();
        categorySeq4 = in.readString();
        makerName = in.readString();
        brandName = in.readString();
        simpleDescription = in.readString();
        cartCount = in.readInt();
        linkCategorySeq = in.readString();
        isChecked = in.readInt();
        eventType = in.readString();
        iconType = in.readString();
        iconTitle = in.readString();
    }

    /**
     * Android looks up this static CREATOR by name to rebuild items from a Parcel, for example
     * when a list of them is read with a typed-list call.
     */
    public static final Creator<SearchProductItemModel> CREATOR = new Creator<SearchProductItemModel>() {
        @Override
        public SearchProductItemModel createFromParcel(Parcel in) {
            return new SearchProductItemModel(in);
        }

        @Override
        public SearchProductItemModel[] newArray(int size) {
            return new SearchProductItemModel[size];
        }
    };
}
