// Stand-in for Google Mobile Ads, which is not rebuilt here: only the members this app calls,
// answering each request with a plain placeholder ad through the SDK's own callbacks.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
