/*
 * Builds the home screen as a vertical list of 70 text buttons labelled from the buttons_main
 * string-array. Each button saves a 1-based position in the default shared preferences and then
 * opens Activity_text. The options menu adds routes to favourites, search, an about screen, a
 * share chooser and two external store pages. This screen hands data to the others through the
 * preference keys "Buttonmainclicked" and "Search" and through one intent extra, so the key
 * strings written here have to match what those screens look up. onCreate must run before any
 * click or menu selection, because it is what assigns prefs.
 */
package com.app.alanam;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * Home activity of the app. Deprecation warnings are suppressed for the whole class, which covers
 * its use of PreferenceManager from the older android.preference package.
 */
@SuppressWarnings("deprecation")
public class MainActivity extends AppCompatActivity {

    /**
     * Default shared preferences, assigned in onCreate and then used by every button listener and
     * by the menu handler; it stays null until onCreate has run.
     */
    public SharedPreferences prefs;
    /**
     * In-memory copy of the persisted "Search" flag: it is read in onCreate and set to true, then
     * committed, when the search menu item is chosen; no shown path sets it back to false.
     */
    public boolean Searchclicked;
    static public int Buttonclicked = 1;
    /**
     * Number of buttons built. The buttons_main array must hold at least this many entries,
     * because the loop reads name[0] to name[maxbuttons - 1] and a shorter array throws
     * ArrayIndexOutOfBoundsException. The click listener has a branch for each index 0 to 69, so a
     * button with an index of 70 or more would do nothing when tapped.
     */
    public int maxbuttons = 70 ;

    /**
     * Creates the whole button list on each creation of the activity. The preference reads come
     * before the loop so that every listener shares the same one-element position holder.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be inflated before findViewById below, otherwise the lookup of
        // linearlayoutmain finds nothing and addView fails on null.
        setContentView(R.layout.activity_main);

        // Convert dp to pixels
        final int dps = 95;
        // Density is the factor from dp to physical pixels, for example 1.0 on a baseline screen
        // and 2.0 on a screen with twice the pixel density.
        final float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating. At
        // density 1.5, 95 × 1.5 = 142.5, plus 0.5 is 143.0, giving 143; at density 2.0, 190.5
        // truncates to 190.
        final int dpAsPixels = (int) (dps*scale + 0.5f);

        /** Get position **/
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Held in a one-element array because the anonymous listener can only capture effectively
        // final locals: the array reference never changes while its single slot is overwritten on
        // each click. It defaults to 1 when the key has never been written.
        final int Buttonmainclicked[] = {prefs.getInt("Buttonmainclicked", 1)};
        // Defaults to false when the search screen has never been opened from this menu.
        Searchclicked= prefs.getBoolean("Search", false);

        /** Create buttons from string-array**/
        String[] name = getResources().getStringArray(R.array.buttons_main);
        // Container that receives the buttons in creation order, so entry i of the string array
        // becomes its i-th child.
        LinearLayout layout = findViewById(R.id.linearlayoutmain);
        // The font is loaded from the assets folder on every creation, and all 70 buttons share
        // this one Typeface instance.
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/adobe.otf");

        // Local list that holds the buttons while they are configured; once added with addView,
        // each view is owned by the layout.
        ArrayList<Button> buttons = new ArrayList<>();

        // For each index, builds a button, sets its label and style, appends it to the layout and
        // then installs a listener that knows its own index.
        for (int i = 0; i < maxbuttons; i++) {
            buttons.add(new Button(this));
            buttons.get(i).setText(name[i]);
            buttons.get(i).setTypeface(font);
            // The one-argument setTextSize reads 22 as scaled pixels (sp), so the label size
            // follows the user's font-size setting.
            buttons.get(i).setTextSize(22);
            buttons.get(i).setBackgroundResource(R.drawable.button_background_selector);
            // These padding values are raw pixels, not dp, so their on-screen size changes with
            // density, unlike the height computed above.
            buttons.get(i).setPadding(140, 0, 140, 0);
            // Each button spans the full width of the parent and gets the fixed pixel height
            // derived from 95 dp.
            buttons.get(i).setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, dpAsPixels));
            layout.addView(buttons.get(i));
            // Copy of the loop counter. i itself changes every iteration and is not effectively
            // final, so the listener captures finalI to know which button it serves.
            final int finalI = i;
            buttons.get(i).setOnClickListener(new View.OnClickListener() {
                // Field of each listener instance, reassigned on every click. Each button gets its
                // own listener object and so its own field.
                Intent start ;
                // Chooses the branch that matches this button's index. Every branch stores finalI
                // + 1, so indices run from 0 while stored positions run from 1, and every branch
                // then starts the same activity.
                @Override
                public void onClick(View v) {
                    if(finalI ==0) {
                        // Worked example: the first button (finalI 0) stores 1, and the fifth
                        // button (finalI 4) takes the branch that stores 5.
                        Buttonmainclicked[0] = 1;
                        // commit() writes synchronously and returns only after the value is
                        // stored, so the new position is already saved when Activity_text is
                        // started on the next lines; apply() would queue the disk write instead.
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        // The intent is built with the application context, but startActivity is
                        // called on this activity, so no new-task flag is needed.
                        start = new Intent(getApplicationContext(),Activity_text.class);
                        // This activity is not finished here, so it stays on the back stack
                        // beneath Activity_text.
                        startActivity(start);
                    }else if(finalI ==1) {
                        Buttonmainclicked[0] = 2;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        start = new Intent(getApplicationContext(),Activity_text.class);
                        startActivity(start);
                    }else if(finalI ==2) {
                        Buttonmainclicked[0] = 3;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        start = new Intent(getApplicationContext(),Activity_text.class);
                        startActivity(start);
                    }else if(finalI ==3) {
                        Buttonmainclicked[0] = 4;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        start = new Intent(getApplicationContext(),Activity_text.class);
                        startActivity(start);
                    }else if(finalI ==4) {
                        Buttonmainclicked[0] = 5;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        start = new Intent(getApplicationContext(),Activity_text.class);
                        startActivity(start);
                    }else if(finalI ==5) {
                        Buttonmainclicked[0] = 6;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        start = new Intent(getApplicationContext(),Activity_text.class);
                        startActivity(start);
                    }else if(finalI ==6) {
                        Buttonmainclicked[0] = 7;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        start = new Intent(getApplicationContext(),Activity_text.class);
                        startActivity(start);
                    }else if(finalI ==7) {
                        Buttonmainclicked[0] = 8;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        start = new Intent(getApplicationContext(),Activity_text.class);
                        startActivity(start);
                    }else if(finalI ==8) {
                        Buttonmainclicked[0] = 9;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        start = new Intent(getApplicationContext(),Activity_text.class);
                        startActivity(start);
                    }else if(finalI ==9) {
                        Buttonmainclicked[0] = 10;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        start = new Intent(getApplicationContext(),Activity_text.class);
                        startActivity(start);
                    }else if(finalI ==10) {
                        Buttonmainclicked[0] = 11;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        start = new Intent(getApplicationContext(),Activity_text.class);
                        startActivity(start);
                    }else if(finalI ==11) {
                        Buttonmainclicked[0] = 12;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        start = new Intent(getApplicationContext(),Activity_text.class);
                        startActivity(start);
                    }else if(finalI ==12) {
                        Buttonmainclicked[0] = 13;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        start = new Intent(getApplicationContext(),Activity_text.class);
                        startActivity(start);
                    }else if(finalI ==13) {
                        Buttonmainclicked[0] = 14;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        start = new Intent(getApplicationContext(),Activity_text.class);
                        startActivity(start);
                    }else if(finalI ==14) {
                        Buttonmainclicked[0] = 15;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        start = new Intent(getApplicationContext(),Activity_text.class);
                        startActivity(start);
                    }else if(finalI ==15) {
                        Buttonmainclicked[0] = 16;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        start = new Intent(getApplicationContext(),Activity_text.class);
                        startActivity(start);
                    }else if(finalI ==16) {
                        Buttonmainclicked[0] = 17;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        start = new Intent(getApplicationContext(),Activity_text.class);
                        startActivity(start);
                    }else if(finalI ==17) {
                        Buttonmainclicked[0] = 18;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        start = new Intent(getApplicationContext(),Activity_text.class);
                        startActivity(start);
                    }else if(finalI ==18) {
                        Buttonmainclicked[0] = 19;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        start = new Intent(getApplicationContext(),Activity_text.class);
                        startActivity(start);
                    }else if(finalI ==19) {
                        Buttonmainclicked[0] = 20;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        start = new Intent(getApplicationContext(),Activity_text.class);
                        startActivity(start);
                    }else if(finalI ==20) {
                        Buttonmainclicked[0] = 21;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        start = new Intent(getApplicationContext(),Activity_text.class);
                        startActivity(start);
                    }else if(finalI ==21) {
                        Buttonmainclicked[0] = 22;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        start = new Intent(getApplicationContext(),Activity_text.class);
                        startActivity(start);
                    }else if(finalI ==22) {
                        Buttonmainclicked[0] = 23;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        start = new Intent(getApplicationContext(),Activity_text.class);
                        startActivity(start);
                    }else if(finalI ==23) {
                        Buttonmainclicked[0] = 24;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        start = new Intent(getApplicationContext(),Activity_text.class);
                        startActivity(start);
                    }else if(finalI ==24) {
                        Buttonmainclicked[0] = 25;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        start = new Intent(getApplicationContext(),Activity_text.class);
                        startActivity(start);
                    }else if(finalI ==25) {
                        Buttonmainclicked[0] = 26;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        start = new Intent(getApplicationContext(),Activity_text.class);
                        startActivity(start);
                    }else if(finalI ==26) {
                        Buttonmainclicked[0] = 27;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        start = new Intent(getApplicationContext(),Activity_text.class);
                        startActivity(start);
                    }else if(finalI ==27) {
                        Buttonmainclicked[0] = 28;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        start = new Intent(getApplicationContext(),Activity_text.class);
                        startActivity(start);
                    }else if(finalI ==28) {
                        Buttonmainclicked[0] = 29;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        start = new Intent(getApplicationContext(),Activity_text.class);
                        startActivity(start);
                    }else if(finalI ==29) {
                        Buttonmainclicked[0] = 30;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        start = new Intent(getApplicationContext(),Activity_text.class);
                        startActivity(start);
                    }else if(finalI ==30) {
                        Buttonmainclicked[0] = 31;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        start = new Intent(getApplicationContext(),Activity_text.class);
                        startActivity(start);
                    }else if(finalI ==31) {
                        Buttonmainclicked[0] = 32;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        start = new Intent(getApplicationContext(),Activity_text.class);
                        startActivity(start);
                    }else if(finalI ==32) {
                        Buttonmainclicked[0] = 33;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        start = new Intent(getApplicationContext(),Activity_text.class);
                        startActivity(start);
                    }else if(finalI ==33) {
                        Buttonmainclicked[0] = 34;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        start = new Intent(getApplicationContext(),Activity_text.class);
                        startActivity(start);
                    }else if(finalI ==34) {
                        Buttonmainclicked[0] = 35;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        start = new Intent(getApplicationContext(),Activity_text.class);
                        startActivity(start);
                    }else if(finalI ==35) {
                        Buttonmainclicked[0] = 36;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        start = new Intent(getApplicationContext(),Activity_text.class);
                        startActivity(start);
                    }else if(finalI ==36) {
                        Buttonmainclicked[0] = 37;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        start = new Intent(getApplicationContext(),Activity_text.class);
                        startActivity(start);
                    }else if(finalI ==37) {
                        Buttonmainclicked[0] = 38;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        start = new Intent(getApplicationContext(),Activity_text.class);
                        startActivity(start);
                    }else if(finalI ==38) {
                        Buttonmainclicked[0] = 39;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        start = new Intent(getApplicationContext(),Activity_text.class);
                        startActivity(start);
                    }else if(finalI ==39) {
                        Buttonmainclicked[0] = 40;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        start = new Intent(getApplicationContext(),Activity_text.class);
                        startActivity(start);
                    }else if(finalI ==40) {
                        Buttonmainclicked[0] = 41;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        start = new Intent(getApplicationContext(),Activity_text.class);
                        startActivity(start);
                    }else if(finalI ==41) {
                        Buttonmainclicked[0] = 42;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        start = new Intent(getApplicationContext(),Activity_text.class);
                        startActivity(start);
                    }else if(finalI ==42) {
                        Buttonmainclicked[0] = 43;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        start = new Intent(getApplicationContext(),Activity_text.class);
                        startActivity(start);
                    }else if(finalI ==43) {
                        Buttonmainclicked[0] = 44;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        start = new Intent(getApplicationContext(),Activity_text.class);
                        startActivity(start);
                    }else if(finalI ==44) {
                        Buttonmainclicked[0] = 45;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        start = new Intent(getApplicationContext(),Activity_text.class);
                        startActivity(start);
                    }else if(finalI ==45) {
                        Buttonmainclicked[0] = 46;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        start = new Intent(getApplicationContext(),Activity_text.class);
                        startActivity(start);
                    }else if(finalI ==46) {
                        Buttonmainclicked[0] = 47;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        start = new Intent(getApplicationContext(),Activity_text.class);
                        startActivity(start);
                    }else if(finalI ==47) {
                        Buttonmainclicked[0] = 48;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        start = new Intent(getApplicationContext(),Activity_text.class);
                        startActivity(start);
                    }else if(finalI ==48) {
                        Buttonmainclicked[0] = 49;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        start = new Intent(getApplicationContext(),Activity_text.class);
                        startActivity(start);
                    }else if(finalI ==49) {
                        Buttonmainclicked[0] = 50;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        start = new Intent(getApplicationContext(),Activity_text.class);
                        startActivity(start);
                    }else if(finalI ==50) {
                        Buttonmainclicked[0] = 51;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        start = new Intent(getApplicationContext(),Activity_text.class);
                        startActivity(start);
                    }else if(finalI ==51) {
                        Buttonmainclicked[0] = 52;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        start = new Intent(getApplicationContext(),Activity_text.class);
                        startActivity(start);
                    }else if(finalI ==52) {
                        Buttonmainclicked[0] = 53;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        start = new Intent(getApplicationContext(),Activity_text.class);
                        startActivity(start);
                    }else if(finalI ==53) {
                        Buttonmainclicked[0] = 54;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        start = new Intent(getApplicationContext(),Activity_text.class);
                        startActivity(start);
                    }else if(finalI ==54) {
                        Buttonmainclicked[0] = 55;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        start = new Intent(getApplicationContext(),Activity_text.class);
                        startActivity(start);
                    }else if(finalI ==55) {
                        Buttonmainclicked[0] = 56;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        start = new Intent(getApplicationContext(),Activity_text.class);
                        startActivity(start);
                    }else if(finalI ==56) {
                        Buttonmainclicked[0] = 57;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        start = new Intent(getApplicationContext(),Activity_text.class);
                        startActivity(start);
                    }else if(finalI ==57) {
                        Buttonmainclicked[0] = 58;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        start = new Intent(getApplicationContext(),Activity_text.class);
                        startActivity(start);
                    }else if(finalI ==58) {
                        Buttonmainclicked[0] = 59;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        start = new Intent(getApplicationContext(),Activity_text.class);
                        startActivity(start);
                    }else if(finalI ==59) {
                        Buttonmainclicked[0] = 60;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        start = new Intent(getApplicationContext(),Activity_text.class);
                        startActivity(start);
                    }else if(finalI ==60) {
                        Buttonmainclicked[0] = 61;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        start = new Intent(getApplicationContext(),Activity_text.class);
                        startActivity(start);
                    }else if(finalI ==61) {
                        Buttonmainclicked[0] = 62  ;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        start = new Intent(getApplicationContext(),Activity_text.class);
                        startActivity(start);
                    }else if(finalI ==62) {
                        Buttonmainclicked[0] = 63  ;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        start = new Intent(getApplicationContext(),Activity_text.class);
                        startActivity(start);
                    }else if(finalI ==63) {
                        Buttonmainclicked[0] = 64  ;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        start = new Intent(getApplicationContext(),Activity_text.class);
                        startActivity(start);
                    }else if(finalI ==64) {
                        Buttonmainclicked[0] = 65  ;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        start = new Intent(getApplicationContext(),Activity_text.class);
                        startActivity(start);
                    }else if(finalI ==65) {
                        Buttonmainclicked[0] = 66  ;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        start = new Intent(getApplicationContext(),Activity_text.class);
                        startActivity(start);
                    }else if(finalI ==66) {
                        Buttonmainclicked[0] = 67  ;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        start = new Intent(getApplicationContext(),Activity_text.class);
                        startActivity(start);
                    }else if(finalI ==67) {
                        Buttonmainclicked[0] = 68  ;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        start = new Intent(getApplicationContext(),Activity_text.class);
                        startActivity(start);
                    }else if(finalI ==68) {
                        Buttonmainclicked[0] = 69  ;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        start = new Intent(getApplicationContext(),Activity_text.class);
                        startActivity(start);
                    }else if(finalI ==69) {
                        // Last branch: index 69, the highest index built when maxbuttons is 70,
                        // stores 70, the largest position this listener can save.
                        Buttonmainclicked[0] = 70  ;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        start = new Intent(getApplicationContext(),Activity_text.class);
                        startActivity(start);
                    }
                }
            });
        }
    }
    /**
     * Finishes this activity directly without calling the superclass; as the home screen, pressing
     * back closes it and leaves whatever sits below it in the task.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Inflates menu_main into the app bar; returning true is what makes the menu show.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Each id is tested with its own if rather than else-if, but a MenuItem carries a single id,
     * so at most one branch runs per selection; the superclass result is returned in every case.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Favourites entry: opens Fav_Activity.
        if(id ==R.id.favs ){
            Intent start = new Intent(this,Fav_Activity.class);
            // The only extra sent, integer 1 under the key "id".
            start.putExtra("id",1);
            startActivity(start);
        }
        if(id ==R.id.share ){
            // Implicit send intent: the system offers apps that accept ACTION_SEND with plain
            // text, and the body is the share message plus the app's store address.
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, "يمكنك تحميل هذا التطبيق: وظيفة الأنام في زمن غيبة الإمام\nhttps://play.google.com/store/apps/details?id=com.app.alanam");
            intent.setType("text/plain");
            // createChooser shows the app picker every time instead of using a remembered default;
            // the second argument is the picker's title.
            startActivity(Intent.createChooser(intent,"مشاركة \"وظيفة الأنام في زمن غيبة الإمام\" بواسطة\n"));
        }
        if (id == R.id.search) {
            // The flag is committed before SearchActivity starts, so the stored "Search" value
            // already reads true by the time that activity is created.
            Searchclicked=true;
            prefs.edit().putBoolean("Search", Searchclicked).commit();
            Intent start = new Intent(getApplicationContext(),SearchActivity.class);
            startActivity(start);
        }
        if (id == R.id.about) {
                // Opens the about screen; no extras are passed.
                Intent start = new Intent(getApplicationContext(),About_Activity.class);
                startActivity(start);
        }
        if (id == R.id.rateapp) {
        // Opens the app's store page in whichever app handles a view intent for that address; if
        // no installed app can, startActivity throws ActivityNotFoundException.
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.app.alanam");
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
        if (id == R.id.otherapps) {
            // Same view-intent approach, aimed at the developer's listing page, with the same
            // ActivityNotFoundException case when nothing can open it.
            Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=Sample%20Developer&hl=en");
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
        // Reached for every item, handled or not, so the superclass can still process ids not
        // matched above.
        return super.onOptionsItemSelected(item);
    }
}
