/*
 * Response wrapper that returns the list of wish products through the ResponseState getResult
 * override.
 */
package com.selmedor.estimate.data.model;

import java.util.List;

public class WishProductListModel extends ResponseState<List<WishProductModel>> {
	List<WishProductModel> result; 
	
	@Override
	public List<WishProductModel> getResult() {
		return result;
	}
	
}
