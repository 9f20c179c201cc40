/*
 * Toggles the FlowImageView's flow direction, logs the change and reapplies the flow through
 * updateFlow.
 */
package com.selmedor.estimate.view;

class ReverseFlowRunnable implements Runnable{
    final FlowImageView imageView;

    ReverseFlowRunnable(FlowImageView imageView){
        this.imageView = imageView;
    }
    @Override
    public void run() {
        // While the view is paused, a run leaves the direction unchanged.
        if (!imageView.paused) {
            imageView.flowPositive =! imageView.flowPositive;
            FlowImageView.log("mReverseFlowRunnable mIsFlowPositive="+ imageView.flowPositive);
            imageView.updateFlow();
        }
    }
}
