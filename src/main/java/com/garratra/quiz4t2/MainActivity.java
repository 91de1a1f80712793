/*
 * Runs the start screen of a quiz app: it loads saved settings and screen state from two
 * preference files, shows one category of numbered topics in a list, and opens a topic in
 * TangoActivity or QuizActivity. The category index qSwitch is the main shared state. The five tab
 * handlers, horizontal flings and the saved TDATA value all set it, and each change calls sNum,
 * which builds a fresh array and adapter and rebinds the list's touch and click listeners. The
 * settings dialog writes each change straight to preferences, and speed and pitch also go into
 * static fields here and in BgmPlayerS. The back key and the home broadcast both stop the
 * BgmPlayerS service started in onCreate.
 */
package com.garratra.quiz4t2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

/**
 * Main screen. It holds the word/question mode toggle, the tab buttons, the result button and a
 * settings dialog built once in onCreate. Settings persist in the "DATA" preferences file; the
 * selected tab, the mode and the BGM choice persist in "TDATA".
 *
 * Builds the quiz list for the selected category, wires up item selection to start the quiz or
 * study screen, and handles the ad view lifecycle, key presses and the home button receiver.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Evaluated once, when the class is first initialised, from the application object rather than
     * from any activity instance. The static saveBgm method uses it because a static method has no
     * activity of its own to call getSharedPreferences on.
     */
    static Context context = MyApplication.getInstance().getApplicationContext();

    /**
     * Banner loaded in onCreate. onPause, onResume and onDestroy forward to it, so the ad follows
     * the screen's lifecycle.
     */
    private AdView mAdView;  //admob
    /**
     * Thresholds for onFling, compared with MotionEvent coordinates in raw pixels rather than dp.
     * A fling counts only if it moves more than 160 px horizontally, strays no more than 110 px
     * vertically, and has a horizontal speed above 20 px per second. On a denser screen the same
     * physical swipe covers more pixels, so it passes these limits more easily.
     */
    private static final int SWIPE_MIN_DISTANCE = 160;
    private static final int SWIPE_MAX_OFF_PATH = 110;
    private static final int SWIPE_THRESHOLD_VELOCITY = 20;
    /**
     * A single detector serves both the list's touch listener, installed by sNum, and this
     * activity's onTouchEvent. A fling on the list or on the rest of the screen therefore changes
     * the category through the same code.
     */
    private GestureDetector mGestureDetector;

    private FragmentManager flagmentManager;
    private DialogFragment dialogFragment;

    private MainCustomAdapter adapter;

    /**
     * Current category, kept between 1 and 5 by the tab handlers and the clamped swipe. It is
     * saved under qSwitch in TDATA and restored in onCreate, with 1 as the default.
     */
    int qSwitch;
    /**
     * File name built from the tapped row's number on each click and passed on as the qCsv extra.
     */
    String qCsv;
    int qNum;

    /**
     * When true, item clicks go to TangoActivity and sNum uses the longer lists that include the
     * combined ①～ rows. When false, clicks go to QuizActivity with the shorter lists. Saved as
     * qmontan in TDATA, false by default.
     */
    boolean montan;
    static int bgm;
    static int qBgm;
    static int bgmSwitch1;
    /**
     * Speed and pitch factors. The seek bars and presets set them in 0.1 steps from 0.1 to 2.0 and
     * copy the same value into the BgmPlayerS fields of the same names. onCreate loads them from
     * DATA with 1.0 as the default.
     */
    static float oSpeed;
    static float oPitch;
    /**
     * 1 while the voice switch in the settings dialog is on, 0 when it is off. Loaded from qVoice
     * with 1 as the default.
     */
    private int voice = 1;
    static TextView test;

    int NumberOfQuestions;
    String[] alist; //配列宣言
    /**
     * Set from the qmPosition extra in onCreate and used by sNum to scroll the newly built list.
     * The tab handlers reset it to 0; a swipe leaves it unchanged, so the new category opens at
     * the same row number.
     */
    private int bPosition; //回答画面一覧の表示位置
    private Button bgmButton;
    private Button btnResult;
    private int bun;
    Dialog dialog;
    /**
     * Which of hatuOn1, hatuOn2 and hatuOn3 is highlighted and saved as qhatuOn, as 1, 2 or 3 with
     * 1 as the default. A stored value outside that range leaves all three buttons in their layout
     * colours.
     */
    private int hatuOn;
    private Button hatuOn1;
    private Button hatuOn2;
    private Button hatuOn3;
    /**
     * dataSize is the row count of the list last built by sNum and keeps its value between calls. qSwitch
     * selects one of five categories, 1 to 5. Other values leave every entry unassigned.
     */
    int dataSize;
    /**
     * Reassigned on each item click to the intent for TangoActivity or QuizActivity.
     */
    Intent intent;
    private Button kiriOff;
    /**
     * Same scheme as hatuOn for kiriOn1, kiriOn2 and kiriOff, stored as 1, 2 and 3 under qkiriOn.
     * The default 3 highlights kiriOff.
     */
    private int kiriOn;
    private Button kiriOn1;
    private Button kiriOn2;
    /**
     * Looked up again and given a new adapter on every sNum call. The result button and the click
     * handler read its first visible row.
     */
    ListView listView;
    /**
     * First visible row, captured just before this screen hands over to another one and sent along
     * as qmPosition.
     */
    private int mPosition;
    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    private HomeButtonReceive m_HomeButtonReceive;
    private Button mondai;
    private Button ongakuBtn;
    private Button ongakuBtn1;
    private Button ongakuBtn2;
    private Button ongakuBtn3;
    /**
     * Raw values read from DATA. The switches copy them into qOx, qYomi and qBun, which their
     * toggles then update and save as 1 or 0.
     */
    private int ox;
    int point;
    private int qBun;
    /**
     * A field, so it keeps the title from the previous click when a new row number matches no case
     * in the click handler.
     */
    String qName;
    private int qOx;
    private int qYomi;
    /**
     * Settings layout inflated once in onCreate. The dialog reuses these views, so their state
     * lasts as long as the activity does.
     */
    View seekView;
    View seekView2;
    /**
     * Speed bar and pitch bar from the settings layout. The preset buttons move them as well as
     * the user.
     */
    SeekBar seekbar1;
    SeekBar seekbar2;
    String str;
    private Button t0Button;
    private Button t1Button;
    private Button t2Button;
    private Button t3Button;
    private Button t4Button;
    private Button t5Button;
    private Button tango;
    /**
     * Seek bar positions, 0 to 19 as the mapping switches cover, stored as qvPitch and qvSpeed.
     * The default 9 is the step that maps to 1.0.
     */
    int vPitch;
    int vSpeed;
    private int yomi;

    /**
     * Receives ACTION_CLOSE_SYSTEM_DIALOGS, registered in onCreate. On the home key it stops the
     * BGM service first and then ends the process, so music playback ends before the process goes
     * away.
     */
    public class HomeButtonReceive extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The shade and recent apps send this broadcast too; only the home key ends the app.
            if (!"homekey".equals(intent.getStringExtra("reason"))) {
                return;
            }
            Intent bIntent = new Intent(getApplication(), BgmPlayerS.class);
            stopService(bIntent);
            // System.exit(0) does not return. No later lifecycle callback of this screen,
            // onDestroy included, runs after it.
            System.exit(0);
        }
    }

    /**
     * Only onFling is overridden. Every other gesture uses the SimpleOnGestureListener defaults,
     * which return false.
     */
    private final GestureDetector.SimpleOnGestureListener mOnGestureListener
            = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onFling(final MotionEvent e1, final MotionEvent e2, final float velocityX, final float velocityY) {
            // Any exception thrown in this block is swallowed by the catch below, and the method
            // still returns false, so a failed fling never breaks touch dispatch.
            try {
                //縦軸に一定以上動いたか
                if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH) {
                    // A fling with more than 110 px of vertical travel is treated as a scroll. The
                    // method returns before qSwitch, the list or the saved value change.
                    return false;
                }
                //右から左
                if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE
                        && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {

                    // Right to left moves to the previous category. Example: start x 700 and end x
                    // 500 is a 200 px move, above 160, and with speed over 20, qSwitch 3 becomes
                    // 2. sNum(2) then rebuilds the list and t1Button takes the highlight.
                    qSwitch=qSwitch-1;
                    // Clamps at the first tab. From 1, another right-to-left fling gives 0, which
                    // is raised back to 1, so the same list is rebuilt and stays in view.
                    if(qSwitch<1){
                        qSwitch=1;
                    }

                    // Each case rebuilds the list and then gives color_mmbtn2 to tab qSwitch − 1
                    // and color_mmbtn to the others, so for 1 to 5 exactly one of t0Button to
                    // t4Button is highlighted.
                    switch(qSwitch){
                        case 1:
                            sNum(qSwitch);
                            t0Button.setBackgroundResource(R.drawable.color_mmbtn2);
                            t1Button.setBackgroundResource(R.drawable.color_mmbtn);
                            t2Button.setBackgroundResource(R.drawable.color_mmbtn);
                            t3Button.setBackgroundResource(R.drawable.color_mmbtn);
                            t4Button.setBackgroundResource(R.drawable.color_mmbtn);
                            break;
                        case 2:
                            sNum(qSwitch);
                            t0Button.setBackgroundResource(R.drawable.color_mmbtn);
                            t1Button.setBackgroundResource(R.drawable.color_mmbtn2);
                            t2Button.setBackgroundResource(R.drawable.color_mmbtn);
                            t3Button.setBackgroundResource(R.drawable.color_mmbtn);
                            t4Button.setBackgroundResource(R.drawable.color_mmbtn);
                            break;
                        case 3:
                            sNum(qSwitch);
                            t0Button.setBackgroundResource(R.drawable.color_mmbtn);
                            t1Button.setBackgroundResource(R.drawable.color_mmbtn);
                            t2Button.setBackgroundResource(R.drawable.color_mmbtn2);
                            t3Button.setBackgroundResource(R.drawable.color_mmbtn);
                            t4Button.setBackgroundResource(R.drawable.color_mmbtn);
                            break;
                        case 4:
                            sNum(qSwitch);
                            t0Button.setBackgroundResource(R.drawable.color_mmbtn);
                            t1Button.setBackgroundResource(R.drawable.color_mmbtn);
                            t2Button.setBackgroundResource(R.drawable.color_mmbtn);
                            t3Button.setBackgroundResource(R.drawable.color_mmbtn2);
                            t4Button.setBackgroundResource(R.drawable.color_mmbtn);
                            break;
                        case 5:
                            sNum(qSwitch);
                            t0Button.setBackgroundResource(R.drawable.color_mmbtn);
                            t1Button.setBackgroundResource(R.drawable.color_mmbtn);
                            t2Button.setBackgroundResource(R.drawable.color_mmbtn);
                            t3Button.setBackgroundResource(R.drawable.color_mmbtn);
                            t4Button.setBackgroundResource(R.drawable.color_mmbtn2);
                            break;
                        case 6:
                            sNum(qSwitch);
                            t0Button.setBackgroundResource(R.drawable.color_mmbtn);
                            t1Button.setBackgroundResource(R.drawable.color_mmbtn);
                            t2Button.setBackgroundResource(R.drawable.color_mmbtn);
                            t3Button.setBackgroundResource(R.drawable.color_mmbtn);
                            t4Button.setBackgroundResource(R.drawable.color_mmbtn);
                            t5Button.setBackgroundResource(R.drawable.color_mmbtn2);
                            break;
                    }

                    //左から右
                } else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE
                        && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {

                    // Left to right advances a category, mirroring the branch above. From 5, the
                    // result 6 is lowered back to 5, so qSwitch stays within the range sNum fills.
                    qSwitch=qSwitch+1;
                    if(qSwitch>5){
                        qSwitch=5;
                    }

                    switch(qSwitch){
                        case 1:
                            sNum(qSwitch);
                            t0Button.setBackgroundResource(R.drawable.color_mmbtn2);
                            t1Button.setBackgroundResource(R.drawable.color_mmbtn);
                            t2Button.setBackgroundResource(R.drawable.color_mmbtn);
                            t3Button.setBackgroundResource(R.drawable.color_mmbtn);
                            t4Button.setBackgroundResource(R.drawable.color_mmbtn);
                            break;
                        case 2:
                            sNum(qSwitch);
                            t0Button.setBackgroundResource(R.drawable.color_mmbtn);
                            t1Button.setBackgroundResource(R.drawable.color_mmbtn2);
                            t2Button.setBackgroundResource(R.drawable.color_mmbtn);
                            t3Button.setBackgroundResource(R.drawable.color_mmbtn);
                            t4Button.setBackgroundResource(R.drawable.color_mmbtn);
                            break;
                        case 3:
                            sNum(qSwitch);
                            t0Button.setBackgroundResource(R.drawable.color_mmbtn);
                            t1Button.setBackgroundResource(R.drawable.color_mmbtn);
                            t2Button.setBackgroundResource(R.drawable.color_mmbtn2);
                            t3Button.setBackgroundResource(R.drawable.color_mmbtn);
                            t4Button.setBackgroundResource(R.drawable.color_mmbtn);
                            break;
                        case 4:
                            sNum(qSwitch);
                            t0Button.setBackgroundResource(R.drawable.color_mmbtn);
                            t1Button.setBackgroundResource(R.drawable.color_mmbtn);
                            t2Button.setBackgroundResource(R.drawable.color_mmbtn);
                            t3Button.setBackgroundResource(R.drawable.color_mmbtn2);
                            t4Button.setBackgroundResource(R.drawable.color_mmbtn);
                            break;
                        case 5:
                            sNum(qSwitch);
                            t0Button.setBackgroundResource(R.drawable.color_mmbtn);
                            t1Button.setBackgroundResource(R.drawable.color_mmbtn);
                            t2Button.setBackgroundResource(R.drawable.color_mmbtn);
                            t3Button.setBackgroundResource(R.drawable.color_mmbtn);
                            t4Button.setBackgroundResource(R.drawable.color_mmbtn2);
                            break;
                        case 6:
                            sNum(qSwitch);
                            t0Button.setBackgroundResource(R.drawable.color_mmbtn);
                            t1Button.setBackgroundResource(R.drawable.color_mmbtn);
                            t2Button.setBackgroundResource(R.drawable.color_mmbtn);
                            t3Button.setBackgroundResource(R.drawable.color_mmbtn);
                            t4Button.setBackgroundResource(R.drawable.color_mmbtn);
                            t5Button.setBackgroundResource(R.drawable.color_mmbtn2);
                            break;
                    }
                }
                // Reached after either branch and also when neither horizontal test passed, so the
                // current qSwitch is rewritten even when it did not change. onCreate reads it back
                // on the next start.
                SharedPreferences pref = getSharedPreferences("TDATA", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                //データの書き込み
                editor.putInt("qSwitch", qSwitch);
                editor.apply();
            } catch (Exception e) {
                // nothing
            }
            // Returning false reports the fling as unhandled. The list's touch listener then
            // returns false for this event and the ListView still receives it.
            return false;
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Starts the BGM service each time this screen is created, including the restart done by
        // the two mode buttons.
        startService(new Intent(getApplication(), BgmPlayerS.class));

        // Must exist before sNum runs at the end of onCreate, because sNum installs a touch
        // listener that calls it.
        mGestureDetector = new GestureDetector(this, mOnGestureListener);

        // Initialises the Mobile Ads SDK with the banner_ad_unit_id string before the banner sends
        // its first request.
        MobileAds.initialize(this.getApplicationContext(),  getResources().getString(R.string.banner_ad_unit_id));

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Row to scroll to once the list is built; 0 when the screen starts without this extra.
        bPosition = getIntent().getIntExtra("qmPosition", 0);

        // Stored in a static field, so it refers to the view of the most recently created
        // instance.
        test = findViewById(R.id.test);

        // Listen for the home button via the system dialogs broadcast
        m_HomeButtonReceive = new HomeButtonReceive();
        IntentFilter mHomeFilter = new IntentFilter();
        mHomeFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        // Registered on the activity, which is why onDestroy must unregister it.
        registerReceiver(m_HomeButtonReceive, mHomeFilter);

        btnResult = findViewById(R.id.btnresult);
        t0Button = findViewById(R.id.t0Button);
        t1Button = findViewById(R.id.t1Button);
        t2Button = findViewById(R.id.t2Button);
        t3Button = findViewById(R.id.t3Button);
        t4Button = findViewById(R.id.t4Button);
        tango = findViewById(R.id.tango);
        mondai = findViewById(R.id.mondai);

        // Used below to size the list container from the screen height.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

        // DATA holds the settings dialog values. Each default here is what the first launch shows;
        // for example both bars at 9, which maps to 1.0.
        SharedPreferences dataStore = getSharedPreferences("DATA", MODE_PRIVATE);
        bgm = dataStore.getInt("qBgm",1);
        voice = dataStore.getInt("qVoice",1);
        ox = dataStore.getInt("qOx",1);
        yomi = dataStore.getInt("qYomi",1);
        bun = dataStore.getInt("qBun",1);

        // The factor and the bar position are stored under separate keys. They stay in step only
        // because every handler here writes both together.
        oSpeed = dataStore.getFloat("qoSpeed",1.0f);
        vSpeed = dataStore.getInt("qvSpeed",9);
        oPitch = dataStore.getFloat("qoPitch",1.0f);
        vPitch = dataStore.getInt("qvPitch",9);
        hatuOn = dataStore.getInt("qhatuOn",1);
        kiriOn = dataStore.getInt("qkiriOn",3);

        // TDATA holds screen state rather than settings: the last tab, the BGM choice and the mode
        // flag.
        SharedPreferences dataStore1 = getSharedPreferences("TDATA", MODE_PRIVATE);
        qSwitch = dataStore1.getInt("qSwitch",1);
        bgmSwitch1 = dataStore1.getInt("bgmSwitch1",0);
        montan = dataStore1.getBoolean("qmontan",false);

        // Highlights the active mode: color_menubtn2 goes on tango when montan is true and on
        // mondai when it is false.
        if(montan == true){
            tango.setBackgroundResource(R.drawable.color_menubtn2);
            mondai.setBackgroundResource(R.drawable.color_menubtn);
        }else{
            tango.setBackgroundResource(R.drawable.color_menubtn);
            mondai.setBackgroundResource(R.drawable.color_menubtn2);
        }

        LinearLayout sll = findViewById(R.id.sll);
        ViewGroup.MarginLayoutParams layoutParams =
                (ViewGroup.MarginLayoutParams) sll.getLayoutParams();
        // Screen height minus the space taken by the other views
        layoutParams.height = (int) (displayMetrics.heightPixels - 160 * displayMetrics.density);
        // Example: a 1920 px tall screen at density 3.0 gives 1920 − 160 × 3.0 = 1440 px, and the
        // cast drops any fraction. The new params only take effect once they are set back on the
        // view.
        sll.setLayoutParams(layoutParams);

        // Saves word mode and restarts this activity without animation, so onCreate re-reads
        // qmontan and sNum picks the longer lists. apply() updates the in-memory preferences at
        // once, so the new instance sees true before the write reaches disk.
        tango.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = getSharedPreferences("TDATA", MODE_PRIVATE).edit();
                montan = true;
                editor.putBoolean("qmontan", montan);
                editor.apply();
                // getIntent() is the intent this instance was started with. The restart keeps its
                // original qmPosition extra and opens the list at that row, not at the current
                // scroll position.
                Intent intent = getIntent();
                // The two overridePendingTransition(0, 0) calls around finish, together with
                // FLAG_ACTIVITY_NO_ANIMATION, suppress the closing and opening transitions.
                overridePendingTransition(0, 0);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                finish();
                overridePendingTransition(0, 0);
                startActivity(intent);
                // These colour changes apply to the instance that is finishing. The new instance
                // sets its own colours from qmontan in onCreate.
                tango.setBackgroundResource(R.drawable.color_menubtn2);
                mondai.setBackgroundResource(R.drawable.color_menubtn);
            }
        });
        // Same restart as tango but saves false, so the new instance opens in question mode, uses
        // the shorter lists and routes clicks to QuizActivity.
        mondai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = getSharedPreferences("TDATA", MODE_PRIVATE).edit();
                montan = false;
                editor.putBoolean("qmontan", montan);
                editor.apply();
                Intent intent = getIntent();
                overridePendingTransition(0, 0);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                finish();
                overridePendingTransition(0, 0);
                startActivity(intent);
                tango.setBackgroundResource(R.drawable.color_menubtn2);
                mondai.setBackgroundResource(R.drawable.color_menubtn);
            }
        });

        // Restores the tab highlight for the saved qSwitch, using the same pattern as the fling
        // and tab handlers: tab index qSwitch − 1 gets color_mmbtn2.
        if (qSwitch == 1) {
            t0Button.setBackgroundResource(R.drawable.color_mmbtn2);
            t1Button.setBackgroundResource(R.drawable.color_mmbtn);
            t2Button.setBackgroundResource(R.drawable.color_mmbtn);
            t3Button.setBackgroundResource(R.drawable.color_mmbtn);
            t4Button.setBackgroundResource(R.drawable.color_mmbtn);
        }
        if (qSwitch == 2) {
            t0Button.setBackgroundResource(R.drawable.color_mmbtn);
            t1Button.setBackgroundResource(R.drawable.color_mmbtn2);
            t2Button.setBackgroundResource(R.drawable.color_mmbtn);
            t3Button.setBackgroundResource(R.drawable.color_mmbtn);
            t4Button.setBackgroundResource(R.drawable.color_mmbtn);
        }
        if (qSwitch == 3) {
            t0Button.setBackgroundResource(R.drawable.color_mmbtn);
            t1Button.setBackgroundResource(R.drawable.color_mmbtn);
            t2Button.setBackgroundResource(R.drawable.color_mmbtn2);
            t3Button.setBackgroundResource(R.drawable.color_mmbtn);
            t4Button.setBackgroundResource(R.drawable.color_mmbtn);
        }
        if (qSwitch == 4) {
            t0Button.setBackgroundResource(R.drawable.color_mmbtn);
            t1Button.setBackgroundResource(R.drawable.color_mmbtn);
            t2Button.setBackgroundResource(R.drawable.color_mmbtn);
            t3Button.setBackgroundResource(R.drawable.color_mmbtn2);
            t4Button.setBackgroundResource(R.drawable.color_mmbtn);
        }
        if (qSwitch == 5) {
            t0Button.setBackgroundResource(R.drawable.color_mmbtn);
            t1Button.setBackgroundResource(R.drawable.color_mmbtn);
            t2Button.setBackgroundResource(R.drawable.color_mmbtn);
            t3Button.setBackgroundResource(R.drawable.color_mmbtn);
            t4Button.setBackgroundResource(R.drawable.color_mmbtn2);
        }
        if (qSwitch == 6) {
            t0Button.setBackgroundResource(R.drawable.color_mmbtn);
            t1Button.setBackgroundResource(R.drawable.color_mmbtn);
            t2Button.setBackgroundResource(R.drawable.color_mmbtn);
            t3Button.setBackgroundResource(R.drawable.color_mmbtn);
            t4Button.setBackgroundResource(R.drawable.color_mmbtn);
            t5Button.setBackgroundResource(R.drawable.color_mmbtn2);
        }


        // Opens ResultActivity with the first visible row as qmPosition. finish() removes this
        // screen from the back stack, so it is created fresh, with whatever qmPosition it then
        // receives, when started again.
        btnResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // listView is assigned by sNum, which runs later in onCreate but before any click
                // can arrive.
                mPosition = listView.getFirstVisiblePosition();
                Intent intent = new Intent(getApplication(), ResultActivity.class);
                intent.putExtra("qmPosition", mPosition);
                startActivity(intent);
                finish();
            }
        });

        // Builds the list for the restored category. It runs after montan, bPosition and
        // mGestureDetector are set, because sNum reads all three.
        sNum(qSwitch);

        // The settings view is inflated once and kept. The dialog created below shows these same
        // views every time it opens.
        seekView = LayoutInflater.from(this).inflate(R.layout.seekdialog, findViewById(R.id.dialog_root));

        hatuOn1 = seekView.findViewById(R.id.hatuOn1);
        hatuOn2 = seekView.findViewById(R.id.hatuOn2);
        hatuOn3 = seekView.findViewById(R.id.hatuOn3);
        // Highlight the selected button
        switch (hatuOn) {
            // Colours come from string resources passed to Color.parseColor, which throws
            // IllegalArgumentException unless the text is a colour such as #RRGGBB. A hatuOn
            // outside 1 to 3 keeps the layout colours.
            case 1:
                hatuOn1.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonon)));
                hatuOn2.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonoff)));
                hatuOn3.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonoff)));
                break;
            case 2:
                hatuOn1.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonoff)));
                hatuOn2.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonon)));
                hatuOn3.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonoff)));
                break;
            case 3:
                hatuOn1.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonoff)));
                hatuOn2.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonoff)));
                hatuOn3.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonon)));
                break;
            default:
                break;
        }

        // kiriOn uses the same on and off colours as hatuOn, with 3 marking kiriOff.
        kiriOn1 = seekView.findViewById(R.id.kiriOn1);
        kiriOn2 = seekView.findViewById(R.id.kiriOn2);
        kiriOff = seekView.findViewById(R.id.kiriOff);
        // Highlight the selected button
        switch (kiriOn) {
            case 1:
                kiriOn1.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonon)));
                kiriOn2.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonoff)));
                kiriOff.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonoff)));
                break;
            case 2:
                kiriOn1.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonoff)));
                kiriOn2.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonon)));
                kiriOff.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonoff)));
                break;
            case 3:
                kiriOn1.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonoff)));
                kiriOn2.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonoff)));
                kiriOff.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonon)));
                break;
            default:
                break;
        }

        // setProgress runs before the listener is attached, so showing the saved position does not
        // rewrite oSpeed or BgmPlayerS.oSpeed.
        seekbar1 = seekView.findViewById(R.id.seekbar);
        seekbar1.setProgress(vSpeed);
        seekbar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int prog, boolean flag) {

                // This callback fires for drags and for programmatic setProgress calls from the
                // preset buttons. The flag that tells them apart is not checked, so both paths
                // update the speed fields.
                vSpeed = prog;

                // Progress p maps to (p + 1) / 10, written out case by case: 0 gives 0.1, 9 gives
                // 1.0 and 19 gives 2.0. The default case sets 1.0 for any progress outside 0 to
                // 19.
                switch (prog) {
                    case 0:
                        BgmPlayerS.oSpeed = 0.1f;
                        MainActivity.oSpeed = 0.1f;
                        break;
                    case 1:
                        BgmPlayerS.oSpeed = 0.2f;
                        MainActivity.oSpeed = 0.2f;
                        break;
                    case 2:
                        BgmPlayerS.oSpeed = 0.3f;
                        MainActivity.oSpeed = 0.3f;
                        break;
                    case 3:
                        BgmPlayerS.oSpeed = 0.4f;
                        MainActivity.oSpeed = 0.4f;
                        break;
                    case 4:
                        BgmPlayerS.oSpeed = 0.5f;
                        MainActivity.oSpeed = 0.5f;
                        break;
                    case 5:
                        BgmPlayerS.oSpeed = 0.6f;
                        MainActivity.oSpeed = 0.6f;
                        break;
                    case 6:
                        BgmPlayerS.oSpeed = 0.7f;
                        MainActivity.oSpeed = 0.7f;
                        break;
                    case 7:
                        BgmPlayerS.oSpeed = 0.8f;
                        MainActivity.oSpeed = 0.8f;
                        break;
                    case 8:
                        BgmPlayerS.oSpeed = 0.9f;
                        MainActivity.oSpeed = 0.9f;
                        break;
                    case 9:
                        BgmPlayerS.oSpeed = 1.0f;
                        MainActivity.oSpeed = 1.0f;
                        break;
                    case 10:
                        BgmPlayerS.oSpeed = 1.1f;
                        MainActivity.oSpeed = 1.1f;
                        break;
                    case 11:
                        BgmPlayerS.oSpeed = 1.2f;
                        MainActivity.oSpeed = 1.2f;
                        break;
                    case 12:
                        BgmPlayerS.oSpeed = 1.3f;
                        MainActivity.oSpeed = 1.3f;
                        break;
                    case 13:
                        BgmPlayerS.oSpeed = 1.4f;
                        MainActivity.oSpeed = 1.4f;
                        break;
                    case 14:
                        BgmPlayerS.oSpeed = 1.5f;
                        MainActivity.oSpeed = 1.5f;
                        break;
                    case 15:
                        BgmPlayerS.oSpeed = 1.6f;
                        MainActivity.oSpeed = 1.6f;
                        break;
                    case 16:
                        BgmPlayerS.oSpeed = 1.7f;
                        MainActivity.oSpeed = 1.7f;
                        break;
                    case 17:
                        BgmPlayerS.oSpeed = 1.8f;
                        MainActivity.oSpeed = 1.8f;
                        break;
                    case 18:
                        BgmPlayerS.oSpeed = 1.9f;
                        MainActivity.oSpeed = 1.9f;
                        break;
                    case 19:
                        BgmPlayerS.oSpeed = 2.0f;
                        MainActivity.oSpeed = 2.0f;
                        break;
                    default:
                        BgmPlayerS.oSpeed = 1.0f;
                        MainActivity.oSpeed = 1.0f;
                        break;
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Saves only when the finger lifts, so one drag writes once. The factor and the
                // bar position are stored together so the next onCreate can restore both.
                SharedPreferences.Editor prefs = getSharedPreferences("DATA", MODE_PRIVATE).edit();
                prefs.putFloat("qoSpeed", MainActivity.oSpeed);
                prefs.putInt("qvSpeed",vSpeed );
                prefs.apply();
            }
        });

        seekbar2 = seekView.findViewById(R.id.seekbar2);
        // Like the speed bar, the saved position is shown before the listener exists, so loading
        // writes nothing to the pitch fields.
        seekbar2.setProgress(vPitch);
        seekbar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int prog, boolean flag) {

                vPitch = prog;

                // Uses the same step table as speed. For example, progress 10 sets both pitch
                // fields to 1.1 and progress 0 sets 0.1.
                switch (prog) {
                    case 0:
                        BgmPlayerS.oPitch = 0.1f;
                        MainActivity.oPitch = 0.1f;
                        break;
                    case 1:
                        BgmPlayerS.oPitch = 0.2f;
                        MainActivity.oPitch = 0.2f;
                        break;
                    case 2:
                        BgmPlayerS.oPitch = 0.3f;
                        MainActivity.oPitch = 0.3f;
                        break;
                    case 3:
                        BgmPlayerS.oPitch = 0.4f;
                        MainActivity.oPitch = 0.4f;
                        break;
                    case 4:
                        BgmPlayerS.oPitch = 0.5f;
                        MainActivity.oPitch = 0.5f;
                        break;
                    case 5:
                        BgmPlayerS.oPitch = 0.6f;
                        MainActivity.oPitch = 0.6f;
                        break;
                    case 6:
                        BgmPlayerS.oPitch = 0.7f;
                        MainActivity.oPitch = 0.7f;
                        break;
                    case 7:
                        BgmPlayerS.oPitch = 0.8f;
                        MainActivity.oPitch = 0.8f;
                        break;
                    case 8:
                        BgmPlayerS.oPitch = 0.9f;
                        MainActivity.oPitch = 0.9f;
                        break;
                    case 9:
                        BgmPlayerS.oPitch = 1.0f;
                        MainActivity.oPitch = 1.0f;
                        break;
                    case 10:
                        BgmPlayerS.oPitch = 1.1f;
                        MainActivity.oPitch = 1.1f;
                        break;
                    case 11:
                        BgmPlayerS.oPitch = 1.2f;
                        MainActivity.oPitch = 1.2f;
                        break;
                    case 12:
                        BgmPlayerS.oPitch = 1.3f;
                        MainActivity.oPitch = 1.3f;
                        break;
                    case 13:
                        BgmPlayerS.oPitch = 1.4f;
                        MainActivity.oPitch = 1.4f;
                        break;
                    case 14:
                        BgmPlayerS.oPitch = 1.5f;
                        MainActivity.oPitch = 1.5f;
                        break;
                    case 15:
                        BgmPlayerS.oPitch = 1.6f;
                        MainActivity.oPitch = 1.6f;
                        break;
                    case 16:
                        BgmPlayerS.oPitch = 1.7f;
                        MainActivity.oPitch = 1.7f;
                        break;
                    case 17:
                        BgmPlayerS.oPitch = 1.8f;
                        MainActivity.oPitch = 1.8f;
                        break;
                    case 18:
                        BgmPlayerS.oPitch = 1.9f;
                        MainActivity.oPitch = 1.9f;
                        break;
                    case 19:
                        BgmPlayerS.oPitch = 2.0f;
                        MainActivity.oPitch = 2.0f;
                        break;
                    default:
                        BgmPlayerS.oPitch = 1.0f;
                        MainActivity.oPitch = 1.0f;
                        break;
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Written on release, like speed: qoPitch and qvPitch are stored together.
                SharedPreferences.Editor prefs = getSharedPreferences("DATA", MODE_PRIVATE).edit();
                prefs.putFloat("qoPitch", MainActivity.oPitch);
                prefs.putInt("qvPitch", vPitch);
                prefs.apply();
            }
        });

        // Each of the three buttons sets hatuOn, repaints all three so only it uses
        // color_hatuonon, and saves qhatuOn immediately. Closing the dialog adds no further save
        // step.
        hatuOn1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                hatuOn = 1;
                hatuOn1.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonon)));
                hatuOn2.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonoff)));
                hatuOn3.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonoff)));
                SharedPreferences.Editor prefs = getSharedPreferences("DATA", MODE_PRIVATE).edit();
                prefs.putInt("qhatuOn", hatuOn);
                prefs.apply();
            }
        });
        hatuOn2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                hatuOn = 2;
                hatuOn1.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonoff)));
                hatuOn2.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonon)));
                hatuOn3.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonoff)));
                SharedPreferences.Editor prefs = getSharedPreferences("DATA", MODE_PRIVATE).edit();
                prefs.putInt("qhatuOn", hatuOn);
                prefs.apply();
            }
        });
        hatuOn3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                hatuOn = 3;
                hatuOn1.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonoff)));
                hatuOn2.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonoff)));
                hatuOn3.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonon)));
                SharedPreferences.Editor prefs = getSharedPreferences("DATA", MODE_PRIVATE).edit();
                prefs.putInt("qhatuOn", hatuOn);
                prefs.apply();
            }
        });

        // kiriOn1, kiriOn2 and kiriOff follow the hatuOn pattern, writing 1, 2 and 3 to qkiriOn.
        kiriOn1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                kiriOn = 1;
                kiriOn1.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonon)));
                kiriOn2.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonoff)));
                kiriOff.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonoff)));
                SharedPreferences.Editor prefs = getSharedPreferences("DATA", MODE_PRIVATE).edit();
                prefs.putInt("qkiriOn", kiriOn);
                prefs.apply();
            }
        });
        kiriOn2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                kiriOn = 2;
                kiriOn1.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonoff)));
                kiriOn2.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonon)));
                kiriOff.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonoff)));
                SharedPreferences.Editor prefs = getSharedPreferences("DATA", MODE_PRIVATE).edit();
                prefs.putInt("qkiriOn", kiriOn);
                prefs.apply();
            }
        });
        kiriOff.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                kiriOn = 3;
                kiriOn1.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonoff)));
                kiriOn2.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonoff)));
                kiriOff.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonon)));
                SharedPreferences.Editor prefs = getSharedPreferences("DATA", MODE_PRIVATE).edit();
                prefs.putInt("qkiriOn", kiriOn);
                prefs.apply();
            }
        });


        ongakuBtn = seekView.findViewById(R.id.ongakuBtn);
        ongakuBtn1 = seekView.findViewById(R.id.ongakuBtn1);
        ongakuBtn2 = seekView.findViewById(R.id.ongakuBtn2);
        ongakuBtn3 = seekView.findViewById(R.id.ongakuBtn3);


        // Choice 0 stops playback through the service's static mediaPlayer and saves 0 as
        // bgmSwitch1. The four BGM buttons are then repainted so only this one is highlighted.
        ongakuBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                BgmPlayerS.mediaPlayer.stop();
                saveBgm(0);
                ongakuBtn.setBackgroundResource(R.drawable.color_bgmbtn2);
                ongakuBtn1.setBackgroundResource(R.drawable.color_bgmbtn);
                ongakuBtn2.setBackgroundResource(R.drawable.color_bgmbtn);
                ongakuBtn3.setBackgroundResource(R.drawable.color_bgmbtn);
            }
        });

        // Choices 1 to 3 pass the same number to BgmPlayerS.start2 and to saveBgm. The saved value
        // therefore matches the highlighted button index, which the switch at the end of onCreate
        // uses to restore the highlight.
        ongakuBtn1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                BgmPlayerS.start2(1);
                saveBgm(1);
                ongakuBtn.setBackgroundResource(R.drawable.color_bgmbtn);
                ongakuBtn1.setBackgroundResource(R.drawable.color_bgmbtn2);
                ongakuBtn2.setBackgroundResource(R.drawable.color_bgmbtn);
                ongakuBtn3.setBackgroundResource(R.drawable.color_bgmbtn);
            }
        });
        ongakuBtn2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                BgmPlayerS.start2(2);
                saveBgm(2);
                ongakuBtn.setBackgroundResource(R.drawable.color_bgmbtn);
                ongakuBtn1.setBackgroundResource(R.drawable.color_bgmbtn);
                ongakuBtn2.setBackgroundResource(R.drawable.color_bgmbtn2);
                ongakuBtn3.setBackgroundResource(R.drawable.color_bgmbtn);
            }
        });
        ongakuBtn3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                BgmPlayerS.start2(3);
                saveBgm(3);
                ongakuBtn.setBackgroundResource(R.drawable.color_bgmbtn);
                ongakuBtn1.setBackgroundResource(R.drawable.color_bgmbtn);
                ongakuBtn2.setBackgroundResource(R.drawable.color_bgmbtn);
                ongakuBtn3.setBackgroundResource(R.drawable.color_bgmbtn2);
            }
        });

        // Presets move both bars, set the four fields and save all four keys themselves, because
        // onStopTrackingTouch only runs after a drag. setProgress also fires onProgressChanged
        // with the same step table, so step 3 already gives 0.4 and step 10 gives 1.1; the
        // explicit assignments match.
        Button onseiBtn1 = seekView.findViewById(R.id.onseiBtn1);
        onseiBtn1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                seekbar1.setProgress(3);
                seekbar2.setProgress(10);
                BgmPlayerS.oSpeed = 0.4f;
                BgmPlayerS.oPitch = 1.1f;
                MainActivity.oSpeed = 0.4f;
                vSpeed = 3;
                MainActivity.oPitch = 1.1f;
                vPitch = 10;
                SharedPreferences.Editor prefs = getSharedPreferences("DATA", MODE_PRIVATE).edit();
                prefs.putFloat("qoSpeed", MainActivity.oSpeed);
                prefs.putInt("qvSpeed", vSpeed);
                prefs.putFloat("qoPitch", MainActivity.oPitch);
                prefs.putInt("qvPitch", vPitch);
                prefs.apply();
            }
        });
        // This preset returns both bars to step 9, the default, which maps to 1.0 for speed and
        // pitch.
        Button onseiBtn2 = seekView.findViewById(R.id.onseiBtn2);
        onseiBtn2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                seekbar1.setProgress(9);
                seekbar2.setProgress(9);
                BgmPlayerS.oSpeed = 1.0f;
                BgmPlayerS.oPitch = 1.0f;
                MainActivity.oSpeed = 1.0f;
                vSpeed = 9;
                MainActivity.oPitch = 1.0f;
                vPitch = 9;
                SharedPreferences.Editor prefs = getSharedPreferences("DATA", MODE_PRIVATE).edit();
                prefs.putFloat("qoSpeed", MainActivity.oSpeed);
                prefs.putInt("qvSpeed", vSpeed);
                prefs.putFloat("qoPitch", MainActivity.oPitch);
                prefs.putInt("qvPitch", vPitch);
                prefs.apply();
            }
        });
        // Speed step 13 maps to 1.4 and pitch step 11 maps to 1.2, matching the values assigned
        // below.
        Button onseiBtn3 = seekView.findViewById(R.id.onseiBtn3);
        onseiBtn3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                seekbar1.setProgress(13);
                seekbar2.setProgress(11);
                BgmPlayerS.oSpeed = 1.4f;
                BgmPlayerS.oPitch = 1.2f;
                MainActivity.oSpeed = 1.4f;
                vSpeed = 13;
                MainActivity.oPitch = 1.2f;
                vPitch = 11;
                SharedPreferences.Editor prefs = getSharedPreferences("DATA", MODE_PRIVATE).edit();
                prefs.putFloat("qoSpeed", MainActivity.oSpeed);
                prefs.putInt("qvSpeed", vSpeed);
                prefs.putFloat("qoPitch", MainActivity.oPitch);
                prefs.putInt("qvPitch", vPitch);
                prefs.apply();
            }
        });

        // Custom view used as the dialog title
        TextView textView = new TextView(this);
        // Text size is in sp, but padding is in pixels: 15 on the left and 2 at the top and
        // bottom.
        textView.setBackgroundColor(ContextCompat.getColor(this, R.color.dialogcolor));
        textView.setTextColor(Color.WHITE);
        textView.setText("\u8a2d\u5b9a");
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setPadding(15, 2, 0, 2);


        // Built once here and shown by onClickOS. The positive button's empty handler still closes
        // the dialog, because AlertDialog dismisses itself after a button click.
        dialog = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle2)
                .setCustomTitle(textView)
                .setView(seekView)
                .setPositiveButton("\u9589\u3058\u308b", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .create();


        // Restores the BGM highlight from the last value saveBgm wrote. Only 0 to 3 match a case;
        // any other stored value keeps the layout backgrounds.
        bgmSwitch1 = dataStore1.getInt("bgmSwitch1", 0);
        switch (bgmSwitch1) {
            case 0:
                ongakuBtn.setBackgroundResource(R.drawable.color_bgmbtn2);
                ongakuBtn1.setBackgroundResource(R.drawable.color_bgmbtn);
                ongakuBtn2.setBackgroundResource(R.drawable.color_bgmbtn);
                ongakuBtn3.setBackgroundResource(R.drawable.color_bgmbtn);

                break;
            case 1:
                ongakuBtn.setBackgroundResource(R.drawable.color_bgmbtn);
                ongakuBtn1.setBackgroundResource(R.drawable.color_bgmbtn2);
                ongakuBtn2.setBackgroundResource(R.drawable.color_bgmbtn);
                ongakuBtn3.setBackgroundResource(R.drawable.color_bgmbtn);

                break;
            case 2:
                ongakuBtn.setBackgroundResource(R.drawable.color_bgmbtn);
                ongakuBtn1.setBackgroundResource(R.drawable.color_bgmbtn);
                ongakuBtn2.setBackgroundResource(R.drawable.color_bgmbtn2);
                ongakuBtn3.setBackgroundResource(R.drawable.color_bgmbtn);

                break;
            case 3:
                ongakuBtn.setBackgroundResource(R.drawable.color_bgmbtn);
                ongakuBtn1.setBackgroundResource(R.drawable.color_bgmbtn);
                ongakuBtn2.setBackgroundResource(R.drawable.color_bgmbtn);
                ongakuBtn3.setBackgroundResource(R.drawable.color_bgmbtn2);

                break;
        }

        // setChecked comes before the listener is attached, so restoring the saved state writes
        // nothing. After that, each toggle saves qVoice as 1 or 0.
        final CompoundButton sw = seekView.findViewById(R.id.compoundButton);
        if (voice == 1) {
            sw.setChecked(true);
        } else {
            sw.setChecked(false);
        }
        sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                SharedPreferences.Editor editor = getSharedPreferences("DATA", MODE_PRIVATE).edit();
                if (isChecked == true) {
                    voice = 1;
                } else {
                    voice = 0;
                }
                editor.putInt("qVoice", voice);
                editor.apply();
            }
        });

        // Any stored qOx other than 1 shows the switch off. The first toggle then saves a plain 1
        // or 0 in its place.
        final CompoundButton sw2 = seekView.findViewById(R.id.compoundButton2);
        if (ox == 1) {
            qOx = 1;
            sw2.setChecked(true);
        } else {
            qOx = 0;
            sw2.setChecked(false);
        }
        sw2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferences.Editor editor = getSharedPreferences("DATA", MODE_PRIVATE).edit();
                if (isChecked == true) {
                    qOx = 1;
                } else {
                    qOx = 0;
                }
                editor.putInt("qOx", qOx);
                editor.apply();
            }
        });
        // Same pattern for qYomi: restore without saving, then save 1 or 0 on each toggle.
        final CompoundButton sw5 = seekView.findViewById(R.id.compoundButton5);
        if (yomi == 1) {
            qYomi = 1;
            sw5.setChecked(true);
        } else {
            qYomi = 0;
            sw5.setChecked(false);
        }
        sw5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferences.Editor editor = getSharedPreferences("DATA", MODE_PRIVATE).edit();
                if (isChecked == true) {
                    qYomi = 1;
                } else {
                    qYomi = 0;
                }
                editor.putInt("qYomi", qYomi);
                editor.apply();
            }
        });
        // Same pattern for qBun. Its listener writes only qBun, leaving the other DATA keys
        // untouched.
        final CompoundButton sw6 = seekView.findViewById(R.id.compoundButton6);
        if (bun == 1) {
            qBun = 1;
            sw6.setChecked(true);
        } else {
            qBun = 0;
            sw6.setChecked(false);
        }
        sw6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferences.Editor editor = getSharedPreferences("DATA", MODE_PRIVATE).edit();
                if (isChecked == true) {
                    qBun = 1;
                } else {
                    qBun = 0;
                }
                editor.putInt("qBun", qBun);
                editor.apply();
            }
        });

    }//end-oncreate

    /**
     * Shows the settings dialog built in onCreate. The single View parameter fits the
     * android:onClick method signature.
     */
    public void onClickOS(View view) {
        dialog.show();
    }

    /**
     * The five tab buttons. allBtn selects qSwitch 1 and t1Btn to t4Btn select 2 to 5, so the
     * value is the button index plus one (t3 gives 4).
     */
    public void allBtn(View view) {
        SharedPreferences Data = getSharedPreferences("TDATA", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = Data.edit();


        // Reset to 0 before sNum runs, because sNum scrolls the new list to bPosition. Each tab
        // therefore opens its list at the top.
        bPosition = 0;

        // Category 1 gives the 93-row list in word mode and the 70-row list in question mode.
        qSwitch = 1;
        editor.putInt("qSwitch", qSwitch);
        editor.apply();

        // sNum reads the qSwitch field, not the preference, so the list does not depend on whether
        // the apply() above has reached disk.
        sNum(qSwitch);

        t0Button.setBackgroundResource(R.drawable.color_mmbtn2);
        t1Button.setBackgroundResource(R.drawable.color_mmbtn);
        t2Button.setBackgroundResource(R.drawable.color_mmbtn);
        t3Button.setBackgroundResource(R.drawable.color_mmbtn);
        t4Button.setBackgroundResource(R.drawable.color_mmbtn);
    }



    /**
     * Selects category 2 and highlights t1Button, following the same save, rebuild and recolour
     * sequence as allBtn: 19 rows in word mode, 14 otherwise.
     */
    public void t1Btn(View view) {

        SharedPreferences Data = getSharedPreferences("TDATA", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = Data.edit();

        bPosition = 0;

        qSwitch = 2;

        editor.putInt("qSwitch", qSwitch);
        editor.apply();

        sNum(qSwitch);

        t0Button.setBackgroundResource(R.drawable.color_mmbtn);
        t1Button.setBackgroundResource(R.drawable.color_mmbtn2);
        t2Button.setBackgroundResource(R.drawable.color_mmbtn);
        t3Button.setBackgroundResource(R.drawable.color_mmbtn);
        t4Button.setBackgroundResource(R.drawable.color_mmbtn);
    }

    /**
     * Category 3: 44 rows in word mode, 34 otherwise. t2Button takes the highlight.
     */
    public void t2Btn(View view) {

        SharedPreferences Data = getSharedPreferences("TDATA", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = Data.edit();

        bPosition = 0;

        qSwitch = 3;

        editor.putInt("qSwitch", qSwitch);
        editor.apply();

        sNum(qSwitch);

        t0Button.setBackgroundResource(R.drawable.color_mmbtn);
        t1Button.setBackgroundResource(R.drawable.color_mmbtn);
        t2Button.setBackgroundResource(R.drawable.color_mmbtn2);
        t3Button.setBackgroundResource(R.drawable.color_mmbtn);
        t4Button.setBackgroundResource(R.drawable.color_mmbtn);
    }

    /**
     * Category 4: 27 rows in word mode, 23 otherwise. t3Button takes the highlight.
     */
    public void t3Btn(View view) {

        SharedPreferences Data = getSharedPreferences("TDATA", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = Data.edit();

        bPosition = 0;

        qSwitch = 4;

        editor.putInt("qSwitch", qSwitch);
        editor.apply();
        sNum(qSwitch);

        t0Button.setBackgroundResource(R.drawable.color_mmbtn);
        t1Button.setBackgroundResource(R.drawable.color_mmbtn);
        t2Button.setBackgroundResource(R.drawable.color_mmbtn);
        t3Button.setBackgroundResource(R.drawable.color_mmbtn2);
        t4Button.setBackgroundResource(R.drawable.color_mmbtn);
    }

    /**
     * Category 5: 28 rows in word mode, 21 otherwise. t4Button takes the highlight.
     */
    public void t4Btn(View view) {

        SharedPreferences Data = getSharedPreferences("TDATA", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = Data.edit();

        bPosition = 0;

        qSwitch = 5;

        editor.putInt("qSwitch", qSwitch);
        editor.apply();
        sNum(qSwitch);

        t0Button.setBackgroundResource(R.drawable.color_mmbtn);
        t1Button.setBackgroundResource(R.drawable.color_mmbtn);
        t2Button.setBackgroundResource(R.drawable.color_mmbtn);
        t3Button.setBackgroundResource(R.drawable.color_mmbtn);
        t4Button.setBackgroundResource(R.drawable.color_mmbtn2);
    }

    // 選択中のカテゴリ(qSwitch)に応じて一覧を作成する。引数は使われない
    public void sNum(int num) {

        // Each value of dataSize must equal the number of entries assigned below for the same
        // qSwitch and montan. With montan true and qSwitch 2, the list runs from alist[0] to
        // alist[18], so dataSize is 19. With montan false, the five combined "①～" entries (104,
        // 108, 111, 117, 122) are dropped and dataSize is 14. For a qSwitch outside 1 to 5, none of
        // these lines runs and dataSize keeps whatever value it last had. No entry below is assigned either, so the array holds only
        // nulls.
        if(montan == true) {
            //データサイズ
            if (qSwitch == 1) dataSize = 93;
            if (qSwitch == 2) dataSize = 19;
            if (qSwitch == 3) dataSize = 44;
            if (qSwitch == 4) dataSize = 27;
            if (qSwitch == 5) dataSize = 28;

        }

        else {
            //データサイズ
            if (qSwitch == 1) dataSize = 70;
            if (qSwitch == 2) dataSize = 14;
            if (qSwitch == 3) dataSize = 34;
            if (qSwitch == 4) dataSize = 23;
            if (qSwitch == 5) dataSize = 21;

        }

        // This local array hides the field of the same name. The click listener below captures
        // this local, so this method never fills the field. Its length is dataSize, and every
        // index assigned below must be less than dataSize, or an ArrayIndexOutOfBoundsException is thrown.
        String[] alist = new String[dataSize];

        // Each row has the form number,title, a count, then a sample. The click handler reads only
        // the text before the first comma, so the number must come first; the rest is display text
        // for MainCustomAdapter.
        if(montan == true){
            if(qSwitch == 1) {
                // Word mode, category 1, fills indices 0 to 92, which is why dataSize is 93 here.
                // The row at index 4, number 5, is a combined entry.
                alist[0] = "1,挨拶① (12)　おはよう、こんにちは...";
                alist[1] = "2,挨拶② (10)　さようなら、お元気で....";
                alist[2] = "3,挨拶③ (12)　はじめまして、私の名前は....";
                alist[3] = "4,挨拶④ (15)　天気、晴れ、涼しい....";
                alist[4] = "5,挨拶①～④ (49)　おはよう、はじめまして....";
                alist[5] = "6,感謝・謝罪 (15)　ありがとう、すいません...";
                alist[6] = "10,質問① (11)　これは何ですか？...";
                alist[7] = "11,質問② (14)　もう一度言ってください...";
                alist[8] = "12,質問①～② (25)　これでいいですか?...";
                alist[9] = "14,返事① (13)　はい、いいえ、有ります...";
                alist[10] = "15,返事② (15)　良い、知っています、問題ない...";
                alist[11] = "16,返事①～② (24)　はい、いいえ、知っています...";
                alist[12] = "18,感情① (10)　好き、悔しい、嬉しい...";
                alist[13] = "19,感情② (10)　面白い、怒る、幸せな、悲しい...";
                alist[14] = "20,感情①～② (20)　好き、面白い、幸せな...";
                alist[15] = "21,人を指す言葉 (12)　私、あなた、彼女、彼ら...";
                alist[16] = "22,物を指す言葉 (16)　これ、このように、あんな...";
                alist[17] = "23,家族・人① (20)　父、母、姉、弟、孫...";
                alist[18] = "24,家族・人② (10)　自分、他人、友人、若者...";
                alist[19] = "25,家族・人③ (12)　赤ちゃん、男の子、成人...";
                alist[20] = "26,家族・人①～② (42)　パパ、兄、妹、祖父...";
                alist[21] = "27,人の行動① (16)　起きる、歩く、遊ぶ、見る...";
                alist[22] = "28,人の行動② (14)　読む、書く、取る、使う...";
                alist[23] = "29,人の行動③ (15)　知る、忘れる、信じる...";
                alist[24] = "30,人の行動①～③ (45)　見る、書く、知る...";
                alist[25] = "31,性格① (12)　優しい、賢い、活発...";
                alist[26] = "32,性格② (10)　真面目、気前がいい...";
                alist[27] = "33,性格③ (14)　短気、いい加減、勇敢...";
                alist[28] = "34,性格①～③ (36)　マイペース、照れ屋...";
                alist[29] = "35,色① (11)　赤、青、肌色、灰色...";
                alist[30] = "36,色② (12)　金色、虹色、パステルカラー...";
                alist[31] = "37,色①～② (23)　水色、無地、透明...";
                alist[32] = "39,状態① (18)　可愛い、便利な、大きい...";
                alist[33] = "40,状態② (14)　遠い、新しい、涼しい...";
                alist[34] = "41,状態③ (18)　濃い、長い、柔らかい...";
                alist[35] = "42,状態④ (14)　女の、異なる、清潔、危険...";
                alist[36] = "43,状態①～③ (64)　美しい、便利な、高い、厚い...";
                alist[37] = "44,数字① (51)　0、1、2、3、4、5...";
                alist[38] = "45,数字② (50)　51、52、53、54、55...";
                alist[39] = "46,数字③ (12)　110、1000、100万、1億...";
                alist[40] = "47,数字①～③ (113)　0、51、110、1兆...";
                alist[41] = "48,数え方 (21)　半分、一人、三個、1000円...";
                alist[42] = "49,時間・期間① (15)　時、分、7時、12時...";
                alist[43] = "50,時間・期間② (19)　1時5分、1時半、1年間...";
                alist[44] = "51,時間・期間①～② (34)　5時、正午、6ヶ月...";
                alist[45] = "52,年月日① (26)　日曜日、月曜日、火曜日...";
                alist[46] = "53,年月日② (24)　毎日、今週、週前半...";
                alist[47] = "54,年月日③ (14)　1月、6月、8月、12月...";
                alist[48] = "55,年月日④ (31)　1日、2日、3日、4日...";
                alist[49] = "56,年月日①～④ (95)　日曜日、月曜日、火曜日...";
                alist[50] = "57,方向・位置 (18)　西、北、前、真ん中...";
                alist[51] = "58,国名① (18)　アメリカ、韓国、ギリシャ...";
                alist[52] = "59,国名② (18)　中国、ドイツ、日本...";
                alist[53] = "60,国名③ (20)　フランス、マレーシア、ロシア...";
                alist[54] = "61,国名①～③ (56)　イギリス、シンガポール...";
                alist[55] = "62,交通 (26)　自動車、高速道路、渋滞...";
                alist[56] = "63,場所・建物① (17)　公園、コンビニ、寿司店...";
                alist[57] = "64,場所・建物② (17)　銀行、警察署、理髪店...";
                alist[58] = "65,場所・建物③ (20)　映画館、遊園地、工場...";
                alist[59] = "66,場所・建物①～③ (54)　喫茶店、劇場、市役所...";
                alist[60] = "67,職業① (14)　店員、配達員、美容師...";
                alist[61] = "68,職業② (12)　教授、先生、男子学生...";
                alist[62] = "69,職業③ (14)　政治家、芸能人、モデル...";
                alist[63] = "70,職業④ (17)　医者、軍人、警察官...";
                alist[64] = "71,職業①～④ (57)　作家、僧侶、弁護士...";
                alist[65] = "72,自然① (19)　太陽、大空、海、雨...";
                alist[66] = "73,自然② (20)　山、森、密林、砂漠...";
                alist[67] = "74,自然①～② (39)　オーロラ、草原、森林...";
                alist[68] = "75,生き物① (23)　植物、木、動物、犬...";
                alist[69] = "76,生き物② (23)　鳥、ハト、魚、エビ...";
                alist[70] = "77,生き物①～② (46)　花、ライオン、金魚...";
                alist[71] = "79,家 (16)　玄関、ドア、部屋、浴室...";
                alist[72] = "80,部屋にあるもの① (24)　イス、ペン、メモ用紙...";
                alist[73] = "81,部屋にあるもの② (21)　帽子、Tシャツ、ベルト...";
                alist[74] = "82,部屋にあるもの③ (21)　爪切り、マスク...";
                alist[75] = "83,部屋にあるもの①～③ (66)　観葉植物、タオル...";
                alist[76] = "84,身に付ける物・持ち歩く物① (12)　携帯電話...";
                alist[77] = "85,身に付ける物・持ち歩く物② (14)　帽子、鍵...";
                alist[78] = "86,身に付ける物・持ち歩く物①～② (26)　帽子...";
                alist[79] = "87,銀行① (17)　銀行、小切手、手数料...";
                alist[80] = "88,銀行② (13)　香港ドル、為替レート、口座...";
                alist[81] = "89,銀行①～② (30)　通帳、紙幣、普通預金...";
                alist[82] = "90,銀行会話 (10)　銀行はどこですか？...";
                alist[83] = "91,郵便① (16)　ポスト､速達、航空便...";
                alist[84] = "92,郵便② (15)　切手、郵便番号、受取人...";
                alist[85] = "93,郵便①～② (31)　宅配便、差出人、住所...";
                alist[86] = "94,郵便会話 (8)　航空便でお願いします...";
                alist[87] = "95,病院① (17)　総合病院、内科、患者...";
                alist[88] = "96,病院② (21)　消化不良、骨折、漢方薬...";
                alist[89] = "97,病院①～② (38)　診察室、薬、体温計...";
                alist[90] = "98,病院会話① (13)　熱がありますか？...";
                alist[91] = "99,病院会話② (13)　指を切りました...";
                alist[92] = "100,病院会話①～② (26)　顔色が悪いです...";
            }

            if(qSwitch == 2){
                alist[0] = "101,空港① (13)　時刻表、到着便、国際線...";
                alist[1] = "102,空港② (14)　空席、満席、航空券...";
                alist[2] = "103,空港③ (14)　安全ベルト、交通管制...";
                alist[3] = "104,空港①～③ (41)　国際線、航空券、税関...";
                alist[4] = "105,空港会話① (10)　そこは私の席です...";
                alist[5] = "106,空港会話② (13)　何を飲まれますか？...";
                alist[6] = "107,空港会話③ (9)　旅の目的は何ですか？...";
                alist[7] = "108,空港会話①～③ (32)　北京を観光します...";
                alist[8] = "109,電車① (14)　駅､時刻表、地下鉄...";
                alist[9] = "110,電車② (17)　交通カード、路線、自由席...";
                alist[10] = "111,電車①～② (31)　電車、始発、普通席...";
                alist[11] = "112,電車会話 (13)　切符はどこで買うのですか？...";
                alist[12] = "115,タクシー① (11)　トランク､初乗り料金...";
                alist[13] = "116,タクシー② (15)　通り、十字路､信号...";
                alist[14] = "117,タクシー①～② (26)　スーツケース､領収書...";
                alist[15] = "120,タクシー会話① (12)　空港までお願いします...";
                alist[16] = "121,タクシー会話② (11)　運賃はいくらですか?...";
                alist[17] = "122,タクシー会話①～② (23)　少し渋滞しています...";
                alist[18] = "123,その他の乗り物 (17)　バス、船...";
            }

            // Indices 0 to 43 match dataSize 44 for word mode, category 3.
            if(qSwitch == 3) {
                alist[0] = "151,飲食店① (11)　メニュー、注文する、乾杯...";
                alist[1] = "152,飲食店② (12)　朝食、コース料理、個室...";
                alist[2] = "153,飲食店①～② (35)　食堂、個室、食べ放題...";
                alist[3] = "154,飲食店会話 (12)　いらっしゃいませ、満席です...";
                alist[4] = "157,味の表現 (11)　味、甘い、塩辛い...";
                alist[5] = "160,調味料① (13)　塩、醤油、唐辛子、酢...";
                alist[6] = "161,調味料② (11)　ソース、ラー油、コンソメ...";
                alist[7] = "162,調味料①～② (24)　砂糖、醤油、カレー粉...";
                alist[8] = "165,中華料理① (19)　中華料理、北京ダック、餃子...";
                alist[9] = "166,中華料理② (17)　蟹炒飯、麻婆豆腐、回鍋肉...";
                alist[10] = "167,中華料理①～② (36)　北京料理、小籠包、酢豚...";
                alist[11] = "168,和食 (15)　日本食、寿司、天ぷら、カツ丼...";
                alist[12] = "169,洋食 (15)　ビーフシチュー、ステーキ...";
                alist[13] = "172,飲み物① (11)　喉が渇く、水、冷たい...";
                alist[14] = "173,飲み物② (12)　お茶、コーヒー、ジュース...";
                alist[15] = "174,飲み物①～② (23)　飲み物、お茶、牛乳...";
                alist[16] = "175,お菓子・デザート① (11)　甘い、キャラメル...";
                alist[17] = "176,お菓子・デザート② (15)　ドーナツ、クレープ...";
                alist[18] = "177,お菓子・デザート①～② (26)　ケーキ、プリン...";
                alist[19] = "178,お酒① (13)　水割り、生ビール...";
                alist[20] = "179,お酒② (13)　紹興酒、カクテル、日本酒...";
                alist[21] = "180,お酒①～② (26)　ストレート、茅台酒...";
                alist[22] = "181,お酒会話 (10)　お酒はいかがですか？...";
                alist[23] = "182,肉類① (11)　牛肉、豚肉、鶏肉、マトン...";
                alist[24] = "183,肉類② (15)　厚切り肉、ひき肉、牛バラ...";
                alist[25] = "184,肉類③ (15)　豚足、牛すじ、ベーコン...";
                alist[26] = "185,肉類①～③ (41)　牛肉、スペアリブ、サラミ...";
                alist[27] = "186,水産物① (11)　魚介類、マグロ、イワシ...";
                alist[28] = "187,水産物② (11)　スズキ、カレイ、フグ、サメ...";
                alist[29] = "188,水産物③ (11)　ウナギ、アユ、カニ、エビ...";
                alist[30] = "189,水産物④ (10)　ホタテ、ハマグリ、タコ...";
                alist[31] = "190,水産物⑤ (11)　ウニ、するめ、かつおぶし...";
                alist[32] = "191,水産物①～⑤ (54)　カツオ、サバ、ナマズ...";
                alist[33] = "192,野菜① (12)　大根、タマネギ、ピーマン...";
                alist[34] = "193,野菜② (12)　カボチャ、もやし、セロリ...";
                alist[35] = "194,野菜③ (14)　パクチー、にんにく、山芋...";
                alist[36] = "195,野菜①～③ (38)　ニンジン、アスパラガス...";
                alist[37] = "196,豆類・ナッツ類 (16)　小豆、枝豆、クルミ...";
                alist[38] = "197,きのこ類 (9)　きくらげ、しいたけ、どんこ...";
                alist[39] = "198,果物① (12)　リンゴ、スイカ、キウイ...";
                alist[40] = "199,果物② (11)　さくらんぼ、みかん、びわ...";
                alist[41] = "200,果物③ (10)　パパイヤ、ライチ、ヤシの実...";
                alist[42] = "201,果物①～③ (33)　桃、キンカン、マンゴー...";
                alist[43] = "202,食品売り場会話 (9)　試食できますか？...";
            }

            // Indices 0 to 26 match dataSize 27 for word mode, category 4.
            if(qSwitch == 4) {
                alist[0] = "203,買い物 (14)　デパート、免税店、高い、安い...";
                alist[1] = "204,買い物会話① (11)　デパートはどこですか？...";
                alist[2] = "205,買い物会話② (10)　これを見せてください...";
                alist[3] = "206,買い物会話③ (11)　これを下さい...";
                alist[4] = "207,買い物会話④ (8)　この住所に送って下さい...";
                alist[5] = "208,買い物会話①～④ (39)　これはいくらですか？...";
                alist[6] = "209,買い物トラブル (11)　汚れがあります...";
                alist[7] = "210,洋服・はき物① (13)　着る、長袖、ワイシャツ...";
                alist[8] = "211,洋服・はき物② (16)　コート、ワンピース...";
                alist[9] = "212,洋服・はき物③ (9)　下着、靴下、スリッパ...";
                alist[10] = "213,洋服・はき物①～③ (38)　洋服、ネクタイ、靴...";
                alist[11] = "214,洋服店会話 (11)　他のサイズはありますか？...";
                alist[12] = "215,ドラッグストア・薬局① (13)　店員、化粧品...";
                alist[13] = "216,ドラッグストア・薬局② (17)　日用品、石鹸...";
                alist[14] = "217,ドラッグストア・薬局③ (16)　内服薬、食前...";
                alist[15] = "218,ドラッグストア・薬局④ (14)　包帯、風邪薬...";
                alist[16] = "219,ドラッグストア・薬局⑤ (17)　胃腸薬、目薬...";
                alist[17] = "220,ドラッグストア・薬局①～⑤ (77)　漢方薬...";
                alist[18] = "221,ドラッグストア・薬局会話 (11)　気分が悪い...";

                alist[19] = "222,家電･電化製品① (15)　スマホ、充電器...";
                alist[20] = "223,家電･電化製品② (16)　電子レンジ、炊飯器...";
                alist[21] = "224,家電･電化製品③ (14)　エアコン、洗濯機...";
                alist[22] = "225,家電･電化製品④ (11)　ドライヤー、体温計...";
                alist[23] = "226,家電･電化製品⑤ (14)　テレビ、パソコン...";
                alist[24] = "227,家電･電化製品⑥ (12)　コピー機、ドローン...";
                alist[25] = "228,家電･電化製品⑦ (10)　電球、コンセント...";
                alist[26] = "229,家電･電化製品①～⑦ (92)　LED照明、冷蔵庫...";
            }

            // Indices 0 to 27 match dataSize 28 for word mode, category 5.
            if(qSwitch == 5) {
                alist[0] = "260,ホテル① (15)　ビジネスホテル、チップ...";
                alist[1] = "261,ホテル② (17)　エアコン、テレビ、禁煙...";
                alist[2] = "262,ホテル③ (15)　予約、宿泊料、ベッド...";
                alist[3] = "263,ホテル④ (15)　カミソリ、スーツケース...";
                alist[4] = "264,ホテル①～④ (62)　フロント、領収書...";
                alist[5] = "274,ホテル会話① (12)　今晩泊まれますか？...";
                alist[6] = "275,ホテル会話② (14)　トイレが詰まりました...";
                alist[7] = "276,ホテル会話①～② (26)　ネットで予約しました...";
                alist[8] = "277,観光① (15)　世界文化遺産、寺院...";
                alist[9] = "278,観光② (13)　入場料、ガイド、絵葉書...";
                alist[10] = "279,観光①～② (28)　遺跡、雑技団､写真撮影...";
                alist[11] = "280,観光会話① (11)　無料の地図はありますか?...";
                alist[12] = "281,観光会話② (13)　国立博物館に行きたいです...";
                alist[13] = "282,観光会話①～② (24)　景色が本当にきれい...";
                alist[14] = "283,エステ・マッサージ① (10)　指圧療法...";
                alist[15] = "284,エステ・マッサージ② (10)　全身、３０分...";
                alist[16] = "285,エステ・マッサージ①～② (20)　エステサロン...";
                alist[17] = "286,エステ・マッサージ会話 (19)　気持ち良い...";
                alist[18] = "288,マリンレジャー① (14)　海、日焼け止め...";
                alist[19] = "289,マリンレジャー② (14)　水着、遊覧船...";
                alist[20] = "290,マリンレジャー①～② (24)　砂浜、救命胴衣...";
                alist[21] = "294,スポーツ① (18)　卓球、水泳、体操...";
                alist[22] = "295,スポーツ② (18)　マラソン、勝負、選手...";
                alist[23] = "296,スポーツ①～② (36)　サッカー、コーチ...";
                alist[24] = "299,スポーツ観戦会話 (16)　何時からですか？...";
                alist[25] = "305,娯楽 (13)　カラオケ、映画館、遊園地...";
                alist[26] = "308,娯楽会話 (14)　チケット２枚ください...";
                alist[27] = "311,ギャンブル (16)　何時からですか？...";
            }

        }


        else{

            // Question mode, category 1: indices 0 to 69 match dataSize 70. Combined numbers such
            // as 5 and 12 are absent here, so those titles can be opened only in word mode.
            if(qSwitch == 1) {
                alist[0] = "1,挨拶① 12問　おはよう、こんにちは...";
                alist[1] = "2,挨拶② 10問　さようなら、お元気で....";
                alist[2] = "3,挨拶③ 12問　はじめまして、私の名前は....";
                alist[3] = "4,挨拶④ 15問　天気、晴れ、涼しい....";
                alist[4] = "6,感謝・謝罪 15問　ありがとう、すいません...";
                alist[5] = "10,質問① 11問　これは何ですか？...";
                alist[6] = "11,質問② 14問　もう一度言ってください...";
                alist[7] = "14,返事① 13問　はい、いいえ、有ります...";
                alist[8] = "15,返事② 15問　良い、知っています、問題ない...";
                alist[9] = "18,感情① 10問　好き、悔しい、嬉しい...";
                alist[10] = "19,感情② 10問　面白い、怒る、幸せな、悲しい...";
                alist[11] = "21,人を指す言葉 12問　私、あなた、彼女、彼ら...";
                alist[12] = "22,物を指す言葉 16問　これ、このように、あんな...";
                alist[13] = "23,家族・人① 20問　父、母、姉、弟、孫...";
                alist[14] = "24,家族・人② 10問　自分、他人、友人、若者...";
                alist[15] = "25,家族・人③ 12問　赤ちゃん、男の子、成人...";
                alist[16] = "27,人の行動① 16問　起きる、歩く、遊ぶ、見る...";
                alist[17] = "28,人の行動② 14問　読む、書く、取る、使う...";
                alist[18] = "29,人の行動③ 15問　知る、忘れる、信じる...";
                alist[19] = "31,性格① 12問　優しい、賢い、活発...";
                alist[20] = "32,性格② 10問　真面目、気前がいい...";
                alist[21] = "33,性格③ 14問　短気、いい加減、勇敢...";
                alist[22] = "35,色① (11)　赤、青、肌色、灰色...";
                alist[23] = "36,色② (12)　金色、虹色、パステルカラー...";
                alist[24] = "39,状態① 18問　可愛い、便利な、大きい...";
                alist[25] = "40,状態② 14問　遠い、新しい、涼しい...";
                alist[26] = "41,状態③ 18問　濃い、長い、柔らかい...";
                alist[27] = "42,状態④ 14問　女の、異なる、清潔、危険...";
                alist[28] = "44,数字① 51問　0、1、2、3、4、5...";
                alist[29] = "45,数字② 50問　51、52、53、54、55...";
                alist[30] = "46,数字③ 12問　110、1000、100万、1億...";
                alist[31] = "48,数え方 21問　半分、一人、三個、1000円...";
                alist[32] = "49,時間・期間① 15問　時、分、7時、12時...";
                alist[33] = "50,時間・期間② 19問　1時5分、1時半、1年間...";
                alist[34] = "52,年月日① 26問　日曜日、月曜日、火曜日...";
                alist[35] = "53,年月日② 24問　毎日、今週、週前半...";
                alist[36] = "54,年月日③ 14問　1月、6月、8月、12月...";
                alist[37] = "55,年月日④ 31問　1日、2日、3日、4日...";
                alist[38] = "57,方向・位置 18問　西、北、前、真ん中...";
                alist[39] = "58,国名① 18問　アメリカ、韓国、ギリシャ...";
                alist[40] = "59,国名② 18問　中国、ドイツ、日本...";
                alist[41] = "60,国名③ 20問　フランス、マレーシア、ロシア...";
                alist[42] = "62,交通 26問　自動車、高速道路、渋滞...";
                alist[43] = "63,場所・建物① 17問　公園、コンビニ、寿司店...";
                alist[44] = "64,場所・建物② 17問　銀行、警察署、理髪店...";
                alist[45] = "65,場所・建物③ 20問　映画館、遊園地、工場...";
                alist[46] = "67,職業① 14問　店員、配達員、美容師...";
                alist[47] = "68,職業② 12問　教授、先生、男子学生...";
                alist[48] = "69,職業③ 14問　政治家、芸能人、モデル...";
                alist[49] = "70,職業④ 17問　医者、軍人、警察官...";
                alist[50] = "72,自然① 19問　太陽、大空、海、雨...";
                alist[51] = "73,自然② 20問　山、森、密林、砂漠...";
                alist[52] = "75,生き物① 23問　植物、木、動物、犬...";
                alist[53] = "76,生き物② 23問　鳥、ハト、魚、エビ...";
                alist[54] = "79,家 16問　玄関、ドア、部屋、浴室...";
                alist[55] = "80,部屋にあるもの① 24問　イス、ペン、メモ用紙...";
                alist[56] = "81,部屋にあるもの② 21問　帽子、Tシャツ、ベルト...";
                alist[57] = "82,部屋にあるもの③ 21問　爪切り、マスク...";
                alist[58] = "84,身に付ける物・持ち歩く物① 12問　携帯電話...";
                alist[59] = "85,身に付ける物・持ち歩く物② 14問　帽子、鍵...";
                alist[60] = "87,銀行① 17問　銀行、小切手、手数料...";
                alist[61] = "88,銀行② 13問　香港ドル、為替レート、口座...";
                alist[62] = "90,銀行会話 10問　銀行はどこですか？...";
                alist[63] = "91,郵便① 16問　ポスト､速達、航空便...";
                alist[64] = "92,郵便② 15問　切手、郵便番号、受取人...";
                alist[65] = "94,郵便会話 8問　航空便でお願いします...";
                alist[66] = "95,病院① 17問　総合病院、内科、患者...";
                alist[67] = "96,病院② 21問　消化不良、骨折、漢方薬...";
                alist[68] = "98,病院会話① 13問　熱がありますか？...";
                alist[69] = "99,病院会話② 13問　指を切りました...";
            }

            // Question mode, category 2: 14 rows, indices 0 to 13.
            if(qSwitch == 2){
                alist[0] = "101,空港① 13問　時刻表、到着便、国際線...";
                alist[1] = "102,空港② 14問　空席、満席、航空券...";
                alist[2] = "103,空港③ 14問　安全ベルト、交通管制...";
                alist[3] = "105,空港会話① 10問　そこは私の席です...";
                alist[4] = "106,空港会話② 13問　何を飲まれますか？...";
                alist[5] = "107,空港会話③ 9問　旅の目的は何ですか？...";
                alist[6] = "109,電車① 14問　駅､時刻表、地下鉄...";
                alist[7] = "110,電車② 17問　交通カード、路線、自由席...";
                alist[8] = "112,電車会話 13問　切符はどこで買うのですか？...";
                alist[9] = "115,タクシー① 11問　トランク､初乗り料金...";
                alist[10] = "116,タクシー② 15問　通り、十字路､信号...";
                alist[11] = "120,タクシー会話① 12問　空港までお願いします...";
                alist[12] = "121,タクシー会話② 11問　運賃はいくらですか?...";
                alist[13] = "123,その他の乗り物 17問　バス、船...";
            }

            // Indices 0 to 33 match dataSize 34 for question mode, category 3.
            if(qSwitch == 3) {
                alist[0] = "151,飲食店① 11問　メニュー、注文する、乾杯...";
                alist[1] = "152,飲食店② 12問　朝食、コース料理、個室...";
                alist[2] = "154,飲食店会話 12問　いらっしゃいませ、満席です...";
                alist[3] = "157,味の表現 11問　味、甘い、塩辛い...";
                alist[4] = "160,調味料① 13問　塩、醤油、唐辛子、酢...";
                alist[5] = "161,調味料② 11問　ソース、ラー油、コンソメ...";
                alist[6] = "165,中華料理① 19問　中華料理、北京ダック、餃子...";
                alist[7] = "166,中華料理② 17問　蟹炒飯、麻婆豆腐、回鍋肉...";
                alist[8] = "168,和食 15問　日本食、寿司、天ぷら、カツ丼...";
                alist[9] = "169,洋食 15問　ビーフシチュー、ステーキ...";
                alist[10] = "172,飲み物① 11問　喉が渇く、水、冷たい...";
                alist[11] = "173,飲み物② 12問　お茶、コーヒー、ジュース...";
                alist[12] = "175,お菓子・デザート① 11問　甘い、キャラメル...";
                alist[13] = "176,お菓子・デザート② 15問　ドーナツ、クレープ...";
                alist[14] = "178,お酒① 13問　水割り、生ビール...";
                alist[15] = "179,お酒② 13問　紹興酒、カクテル、日本酒...";
                alist[16] = "181,お酒会話 10問　お酒はいかがですか？...";
                alist[17] = "182,肉類① 11問　牛肉、豚肉、鶏肉、マトン...";
                alist[18] = "183,肉類② 15問　厚切り肉、ひき肉、牛バラ...";
                alist[19] = "184,肉類③ 15問　豚足、牛すじ、ベーコン...";
                alist[20] = "186,水産物① 11問　魚介類、マグロ、イワシ...";
                alist[21] = "187,水産物② 11問　スズキ、カレイ、フグ、サメ...";
                alist[22] = "188,水産物③ 11問　ウナギ、アユ、カニ、エビ...";
                alist[23] = "189,水産物④ 10問　ホタテ、ハマグリ、タコ...";
                alist[24] = "190,水産物⑤ 11問　ウニ、するめ、かつおぶし...";
                alist[25] = "192,野菜① 12問　大根、タマネギ、ピーマン...";
                alist[26] = "193,野菜② 12問　カボチャ、もやし、セロリ...";
                alist[27] = "194,野菜③ 14問　パクチー、にんにく、山芋...";
                alist[28] = "196,豆類・ナッツ類 16問　小豆、枝豆、クルミ...";
                alist[29] = "197,きのこ類 9問　きくらげ、しいたけ、どんこ...";
                alist[30] = "198,果物① 12問　リンゴ、スイカ、キウイ...";
                alist[31] = "199,果物② 11問　さくらんぼ、みかん、びわ...";
                alist[32] = "200,果物③ 10問　パパイヤ、ライチ、ヤシの実...";
                alist[33] = "202,食品売り場会話 9問　試食できますか？...";
            }

            // Indices 0 to 22 match dataSize 23 for question mode, category 4.
            if(qSwitch == 4) {
                alist[0] = "203,買い物 14問　デパート、免税店、高い、安い...";
                alist[1] = "204,買い物会話① 11問　デパートはどこですか？...";
                alist[2] = "205,買い物会話② 10問　これを見せてください...";
                alist[3] = "206,買い物会話③ 11問　これを下さい...";
                alist[4] = "207,買い物会話④ 8問　この住所に送って下さい...";
                alist[5] = "209,買い物トラブル 11問　汚れがあります...";
                alist[6] = "210,洋服・はき物① 13問　着る、長袖、ワイシャツ...";
                alist[7] = "211,洋服・はき物② 16問　コート、ワンピース...";
                alist[8] = "212,洋服・はき物③ 9問　下着、靴下、スリッパ...";
                alist[9] = "214,洋服店会話 11問　他のサイズはありますか？...";
                alist[10] = "215,ドラッグストア・薬局① 13問　店員、化粧品...";
                alist[11] = "216,ドラッグストア・薬局② 17問　日用品、石鹸...";
                alist[12] = "217,ドラッグストア・薬局③ 16問　内服薬、食前...";
                alist[13] = "218,ドラッグストア・薬局④ 14問　包帯、風邪薬...";
                alist[14] = "219,ドラッグストア・薬局⑤ 17問　胃腸薬、目薬...";
                alist[15] = "221,ドラッグストア・薬局会話 11問　気分が悪い...";

                alist[16] = "222,家電･電化製品① 15問　スマホ、充電器...";
                alist[17] = "223,家電･電化製品② 16問　電子レンジ、炊飯器...";
                alist[18] = "224,家電･電化製品③ 14問　エアコン、洗濯機...";
                alist[19] = "225,家電･電化製品④ 11問　ドライヤー、体温計...";
                alist[20] = "226,家電･電化製品⑤ 14問　テレビ、パソコン...";
                alist[21] = "227,家電･電化製品⑥ 12問　コピー機、ドローン...";
                alist[22] = "228,家電･電化製品⑦ 10問　電球、コンセント...";
            }

            // Indices 0 to 20 match dataSize 21 for question mode, category 5.
            if(qSwitch == 5) {
                alist[0] = "260,ホテル① 15問　ビジネスホテル、チップ...";
                alist[1] = "261,ホテル② 17問　エアコン、テレビ、禁煙...";
                alist[2] = "262,ホテル③ 15問　予約、宿泊料、ベッド...";
                alist[3] = "263,ホテル④ 15問　カミソリ、スーツケース...";
                alist[4] = "274,ホテル会話① 12問　今晩泊まれますか？...";
                alist[5] = "275,ホテル会話② 14問　トイレが詰まりました...";
                alist[6] = "277,観光① 15問　世界文化遺産、寺院...";
                alist[7] = "278,観光② 13問　入場料、ガイド、絵葉書...";
                alist[8] = "280,観光会話① 11問　無料の地図はありますか?...";
                alist[9] = "281,観光会話② 13問　国立博物館に行きたいです...";
                alist[10] = "283,エステ・マッサージ① 10問　指圧療法...";
                alist[11] = "284,エステ・マッサージ② 10問　全身、３０分...";
                alist[12] = "286,エステ・マッサージ会話 19問　気持ち良い...";
                alist[13] = "288,マリンレジャー① 14問　海、日焼け止め...";
                alist[14] = "289,マリンレジャー② 14問　水着、遊覧船...";
                alist[15] = "294,スポーツ① 18問　卓球、水泳、体操...";
                alist[16] = "295,スポーツ② 18問　マラソン、勝負、選手...";
                alist[17] = "299,スポーツ観戦会話 16問　何時からですか？...";
                alist[18] = "305,娯楽 13問　カラオケ、映画館、遊園地...";
                alist[19] = "308,娯楽会話 14問　チケット２枚ください...";
                alist[20] = "311,ギャンブル 16問　何時からですか？...";
            }

        }

        // Looked up on every call; the same ListView receives a new adapter each time.
        listView = findViewById(R.id.mainlistView);

        // A new adapter wraps the local array, so a category change replaces the whole data set.
        // The application context is passed rather than the activity.
        MainCustomAdapter listAdapter = new MainCustomAdapter(getApplicationContext(),
                R.layout.maindata_row, alist);
        listView.setAdapter(listAdapter);
        listAdapter.notifyDataSetChanged();

        // 前回の表示位置に戻す
        listView.setSelectionFromTop(bPosition,0);

        // List touches go to the shared detector. When it returns false, the ListView still
        // handles the event, so scrolling and row clicks keep working alongside swipes. Setting
        // the listener again on each call replaces the previous one.
        View.OnTouchListener handleTouch = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mGestureDetector.onTouchEvent(event);
            }
        };
        listView.setOnTouchListener(handleTouch);


        // 各要素がクリックされたときの処理
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The first visible row is captured before this screen finishes, so the next
                // screen receives it as qmPosition.
                mPosition = listView.getFirstVisiblePosition();

                //選択肢文字列を取出し
                str = alist[position];
                //前から1番目（,で区切り）を数字化
                String[] strArray = str.split(",", 0);
                // The text before the first comma is parsed as the row number; a row starting 101,
                // gives qNum 101. A row without a leading integer makes Integer.valueOf throw
                // NumberFormatException. This local qNum hides the field of the same name, which
                // stays untouched.
                int qNum = Integer.valueOf(strArray[0]);
                //qNumに応じたqNameの取り出し
                switch (qNum) {
                    // Maps the row number to the title sent as qName. A number with no case leaves
                    // qName holding the title from the previous click, since qName is a field.
                    case 1:
                        qName = "挨拶①";
                        break;
                    case 2:
                        qName = "挨拶②";
                        break;
                    case 3:
                        qName = "挨拶③";
                        break;
                    case 4:
                        qName = "挨拶④";
                        break;
                    // Numbers such as 5, 12 and 16 are the combined entries that only the
                    // word-mode lists contain.
                    case 5:
                        qName = "挨拶①～④";
                        break;

                    case 6:
                        qName = "感謝・謝罪";
                        break;
                    case 10:
                        qName = "質問①";
                        break;
                    case 11:
                        qName = "質問②";
                        break;
                    case 12:
                        qName = "質問①～②";
                        break;

                    case 14:
                        qName = "返事①";
                        break;
                    case 15:
                        qName = "返事②";
                        break;
                    case 16:
                        qName = "返事①～②";
                        break;

                    case 18:
                        qName = "感情①";
                        break;
                    case 19:
                        qName = "感情②";
                        break;
                    case 20:
                        qName = "感情①～②";
                        break;
                    case 21:
                        qName = "人を指す言葉";
                        break;

                    case 22:
                        qName = "物を指す言葉";
                        break;

                    case 23:
                        qName = "家族・人①";
                        break;
                    case 24:
                        qName = "家族・人②";
                        break;
                    case 25:
                        qName = "家族・人③";
                        break;
                    case 26:
                        qName = "家族・人①～③";
                        break;

                    case 27:
                        qName = "人の行動①";
                        break;
                    case 28:
                        qName = "人の行動②";
                        break;
                    case 29:
                        qName = "人の行動③";
                        break;
                    case 30:
                        qName = "人の行動①～③";
                        break;

                    case 31:
                        qName = "性格①";
                        break;
                    case 32:
                        qName = "性格②";
                        break;
                    case 33:
                        qName = "性格③";
                        break;
                    case 34:
                        qName = "性格①～③";
                        break;

                    case 35:
                        qName = "色①";
                        break;
                    case 36:
                        qName = "色②";
                        break;
                    case 37:
                        qName = "色①～②";
                        break;

                    case 39:
                        qName = "状態①";
                        break;
                    case 40:
                        qName = "状態②";
                        break;
                    case 41:
                        qName = "状態③";
                        break;
                    case 42:
                        qName = "状態④";
                        break;
                    case 43:
                        qName = "状態①～④";
                        break;

                    case 44:
                        qName = "数字①";
                        break;
                    case 45:
                        qName = "数字②";
                        break;
                    case 46:
                        qName = "数字③";
                        break;
                    case 47:
                        qName = "数字①～③";
                        break;
                    case 48:
                        qName = "数え方";
                        break;
                    case 49:
                        qName = "時間・期間①";
                        break;
                    case 50:
                        qName = "時間・期間②";
                        break;
                    case 51:
                        qName = "時間・期間①～②";
                        break;
                    case 52:
                        qName = "年月日①";
                        break;
                    case 53:
                        qName = "年月日②";
                        break;
                    case 54:
                        qName = "年月日③";
                        break;
                    case 55:
                        qName = "年月日④";
                        break;
                    case 56:
                        qName = "年月日①～④";
                        break;
                    case 57:
                        qName = "方向・位置";
                        break;
                    case 58:
                        qName = "国名①";
                        break;
                    case 59:
                        qName = "国名②";
                        break;
                    case 60:
                        qName = "国名③";
                        break;
                    case 61:
                        qName = "国名①～③";
                        break;
                    case 62:
                        qName = "交通";
                        break;
                    case 63:
                        qName = "場所・建物①";
                        break;
                    case 64:
                        qName = "場所・建物②";
                        break;
                    case 65:
                        qName = "場所・建物③";
                        break;
                    case 66:
                        qName = "場所・建物①～③";
                        break;
                    case 67:
                        qName = "職業①";
                        break;
                    case 68:
                        qName = "職業②";
                        break;
                    case 69:
                        qName = "職業③";
                        break;
                    case 70:
                        qName = "職業④";
                        break;
                    case 71:
                        qName = "職業①～④";
                        break;
                    case 72:
                        qName = "自然①";
                        break;
                    case 73:
                        qName = "自然②";
                        break;
                    case 74:
                        qName = "自然①～②";
                        break;
                    case 75:
                        qName = "生き物①";
                        break;
                    case 76:
                        qName = "生き物②";
                        break;
                    case 77:
                        qName = "生き物①～②";
                        break;

                    case 79:
                        qName = "家";
                        break;
                    case 80:
                        qName = "部屋にあるもの①";
                        break;
                    case 81:
                        qName = "部屋にあるもの②";
                        break;
                    case 82:
                        qName = "部屋にあるもの③";
                        break;
                    case 83:
                        qName = "部屋にあるもの①～③";
                        break;
                    case 84:
                        qName = "身に付ける物・持ち歩く物①";
                        break;
                    case 85:
                        qName = "身に付ける物・持ち歩く物②";
                        break;
                    case 86:
                        qName = "身に付ける物・持ち歩く物①～②";
                        break;
                    case 87:
                        qName = "銀行①";
                        break;
                    case 88:
                        qName = "銀行②";
                        break;
                    case 89:
                        qName = "銀行①～②";
                        break;
                    case 90:
                        qName = "銀行会話";
                        break;
                    case 91:
                        qName = "郵便①";
                        break;
                    case 92:
                        qName = "郵便②";
                        break;
                    case 93:
                        qName = "郵便①～②";
                        break;
                    case 94:
                        qName = "郵便会話";
                        break;
                    case 95:
                        qName = "病院①";
                        break;
                    case 96:
                        qName = "病院②";
                        break;
                    case 97:
                        qName = "病院①～②";
                        break;
                    case 98:
                        qName = "病院会話①";
                        break;
                    case 99:
                        qName = "病院会話②";
                        break;
                    case 100:
                        qName = "病院会話①～②";
                        break;

                    //空港
                    case 101:
                        qName = "空港①";
                        break;
                    case 102:
                        qName = "空港②";
                        break;
                    case 103:
                        qName = "空港③";
                        break;
                    case 104:
                        qName = "空港①～③";
                        break;
                    case 105:
                        qName = "空港会話①";
                        break;
                    case 106:
                        qName = "空港会話②";
                        break;
                    case 107:
                        qName = "空港会話③";
                        break;
                    case 108:
                        qName = "空港会話①～③";
                        break;

                    //電車
                    case 109:
                        qName = "電車①";
                        break;
                    case 110:
                        qName = "電車②";
                        break;
                    case 111:
                        qName = "電車①～②";
                        break;
                    case 112:
                        qName = "電車会話";
                        break;

                    //タクシー
                    case 115:
                        qName = "タクシー①";
                        break;
                    case 116:
                        qName = "タクシー②";
                        break;
                    case 117:
                        qName = "タクシー①～②";
                        break;
                    case 120:
                        qName = "タクシー会話①";
                        break;
                    case 121:
                        qName = "タクシー会話②";
                        break;
                    case 122:
                        qName = "タクシー会話①～②";
                        break;
                    case 123:
                        qName = "その他の乗り物";
                        break;

                    case 151:
                        qName = "飲食店①";
                        break;
                    case 152:
                        qName = "飲食店②";
                        break;
                    case 153:
                        qName = "飲食店①～②";
                        break;
                    case 154:
                        qName = "飲食店会話";
                        break;

                    case 157:
                        qName = "味の表現";
                        break;

                    case 160:
                        qName = "調味料①";
                        break;
                    case 161:
                        qName = "調味料②";
                        break;
                    case 162:
                        qName = "調味料①～②";
                        break;

                    case 165:
                        qName = "中華料理①";
                        break;
                    case 166:
                        qName = "中華料理②";
                        break;
                    case 167:
                        qName = "中華料理①～②";
                        break;

                    case 168:
                        qName = "和食";
                        break;

                    case 169:
                        qName = "洋食";
                        break;

                    case 172:
                        qName = "飲み物①";
                        break;

                    case 173:
                        qName = "飲み物②";
                        break;
                    case 174:
                        qName = "飲み物①～②";
                        break;

                    case 175:
                        qName = "お菓子・デザート①";
                        break;
                    case 176:
                        qName = "お菓子・デザート②";
                        break;
                    case 177:
                        qName = "お菓子・デザート①～②";
                        break;

                    case 178:
                        qName = "お酒①";
                        break;
                    case 179:
                        qName = "お酒②";
                        break;
                    case 180:
                        qName = "お酒①～②";
                        break;
                    case 181:
                        qName = "お酒会話";
                        break;

                    case 182:
                        qName = "肉類①";
                        break;
                    case 183:
                        qName = "肉類②";
                        break;
                    case 184:
                        qName = "肉類③";
                        break;
                    case 185:
                        qName = "肉類①～③";
                        break;

                    case 186:
                        qName = "水産物①";
                        break;
                    case 187:
                        qName = "水産物②";
                        break;
                    case 188:
                        qName = "水産物③";
                        break;
                    case 189:
                        qName = "水産物④";
                        break;
                    case 190:
                        qName = "水産物⑤";
                        break;
                    case 191:
                        qName = "水産物①～⑤";
                        break;

                    case 192:
                        qName = "野菜①";
                        break;
                    case 193:
                        qName = "野菜②";
                        break;
                    case 194:
                        qName = "野菜③";
                        break;
                    case 195:
                        qName = "野菜①～③";
                        break;
                    case 196:
                        qName = "豆類・ナッツ類";
                        break;
                    case 197:
                        qName = "きのこ類";
                        break;
                    case 198:
                        qName = "果物①";
                        break;
                    case 199:
                        qName = "果物②";
                        break;
                    case 200:
                        qName = "果物③";
                        break;
                    case 201:
                        qName = "果物①～③";
                        break;
                    case 202:
                        qName = "食品売り場会話";
                        break;

                    case 203:
                        qName = "買い物";
                        break;
                    case 204:
                        qName = "買い物会話①";
                        break;
                    case 205:
                        qName = "買い物会話②";
                        break;
                    case 206:
                        qName = "買い物会話③";
                        break;
                    case 207:
                        qName = "買い物会話④";
                        break;
                    case 208:
                        qName = "買い物会話①～④";
                        break;
                    case 209:
                        qName = "買い物トラブル";
                        break;

                    //洋服・はき物
                    case 210:
                        qName = "洋服・はき物①";
                        break;
                    case 211:
                        qName = "洋服・はき物②";
                        break;
                    case 212:
                        qName = "洋服・はき物③";
                        break;
                    case 213:
                        qName = "洋服・はき物①～③";
                        break;
                    case 214:
                        qName = "洋服店会話 ";
                        break;

                    case 215:
                        qName = "ドラッグストア・薬局①";
                        break;
                    case 216:
                        qName = "ドラッグストア・薬局②";
                        break;
                    case 217:
                        qName = "ドラッグストア・薬局③";
                        break;
                    case 218:
                        qName = "ドラッグストア・薬局④";
                        break;
                    case 219:
                        qName = "ドラッグストア・薬局⑤";
                        break;
                    case 220:
                        qName = "ドラッグストア・薬局①～⑤";
                        break;
                    case 221:
                        qName = "ドラッグストア・薬局会話";
                        break;

                    case 222:
                        qName = "家電･電化製品①";
                        break;
                    case 223:
                        qName = "家電･電化製品②";
                        break;
                    case 224:
                        qName = "家電･電化製品③";
                        break;
                    case 225:
                        qName = "家電･電化製品④";
                        break;
                    case 226:
                        qName = "家電･電化製品⑤";
                        break;
                    case 227:
                        qName = "家電･電化製品⑥";
                        break;
                    case 228:
                        qName = "家電･電化製品⑦";
                        break;
                    case 229:
                        qName = "家電･電化製品①～⑦";
                        break;


                    //ホテル
                    case 260:
                        qName = "ホテル①";
                        break;
                    case 261:
                        qName = "ホテル②";
                        break;

                    case 262:
                        qName = "ホテル③";
                        break;
                    case 263:
                        qName = "ホテル④";
                        break;
                    case 264:
                        qName = "ホテル①～④";
                        break;

                    case 274:
                        qName = "ホテル会話①";
                        break;
                    case 275:
                        qName = "ホテル会話②";
                        break;
                    case 276:
                        qName = "ホテル会話①～②";
                        break;

                    case 277:
                        qName = "観光①";
                        break;
                    case 278:
                        qName = "観光②";
                        break;
                    case 279:
                        qName = "観光①～②";
                        break;
                    case 280:
                        qName = "観光会話①";
                        break;
                    case 281:
                        qName = "観光会話②";
                        break;
                    case 282:
                        qName = "観光会話①～②";
                        break;
                    //エステ
                    case 283:
                        qName = "エステ・マッサージ①";
                        break;
                    case 284:
                        qName = "エステ・マッサージ②";
                        break;
                    case 285:
                        qName = "エステ・マッサージ①～②";
                        break;
                    case 286:
                        qName = "エステ・マッサージ会話";
                        break;
                    //レジャー
                    case 288:
                        qName = "レジャー①";
                        break;
                    case 289:
                        qName = "レジャー②";
                        break;
                    case 290:
                        qName = "レジャー①～②";
                        break;
                    //スポーツ
                    case 294:
                        qName = "スポーツ①";
                        break;
                    case 295:
                        qName = "スポーツ②";
                        break;
                    case 296:
                        qName = "スポーツ①～②";
                        break;
                    case 299:
                        qName = "スポーツ観戦会話";
                        break;
                    case 305:
                        qName = "娯楽";
                        break;
                    case 308:
                        qName = "娯楽会話";
                        break;
                    case 311:
                        qName = "ギャンブル";
                        break;
                    // No assignment here, so qName keeps its earlier value.
                    default:
                        break;
                }
                //qNumに応じたカタログ名の取り出し
                qCsv = "cquiz" + String.format("%03d", qNum) + ".csv";

                // The file name uses three zero-padded digits: qNum 5 gives cquiz005.csv and qNum
                // 101 gives cquiz101.csv. montan then chooses the target activity, and both
                // targets receive the same four extras.
                if (montan == true) {
                    intent = new Intent(MainActivity.this.getApplication(), TangoActivity.class);
                }
                else{
                    intent = new Intent(MainActivity.this.getApplication(), QuizActivity.class);
                }

                // qmPosition carries the first visible row, qNum the parsed number, qName the
                // title and qCsv the file name built above.
                intent.putExtra("qmPosition", mPosition);
                intent.putExtra("qNum", qNum);
                intent.putExtra("qName", qName);
                intent.putExtra("qCsv", qCsv);

                // finish() before startActivity removes this screen from the back stack. The
                // overridePendingTransition(0,0) call after startActivity suppresses the
                // transition animation.
                finish();
                startActivity(intent);

                // アニメーションを無効
                overridePendingTransition(0,0);
            }
        });

    }

    // タッチイベント
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that reach the activity outside the list feed the same detector, so a fling
        // there also changes the category.
        return mGestureDetector.onTouchEvent(event);
    }

    // BackKey押下時の処理
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back stops the BGM service before this screen finishes, so the music stops when the user
        // leaves with back. The key event is still passed to super afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent bgmSrv = new Intent(getApplication(), BgmPlayerS.class);
            stopService(bgmSrv);
            // アプリを終了
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Writes only bgmSwitch1 in TDATA; onCreate reads it to restore the BGM button highlight. It
     * goes through the static context because a static method has no activity to call
     * getSharedPreferences on.
     */
    public static void saveBgm(int bgmSw) {
        // 設定値を保存
        SharedPreferences myDataP = context.getSharedPreferences("TDATA", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = myDataP.edit();

        editor.putInt("bgmSwitch1", bgmSw);
        editor.apply();
    }


    @Override
    protected void onDestroy() {
        // Releases the banner before the activity is torn down. The null check covers an onCreate
        // that stopped before the banner was assigned.
        if (mAdView != null) {
            mAdView.destroy();  //admob
        }
        super.onDestroy();

        // Pairs with registerReceiver in onCreate. The null check covers an onCreate that stopped
        // before the receiver was created.
        if (m_HomeButtonReceive != null) {
            unregisterReceiver(m_HomeButtonReceive);
        }
    }

    @Override
    public void onPause() {
        // The banner is paused before super.onPause, and onResume below resumes it only after
        // super.onResume has run.
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

}
