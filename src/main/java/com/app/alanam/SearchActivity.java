/*
 * onCreate fills titles once, from the decoded favourites or from the resource array, and gives
 * the adapter a copy. After that, titles stays the full list and the adapter shows the current
 * filter. Taps read from the adapter, so they follow the filter.
 */
package com.app.alanam;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.app.alanam.model.model_fav;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lists chapter titles: the favourites stored under "Fav" when started with "id" set to 1, else all
 * of R.array.buttons_main. Typing narrows the list to the titles that contain the text, and a tap
 * opens that chapter in Activity_text by its title.
 */
@SuppressWarnings("deprecation")
public class SearchActivity extends AppCompatActivity {

    /**
     * Never filtered; each edit rebuilds the shown rows from it.
     */
    final List<String> titles = new ArrayList<>();
    ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        if (getIntent().getIntExtra("id", 0) == 1) {
            // The "[]" default decodes to an empty list when nothing is stored, so the screen
            // shows no rows instead of failing.
            String json = PreferenceManager.getDefaultSharedPreferences(this).getString("Fav", "[]");
            List<model_fav> favs = new Gson().fromJson(json, new TypeToken<ArrayList<model_fav>>() {
            }.getType());
            for (model_fav fav : favs) {
                titles.add(fav.getName());
            }
        } else {
            titles.addAll(Arrays.asList(getResources().getStringArray(R.array.buttons_main)));
        }

        // ArrayAdapter works on the list it is given, so handing it titles itself would let
        // adapter.clear() empty the source for every later search.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>(titles));
        ListView list = findViewById(R.id.listview);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent start = new Intent(getApplicationContext(), Activity_text.class);
                // Uses the shown row's title, not titles.get(position), so a tap after filtering
                // opens the row the user sees.
                start.putExtra("items", new ItemsModel(adapter.getItem(position)));
                startActivity(start);
            }
        });

        ((EditText) findViewById(R.id.searchtext)).addTextChangedListener(new TextWatcher() {
            // Only afterTextChanged filters; TextWatcher needs the other two callbacks, which stay
            // empty.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Case-sensitive substring match; an empty text matches every title, so clearing
                // the field shows all of them again.
                adapter.clear();
                for (String title : titles) {
                    if (title.contains(s.toString())) {
                        adapter.add(title);
                    }
                }
            }
        });
    }
}
