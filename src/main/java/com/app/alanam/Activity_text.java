/*
 * Shows one page of bundled HTML text in a WebView, chosen by the item passed in the launching
 * Intent, and lets the user change the text zoom and mark the page as a favourite. onCreate first
 * turns the item's title into a page number in Buttonclicked, then loads the matching asset and
 * copies the matching title from R.array.buttons_main into ButtonName. The options menu reads the
 * JSON list stored under "Fav" in the default SharedPreferences to choose the heart icon, and the
 * favourite action rewrites that list through getArrayList and saveArrayList. The text zoom is
 * kept in the static size field and in the "SIZE" preference, so it carries over from one page to
 * the next.
 */
package com.app.alanam;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.app.alanam.model.model_fav;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class Activity_text extends AppCompatActivity {


    /**
     * Text zoom percentage for the WebView. onCreate overwrites it from the "SIZE" preference,
     * defaulting to 200. The size menu actions move it in steps of 20 and clamp it to 100..300.
     * Because it is static, the last value also stays in memory across instances.
     */
    public static int size = 200;
    public TextView one;
    public String storedtext;
    public SharedPreferences prefs;
    ItemsModel itemsModel;
    WebView webView;
    ProgressBar progressBar1;
    ImageView imageView;
    TextView textView;
    /**
     * Buttonclicked is the 1-based page number. Page n shows title mytitles[n-1]. Page 1 loads
     * intro.html and every later page n loads page(n-1).html. The same number is stored as the
     * favourite ID, so the "Fav" entries are tied to this numbering.
     */
    public static int Buttonclicked = 1, Lang;
    private model_fav fav_model;
    /**
     * Filled from "Fav" in onCreateOptionsMenu and read only there, to decide whether the current
     * page is already a favourite.
     */
    List<model_fav> FavArray = new ArrayList<>();
    /**
     * Title of the current page, set by the second switch in onCreate and saved as the favourite's
     * name. It stays empty when Buttonclicked is outside 1..70.
     */
    String ButtonName = "";
    /**
     * Null until onCreateOptionsMenu runs. It is kept so onOptionsItemSelected can swap the heart
     * icon without inflating the menu again.
     */
    private Menu optionsMenu;


    /**
     * Works in two steps: first settle Buttonclicked from the Intent or the preferences, then load
     * the page for it. The order matters because the second switch reads the value the first one
     * sets.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);

        // Turns on the up arrow. Its clicks reach onOptionsItemSelected as android.R.id.home,
        // which finishes this activity.
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Stored in a field because onOptionsItemSelected writes "SIZE" back through it.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        progressBar1 = findViewById(R.id.progressBar1);

        // Both values are read before the Intent is examined. The "Buttonmainclicked" page,
        // defaulting to 1, is the fallback: it is shown when there are no extras or when the title
        // matches no case below.
        size = prefs.getInt("SIZE", 200);
        Buttonclicked = prefs.getInt("Buttonmainclicked", 1);


        // Indexed by Buttonclicked - 1 in the second switch, so page 70 needs at least 70 entries
        // in R.array.buttons_main.
        String[] mytitles = getResources().getStringArray(R.array.buttons_main);
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/adobe.otf");


        Intent intent = getIntent();

        if (intent.getExtras() != null) {

            // The "items" extra is cast straight to ItemsModel. Its name is then matched against
            // the case labels by exact string equality, so any difference in spacing, digits or
            // marks falls through to the fallback page number.
            itemsModel = (ItemsModel) intent.getSerializableExtra("items");
            storedtext = itemsModel.getName();

            // the item title selects the page to show
            switch (storedtext) {

                // This first label maps to page 1, which the second switch shows as intro.html.
                case "المقدمة":
                    Buttonclicked = 1;
                    break;

                // From here each numbered title maps to its leading number plus one. For example,
                // a title starting "1 " gives page 2 and one starting "54 " gives page 55.
                case "1 الإغتمام لفراقه (ع) ولمظلوميته":
                    Buttonclicked = 2;
                    break;

                case "2 إنتظار فرجه وظهوره (ع)":
                    Buttonclicked = 3;
                    break;

                case "3 البكاء على فراقه ومصيبته (ع)":
                    Buttonclicked = 4;
                    break;

                case "4 التسليم والانقياد، وترك الاستعجال في ظهوره (ع)":
                    Buttonclicked = 5;
                    break;

                case "5 أن نصله (ع) بأموالنا":
                    Buttonclicked = 6;
                    break;

                case "6 التصدّق عنه (ع) بقصد سلامته":
                    Buttonclicked = 7;
                    break;

                case "7 معرفة صفاته، والعزم على نصرته في أي حال كان، والبكاء والتألم لفراقه (ع)":
                    Buttonclicked = 8;
                    break;

                case "8 طلب معرفته (ع) من الله عز وجل":
                    Buttonclicked = 9;
                    break;

                case "9 المداومة على قراءة هذا الدعاء المروي عن الصادق (ع)":
                    Buttonclicked = 10;
                    break;

                case "10 إعطاء القرابين نيابة عنه (ع) بقدر الاستطاعة":
                    Buttonclicked = 11;
                    break;

                case "11 عدم ذكر اسمه، وهو نفس اسم رسول الله صلى الله عليه وآله":
                    Buttonclicked = 12;
                    break;

                case "12 القيام احتراماً عند ذكر اسمه وخصوصاً لقب (القائم)":
                    Buttonclicked = 13;
                    break;

                case "13 إعداد السلاح للجهاد بين يديه":
                    Buttonclicked = 14;
                    break;

                case "14 التوسّل به (ع) في المهمّات، وإرسال رسائل الإستغاثة له (ع)":
                    Buttonclicked = 15;
                    break;

                case "15 القسم على الله تعالى به (ع) في الدعاء، وجعله شفيعاً":
                    Buttonclicked = 16;
                    break;

                case "16 الثبات على الدين القويم، وعدم اتباع الدعوات الباطلة المزخرفة":
                    Buttonclicked = 17;
                    break;

                case "17 العزلة عن عموم الناس":
                    Buttonclicked = 18;
                    break;

                case "18 الصلاة عليه، عجّل الله تعالى فرجه":
                    Buttonclicked = 19;
                    break;

                case "19 ذكر فضائله ومناقبه سلام الله عليه":
                    Buttonclicked = 20;
                    break;

                case "20 إظهار الشوق لرؤية جماله المبارك حقيقة":
                    Buttonclicked = 21;
                    break;

                case "21 دعوة الناس لمعرفته وخدمته وخدمة آبائه الطاهرين":
                    Buttonclicked = 22;
                    break;

                case "22 الصبر على المصاعب وعلى تكذيب وأذى ولوم أعدائه في زمان غيبته (ع)":
                    Buttonclicked = 23;
                    break;

                case "23 إهداء ثواب الأعمال الصالحة كقراءة القرآن وغيرها إليه، سلام الله عليه":
                    Buttonclicked = 24;
                    break;

                case "24 زيارته (ع)":
                    Buttonclicked = 25;
                    break;

                case "25 الدعاء لتعجيل ظهوره، وطلب الفتح والنصر له (ع) من الله تعالى":
                    Buttonclicked = 26;
                    break;

                case "26 أن يظهر العلماء عملهم ويرشدوا الجاهلين إلى جواب شبهات المخالفين كي لا يضلّوا":
                    Buttonclicked = 27;
                    break;

                case "27 الاهتمام بأداء حقوق صاحب الزمان (ع) كل بقدر استطاعته":
                    Buttonclicked = 28;
                    break;

                case "28 أن يبدأ الداعي بالدعاء له (ع) طالباً من الله تعالى تعجيل ظهوره":
                    Buttonclicked = 29;
                    break;

                case "29 إظهار المحبة والولاء له (ع)":
                    Buttonclicked = 30;
                    break;

                case "30 الدعاء لأنصاره وخدّامه":
                    Buttonclicked = 31;
                    break;

                case "31 لعن أعدائه (ع)":
                    Buttonclicked = 32;
                    break;

                case "32 التوسّل بالله تعالى أن يجعلنا من أنصاره":
                    Buttonclicked = 33;
                    break;

                case "33 رفع الصوت في الدعاء له (ع) وخصوصاً في المجالس والمحافل العامة":
                    Buttonclicked = 34;
                    break;

                case "34 الصلاة على أنصاره وأعوانه (ع)":
                    Buttonclicked = 35;
                    break;

                case "35 الطواف حول الكعبة المشرفة نيابة عنه (ع)":
                    Buttonclicked = 36;
                    break;

                case "36 الحجّ نيابة عنه (ع)":
                    Buttonclicked = 37;
                    break;

                case "37 إرسال النائب عنه للحجّ":
                    Buttonclicked = 38;
                    break;

                case "38 تجديد العهد والبيعة له (ع) في كل يوم أو في كل وقت ممكن":
                    Buttonclicked = 39;
                    break;

                case "39 يستحب زيارة قبور الأئمّة الأطهار عليهم السلام نيابة عن الإمام عجل الله تعالى فرجه":
                    Buttonclicked = 40;
                    break;

                case "40 لصاحب هذا الأمر غيبتان":
                    Buttonclicked = 41;
                    break;

                case "41 تكذيب من يدّعي النيابة الخاصة عنه (ع) في الغيبة الكبرى":
                    Buttonclicked = 42;
                    break;

                case "42 عدم تعيين وقت لظهوره (ع)، وتكذيب من يعيّن ذلك وتسميته كذّاباً":
                    Buttonclicked = 43;
                    break;

                // This label is written with Unicode escapes but is compared in the same way. Its
                // leading "43 " gives page 44, following the numbered pattern.
                case "43 \u0627\u0644\u062a\u0642\u064a\u0651\u064e\u0629 \u0645\u0646 \u0627\u0644\u0623\u0639\u062f\u0627\u0621":
                    Buttonclicked = 44;
                    break;

                case "44 التوبة الحقيقية من الذنوب":
                    Buttonclicked = 45;
                    break;

                case "45 عن الصادق (ع) أنه قال: إذا تمنّى أحدكم القائم فليتمنّه في عافية":
                    Buttonclicked = 46;
                    break;

                case "46 أن يدعو المؤمن الناس إلى محبته (ع) ببيان إحسانه (ع) إليهم":
                    Buttonclicked = 47;
                    break;

                // Also written as escapes, with leading "47 ", so it maps to page 48.
                case "47 \u0623\u0646 \u0644\u0627 \u064a\u0642\u0633\u0648 \u0642\u0644\u0628\u0643 \u0628\u0633\u0628\u0628 \u0637\u0648\u0644 \u0632\u0645\u0627\u0646 \u0627\u0644\u063a\u064a\u0628\u0629\u060c \u0628\u0644 \u064a\u0628\u0642\u0649 \u0637\u0631\u064a\u0651\u0627\u064b \u0628\u0630\u0643\u0631 \u0645\u0648\u0644\u0627\u0647 (\u0639)":
                    Buttonclicked = 48;
                    break;

                case "48 الاتّفاق والاجتماع على نصرة صاحب الزمان (ع)":
                    Buttonclicked = 49;
                    break;

                case "49 الاهتمام في أداء الحقوق المالية المتعلّقة بذمتهم من قبيل الزكاة والخمس وسهم الإمام (ع)":
                    Buttonclicked = 50;
                    break;

                case "50 المرابطة":
                    Buttonclicked = 51;
                    break;

                case "51 الإهتمام في اكتساب الصفات الحميدة والأخلاق الكريمة، وأداء الطاعات والعبادات":
                    Buttonclicked = 52;
                    break;

                case "52 قراءة دعاء الندبة المتعلّق به (ع) في يوم الجمعة، وعيد الغدير، وعيد الفطر، وعيد الأضحى":
                    Buttonclicked = 53;
                    break;

                case "53 اعتبار أنفسنا ضيوفاً عنده (ع) في أيام الجمعة المخصّصة له (ع)":
                    Buttonclicked = 54;
                    break;

                case "54 الدعاء في زمان غيبة الإمام (ع)":
                    Buttonclicked = 55;
                    break;

                // Titles without a leading number follow the numbered ones. They take pages 56 to
                // 70 in the order listed.
                case "الدعاء بعد الصلاة المكتوبة":
                    Buttonclicked = 56;
                    break;

                case "دعاء يدعى به بعد كل فريضة":
                    Buttonclicked = 57;
                    break;

                case "الدعاء المذكور في جمال الأسبوع وليس له وقت معين":
                    Buttonclicked = 58;
                    break;

                case "الصلوات التي وردت عنه عليه السلام وتشتمل على الدعاء له والصلاة عليه":
                    Buttonclicked = 59;
                    break;

                case "دعاء لكافة الأوقات ولشهر رمضان خصوصاً ولليلة الثالث والعشرين منه خاصة":
                    Buttonclicked = 60;
                    break;

                case "زيارة صاحب الأمر عليه السلام":
                    Buttonclicked = 61;
                    break;

                case "الدعاء بعد زيارته عليه السلام":
                    Buttonclicked = 62;
                    break;

                case "دعاء العهد الصغير":
                    Buttonclicked = 63;
                    break;

                case "صلاة صاحب الأمر عليه السلام":
                    Buttonclicked = 64;
                    break;

                case "فصل في بعض الفوائد الحاصلة عند الدعاء لحضرة بقية الله (ع) وهي أربعة عشر فائدة":
                    Buttonclicked = 65;
                    break;

                case "في ذكر اثني عشر حديثاً في غيبته عليه السلام منتخبة من كتاب (كمال الدين وتمام النعمة)":
                    Buttonclicked = 66;
                    break;

                case "فصل قدّام هذا الأمر خمس علامات":
                    Buttonclicked = 67;
                    break;

                case "رقعة الحاجة إلى صاحب الأمر":
                    Buttonclicked = 68;
                    break;

                case "فصل (في معرفة صفات وخصوصيات صاحب الأمر) عليه السلام":
                    Buttonclicked = 69;
                    break;

                case "دعاء العهد (المعروف)":
                    Buttonclicked = 70;
                    break;
            }

        }


        Typeface custom = Typeface.createFromAsset(getAssets(), "fonts/tradbdo.ttf");

        // The zoom is applied before any URL is loaded, so the first render already uses the
        // stored size.
        webView = findViewById(R.id.webview);
        webView.getSettings().setTextZoom(size);

        // Paints the WebView's own background with a fixed colour, which shows wherever the loaded
        // page does not cover it.
        webView.setBackgroundColor(Color.parseColor("#f0e7ca"));


        // Maps the page number to a title and an asset file. For n ≥ 2 it uses mytitles[n-1] and
        // page(n-1).html; for example, 44 gives mytitles[43] and page43.html. There is no default
        // case, so a value outside 1..70 loads nothing and leaves ButtonName empty.
        switch (Buttonclicked) {


            case 1:

                ButtonName = mytitles[0];
                webView.loadUrl("file:///android_asset/intro.html");

                break;

            case 2:

                ButtonName = mytitles[1];
                // From this case on, the file number is one less than Buttonclicked.
                webView.loadUrl("file:///android_asset/page1.html");


                break;

            case 3:

                ButtonName = mytitles[2];
                webView.loadUrl("file:///android_asset/page2.html");


                break;

            case 4:

                ButtonName = mytitles[3];
                webView.loadUrl("file:///android_asset/page3.html");


                break;

            case 5:

                ButtonName = mytitles[4];
                webView.loadUrl("file:///android_asset/page4.html");


                break;

            case 6:

                ButtonName = mytitles[5];
                webView.loadUrl("file:///android_asset/page5.html");


                break;

            case 7:

                ButtonName = mytitles[6];
                webView.loadUrl("file:///android_asset/page6.html");


                break;
            case 8:

                ButtonName = mytitles[7];
                webView.loadUrl("file:///android_asset/page7.html");


                break;

            case 9:

                ButtonName = mytitles[8];
                webView.loadUrl("file:///android_asset/page8.html");


                break;

            case 10:

                ButtonName = mytitles[9];
                webView.loadUrl("file:///android_asset/page9.html");


                break;

            case 11:

                ButtonName = mytitles[10];
                webView.loadUrl("file:///android_asset/page10.html");


                break;

            case 12:

                ButtonName = mytitles[11];
                webView.loadUrl("file:///android_asset/page11.html");


                break;

            case 13:

                ButtonName = mytitles[12];
                webView.loadUrl("file:///android_asset/page12.html");


                break;


            case 14:

                ButtonName = mytitles[13];
                webView.loadUrl("file:///android_asset/page13.html");


                break;

            case 15:

                ButtonName = mytitles[14];
                webView.loadUrl("file:///android_asset/page14.html");


                break;

            case 16:

                ButtonName = mytitles[15];
                webView.loadUrl("file:///android_asset/page15.html");


                break;

            case 17:

                ButtonName = mytitles[16];
                webView.loadUrl("file:///android_asset/page16.html");


                break;

            case 18:

                ButtonName = mytitles[17];
                webView.loadUrl("file:///android_asset/page17.html");


                break;

            case 19:

                ButtonName = mytitles[18];
                webView.loadUrl("file:///android_asset/page18.html");


                break;

            case 20:

                ButtonName = mytitles[19];
                webView.loadUrl("file:///android_asset/page19.html");


                break;

            case 21:

                ButtonName = mytitles[20];
                webView.loadUrl("file:///android_asset/page20.html");


                break;

            case 22:

                ButtonName = mytitles[21];
                webView.loadUrl("file:///android_asset/page21.html");


                break;

            case 23:

                ButtonName = mytitles[22];
                webView.loadUrl("file:///android_asset/page22.html");


                break;

            case 24:

                ButtonName = mytitles[23];
                webView.loadUrl("file:///android_asset/page23.html");


                break;

            case 25:

                ButtonName = mytitles[24];
                webView.loadUrl("file:///android_asset/page24.html");


                break;

            case 26:

                ButtonName = mytitles[25];
                webView.loadUrl("file:///android_asset/page25.html");


                break;

            case 27:

                ButtonName = mytitles[26];
                webView.loadUrl("file:///android_asset/page26.html");


                break;

            case 28:

                ButtonName = mytitles[27];
                webView.loadUrl("file:///android_asset/page27.html");


                break;

            case 29:

                ButtonName = mytitles[28];
                webView.loadUrl("file:///android_asset/page28.html");


                break;

            case 30:

                ButtonName = mytitles[29];
                webView.loadUrl("file:///android_asset/page29.html");


                break;

            case 31:

                ButtonName = mytitles[30];
                webView.loadUrl("file:///android_asset/page30.html");


                break;

            case 32:

                ButtonName = mytitles[31];
                webView.loadUrl("file:///android_asset/page31.html");


                break;

            case 33:

                ButtonName = mytitles[32];
                webView.loadUrl("file:///android_asset/page32.html");


                break;

            case 34:

                ButtonName = mytitles[33];
                webView.loadUrl("file:///android_asset/page33.html");


                break;

            case 35:

                ButtonName = mytitles[34];
                webView.loadUrl("file:///android_asset/page34.html");


                break;

            case 36:

                ButtonName = mytitles[35];
                webView.loadUrl("file:///android_asset/page35.html");


                break;

            case 37:

                ButtonName = mytitles[36];
                webView.loadUrl("file:///android_asset/page36.html");


                break;

            case 38:

                ButtonName = mytitles[37];
                webView.loadUrl("file:///android_asset/page37.html");


                break;

            case 39:

                ButtonName = mytitles[38];
                webView.loadUrl("file:///android_asset/page38.html");


                break;

            case 40:

                ButtonName = mytitles[39];
                webView.loadUrl("file:///android_asset/page39.html");


                break;

            case 41:

                ButtonName = mytitles[40];
                webView.loadUrl("file:///android_asset/page40.html");


                break;

            case 42:

                ButtonName = mytitles[41];
                webView.loadUrl("file:///android_asset/page41.html");


                break;

            case 43:

                ButtonName = mytitles[42];
                webView.loadUrl("file:///android_asset/page42.html");


                break;

            case 44:

                ButtonName = mytitles[43];
                webView.loadUrl("file:///android_asset/page43.html");


                break;

            case 45:

                ButtonName = mytitles[44];
                webView.loadUrl("file:///android_asset/page44.html");


                break;

            case 46:

                ButtonName = mytitles[45];
                webView.loadUrl("file:///android_asset/page45.html");


                break;

            case 47:

                ButtonName = mytitles[46];
                webView.loadUrl("file:///android_asset/page46.html");


                break;

            case 48:

                ButtonName = mytitles[47];
                webView.loadUrl("file:///android_asset/page47.html");


                break;

            case 49:

                ButtonName = mytitles[48];
                webView.loadUrl("file:///android_asset/page48.html");


                break;

            case 50:

                ButtonName = mytitles[49];
                webView.loadUrl("file:///android_asset/page49.html");


                break;

            case 51:

                ButtonName = mytitles[50];
                webView.loadUrl("file:///android_asset/page50.html");


                break;

            case 52:

                ButtonName = mytitles[51];
                webView.loadUrl("file:///android_asset/page51.html");


                break;

            case 53:

                ButtonName = mytitles[52];
                webView.loadUrl("file:///android_asset/page52.html");


                break;

            case 54:

                ButtonName = mytitles[53];
                webView.loadUrl("file:///android_asset/page53.html");


                break;

            case 55:

                ButtonName = mytitles[54];
                webView.loadUrl("file:///android_asset/page54.html");


                break;

            case 56:

                ButtonName = mytitles[55];
                webView.loadUrl("file:///android_asset/page55.html");


                break;


            case 57:

                ButtonName = mytitles[56];
                webView.loadUrl("file:///android_asset/page56.html");


                break;

            case 58:

                ButtonName = mytitles[57];
                webView.loadUrl("file:///android_asset/page57.html");


                break;

            case 59:

                ButtonName = mytitles[58];
                webView.loadUrl("file:///android_asset/page58.html");


                break;

            case 60:

                ButtonName = mytitles[59];
                webView.loadUrl("file:///android_asset/page59.html");


                break;

            case 61:

                ButtonName = mytitles[60];
                webView.loadUrl("file:///android_asset/page60.html");


                break;

            case 62:

                ButtonName = mytitles[61];
                webView.loadUrl("file:///android_asset/page61.html");


                break;

            case 63:

                ButtonName = mytitles[62];
                webView.loadUrl("file:///android_asset/page62.html");


                break;

            case 64:

                ButtonName = mytitles[63];
                webView.loadUrl("file:///android_asset/page63.html");


                break;

            case 65:

                ButtonName = mytitles[64];
                webView.loadUrl("file:///android_asset/page64.html");


                break;

            case 66:

                ButtonName = mytitles[65];
                webView.loadUrl("file:///android_asset/page65.html");


                break;

            case 67:

                ButtonName = mytitles[66];
                webView.loadUrl("file:///android_asset/page66.html");


                break;

            case 68:

                ButtonName = mytitles[67];
                webView.loadUrl("file:///android_asset/page67.html");


                break;

            case 69:

                ButtonName = mytitles[68];
                webView.loadUrl("file:///android_asset/page68.html");


                break;

            // The highest mapped page: 70 gives mytitles[69] and page69.html.
            case 70:

                ButtonName = mytitles[69];
                webView.loadUrl("file:///android_asset/page69.html");


                break;


        }

    }


    /**
     * Item 0 of menu_activitytext is treated as the favourite icon. It starts out blank and is
     * switched to filled only if "Fav" already holds an entry whose ID equals Buttonclicked. The
     * menu is kept in optionsMenu so the toggle can change the icon later.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        optionsMenu = menu;
        getMenuInflater().inflate(R.menu.menu_activitytext, menu);

        // The blank heart is the starting state. It is replaced below only when a stored favourite
        // matches the current page.
        menu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_heart_blank));
        boolean existed = false;

        // getArrayList parses the stored JSON on each call, so this check and the addAll below
        // each read the preference separately.
        if (!getArrayList("Fav").isEmpty()) {

            FavArray.addAll(getArrayList("Fav"));

            // The loop does not stop at the first match. Any entry with the same ID is enough to
            // set existed.
            for (int index = 0; index < FavArray.size(); index++) {

                if (Buttonclicked == FavArray.get(index).getID()) {

                    existed = true;

                }
            }

        }

        if (existed == true) {
            optionsMenu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_heart_filled));

        }

        return true;

    }

    /**
     * Returns the list stored under key. When the key is missing, the default is an empty list
     * serialised to JSON, so parsing it gives an empty ArrayList. The TypeToken subclass keeps the
     * generic element type, which lets Gson build model_fav objects instead of generic maps.
     */
    public ArrayList<model_fav> getArrayList(String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        Gson gson = new Gson();
        String json = prefs.getString(key, gson.toJson(new ArrayList<model_fav>()));
        Type type = new TypeToken<ArrayList<model_fav>>() {
        }.getType();
        return gson.fromJson(json, type);
    }


    /**
     * Replaces the whole stored value with the list serialised as JSON. commit() writes
     * synchronously, so the progress bar shown by the favourite action is hidden only after the
     * write has finished. progressBar1 must already have been set by onCreate.
     */
    public void saveArrayList(List<model_fav> list, String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(list);
        editor.putString(key, json);
        editor.commit();
        progressBar1.setVisibility(View.GONE);

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        // The checks below are separate ifs, not else-ifs. Every item except android.R.id.home
        // falls through to the "SIZE" write and then to the super call.
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
            return true;
        }

        if (id == R.id.homebutton) {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity in this task to the front
            // and removes the activities above it; finish() then closes this one. There is no
            // return, so execution continues to the size write.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }


        if (id == R.id.sizeup) {

            // Grows by 20 and caps at 300. For example, 280 becomes 300, and 300 becomes 320
            // before being clamped back to 300. From the default 200 it takes five presses to
            // reach the cap.
            size += 20;
            if (size >= 300) {
                size = 300;
            }
            webView.getSettings().setTextZoom(size);
        }
        if (id == R.id.sizedown) {

            // Shrinks by 20 and floors at 100. For example, 120 becomes 100, and 100 becomes 80
            // before being clamped back to 100.
            size -= 20;
            if (size <= 100) {
                size = 100;
            }
            webView.getSettings().setTextZoom(size);
        }

        // Runs for every selected item that gets this far, not only the size buttons, so the
        // current zoom is rewritten synchronously on each of those menu taps.
        prefs.edit().putInt("SIZE", size).commit();


        // Toggles the current page in the "Fav" list: it removes the page if its ID is present and
        // appends it if not, then saves the result and updates the heart icon to match.
        if (id == R.id.bt_fav) {

            progressBar1.setVisibility(View.VISIBLE);
            List<model_fav> storedFavs = new ArrayList<>();
            List<model_fav> updatedFavs = new ArrayList<>();
            storedFavs.addAll(getArrayList("Fav"));
            boolean existed = false;
            // Membership is decided by ID alone. Names are not compared.
            for (int i = 0; i < storedFavs.size(); i++) {

                if (Buttonclicked == storedFavs.get(i).getID()) {
                    existed = true;
                }
            }
            if (existed) {
                // This relies on optionsMenu having been set by onCreateOptionsMenu, and on item 0
                // being the favourite icon.
                optionsMenu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_heart_blank));

                // Removal builds a new list of every entry whose ID differs from Buttonclicked, so
                // all entries with this ID are dropped, duplicates included. Each kept entry is
                // rebuilt from its name and ID.
                for (int q = 0; q < storedFavs.size(); q++) {

                    if (Buttonclicked != storedFavs.get(q).getID()) {
                        updatedFavs.add(new model_fav(storedFavs.get(q).getName(), storedFavs.get(q).getID()));
                    }
                }

                // Short confirmation toast for the removal branch.
                Toast.makeText(getApplicationContext(), "\u062A\u0645\u062A \u0627\u0644\u0625\u0632\u0627\u0644\u0647", Toast.LENGTH_SHORT).show();

            } else {

                // Adding keeps the stored order and appends the new entry at the end. Its name is
                // ButtonName, so an unmapped page would be saved with an empty name.
                optionsMenu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_heart_filled));
                model_fav newlyaddedfav = new model_fav(ButtonName, Buttonclicked);
                updatedFavs.addAll(storedFavs);
                updatedFavs.add(newlyaddedfav);


                Toast.makeText(getApplicationContext(), "\u062A\u0645\u062A \u0627\u0644\u0625\u0636\u0627\u0641\u0629", Toast.LENGTH_SHORT).show();

            }


            // Both branches save the complete new list. Clearing it afterwards does not change
            // what was written, because saveArrayList has already serialised it.
            saveArrayList(updatedFavs, "Fav");
            updatedFavs.clear();
        }


        // Every item except the up arrow returns the superclass result, including the items
        // handled above.
        return super.onOptionsItemSelected(item);
    }
}
