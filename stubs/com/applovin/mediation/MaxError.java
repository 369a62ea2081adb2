// Stand-in for the AppLovin MAX SDK, which is not rebuilt here: only the members this app calls,
// answering each request with a plain placeholder ad through the SDK's own callbacks.
package com.applovin.mediation;

public interface MaxError {
    String getMessage();
}
