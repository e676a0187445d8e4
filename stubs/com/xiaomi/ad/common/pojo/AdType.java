// A plain stand-in for the Mimo ad SDK, which is not rebuilt here: no network and no real ads.
package com.xiaomi.ad.common.pojo;

public enum AdType {
    AD_BANNER, AD_INTERSTITIAL, AD_REWARDED_VIDEO, AD_STANDARD_NEWSFEED, AD_FLOAT_AD
}
