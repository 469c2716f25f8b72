/*
 * Robolectric tests drive the library as the game does. Each test builds a config, calls
 * AdGlobal.init and idles the main looper so the stubs' posted callbacks run. It then counts
 * "event=" lines under "fbad" and reward messages under "Unity". Facebook fills only ids like 11_1
 * and IronSource only a non-empty key, so ids and keys force fills or failures.
 */
package com.alnelix.fbad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.alnelix.fbad.business.FBBusiness;
import com.alnelix.fbad.business.ISBusiness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Each test starts as the game does, through AdGlobal.init, and reads the events from the log.
 */
@RunWith(RobolectricTestRunner.class)
public class AdJobsTest {

	/**
	 * Both ids have the digits_digits shape the Facebook stub fills; the leading comma lets them
	 * follow is_open inside mFB.
	 */
	private static final String IDS = ",'fb_i_id':'11_1','fb_v_id':'11_2'";

	private static Activity start(boolean open, String keyIs, boolean fbOpen, String ids) {
		// For open=true, keyIs="k1", fbOpen=false and ids="" this yields
		// {'is_open':true,'key_is':'k1','mFB':{'is_open':false}}, with the quotes made double
		// before init.
		String entry = String.format("{'is_open':%b,'key_is':'%s','mFB':{'is_open':%b%s}}", open, keyIs, fbOpen, ids);
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		AdGlobal.init(activity, ("{'results':[" + entry + "]}").replace('\'', '"'));
		idle();
		return activity;
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static long count(String event) {
		// A prefix match, so count("") counts every event line.
		return ShadowLog.getLogsForTag("fbad").stream().filter(l -> l.msg.startsWith("event=" + event)).count();
	}

	private static boolean unityGot(String reward) {
		return ShadowLog.getLogsForTag("Unity").stream().anyMatch(l -> l.msg.endsWith("(" + reward + ")"));
	}

	@Test
	public void startLoadsWhatTheConfigOpensAndNothingItCloses() {
		Activity activity = start(true, "k1", true, IDS);
		assertTrue(FBBusiness.isFBReady());
		assertTrue(ISBusiness.isISReady());
		assertEquals(1, count("FBIAdLoad"));
		assertEquals(1, count("ISIAdLoad"));

		// The log keeps growing across starts within a test, so it is cleared before counting
		// anew.
		ShadowLog.reset();
		// A closed config returns from init before any load, so not one event is logged.
		start(false, "k1", true, IDS);
		assertEquals(0, count(""));
		start(true, "k1", false, IDS);
		assertEquals(1, count("ISIAdRequest"));
		assertEquals(0, count("FBIAdRequest") + count("FBVAdRequest"));

		ShadowLog.reset();
		// Two rounds of loads on the same ids still log only one load per placement.
		for (int i = 0; i < 2; i++) {
			FBBusiness.loadIAd(activity, "11_1");
			FBBusiness.loadVAd(activity, "11_2");
		}
		idle();
		assertEquals(1, count("FBIAdLoad"));
		assertEquals(1, count("FBVAdLoad"));
	}

	@Test
	public void fbInterstitialIsShownAndLoadedAgain() {
		start(true, "k1", true, IDS);
		FBBusiness.showIAd();
		idle();
		assertEquals(1, count("FBIAdShow"));
		// One load from start plus the reload after the shown ad is dismissed.
		assertEquals(2, count("FBIAdLoad"));
	}

	@Test
	public void fbRewardedVideoHandsItsRewardToUnityAndIsCounted() {
		start(true, "k1", true, IDS);
		int shows = AdGlobal.mShowNum;
		FBBusiness.showVAd("fb gems");
		idle();
		assertTrue(unityGot("fb gems"));
		assertEquals(shows + 1, AdGlobal.mShowNum);
		// The reload after the video closes makes this the second load.
		assertEquals(2, count("FBVAdLoad"));
	}

	@Test
	public void isInterstitialIsShownAndLoadedAgain() {
		start(true, "k1", false, IDS);
		ISBusiness.showIAd();
		idle();
		assertEquals(1, count("ISIAdShow"));
		assertEquals(2, count("ISIAdLoad"));
	}

	@Test
	public void isRewardedVideoHandsItsRewardToUnity() {
		start(true, "k1", false, IDS);
		ISBusiness.showVAd("is gold");
		idle();
		assertTrue(unityGot("is gold"));
	}

	@Test
	public void failedLoadsAreRetriedUntilTheThirdFailureInARow() {
		Activity activity = start(true, "k1", true, IDS);
		FBBusiness.loadIAd(activity, "no-fill");
		FBBusiness.loadVAd(activity, "no-fill");
		idle();
		// The empty key fails every IronSource load, and this start's idle also lets the Facebook
		// no-fill retries run out.
		start(true, "", false, IDS);
		assertEquals(3, count("FBIAdFail"));
		assertEquals(3, count("FBVAdFail"));
		assertEquals(3, count("ISIAdFail"));
	}

	@Test
	public void showWithNothingReadyKeepsRewardAndCount() {
		// The empty key and the x ids leave neither SDK with a filled ad.
		start(true, "", true, ",'fb_i_id':'x','fb_v_id':'x'");
		AdGlobal.mRewardString = "kept";
		int shows = AdGlobal.mShowNum;
		FBBusiness.showVAd("fb");
		ISBusiness.showVAd("is");
		idle();
		assertEquals("kept", AdGlobal.mRewardString);
		assertEquals(shows, AdGlobal.mShowNum);
		assertFalse(unityGot("fb") || unityGot("is"));
	}

	@Test
	public void missingPlacementIdRequestsNothing() {
		start(true, "k1", true, "");
		assertEquals(0, count("FBIAdRequest") + count("FBVAdRequest"));
	}
}
