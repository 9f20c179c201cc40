/*
 * Wraps a push-settings response: resultMessage carries the ResponseState status fields plus a
 * timestamp, and its getResult returns the PushInfoModel held in data.
 */
package com.selmedor.estimate.data.model;

public class PushInfoDataModel {

    ResultMessage resultMessage;

    public ResultMessage getResultMessage() {
        return resultMessage;
    }

    public class ResultMessage extends ResponseState<PushInfoModel> {
        String timestamp;

        @Override
        public PushInfoModel getResult() {
            return data;
        }

        PushInfoModel data;

        public String getTimestamp() {
            return timestamp;
        }
    }
}
