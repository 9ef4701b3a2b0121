/*
 * Chooses between a subscription banner and a fullscreen interstitial ad, and preloads that ad.
 * loadAd starts a request only for non-premium users when the caller is not finishing and the time
 * check passes. showBanner first checks whether the subscription banner is due, which is when at
 * least two whole days have passed since its stored show time. Otherwise it shows an already
 * loaded ad, or, when forced, waits for a load in progress. Each show is recorded through
 * recordBannerShown, which keeps the subscription time in SharedPreferences and the last
 * big-banner time in bannerScheduler.
 */
package velbetra.pillstime.components.Ads;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import velbetra.pillstime._logic.PillsTimeApp;

import org.joda.time.DateTime;
import org.joda.time.Days;

import unnamed.AdHelper;
import unnamed.AppEventRepository;
import unnamed.AppNavigator;
import unnamed.DateScheduler;

public class FullscreenBanner {

    /**
     * Listener attached by loadAd for preloads: it only logs the load and does not show the ad,
     * while a click that leaves the app or a close both return to the main activity.
     */
    public final AdListener adListener = new AdListener() {
        @Override
        public void onAdLoaded() {
            PillsTimeApp.getAnalytics().logEvent("loaded_fs_ads", null);
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            AdHelper.logLoadError(errorCode, "fullscreen");
        }

        @Override
        public void onAdLeftApplication() {
            PillsTimeApp.getAnalytics().logEvent("clicked_fs_ads", null);
            // The click time is stored on the shared repository so other code reading
            // bannerScheduler can see it.
            FullscreenBanner.this.bannerScheduler.setLastBannerClickTime(DateTime.now());
            AppNavigator.startMainActivityClearTop();
        }

        @Override
        public void onAdClicked() {
        }

        @Override
        public void onAdClosed() {
            AppNavigator.startMainActivityClearTop();
        }
    };

    public AppEventRepository bannerScheduler;
    public InterstitialAd interstitialAd;
    public SharedPreferences preferences;
    public DateScheduler premiumStatus;


    public enum BannerType {
        SUBSCRIPTION,
        ADS
    }

    public FullscreenBanner(Context context, AppEventRepository bannerScheduler, String adId, DateScheduler premiumStatus) {
        this.interstitialAd = new InterstitialAd(context);
        this.premiumStatus = premiumStatus;
        this.interstitialAd.setAdUnitId(adId);
        // Mode 0 is Context.MODE_PRIVATE; this file holds only the subscription banner's last show
        // time.
        this.preferences = context.getSharedPreferences("subscription_banner", 0);
        this.bannerScheduler = bannerScheduler;
    }

    public final void loadAd(Context context, boolean isFinishing) {
        if (!this.premiumStatus.isPremium() && !isFinishing) {
            long currentTime = DateTime.now().getMillis();
            // Ads are only loaded once an hour has passed since the recorded launch time
            boolean isPremiumInactive = this.bannerScheduler.getEventInfo().getFirstStartUpDate().getMillis() + 3600000L < currentTime;
            if (isPremiumInactive) {
                InterstitialAd interstitialAd = this.interstitialAd;
                // Skipping while the ad is loading or already loaded keeps a second request from
                // replacing one already in flight or a ready ad.
                if (interstitialAd != null && !interstitialAd.isLoading() && !this.interstitialAd.isLoaded()) {
                    this.interstitialAd.setAdListener(this.adListener);
                    this.interstitialAd.loadAd(AdHelper.buildAdRequest(context));
                    PillsTimeApp.getAnalytics().logEvent("load_fs_ads", null);
                }
            }
        }
    }

    /**
     * The subscription branch does not check isPremium or isFinishing, so it wins over ads
     * whenever it is due, and it only records and logs the show. forceShow matters only when an ad
     * is still loading.
     */
    public final void showBanner(boolean isFinishing, boolean forceShow) {
        if (isSubscriptionBannerDue()) {
            onBannerHidden();
            this.recordBannerShown(BannerType.SUBSCRIPTION);
            PillsTimeApp.getAnalytics().logEvent("show_subscription", null);
        } else if (!this.premiumStatus.isPremium() && !isFinishing) {
            // Unlike the field listener, this one calls showInterstitial as soon as loading
            // completes.
            AdListener adListener = new AdListener() {
                @Override
                public void onAdLoaded() {
                    PillsTimeApp.getAnalytics().logEvent("loaded_fs_ads", null);
                    FullscreenBanner.this.showInterstitial();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    AdHelper.logLoadError(errorCode, "fullscreen");
                }

                @Override
                public void onAdLeftApplication() {
                    PillsTimeApp.getAnalytics().logEvent("clicked_fs_ads", null);
                    FullscreenBanner.this.bannerScheduler.setLastBannerClickTime(DateTime.now());
                    AppNavigator.startMainActivityClearTop();
                }

                @Override
                public void onAdClicked() {
                }

                @Override
                public void onAdClosed() {
                    AppNavigator.startMainActivityClearTop();
                }
            };
            if (this.interstitialAd.isLoaded()) {
                this.showInterstitial();
            } else if (this.interstitialAd.isLoading() && forceShow) {
                this.interstitialAd.setAdListener(adListener);
            }
        }
    }

    public final boolean isSubscriptionBannerDue() {
        // A missing key gives 0, the epoch, so the banner is due on first use. Example: last shown
        // Monday 10:00, now Wednesday 09:59, daysBetween gives 1 whole day, so it is not due; at
        // 10:00 it gives 2 and it is due.
        DateTime lastShownTime = new DateTime(preferences.getLong("subscription_banner_last_time", 0L));
        Days daysElapsed = Days.daysBetween(lastShownTime, DateTime.now());
        return daysElapsed.getDays() >= 2;
    }

    public final void onBannerHidden() {
    }

    public final void showInterstitial() {
        // The show is recorded before show() is called, so the big-banner time is updated even if
        // displaying fails.
        this.recordBannerShown(BannerType.ADS);
        PillsTimeApp.getAnalytics().logEvent("show_fs_ads", null);
        this.interstitialAd.show();
    }

    /**
     * Only SUBSCRIPTION writes its preference, but both types update the repository's last
     * big-banner time.
     */
    public final void recordBannerShown(BannerType bannerType) {
        DateTime now = DateTime.now();
        if (bannerType == BannerType.SUBSCRIPTION) {
            SharedPreferences.Editor edit = preferences.edit();
            edit.putLong("subscription_banner_last_time", now.getMillis());
            edit.apply();
        }
        bannerScheduler.setLastBigBannerTime(now);
    }
}
