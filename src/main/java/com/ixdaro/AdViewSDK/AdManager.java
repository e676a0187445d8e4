/*
 * Wraps the Mimo ad SDK for a Unity activity through one shared instance that owns banner,
 * interstitial, reward video, native and float ad workers. initAd starts the SDK, and its success
 * callback sets isInit and posts a message to a Handler, which then creates and loads all five
 * workers. Until then every public show or hide call returns early, though showBanner remembers
 * the request. Interstitial and reward video shows store a single AdCallbBack, which the SDK
 * listeners later call with onStart and onFinish and then clear.
 */
package com.ixdaro.AdViewSDK;

import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.miui.zeus.mimo.sdk.MimoSdk;
import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.miui.zeus.mimo.sdk.ad.FloatAd;
import com.miui.zeus.mimo.sdk.ad.IAdWorker;
import com.miui.zeus.mimo.sdk.ad.IRewardVideoAdWorker;
import com.miui.zeus.mimo.sdk.api.IMimoSdkListener;
import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.miui.zeus.mimo.sdk.listener.MimoRewardVideoListener;
import com.unity3d.player.UnityPlayer;
import com.xiaomi.ad.common.pojo.AdType;
import com.ixdaro.NativeUtil;

import org.json.JSONObject;

public class AdManager {

    /**
     * Becomes true only in the SDK success callback and is never reset. Public methods check it
     * first, so initAd can be retried after a failed init but does nothing after a successful one.
     */
    public boolean isInit = false;
    /**
     * Message code posted by the init success callback and matched by the Handler before any
     * worker is created.
     */
    private static final int MSG_AD_INIT = 110;

    private IAdWorker mBannerAd;
    private IAdWorker mInterstitialAd;
    private IRewardVideoAdWorker mRewardVideoAd;
    private IAdWorker mNativeAd;
    private IAdWorker mFloatAd;

    /**
     * Created in initAd with no explicit Looper, so it binds to the calling thread's Looper, and
     * the workers are built on that thread rather than inside the SDK callback.
     */
    private Handler mHandler;

    private static AdManager _ins;
    /**
     * Holds the latest show or hide intent even before init, so loadBannerAds can replay a banner
     * request made too early.
     */
    private boolean isTryShowBanner = false;

    /**
     * Creates the shared instance on the first call and returns that same instance on every later
     * call.
     */
    public static AdManager ins(){
        if(_ins == null){
            _ins = new AdManager();
        }
        return _ins;
    }


    public void initAd() {
        if(isInit){
            return;
        }
        // Loads run in this order with the banner first, and each loader catches its own
        // exceptions, so one failing loader does not stop the next.
        mHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == MSG_AD_INIT){
                    loadBannerAds();
                    loadInterAds();
                    loadRewardAds();
                    loadFloatAds();
                    loadNativeAds();
                }
            }
        };
        MimoSdk.setEnableUpdate(true);
        MimoSdk.init(UnityPlayer.currentActivity, "YOUR_APP_ID", "fake_app_key", "fake_app_token", new IMimoSdkListener() {
            @Override
            public void onSdkInitSuccess() {
                // The flag must be set before posting, because every load method returns early
                // while isInit is false.
                isInit = true;
                Message message = Message.obtain();
                message.what = MSG_AD_INIT;
                mHandler.sendMessage(message);
            }

            @Override
            public void onSdkInitFailed() {
            }
        });
    }

    public void onDestroy(){
        if(!isInit){
            return;
        }
        // All recycles share one try block, so an exception at any step skips the workers after
        // it.
        try{
            mBannerAd.recycle();
            mInterstitialAd.recycle();
            mRewardVideoAd.recycle();
            // Cleared after the reward worker is recycled, so a later isVideoReady can start a
            // fresh load.
            isVideoLoading = false;
            mNativeAd.recycle();
            mFloatAd.recycle();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void showBanner() {
        // The intent is set before the isInit check, so a call made before init is replayed by
        // loadBannerAds once the banner worker exists.
        isTryShowBanner = true;
        if(!isInit){
            return;
        }
        try {
            // The container built in loadBannerAds is made visible before loading, since that
            // method adds it hidden.
            mBannerView.setVisibility(View.VISIBLE);
            mBannerAd.loadAndShow("YOUR_BANNER_POSITION_ID");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideBanner(){
        // Clears the intent, then hides the container and recycles the worker; the next showBanner
        // loads and shows again.
        isTryShowBanner = false;
        if(!isInit){
            return;
        }
        try {
            mBannerView.setVisibility(View.GONE);
            mBannerAd.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A single slot shared by interstitial and reward video. A newer show call replaces the stored
     * callback, and the listeners clear it after onFinish so each callback finishes once.
     */
    private AdCallbBack adCallbBack;
    public interface AdCallbBack{
        void onStart(JSONObject data);
        void onFinish(JSONObject data);
    }
    public void showInter(AdCallbBack adCallbBack){
        if(!isInit){
            return;
        }
        // The callback is stored even when nothing is shown yet, so it stays in the slot until an
        // ad presents or a later show call replaces it.
        this.adCallbBack = adCallbBack;
        try {
            if (mInterstitialAd.isReady()) {
                mInterstitialAd.show();
            } else {
                // When the ad is not ready this call only loads it; the caller must call showInter
                // again to show it.
                mInterstitialAd.load("YOUR_INTERSTITIAL_POSITION_ID");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /** Set when a reward video load starts and cleared when it loads, fails or is recycled. */
    private boolean isVideoLoading = false;
    public boolean isVideoReady(){
        if(!isInit || mRewardVideoAd == null){
            return false;
        }
        // When the video is not ready and no load is under way, this check also recycles the
        // worker and starts a new load. The returned value is the readiness from before that reload.
        boolean isReady = mRewardVideoAd.isReady();
        if (!isReady && !isVideoLoading) {
            try {
                mRewardVideoAd.recycle();
                isVideoLoading = true;
                mRewardVideoAd.load();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isReady;
    }
    /**
     * The callback is stored before the readiness check. For example, a first call with no video
     * loaded and no load running gets false from isVideoReady, which starts a load, so nothing
     * shows; a call after onAdLoaded shows the video.
     */
    public void showVideo(AdCallbBack adCallbBack){
        if(!isInit){
            return;
        }
        this.adCallbBack = adCallbBack;
        if (isVideoReady()) {
            try {
                mRewardVideoAd.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Set true by the native listener's onAdLoaded and set false at each new native load.
     */
    private boolean isNativeAdReady = false;
    public void showNative(final ViewGroup nativeView){
        if(!isInit){
            return;
        }
        // Does nothing until a native ad has loaded, so early calls are dropped rather than
        // queued.
        if(!isNativeAdReady){
            return;
        }
        try {
            // The caller's group is kept so hideNative can hide it and later reload.
            mNativeView = nativeView;
            mNativeView.setVisibility(View.VISIBLE);
            mNativeView.addView(mNativeAd.updateAdView(null, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void hideNative(){
        if(!isInit){
            return;
        }
        // Acts only after a successful showNative. It hides the group, passes it to
        // NativeUtil.removeSelfFromParent and forgets it, then recycles and reloads the worker, so
        // the next show waits for onAdLoaded.
        if(mNativeView != null){
            mNativeView.setVisibility(View.GONE);
            NativeUtil.removeSelfFromParent(mNativeView);
            mNativeView = null;
            try{
                mNativeAd.recycle();
                isNativeAdReady = false;
                mNativeAd.load("YOUR_NATIVE_POSITION_ID");
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Full-width banner container with content height, anchored bottom center over the activity
     * content and hidden until showBanner.
     */
    private ViewGroup mBannerView;
    private void loadBannerAds() {
        if(!isInit){
            return;
        }
        try {
            mBannerView = new FrameLayout(UnityPlayer.currentActivity);
            FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            frameParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
            UnityPlayer.currentActivity.addContentView(mBannerView, frameParams);
            mBannerView.setVisibility(View.GONE);

            mBannerAd = AdWorkerFactory.getAdWorker(UnityPlayer.currentActivity, mBannerView, new MimoAdListener() {
                @Override
                public void onStimulateSuccess() {

                }

                @Override
                public void onAdPresent() {
                }

                @Override
                public void onAdClick() {
                }

                @Override
                public void onAdDismissed() {
                }

                @Override
                public void onAdFailed(String s) {
                }

                @Override
                public void onAdLoaded(int size) {
                }
            }, AdType.AD_BANNER);
            // Replays a showBanner call made before init, now that the worker exists.
            if(isTryShowBanner){
                showBanner();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadInterAds() {
        if(!isInit){
            return;
        }
        try {
            // Centered container added over the activity content for the interstitial worker to
            // draw into.
            FrameLayout container = new FrameLayout(UnityPlayer.currentActivity);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            UnityPlayer.currentActivity.addContentView(container, params);
            mInterstitialAd = AdWorkerFactory.getAdWorker(UnityPlayer.currentActivity, container, new MimoAdListener() {
                @Override
                public void onStimulateSuccess() {

                }

                @Override
                public void onAdPresent() {
                    if(adCallbBack != null){
                        adCallbBack.onStart(new JSONObject());
                    }
                }

                @Override
                public void onAdClick() {
                }

                @Override
                public void onAdDismissed() {
                    // The next interstitial is loaded before the callback finishes, so a later
                    // showInter can find it ready.
                    try {
                        mInterstitialAd.load("YOUR_INTERSTITIAL_POSITION_ID");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if(adCallbBack != null){
                        adCallbBack.onFinish(new JSONObject());
                        adCallbBack = null;
                    }
                }

                @Override
                public void onAdFailed(String s) {
                }

                @Override
                public void onAdLoaded(int size) {

                }
            }, AdType.AD_INTERSTITIAL);
            // Initial load, so the first showInter after init can show at once.
            mInterstitialAd.load("YOUR_INTERSTITIAL_POSITION_ID");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadRewardAds() {
        if(!isInit){
            return;
        }
        try {
            // The position id is given when the worker is created, which is why every later load
            // takes no arguments.
            mRewardVideoAd = AdWorkerFactory.getRewardVideoAdWorker(UnityPlayer.currentActivity, "YOUR_REWARD_VIDEO_POSITION_ID", AdType.AD_REWARDED_VIDEO);
            mRewardVideoAd.setListener(new MimoRewardVideoListener() {
                @Override
                public void onAdDismissed() {
                    try {
                        mRewardVideoAd.recycle();
                        // Set before loading so isVideoReady does not start a second load while
                        // this one runs.
                        isVideoLoading = true;
                        mRewardVideoAd.load();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A video closed before it completed still ends, without Status true.
                    if(adCallbBack != null){
                        adCallbBack.onFinish(new JSONObject());
                        adCallbBack = null;
                    }
                }

                @Override
                public void onVideoPause() {
                }

                @Override
                public void onAdLoaded(int i) {
                    // Clears the loading flag; onAdFailed clears it too, so the next isVideoReady
                    // retries the load.
                    isVideoLoading = false;
                }

                @Override
                public void onStimulateSuccess() {

                }

                @Override
                public void onAdPresent() {
                }

                @Override
                public void onAdClick() {
                }

                @Override
                public void onAdFailed(String s) {
                    isVideoLoading = false;
                }

                @Override
                public void onVideoComplete() {
                    if(adCallbBack != null){
                        JSONObject jsonObject = new JSONObject();
                        try{
                            // Only a completed video reports Status true. The callback is then
                            // cleared, so the dismissal that follows does not finish it again.
                            jsonObject.put("Status", true);
                        }
                        catch (Exception e){
                            e.printStackTrace();
                        }
                        adCallbBack.onFinish(jsonObject);
                        adCallbBack = null;
                    }
                }

                @Override
                public void onVideoStart() {
                    // Playback start reports onStart with an empty object but keeps the callback,
                    // which onVideoComplete or onAdDismissed later finishes.
                    if(adCallbBack != null){
                        adCallbBack.onStart(new JSONObject());
                    }
                }
            });
            // Set before the first load, matching the flag rule that isVideoReady relies on.
            isVideoLoading = true;
            mRewardVideoAd.load();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private ViewGroup mNativeView;
    private void loadNativeAds() {
        if(!isInit){
            return;
        }
        try {
            // This container is never attached to a view; showNative adds the worker's built view
            // to the caller's group.
            FrameLayout container = new FrameLayout(UnityPlayer.currentActivity);
            isNativeAdReady = false;
            mNativeAd = AdWorkerFactory.getAdWorker(UnityPlayer.currentActivity, container, new MimoAdListener() {

                @Override public void onStimulateSuccess() {

                }

                @Override
                public void onAdPresent() {
                }

                @Override
                public void onAdClick() {
                }

                @Override
                public void onAdDismissed() {
                }

                @Override
                public void onAdFailed(String s) {
                }

                @Override
                public void onAdLoaded(int size) {
                    // Marks the native ad as showable; showNative returns early until this runs.
                    isNativeAdReady = true;
                }
            }, AdType.AD_STANDARD_NEWSFEED);
            mNativeAd.load("YOUR_NATIVE_POSITION_ID");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadFloatAds() {
        if(!isInit){
            return;
        }
        try {
            // The float worker uses the window's decor view as its parent, so the ad sits over the
            // whole window rather than the content area.
            ViewGroup root = (ViewGroup) UnityPlayer.currentActivity.getWindow().getDecorView();
            mFloatAd = AdWorkerFactory.getAdWorker(UnityPlayer.currentActivity, root, new MimoAdListener() {
                @Override
                public void onStimulateSuccess() {

                }

                @Override
                public void onAdPresent() {

                }

                @Override
                public void onAdClick() {

                }

                @Override
                public void onAdDismissed() {

                }

                @Override
                public void onAdFailed(String s) {

                }

                @Override
                public void onAdLoaded(int i) {

                }
            }, AdType.AD_FLOAT_AD);
            // Gravity is set on FloatAd before loadAndShow, and the float ad is shown right at
            // init with no separate show call.
            FloatAd.setGravity(Gravity.TOP | Gravity.CENTER);
            mFloatAd.loadAndShow("YOUR_FLOAT_POSITION_ID");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
