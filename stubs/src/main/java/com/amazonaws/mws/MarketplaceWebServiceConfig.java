/*
 * Part of stubs/, which replaces the MWS Reports client library that no registry serves.
 */
package com.amazonaws.mws;

/**
 * Where the client sends its calls, and how many threads its asynchronous calls may use.
 */
public class MarketplaceWebServiceConfig {

	private String serviceURL;
	private int maxAsyncThreads = 100;

	public String getServiceURL() {
		return serviceURL;
	}

	public void setServiceURL(String serviceURL) {
		this.serviceURL = serviceURL;
	}

	public int getMaxAsyncThreads() {
		return maxAsyncThreads;
	}

	public void setMaxAsyncThreads(int maxAsyncThreads) {
		this.maxAsyncThreads = maxAsyncThreads;
	}
}
