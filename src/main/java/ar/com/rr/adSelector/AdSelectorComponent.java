/*
 * Shows one banner ad at a time by flipping between a MobFox view (child 0) and an AdMob view
 * (child 1). A background thread with its own Looper owns refreshHandler, whose REFRESH_AD message
 * asks MobFox for its next ad. When MobFox fails or has no ad, an AdMob load starts, and AdMob's
 * success or failure queues another MobFox attempt 30 seconds later. Refreshing runs only after
 * onPostResume has started that thread, and until then every refresh request is dropped.
 */
package ar.com.rr.adSelector;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ViewFlipper;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.mobfox.sdk.BannerListener;
import com.mobfox.sdk.MobFoxView;
import com.mobfox.sdk.Mode;
import com.mobfox.sdk.RequestException;

public class AdSelectorComponent extends ViewFlipper implements BannerListener, AdListener {

	/** Refresh interval in milliseconds */
	private static final long REFRESH_INTERVAL = 30000L;
	/** Refresh handler id */
	private static final int REFRESH_AD = 101;
	/** Ad IDs */
	private final String MOBFOX_ID;
	private final String ADMOB_ID;
	/** Activity reference */
	private Activity activity;

	/** Mobfox view */
	private MobFoxView mobfoxView;
	/** AdMob view */
	private AdView adMobView;
	/** AdMob request */
	private AdRequest adMobRequest;

	/** Refresh thread */
	private Thread refreshThread;
	/** Refresh handler */
	private Handler refreshHandler;

	/** Refresh looper */
	private Looper refreshLooper;
	
	/** View flipper */
	private ViewFlipper viewFlipper;
	
	/** Component builder */
	public AdSelectorComponent(Activity activity, String mobfoxId, String admobId) {
		super(activity);
		// Both ids must be set before buildComponent, which passes them to the ad views.
		MOBFOX_ID = mobfoxId;
		ADMOB_ID = admobId;
		this.activity = activity;
		this.viewFlipper = this;
		this.buildComponent();
	}

	/** Build the component */
	private void buildComponent() {
		// Build Mobfox
		mobfoxView = new MobFoxView(activity, MOBFOX_ID, Mode.LIVE, true, false);
		mobfoxView.setBannerListener(this);
		// Build AdMob
		adMobView = new AdView(activity, AdSize.BANNER, ADMOB_ID);
		adMobView.setAdListener(this);
		adMobRequest = new AdRequest();
		// Add views to viewflipper
		this.addView(mobfoxView);
		this.addView(adMobView);
		// Select mobfox by default
		this.setDisplayedChild(0);
	}
	
	/** Start the refresh thread */
	public void onPostResume() {
		if (refreshThread == null) {
			refreshThread = new Thread() {
				public void run() {
					// The looper and handler are created on this thread, so they stay null until
					// it runs, which is why every use of refreshHandler checks for null first.
					Looper.prepare();
					refreshLooper = Looper.myLooper();
					refreshHandler = new Handler(refreshLooper) {
						public void handleMessage(Message msg) {
							switch (msg.what) {
							case REFRESH_AD:
								mobfoxView.loadNextAd();
								break;
							default:
								break;
							}
						}
					};
					// Blocks handling messages until onDestroy quits this looper.
					Looper.loop();
				}
			};
			refreshThread.start();
		}
	}
	
	/** On pause, stop refreshing and loading ads */
	public void onPause() {
		if(refreshHandler != null){
			refreshHandler.removeMessages(REFRESH_AD);
		}
		if(adMobView !=null){
			adMobView.stopLoading();
		}
		mobfoxView.pause();
	}

	/** On resume, refresh the view */
	public void onResume() {
		if(refreshHandler != null){
			refreshHandler.removeMessages(REFRESH_AD);
			// Pending delayed refreshes are removed first, so resuming triggers one immediate load
			// rather than two.
			refreshHandler.sendEmptyMessage(REFRESH_AD);
		}
	}

	/** Destroy the component */
	public void onDestroy() {
		// Quitting the looper ends the refresh thread. With the handler null, later callbacks
		// queue nothing, and with activity null they no longer switch the displayed child.
		if(refreshLooper != null){
			refreshLooper.quit();
			refreshLooper = null;
			refreshHandler = null;
		}
		activity = null;
	}
	
	/** Gets error when using a viewflipper */
	@Override
	protected void onDetachedFromWindow() {
		try {
			super.onDetachedFromWindow();
		} catch (IllegalArgumentException e) {
			// An IllegalArgumentException from the flipper's own detach is swallowed and flipping
			// is stopped, so detaching does not crash.
			this.stopFlipping();
		}
	}

	/** AdMob callback handler */
	
	@Override
	public void onDismissScreen(Ad ad) {
		// Not necessary
	}

	@Override
	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error) {
		if(refreshHandler != null){
			refreshHandler.sendEmptyMessageDelayed(REFRESH_AD, REFRESH_INTERVAL);
		}
	}

	@Override
	public void onLeaveApplication(Ad ad) {
		// Not necessary
	}

	@Override
	public void onPresentScreen(Ad ad) {
		// Not necessary
	}

	@Override
	public void onReceiveAd(Ad ad) {
		if(activity != null){
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if(viewFlipper.getCurrentView() != adMobView){
						// Posted through runOnUiThread so the child switch runs on the UI thread,
						// whichever thread delivers this callback.
						viewFlipper.setDisplayedChild(1);
					}
				}
			});
			if(refreshHandler != null){
				refreshHandler.sendEmptyMessageDelayed(REFRESH_AD, REFRESH_INTERVAL);
			}
		}
	}

	/** Mobfox callback handler */
	
	@Override
	public void adClicked() {
		// Not necessary
	}
	
	@Override
	public void bannerLoadFailed(RequestException e) {
		// MobFox errors take the same path as an empty response and try AdMob.
		this.noAdFound();
	}

	@Override
	public void bannerLoadSucceeded() {
		if(activity != null){
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Unlike the AdMob callbacks, MobFox success queues no refresh.
					if(viewFlipper.getCurrentView() != mobfoxView){
						viewFlipper.setDisplayedChild(0);
					}
				}
			});
		}
	}

	@Override
	public void noAdFound() {
		try{
			adMobView.loadAd(adMobRequest);
		} catch(Exception ex){
			// If starting the AdMob load throws, the next MobFox attempt is queued here instead of
			// by an AdMob callback.
			if(refreshHandler != null){
				refreshHandler.sendEmptyMessageDelayed(REFRESH_AD, REFRESH_INTERVAL);
			}
		}
	}
}
