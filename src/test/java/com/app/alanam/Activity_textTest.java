/*
 * Drives Activity_text through MainActivity's buttons. open clicks a button and builds the chapter
 * from the intent it started, while url and heart read the loaded page and the action bar icon
 * through Robolectric shadows. The tests check page choice, zoom and its storage, the favourite
 * toggle and both ways out, with state kept in the default shared preferences.
 */
package com.app.alanam;

import static com.app.alanam.MainActivityTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v7.widget.ActionMenuView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The chapter screen, opened from the main screen's buttons as a reader would. */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("deprecation")
public class Activity_textTest {

    /**
     * JUnit makes a new instance for each test, so each test starts from its own freshly resumed
     * main screen.
     */
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * Each call consumes main's next started intent, so every click must be followed by its own
     * open or next.
     */
    Activity_text open(int button) {
        ((LinearLayout) main.findViewById(R.id.linearlayoutmain)).getChildAt(button).performClick();
        return next(main, Activity_text.class);
    }

    static String url(Activity_text chapter) {
        return shadowOf(chapter.webView).getLastLoadedUrl();
    }

    /** The resource of the heart that the action bar shows. */
    static int heart(Activity_text chapter) {
        // Assumes the heart is item 0 of the first ActionMenuView found; the icon's creating
        // resource id tells blank from filled.
        return shadowOf(menuView(chapter.getWindow().getDecorView()).getMenu().getItem(0).getIcon()).getCreatedFromResId();
    }

    static ActionMenuView menuView(View view) {
        if (view instanceof ActionMenuView) {
            return (ActionMenuView) view;
        }
        // Depth-first. The instanceof check keeps non-group views out of the loop, and the first
        // match in child order wins; null means no menu view was found.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ActionMenuView found = menuView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aButtonOpensItsChapterAtTheStoredZoom() {
        Activity_text intro = open(0);
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(main).getInt("Buttonmainclicked", 0));
        // Button 0 maps to intro rather than to a numbered page.
        assertEquals("file:///android_asset/intro.html", url(intro));
        // 200 is the zoom used while "SIZE" is unset.
        assertEquals(200, intro.webView.getSettings().getTextZoom());

        // commit writes synchronously, so the next chapter reads 140 when it opens.
        PreferenceManager.getDefaultSharedPreferences(main).edit().putInt("SIZE", 140).commit();
        Activity_text last = open(69);
        // The stored value is the index plus one: button 69 stores 70, while the page name keeps
        // the index, page69.
        assertEquals(70, PreferenceManager.getDefaultSharedPreferences(main).getInt("Buttonmainclicked", 0));
        assertEquals("file:///android_asset/page69.html", url(last));
        assertEquals(140, last.webView.getSettings().getTextZoom());
    }

    @Test
    public void sizeItemsChangeAndStoreTheZoom() {
        Activity_text chapter = open(3);
        shadowOf(chapter).clickMenuItem(R.id.sizeup);
        // One step is 20, so 200 becomes 220, and a later chapter opens at it.
        assertEquals(220, chapter.webView.getSettings().getTextZoom());
        assertEquals(220, PreferenceManager.getDefaultSharedPreferences(main).getInt("SIZE", 0));
        assertEquals(220, open(4).webView.getSettings().getTextZoom());
    }

    @Test
    public void zoomStaysWithinOneHundredAndThreeHundred() {
        Activity_text chapter = open(3);
        // Eight steps from 200 would reach 360; the zoom stops at 300.
        for (int i = 0; i < 8; i++) {
            shadowOf(chapter).clickMenuItem(R.id.sizeup);
        }
        assertEquals(300, chapter.webView.getSettings().getTextZoom());
        // Twelve steps down from 300 would reach 60; it stops at 100, which is also what gets
        // stored.
        for (int i = 0; i < 12; i++) {
            shadowOf(chapter).clickMenuItem(R.id.sizedown);
        }
        assertEquals(100, chapter.webView.getSettings().getTextZoom());
        assertEquals(100, PreferenceManager.getDefaultSharedPreferences(main).getInt("SIZE", 0));
    }

    @Test
    public void favouriteToggleAddsAndRemovesTheChapter() {
        Activity_text chapter = open(10);
        assertEquals(R.drawable.ic_heart_blank, heart(chapter));

        shadowOf(chapter).clickMenuItem(R.id.bt_fav);
        assertEquals(R.drawable.ic_heart_filled, heart(chapter));
        assertEquals("\u062A\u0645\u062A \u0627\u0644\u0625\u0636\u0627\u0641\u0629", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, chapter.progressBar1.getVisibility());
        assertEquals(1, chapter.getArrayList("Fav").size());
        // The stored ID is the button index plus one, here 11 for button 10.
        assertEquals(11, chapter.getArrayList("Fav").get(0).getID());

        Activity_text again = open(10);
        // A new chapter for the same button reads the stored list and starts with the filled
        // heart.
        assertEquals(R.drawable.ic_heart_filled, heart(again));
        shadowOf(again).clickMenuItem(R.id.bt_fav);
        assertEquals(R.drawable.ic_heart_blank, heart(again));
        assertEquals("\u062A\u0645\u062A \u0627\u0644\u0625\u0632\u0627\u0644\u0647", ShadowToast.getTextOfLatestToast());
        assertTrue(again.getArrayList("Fav").isEmpty());
    }

    @Test
    public void homeBringsTheMainScreenBackAndUpClosesTheChapter() {
        Activity_text chapter = open(2);
        shadowOf(chapter).clickMenuItem(R.id.homebutton);
        Intent home = shadowOf(chapter).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Masking checks only that CLEAR_TOP is set, whatever other flags the intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        assertTrue(chapter.isFinishing());

        Activity_text other = open(2);
        // The up arrow only finishes the chapter; no started intent is checked here.
        shadowOf(other).clickMenuItem(android.R.id.home);
        assertTrue(other.isFinishing());
    }
}
