// Stand-in for Google Mobile Ads (no ad server here): what initialize reports; it holds nothing.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
