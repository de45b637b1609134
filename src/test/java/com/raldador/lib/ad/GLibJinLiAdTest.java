/*
 * Tests the Gionee splash ad both ways it runs: wrapped around a host activity that passes on its
 * onCreate and onDestroy, and launched as an activity of its own. Each test checks that the ad is
 * put into the splash_container view. It then checks that the splash leaves for
 * com.raldador.lib.GameActivity by finishing the host and starting that activity. Where destroy is
 * reached, it also checks that the ad is destroyed.
 */
package com.raldador.lib.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.gionee.ad.splash.GioneeSplashAd;
import com.raldador.lib.util.CommUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GLibJinLiAdTest {

	private Activity splash() {
		return Robolectric.buildActivity(Activity.class).setup().get();
	}

	/**
	 * The splash counts as left only when the host is finishing and the next activity it started
	 * is the game's.
	 */
	private void assertLeftForTheGame(Activity host) {
		assertTrue(host.isFinishing());
		assertEquals("com.raldador.lib.GameActivity",
				shadowOf(host).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void splashShowsTheAdAndLeavesForTheGameWhenNoAdComes() {
		Activity host = splash();
		GLibJinLiAd ad = new GLibJinLiAd(host);
		ad.onCreate(null);
		assertSame(host.findViewById(CommUtils.getResId(host.getPackageName(), "splash_container")),
				GioneeSplashAd.last.container);
		assertEquals("jinli-splash", GioneeSplashAd.last.splashId);
		// Before the main looper is idled, the host stays open. Idling it, with no ad delivered,
		// ends in the game.
		assertFalse(host.isFinishing());
		shadowOf(Looper.getMainLooper()).idle();
		assertLeftForTheGame(host);
		ad.onDestroy();
		assertTrue(GioneeSplashAd.last.destroyed);
	}

	@Test
	public void closedAdLeavesForTheGame() {
		Activity host = splash();
		new GLibJinLiAd(host).onCreate(null);
		// A closed ad leads to the game as well, without waiting on the looper.
		GioneeSplashAd.last.listener.onClosedAd();
		assertLeftForTheGame(host);
	}

	@Test
	public void startedByAndroidItIsTheSplashAndLeavesForTheGame() {
		ActivityController<GLibJinLiAd> splash = Robolectric.buildActivity(GLibJinLiAd.class).setup();
		GLibJinLiAd host = splash.get();
		assertSame(host.findViewById(CommUtils.getResId(host.getPackageName(), "splash_container")),
				GioneeSplashAd.last.container);
		shadowOf(Looper.getMainLooper()).idle();
		assertLeftForTheGame(host);
		// Driving the activity through pause, stop and destroy is enough to destroy the ad.
		splash.pause().stop().destroy();
		assertTrue(GioneeSplashAd.last.destroyed);
	}
}
