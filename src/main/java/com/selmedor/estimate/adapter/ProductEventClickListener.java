/*
 * Opens the web view for a product event's category when clicked, titled with the app name, and
 * then records an analytics event for the action.
 */
package com.selmedor.estimate.adapter;

import android.app.Activity;
import android.view.View;

import com.selmedor.estimate.R;
import com.selmedor.estimate.data.model.EventListModel;
import com.selmedor.estimate.util.AnalyticsTracker;
import com.selmedor.estimate.util.IntentNavigator;

class ProductEventClickListener implements View.OnClickListener {
	final ProductListAdapter adapter;
	final View view;
	final EventListModel eventModel;

	ProductEventClickListener(ProductListAdapter adapter, EventListModel eventModel, View view) {
		this.adapter = adapter;
		this.eventModel = eventModel;
		this.view = view;
	}

	@Override
	public void onClick(View view) {
		// The launch context comes from the clicked view, while the title string is read through
		// the view given at construction.
		IntentNavigator.startProductEventNewWebViewActivity(
				view.getContext(),
				eventModel.getEventCategorySeq(),
				this.view.getContext().getString(R.string.app_name)
		);
		// The clicked view's context must be an Activity for this cast to succeed.
		AnalyticsTracker.sendEventTracker(((Activity)view.getContext()).getApplication(), R.string.category_event,  R.string.action_product_event, -1);
	}
}
