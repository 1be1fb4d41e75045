/*
 * Robolectric tests drive MainActivity through clicks and back-key presses, then idle the main
 * looper so queued fragment transactions run before they check the fragment in fl_content. They
 * cover the home page at launch, tab switching with its selection and label colours, and the home
 * buttons that open page 6 or start mail and share intents. They also cover back stepping through
 * web history before leaving page 6, and reading asset text.
 */
package com.example.vmaster.hbgb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * TABS and IMAGES pair up by index, so the same position must name a tab and its own image.
	 */
	private static final int[] TABS = { R.id.ll_ns, R.id.ll_mz, R.id.ll_hm, R.id.ll_mt, R.id.ll_da };
	private static final int[] IMAGES = { R.id.image_ns, R.id.image_mz, R.id.image_hm, R.id.image_mt, R.id.image_da };
	/**
	 * There are only four labels, with no home label, so both the home tab and 0 expect all of
	 * them grey.
	 */
	private static final int[] LABELS = { R.id.text_ns, R.id.text_mz, R.id.text_mt, R.id.text_da };
	/**
	 * A page id is appended, e.g. PAGE + "110" is the URL FragmentPage1 loads.
	 */
	private static final String PAGE = "http://www.bulletin.example/index.php/portal/page/index/id/";

	private MainActivity activity;

	@Before
	public void launch() {
		// setup() takes the activity through create, start and resume, so the home fragment is in
		// place before each test.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@Test
	public void launchShowsHomePageWithHomeTabSelected() {
		assertTrue(shown() instanceof FragmentPage3);
		assertSelected(R.id.ll_hm);
	}

	@Test
	public void tabsSwitchPagesSelectionAndLabels() {
		click(activity.findViewById(R.id.ll_ns));
		assertTrue(shown() instanceof FragmentPage1);
		assertEquals(PAGE + "110", shadowOf(webView()).getLastLoadedUrl());
		assertSelected(R.id.ll_ns);
		assertLabels(R.id.text_ns);

		click(activity.findViewById(R.id.ll_da));
		assertTrue(shown() instanceof FragmentPage5);
		assertEquals(PAGE + "113", shadowOf(webView()).getLastLoadedUrl());
		assertSelected(R.id.ll_da);
		assertLabels(R.id.text_da);

		click(activity.findViewById(R.id.ll_hm));
		assertTrue(shown() instanceof FragmentPage3);
		assertSelected(R.id.ll_hm);
		assertLabels(0);
	}

	@Test
	public void homeButtonOpensWebPageWithNoTabSelected() {
		click(homeButton("Page 6"));
		assertTrue(shown() instanceof FragmentPage6);
		ShadowWebView web = shadowOf(webView());
		assertEquals(PAGE + "114", web.getLastLoadedUrl());
		assertNotNull(web.getWebViewClient());
		assertNotNull(web.getWebChromeClient());
		assertSelected(0);

		// Page 6 tapped on the old home page before a home tab tap has landed: back still shows home.
		pressBack();
		activity.findViewById(R.id.ll_hm).performClick();
		homeButton("Page 6").performClick();
		// Both taps are still queued; this runs the home-tab transaction and then the page 6 one,
		// in order.
		shadowOf(Looper.getMainLooper()).idle();
		pressBack();
		assertTrue(shown() instanceof FragmentPage3);
		assertFalse(shown().isHidden());
	}

	@Test
	public void homeButtonSendsFeedbackMail() {
		click(homeButton("Mail"));
		Intent mail = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto:feedback@bulletin.example", mail.getDataString());
		assertEquals("环保公报", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("欢迎下载使用环保公报APP", mail.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void homeButtonSharesText() {
		click(homeButton("Share"));
		Intent share = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertEquals("欢迎下载使用环保公报APP", share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void backStepsThroughWebHistoryThenPopsThePage() {
		// A fresh FragmentPage6 has no view yet, and canGoBack must still answer false.
		assertFalse(new FragmentPage6().canGoBack());
		click(homeButton("Page 6"));
		Fragment page6 = shown();
		ShadowWebView web = shadowOf(webView());
		// Two history entries on the shadow let the first back step from 115 to 114 without
		// leaving page 6.
		web.pushEntryToHistory(PAGE + "114");
		web.pushEntryToHistory(PAGE + "115");

		pressBack();
		assertSame(page6, shown());
		assertEquals(PAGE + "114", webView().getUrl());

		pressBack();
		assertTrue(shown() instanceof FragmentPage3);

		// At the home page, back finishes the activity and leaves the home fragment in place.
		pressBack();
		assertTrue(activity.isFinishing());
		assertTrue(shown() instanceof FragmentPage3);
	}

	@Test
	public void getFromAssetsReadsUtf8TextOrGivesEmpty() {
		// The asset must be decoded as UTF-8; a missing file must give an empty string, not an
		// exception.
		assertEquals("环保公报\nline two: ü ✓\n", activity.getFromAssets("notes.txt"));
		assertEquals("", activity.getFromAssets("missing.txt"));
	}

	private void click(View view) {
		view.performClick();
		// performClick only queues the fragment transaction; idling runs it before any assertion.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void pressBack() {
		// Sends a full press, down then up, as a hardware key would.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private Fragment shown() {
		return activity.getSupportFragmentManager().findFragmentById(R.id.fl_content);
	}

	private WebView webView() {
		return shown().getView().findViewById(R.id.webView1);
	}

	private View homeButton(String word) {
		ArrayList<View> found = new ArrayList<View>();
		// Matching finds views whose text contains the word, ignoring case; get(0) fails the test
		// if nothing matches.
		shown().getView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
		return found.get(0);
	}

	/** Only the given tab and its image are selected; none for 0. */
	private void assertSelected(int tab) {
		for (int i = 0; i < TABS.length; i++) {
			// For 0 no id matches, so every tab and image must be unselected.
			boolean tapped = TABS[i] == tab;
			assertEquals(tapped, activity.findViewById(TABS[i]).isSelected());
			assertEquals(tapped, activity.findViewById(IMAGES[i]).isSelected());
		}
	}

	/** The given label is green and the others grey; all grey for 0. */
	private void assertLabels(int active) {
		for (int id : LABELS) {
			TextView label = activity.findViewById(id);
			// getCurrentTextColor gives ARGB, so the expected colours carry full alpha.
			assertEquals(id == active ? 0xFF36B34A : 0xFFA5A7AA, label.getCurrentTextColor());
		}
	}
}
