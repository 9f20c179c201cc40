/*
 * Connects the activity's annotated fields and click handlers to views in the inflated layout, and
 * clears them again on unbind. bind runs the parent binder first, then looks up each required view
 * by id and casts it where the field type is narrower than View. The camera and gallery views are
 * stored in fields and also get click listeners, while the item selector and the three remove
 * buttons only get listeners. Each listener is built with this binder and the target; the
 * description strings name onClick as the method they serve. unbind nulls exactly the fields that
 * bind set, after the parent's unbind.
 */
package com.selmedor.estimate.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.ButterKnife;

import com.selmedor.estimate.R;
import com.selmedor.estimate.activity.base.CenterTitleToolBarBaseActivity$$ViewBinder;

public class WriteActivity$$ViewBinder<T extends WriteActivity> extends CenterTitleToolBarBaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The parent binds its own fields first, so base-class views such as the toolbar are set
        // before this class's views.
        super.bind(finder, target, source);
        // findRequiredView fails when the id is absent from the layout; the description string
        // names the field in that failure message.
        target.mRootView = finder.findRequiredView(source, R.id.root_review_layout, "field 'mRootView'");
        target.mScrollView = finder.castView(finder.findRequiredView(source, R.id.scroll_view, "field 'mScrollView'"), R.id.scroll_view, "field 'mScrollView'");
        target.mOrderItem = finder.castView(finder.findRequiredView(source, R.id.item, "field 'mOrderItem'"), R.id.item, "field 'mOrderItem'");
        target.mQuality = finder.castView(finder.findRequiredView(source, R.id.quality, "field 'mQuality'"), R.id.quality, "field 'mQuality'");
        target.mDelivery = finder.castView(finder.findRequiredView(source, R.id.delivery, "field 'mDelivery'"), R.id.delivery, "field 'mDelivery'");
        target.mPrice = finder.castView(finder.findRequiredView(source, R.id.price, "field 'mPrice'"), R.id.price, "field 'mPrice'");
        target.mTitle = finder.castView(finder.findRequiredView(source, R.id.title, "field 'mTitle'"), R.id.title, "field 'mTitle'");
        target.mContent = finder.castView(finder.findRequiredView(source, R.id.content, "field 'mContent'"), R.id.content, "field 'mContent'");
        target.mContentCount = finder.castView(finder.findRequiredView(source, R.id.current_count, "field 'mContentCount'"), R.id.current_count, "field 'mContentCount'");
        target.mThumbnail1 = finder.castView(finder.findRequiredView(source, R.id.thumbnail1, "field 'mThumbnail1'"), R.id.thumbnail1, "field 'mThumbnail1'");
        target.mThumbnail2 = finder.castView(finder.findRequiredView(source, R.id.thumbnail2, "field 'mThumbnail2'"), R.id.thumbnail2, "field 'mThumbnail2'");
        target.mThumbnail3 = finder.castView(finder.findRequiredView(source, R.id.thumbnail3, "field 'mThumbnail3'"), R.id.thumbnail3, "field 'mThumbnail3'");
        target.mThumbnailLayout1 = finder.findRequiredView(source, R.id.thumbnail1_layout, "field 'mThumbnailLayout1'");
        target.mThumbnailLayout2 = finder.findRequiredView(source, R.id.thumbnail2_layout, "field 'mThumbnailLayout2'");
        target.mThumbnailLayout3 = finder.findRequiredView(source, R.id.thumbnail3_layout, "field 'mThumbnailLayout3'");
        target.mThumbnailLayout = finder.findRequiredView(source, R.id.thumbnail_layout, "field 'mThumbnailLayout'");
        target.mGuide1 = finder.castView(finder.findRequiredView(source, R.id.guide1, "field 'mGuide1'"), R.id.guide1, "field 'mGuide1'");
        target.customToast = finder.castView(finder.findRequiredView(source, R.id.customToast, "field 'customToast'"), R.id.customToast, "field 'customToast'");
        target.customToastMsg= finder.castView(finder.findRequiredView(source, R.id.customToastMsg, "field 'customToastMsg'"), R.id.customToastMsg, "field 'customToastMsg'");
        View cameraView;
        // The looked-up view is kept in a local so that the same instance is both cast into the
        // field and given the click listener.
        cameraView = finder.findRequiredView(source, R.id.camera, "field 'mCamera' and method 'onClick'");
        target.mCamera = finder.castView(cameraView, R.id.camera, "field 'mCamera'");
        cameraView.setOnClickListener(new WriteCameraClickForwarder(this, target));
        View galleryView;
        galleryView = finder.findRequiredView(source, R.id.gallery, "field 'mGallery' and method 'onClick'");
        target.mGallery = finder.castView(galleryView, R.id.gallery, "field 'mGallery'");
        galleryView.setOnClickListener(new WriteGalleryClickForwarder(this, target));
        ((View) finder.findRequiredView(source, R.id.item_selector, "method 'onClick'")).setOnClickListener(new WriteItemSelectorClickForwarder(this, target));
        ((View) finder.findRequiredView(source, R.id.remove_thumbnail1, "method 'onClick'")).setOnClickListener(new WriteRemoveThumbnail1ClickForwarder(this, target));
        ((View) finder.findRequiredView(source, R.id.remove_thumbnail2, "method 'onClick'")).setOnClickListener(new WriteRemoveThumbnail2DebounceClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.remove_thumbnail3, "method 'onClick'")).setOnClickListener(new WriteRemoveThumbnail3DebounceClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // The parent clears its fields first; after this, every view field listed here is null
        // until bind runs again.
        super.unbind(target);
        target.mRootView = null;
        target.mScrollView = null;
        target.mOrderItem = null;
        target.mQuality = null;
        target.mDelivery = null;
        target.mPrice = null;
        target.mTitle = null;
        target.mContent = null;
        target.mContentCount = null;
        target.mThumbnail1 = null;
        target.mThumbnail2 = null;
        target.mThumbnail3 = null;
        target.mThumbnailLayout1 = null;
        target.mThumbnailLayout2 = null;
        target.mThumbnailLayout3 = null;
        target.mThumbnailLayout = null;
        target.mGuide1 = null;
        target.customToast = null;
        target.customToastMsg = null;
        target.mCamera = null;
        target.mGallery = null;
    }
}
