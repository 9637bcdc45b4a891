package com.app.alanam;

/**
 * The favourites screen: MainActivity starts it with "id" set to 1, so SearchActivity's list shows
 * the titles stored under "Fav".
 */
public class Fav_Activity extends SearchActivity {
}
