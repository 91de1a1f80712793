package com.garratra.quiz4t2;

import android.app.AlertDialog;
import android.app.Dialog;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 */
public class MainActivity extends AppCompatActivity {


    private Button t0Button, t1Button, t2Button, t3Button, t4Button, t5Button;
    int qSwitch;
    ListView listView;

    private Button tango,mondai;
    boolean montan;

    private int mPosition;
    private int bPosition;

    static TextView test;

    private Button hatuOn1, hatuOn2, hatuOn3;
    private int hatuOn;
    private Button kiriOn1, kiriOn2, kiriOff;
    private int kiriOn;

    SeekBar seekbar1, seekbar2;
    View seekView;

    static int bgm;
    private int voice = 1;
    private int ox, yomi, bun;
    private int qOx, qYomi, qBun;
    private Button ongakuBtn,ongakuBtn1,ongakuBtn2,ongakuBtn3;

    Dialog dialog;
    Intent intent;

    /**
     * Static, and the sliders write it together with BgmPlayerS.oSpeed so both stay equal.
     */
    static float oSpeed;
    int vSpeed;
    /**
     * Static, and the sliders write it together with BgmPlayerS.oPitch so both stay equal.
     */
    static float oPitch;
    int vPitch;
    static int bgmSwitch1;

    private Button btnResult;

    private AdView mAdView;

    private GestureDetector mGestureDetector;

    // Stops the BGM service and exits the app when the home button is pressed
    public class HomeButtonReceive extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Uses the application context so the stop targets the same service started in
            // onCreate.
            Intent intent2 = new Intent(getApplication(), BgmPlayerS.class);
            stopService(intent2);
            // Ends the whole process right after asking the service to stop. Nothing after this
            // line runs.
            System.exit(0);
        }
    }

    private HomeButtonReceive m_HomeButtonReceive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Runs on every onCreate, including the silent restarts done by the tango and mondai
        // buttons.
        startService(new Intent(getApplication(), BgmPlayerS.class));

        mGestureDetector = new GestureDetector(this, mOnGestureListener);

        MobileAds.initialize(this.getApplicationContext(),  getResources().getString(R.string.banner_ad_unit_id));

        // The banner request is built and loaded once per activity instance.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        Intent mainIntent = getIntent();
        bPosition = mainIntent.getIntExtra("qmPosition", 0);

        test = (TextView) findViewById(R.id.test);

        // Listen for the home button via the system dialogs broadcast
        m_HomeButtonReceive = new HomeButtonReceive();
        IntentFilter mHomeFilter = new IntentFilter();
        mHomeFilter.addAction("android.intent.action.CLOSE_SYSTEM_DIALOGS");
        registerReceiver(m_HomeButtonReceive, mHomeFilter);

        btnResult = findViewById(R.id.btnresult);
        t0Button = findViewById(R.id.t0Button);
        t1Button = findViewById(R.id.t1Button);
        t2Button = findViewById(R.id.t2Button);
        t3Button = findViewById(R.id.t3Button);
        t4Button = findViewById(R.id.t4Button);
        tango = findViewById(R.id.tango);
        mondai = findViewById(R.id.mondai);

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int heightPixels = displayMetrics.heightPixels;

        // Defaults when nothing is stored: switches on (1), speed and pitch 1.0, and slider
        // positions 9, which map back to 1.0.
        SharedPreferences dataStore = getSharedPreferences("DATA", MODE_PRIVATE);
        bgm = dataStore.getInt("qBgm",1);
        voice = dataStore.getInt("qVoice",1);
        ox = dataStore.getInt("qOx",1);
        yomi = dataStore.getInt("qYomi",1);
        bun = dataStore.getInt("qBun",1);

        oSpeed = dataStore.getFloat("qoSpeed",1.0f);
        vSpeed = dataStore.getInt("qvSpeed",9);
        oPitch = dataStore.getFloat("qoPitch",1.0f);
        vPitch = dataStore.getInt("qvPitch",9);
        hatuOn = dataStore.getInt("qhatuOn",1);
        kiriOn = dataStore.getInt("qkiriOn",3);

        // A separate file from "DATA". It holds tab, mode and BGM state, not voice settings.
        SharedPreferences dataStore1 = getSharedPreferences("TDATA", MODE_PRIVATE);
        qSwitch = dataStore1.getInt("qSwitch",1);
        bgmSwitch1 = dataStore1.getInt("bgmSwitch1",0);
        montan = dataStore1.getBoolean("qmontan",false);

        // color_menubtn2 marks the active mode. When montan is true, tango is highlighted;
        // otherwise mondai is.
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
        layoutParams.height = (int) (heightPixels - 160 * displayMetrics.density);
        sll.setLayoutParams(layoutParams);

        tango.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // apply() updates the in-memory prefs at once, so the restarted instance reads the
                // new "qmontan" value in onCreate even if the disk write has not finished.
                SharedPreferences.Editor editor = getSharedPreferences("TDATA", MODE_PRIVATE).edit();
                montan = true;
                editor.putBoolean("qmontan", montan);
                editor.apply();
                Intent intent = getIntent();
                // Calling overridePendingTransition both before and after finish(), together with
                // the NO_ANIMATION flag, restarts the activity with no visible transition. Reusing
                // getIntent() keeps the "qmPosition" extra for the new instance.
                overridePendingTransition(0, 0);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                finish();
                overridePendingTransition(0, 0);
                startActivity(intent);
                // These calls run on the instance that is finishing. The new instance sets its own
                // backgrounds from "qmontan".
                tango.setBackgroundResource(R.drawable.color_menubtn2);
                mondai.setBackgroundResource(R.drawable.color_menubtn);
            }
        });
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

        // qSwitch selects which tab gets color_mmbtn2. Values 1..5 map to t0Button..t4Button in
        // order. Any value outside 1..6 leaves every tab with its layout background.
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


        btnResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first visible list row is sent under "qmPosition", the same key this
                // activity reads from its launching intent into bPosition.
                mPosition = listView.getFirstVisiblePosition();
                Intent intent = new Intent(getApplication(), ResultActivity.class);
                intent.putExtra("qmPosition", mPosition);
                startActivity(intent);
                // finish() after startActivity, so this screen is not left on the back stack
                // beneath ResultActivity.
                finish();
            }
        });

        sNum(qSwitch);

        // Every settings control lives in this one inflated view, which the dialog below reuses.
        // That is why lookups go through seekView and not the activity.
        seekView = LayoutInflater.from(this).inflate(R.layout.seekdialog, (ViewGroup) findViewById(R.id.dialog_root));

        hatuOn1 = seekView.findViewById(R.id.hatuOn1);
        hatuOn2 = seekView.findViewById(R.id.hatuOn2);
        hatuOn3 = seekView.findViewById(R.id.hatuOn3);
        // Highlight the selected button
        switch (hatuOn) {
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

        seekbar1 = (SeekBar) seekView.findViewById(R.id.seekbar);
        // The listener is attached after this call, so restoring the saved position does not fire
        // it. The statics keep the float loaded from prefs, not one recomputed from the position.
        seekbar1.setProgress(vSpeed);
        seekbar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int prog, boolean flag) {

                // The raw slider position is kept apart from the float, so the slider can be
                // restored to the exact same position without reversing the mapping.
                vSpeed = prog;

                // Maps the slider position p to a speed of (p + 1) / 10, so 0 gives 0.1, 9 gives
                // 1.0 and 19 gives 2.0. Any position outside 0..19 falls back to 1.0. Both statics
                // are written so BgmPlayerS and this activity hold the same value.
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
                // Prefs are written only when the drag ends, not on every step. Moving the bar
                // with setProgress from the preset buttons fires onProgressChanged but not this
                // method, so each preset saves its own values.
                SharedPreferences.Editor prefs = getSharedPreferences("DATA", MODE_PRIVATE).edit();
                prefs.putFloat("qoSpeed", MainActivity.oSpeed);
                prefs.putInt("qvSpeed",vSpeed );
                prefs.apply();
            }
        });

        seekbar2 = (SeekBar) seekView.findViewById(R.id.seekbar2);
        seekbar2.setProgress(vPitch);
        seekbar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int prog, boolean flag) {

                vPitch = prog;

                // Same mapping as the speed slider: position p gives a pitch of (p + 1) / 10, for
                // example 10 gives 1.1. Positions outside 0..19 fall back to 1.0.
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
                SharedPreferences.Editor prefs = getSharedPreferences("DATA", MODE_PRIVATE).edit();
                prefs.putFloat("qoPitch", MainActivity.oPitch);
                prefs.putInt("qvPitch", vPitch);
                prefs.apply();
            }
        });

        // Each button stores its own number (1..3) under "qhatuOn" and repaints all three, so
        // exactly one shows the "on" colour.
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

        // Same pattern under "qkiriOn": kiriOn1 stores 1, kiriOn2 stores 2 and kiriOff stores 3.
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


        // This button stops playback and passes 0 to saveBgm. The other three buttons pass 1..3 to
        // both start2 and saveBgm, so the index stays the same across playback, saving and
        // highlighting.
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

        // Voice presets: each sets both sliders, both statics and both saved values together.
        Button onseiBtn1 = seekView.findViewById(R.id.onseiBtn1);
        onseiBtn1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // setProgress already fires onProgressChanged and sets the same floats. The
                // explicit assignments below must stay equal to the mapping: position 3 gives 0.4
                // and position 10 gives 1.1.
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
        Button onseiBtn2 = seekView.findViewById(R.id.onseiBtn2);
        onseiBtn2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Position 9 maps to 1.0 on both sliders, which matches the defaults used when
                // nothing is stored.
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
        Button onseiBtn3 = seekView.findViewById(R.id.onseiBtn3);
        onseiBtn3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Must agree with the slider mapping: position 13 gives 1.4 and position 11 gives
                // 1.2.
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
        // Padding is in raw pixels while the text size is in sp.
        textView.setBackgroundColor(ContextCompat.getColor(this, R.color.dialogcolor));
        textView.setTextColor(Color.WHITE);
        textView.setText("\u8a2d\u5b9a");
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setPadding(15, 2, 0, 2);


        // Built once here around seekView. The positive button's handler is empty, so clicking it
        // only dismisses the dialog, which AlertDialog does by default.
        dialog = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle2)
                .setCustomTitle(textView)
                .setView(seekView)
                .setPositiveButton("\u9589\u3058\u308b", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .create();


        // Re-read from TDATA so the highlight reflects the stored choice. Values 0..3 match the
        // four buttons. Any other value leaves all four with their layout backgrounds.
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

        final CompoundButton sw = seekView.findViewById(R.id.compoundButton);
        // voice is stored as an int. Only 1 counts as on, and any other value shows the switch
        // off. The listener is attached after setChecked, so restoring the state writes nothing.
        if (voice == 1) {
            sw.setChecked(true);
        } else {
            sw.setChecked(false);
        }
        sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                SharedPreferences.Editor editor = getSharedPreferences("DATA", MODE_PRIVATE).edit();
                // Stored as 1 or 0 under "qVoice", the key read back in onCreate.
                if (isChecked == true) {
                    voice = 1;
                } else {
                    voice = 0;
                }
                editor.putInt("qVoice", voice);
                editor.apply();
            }
        });

        final CompoundButton sw2 = seekView.findViewById(R.id.compoundButton2);
        // qOx mirrors the loaded ox value as 1 or 0 and is what gets written back under "qOx".
        // Anything other than 1 is treated as off.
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
        final CompoundButton sw5 = seekView.findViewById(R.id.compoundButton5);
        // Same pattern as the ox switch: qYomi is saved under "qYomi".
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
        final CompoundButton sw6 = seekView.findViewById(R.id.compoundButton6);
        // Same pattern: qBun is saved under "qBun".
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

}
