// Stand-in for Google Mobile Ads (no ad server here): the settings for every ad request, which no
// stand-in ad reads.
package com.google.android.gms.ads;

import java.util.List;

public class RequestConfiguration {

	public static class Builder {
		public Builder setTestDeviceIds(List<String> testDeviceIds) {
			return this;
		}

		public RequestConfiguration build() {
			return new RequestConfiguration();
		}
	}
}
