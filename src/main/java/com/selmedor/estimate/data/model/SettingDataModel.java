/*
 * A settings response that holds the URL action rules, read through getUrlAction.
 */
package com.selmedor.estimate.data.model;

public class SettingDataModel {
    public UrlActionModel urlAction;

    public UrlActionModel getUrlAction() {
        return urlAction;
    }
}
