/*
 * Models a private-brand product as both a CartItem and a Parcelable. The CartItem accessors map
 * onto nested data: the name to productName, the price to goodsInfo's cash low price, categories
 * to linkCategory, images to positions in productInfo's image list, and the short description to
 * the first display list entry. Getters that reach into nested objects catch the failure and
 * return null, "0" or "", while the matching setters have no such guard and throw. The Parcel
 * constructor and writeToParcel must keep the same twelve-field order.
 */
package com.selmedor.estimate.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selmedor.estimate.network.CartItem;
import com.selmedor.estimate.util.Logger;

import java.util.List;

public class PBProductGoodModel implements CartItem, Parcelable {
    String productSeq;      //  "상품Seq",
    String productName; //   "상품명",
    String goodsPrice;  //   "상품 가격",
    String productRegisterAreaSeq;
    List<PrivateBrandGoodsDisplayListItemModel> privateBrandGoodsDisplayList;    //	상품진열
    ProductCategoryModel linkCategory;                // 연동카테고리 정보
    String serviceSectionSeq;     //"서비스구분Seq_Level1",
    int cartCount; // 장바구니에 담은 갯수
    String linkCategorySeq; // 연동카테고리 번호Seq_상품등록 영역
    int isChecked = 1; // 0 : false, 1  : true
    GoodsInfoModel goodsInfo;
    PBProductImageModel productInfo;


    /**
     * Reads fields in exactly the order writeToParcel writes them. Strings, a typed list,
     * parcelables and ints are interleaved, so one mismatch corrupts every field read after it.
     */
    protected PBProductGoodModel(Parcel in) {
        this.productSeq = in.readString();
        this.productName = in.readString();
        this.goodsPrice = in.readString();
        this.productRegisterAreaSeq = in.readString();
        // A null list written by writeTypedList comes back as null here, not empty.
        privateBrandGoodsDisplayList = in.createTypedArrayList(PrivateBrandGoodsDisplayListItemModel.CREATOR);
        // Each nested object is read with its own class's loader so readParcelable can find that
        // class's CREATOR. A null written earlier reads back as null.
        this.linkCategory = in.readParcelable(ProductCategoryModel.class.getClassLoader());
        this.serviceSectionSeq = in.readString();
        this.cartCount = in.readInt();
        this.linkCategorySeq = in.readString();
        this.isChecked = in.readInt();
        this.goodsInfo = in.readParcelable(GoodsInfoModel.class.getClassLoader());
        this.productInfo = in.readParcelable(PBProductImageModel.class.getClassLoader());
    }

    public static final Creator<PBProductGoodModel> CREATOR = new Creator<PBProductGoodModel>() {
        @Override
        public PBProductGoodModel createFromParcel(Parcel in) {
            return new PBProductGoodModel(in);
        }

        @Override
        public PBProductGoodModel[] newArray(int size) {
            return new PBProductGoodModel[size];
        }
    };

    @Override
    public int getCartCount() {
        return cartCount;
    }

    @Override
    public List<IconListItemModel> getIconList() {
        // Icons are not stored for this type: this getter always returns null, and setIconList
        // ignores its argument.
        return null;
    }

    @Override
    public String getCategorySeq1() {
        // A null linkCategory throws inside the try, the trace is printed, and the method falls
        // through to return null. Levels 2 to 4 below follow the same pattern.
        try {
            return linkCategory.getCategorySeq1();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String getCategorySeq2() {
        try {
            return linkCategory.getCategorySeq2();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String getCategorySeq3() {
        try {
            return linkCategory.getCategorySeq3();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String getCategorySeq4() {
        try {
            return linkCategory.getCategorySeq4();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean getChecked() {
        // Stored as an int flag: 1 means checked, and any other value means unchecked. The field
        // starts at 1, but the Parcel constructor replaces it with the value that was read.
        return isChecked == 1;
    }

    @Override
    public String getLinkCategorySeq() {
        return linkCategorySeq;
    }

    @Override
    public String getName() {
        return productName;
    }

    @Override
    public String getPrice() {
        // Returns the cash low price from goodsInfo, not goodsPrice or the card price. A null
        // goodsInfo is logged and gives "0".
        try {
            return goodsInfo.getBuyCashLowPrice();
        } catch (NullPointerException e) {
            Logger.error(e, "error:%s", e.getMessage());
            return "0";
        }
    }

    public List<PrivateBrandGoodsDisplayListItemModel> getPrivateBrandGoodsDisplayList() {
        return privateBrandGoodsDisplayList;
    }

    @Override
    public String getProductImageUrlLarge() {
        try {
            // Images are picked by position: index 2 is large, 1 is medium and 0 is small. A null
            // productInfo, a null list, or a list with fewer than three entries all give null
            // through the broad catch.
            return productInfo.getImage().get(2).getUrl();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String getProductImageUrlMedium() {
        try {
            // Needs at least two images; otherwise it returns null.
            return productInfo.getImage().get(1).getUrl();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String getProductImageUrlSmall() {
        try {
            // Needs at least one image; otherwise it returns null.
            return productInfo.getImage().get(0).getUrl();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String getProductSeq() {
        return productSeq;
    }

    public String getServiceSectionSeq() {
        return serviceSectionSeq;
    }

    @Override
    public String getSimpleDescription() {
        try {
            // Only the first display entry's description is used. A null or empty list gives ""
            // rather than null.
            return privateBrandGoodsDisplayList.get(0).description;
        } catch (NullPointerException | IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void setCartCount(int cartCount) {
        this.cartCount = cartCount;
    }

    @Override
    public void setChecked(boolean checked) {
        // Stores true as 1 and false as 0, matching what getChecked reads.
        isChecked = checked ? 1 : 0;
    }

    @Override
    public void setLinkCategorySeq(String linkCategorySeq) {
        this.linkCategorySeq = linkCategorySeq;
    }

    @Override
    public void setName(String productName) {
        this.productName = productName;
    }

    @Override
    public void setPrice(String productPrice) {
        // Writes the same cash low price that getPrice reads. A null goodsInfo throws
        // NullPointerException here.
        goodsInfo.setBuyCashLowPrice(productPrice);
    }

    @Override
    public void setProductImageUrl(String productImageUrl) {
        // Replaces only the medium image at index 1, the one getProductImageUrlMedium returns. The
        // list must exist and hold at least two entries.
        productInfo.getImage().get(1).setUrl(productImageUrl);
    }

    @Override
    public void setIconList(List<IconListItemModel> iconList) {

    }

    @Override
    public void setSimpleDescription(String simpleDescription) {
        // Writes into the first display entry, the one getSimpleDescription reads. A null or empty
        // list throws.
        privateBrandGoodsDisplayList.get(0).setDescription(simpleDescription);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes twelve fields in the order the Parcel constructor reads them. A field added to
        // the class must be added to both methods at the same position.
        dest.writeString(this.productSeq);
        dest.writeString(this.productName);
        dest.writeString(this.goodsPrice);
        dest.writeString(this.productRegisterAreaSeq);
        dest.writeTypedList(this.privateBrandGoodsDisplayList);
        // The same flags value is passed down to each nested parcelable.
        dest.writeParcelable(this.linkCategory, flags);
        dest.writeString(this.serviceSectionSeq);
        dest.writeInt(this.cartCount);
        dest.writeString(this.linkCategorySeq);
        dest.writeInt(this.isChecked);
        dest.writeParcelable(this.goodsInfo, flags);
        dest.writeParcelable(this.productInfo, flags);
    }
}
