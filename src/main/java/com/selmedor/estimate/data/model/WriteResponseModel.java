/*
 * Holds the result and desc strings returned after a write request, with a toString that prints
 * both fields in quotes.
 */
package com.selmedor.estimate.data.model;

/**
 * 글쓸때 응답 모델
 */
public class WriteResponseModel {
	String result;
	String desc;
	
	public String getResult() {
		return result;
	}
	
	public String getDesc() {
		return desc;
	}
	
	@Override
	public String toString() {
		return "WriteResponseModel{" +
		        "result='" + result + '\'' +
		        ", desc='" + desc + '\'' +
		        '}';
	}
}
