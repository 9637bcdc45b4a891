/*
 * Launches MainActivity and follows each tap or menu item to the screen or intent it starts. next
 * turns a captured intent into a running activity. list and tap reach SearchActivity's ListView
 * and follow a row to its chapter, so tests can chain main screen, list and chapter as a user
 * would.
 */
package com.app.alanam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main screen, launched as the launcher would, and the screens its menu opens. */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("deprecation")
public class MainActivityTest {

    /**
     * Rebuilt for each test; titles is the resource array that both the buttons and the search
     * list show.
     */
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    String[] titles = main.getResources().getStringArray(R.array.buttons_main);

    @Test
    public void showsSeventyChapterButtonsInOrder() {
        LinearLayout layout = main.findViewById(R.id.linearlayoutmain);
        // One button per title, in array order.
        assertEquals(70, layout.getChildCount());
        Button first = (Button) layout.getChildAt(0);
        // The buttons must not use the default typeface, and the loop below requires every button
        // to share this exact Typeface object, not just an equal one.
        assertNotSame(Typeface.DEFAULT, first.getTypeface());
        for (int i = 0; i < 70; i++) {
            Button button = (Button) layout.getChildAt(i);
            assertEquals(titles[i], button.getText().toString());
            assertSame(first.getTypeface(), button.getTypeface());
            assertEquals(R.drawable.button_background_selector, shadowOf(button.getBackground()).getCreatedFromResId());
        }
    }

    /** Starts the activity that the last tap or menu item started. */
    static <T extends android.app.Activity> T next(android.app.Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so consecutive calls walk through
        // the started activities in order.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building with the captured intent passes its extras, such as "items" or "id", on to the
        // new activity.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static ListView list(SearchActivity search) {
        return search.findViewById(R.id.listview);
    }

    static String tap(SearchActivity search, int position) {
        // Calls the item click listener directly; the null view is fine because SearchActivity's
        // listener reads only the position.
        list(search).performItemClick(null, position, position);
        return Activity_textTest.url(next(search, Activity_text.class));
    }

    @Test
    public void favouritesListsTheFavouriteChaptersAndOpensOne() {
        LinearLayout layout = main.findViewById(R.id.linearlayoutmain);
        // Button index 5 becomes the only favourite, so the list must hold titles[5].
        layout.getChildAt(5).performClick();
        Activity_text chapter = next(main, Activity_text.class);
        shadowOf(chapter).clickMenuItem(R.id.bt_fav);

        shadowOf(main).clickMenuItem(R.id.favs);
        // Fav_Activity reuses SearchActivity, so the same list helpers apply to it.
        SearchActivity favs = next(main, Fav_Activity.class);
        assertEquals(1, list(favs).getCount());
        assertEquals(titles[5], list(favs).getItemAtPosition(0));
        // Tapping the favourite row opens the same page as its button, page5.
        assertEquals("file:///android_asset/page5.html", tap(favs, 0));
    }

    @Test
    public void favouritesListIsEmptyWhenNoneIsStored() {
        shadowOf(main).clickMenuItem(R.id.favs);
        // With no "Fav" stored, SearchActivity's "[]" default applies, giving zero rows.
        assertEquals(0, list(next(main, Fav_Activity.class)).getCount());
    }

    @Test
    public void searchNarrowsTheTitlesAndOpensOneByItsTitle() {
        shadowOf(main).clickMenuItem(R.id.search);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(main).getBoolean("Search", false));
        SearchActivity search = next(main, SearchActivity.class);
        assertEquals(70, list(search).getCount());

        ((EditText) search.findViewById(R.id.searchtext)).setText("47 ");
        assertEquals(1, list(search).getCount());
        assertEquals(titles[47], list(search).getItemAtPosition(0));
        // Row 0 of the filtered list opens page47, which shows that taps use the shown title
        // rather than the original position.
        assertEquals("file:///android_asset/page47.html", tap(search, 0));
    }

    @Test
    public void searchMatchingNothingShowsNoTitleUntilCleared() {
        shadowOf(main).clickMenuItem(R.id.search);
        SearchActivity search = next(main, SearchActivity.class);
        EditText field = search.findViewById(R.id.searchtext);
        field.setText("zzz");
        assertEquals(0, list(search).getCount());
        // Empty text matches every title, so all 70 come back.
        field.setText("");
        assertEquals(70, list(search).getCount());
    }

    @Test
    public void aboutShowsTheAboutText() {
        shadowOf(main).clickMenuItem(R.id.about);
        About_Activity about = next(main, About_Activity.class);
        ViewGroup content = about.findViewById(android.R.id.content);
        // The layout's first content view must be a TextView holding about_text.
        assertEquals(about.getString(R.string.about_text), ((TextView) content.getChildAt(0)).getText().toString());
    }

    @Test
    public void shareOffersAChooserForThePlainText() {
        shadowOf(main).clickMenuItem(R.id.share);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual SEND intent in its EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // Only the ending of the shared text is checked.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.app.alanam"));
    }

    @Test
    public void rateAndOtherAppsViewTheStoreAddresses() {
        shadowOf(main).clickMenuItem(R.id.rateapp);
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Rate must open the store's details page for this app's package.
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.app.alanam"), rate.getData());

        shadowOf(main).clickMenuItem(R.id.otherapps);
        Intent other = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, other.getAction());
        // Only the developer path is checked, not a particular id.
        assertTrue(other.getData().toString().contains("/store/apps/developer?id="));
    }

    @Test
    public void backClosesTheMainScreen() {
        // A single back press must be enough to finish the main screen.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
