/*
 * Runs one session against the stubs with the config file named by the system property config. It
 * initialises, runs the load callbacks, shows a "100 coins" rewarded video from Facebook or else
 * IronSource, and then shows both interstitials. ShadowLog.stream prints every event and Unity
 * message to stdout, and nothing is asserted.
 */
package com.alnelix.fbad;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.alnelix.fbad.business.FBBusiness;
import com.alnelix.fbad.business.ISBusiness;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Does the game's part under Robolectric: mvn -B test -Dtest=UnityHostExample -Dconfig=FILE
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

	@Test
	public void playAsTheGame() throws Exception {
		ShadowLog.stream = System.out;
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		AdGlobal.init(activity, new String(Files.readAllBytes(Paths.get(System.getProperty("config")))));
		// Readiness is only set by the posted load callbacks, so this idle must come before the
		// checks.
		shadowOf(Looper.getMainLooper()).idle();
		if(FBBusiness.isFBReady()) {
			FBBusiness.showVAd("100 coins");
		} else if(ISBusiness.isISReady()) {
			ISBusiness.showVAd("100 coins");
		}
		FBBusiness.showIAd();
		ISBusiness.showIAd();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
