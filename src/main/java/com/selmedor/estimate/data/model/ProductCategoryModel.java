/*
 * Holds a product's category path of four levels, each with a sequence and a name, plus the
 * product sequence, an originYN flag and productCategorySeq. The public constructor fills only the
 * four sequences and the product sequence. writeToParcel and the Parcel constructor move all
 * eleven strings in one fixed order. ProductListItemModel reads the product sequence and the
 * category sequences through these getters.
 */
package com.selmedor.estimate.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductCategoryModel implements Parcelable {
    /**
     * Names, originYN and productCategorySeq are not parameters, so on an instance built here
     * getCategoryName1 to getCategoryName4, getOriginYN and getProductCategorySeq all return null.
     */
    public ProductCategoryModel(String categorySeq1, String categorySeq2, String categorySeq3, String categorySeq4, String productSeq) {
        this.categorySeq1   = categorySeq1  ;
        this.categorySeq2   = categorySeq2  ;
        this.categorySeq3   = categorySeq3  ;
        this.categorySeq4   = categorySeq4  ;
        this.productSeq     = productSeq    ;
    }

    public static final Creator<ProductCategoryModel> CREATOR = new Creator<ProductCategoryModel>() {
        @Override
        public ProductCategoryModel createFromParcel(Parcel in) { return new ProductCategoryModel(in); }

        @Override
        public ProductCategoryModel[] newArray(int size) { return new ProductCategoryModel[size]; }
    };

    String categoryName1;
    String categoryName2;
    String categoryName3;
    String categoryName4;

    String categorySeq1;
    String categorySeq2;
    String categorySeq3;
    String categorySeq4;

    String productSeq;

    String originYN;
    String productCategorySeq;

    public String getCategoryName1() {
        return categoryName1;
    }

    public String getCategoryName2() {
        return categoryName2;
    }

    public String getCategoryName3() {
        return categoryName3;
    }

    public String getCategoryName4() {
        return categoryName4;
    }

    public String getCategorySeq1() {
        return categorySeq1;
    }

    public String getCategorySeq2() {
        return categorySeq2;
    }

    public String getCategorySeq3() {
        return categorySeq3;
    }

    public String getCategorySeq4() {
        return categorySeq4;
    }

    public String getOriginYN() {
        return originYN;
    }

    public String getProductCategorySeq() {
        return productCategorySeq;
    }

    public String getProductSeq() {
        return productSeq;
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(categorySeq1            );
        dest.writeString(categorySeq2            );
        dest.writeString(categorySeq3            );
        dest.writeString(categorySeq4            );
        dest.writeString(productSeq              );
        dest.writeString(originYN                );
        dest.writeString(categoryName1           );
        dest.writeString(categoryName2           );
        dest.writeString(categoryName3           );
        dest.writeString(categoryName4           );
        dest.writeString(productCategorySeq      );
    }

    /**
     * Mirrors writeToParcel step for step. A new field has to be added at the same position in
     * both methods.
     */
    protected ProductCategoryModel(Parcel in) {
        categorySeq1             = in.readString();
        categorySeq2             = in.readString();
        categorySeq3             = in.readString();
        categorySeq4             = in.readString();
        productSeq               = in.readString();
        originYN                 = in.readString();
        categoryName1            = in.readString();
        categoryName2            = in.readString();
        categoryName3            = in.readString();
        categoryName4            = in.readString();
        productCategorySeq       = in.readString();
    }

}
