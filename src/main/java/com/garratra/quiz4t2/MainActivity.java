package com.garratra.quiz4t2;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.AdView;

public class MainActivity extends AppCompatActivity {
    /**
     * Initialized once when the class loads, so MyApplication.getInstance() must already return
     * the application instance by then; the value is shared by every instance of this activity.
     */
    static Context context = MyApplication.getInstance().getApplicationContext();

    private AdView mAdView;
    /**
     * The swipe limits are compared against MotionEvent coordinates and velocities in raw pixels,
     * so the physical swipe length they require varies with screen density.
     */
    private static final int SWIPE_MIN_DISTANCE = 160;
    private static final int SWIPE_MAX_OFF_PATH = 110;
    private static final int SWIPE_THRESHOLD_VELOCITY = 20;
    private GestureDetector mGestureDetector;

    private FragmentManager flagmentManager;
    private DialogFragment dialogFragment;

    private MainCustomAdapter adapter;

    int qSwitch;
    String qCsv;
    int qNum;

    boolean montan;
    static int bgm;
    static int qBgm;
    static int bgmSwitch1;
    static float oSpeed;
    static float oPitch;
    private int voice = 1;
    static TextView test;

    int NumberOfQuestions;
    String[] alist;
    private int bPosition;
    private Button bgmButton;
    private Button btnResult;
    private int bun;
    Dialog dialog;
    private int hatuOn;
    private Button hatuOn1;
    private Button hatuOn2;
    private Button hatuOn3;
    int i;
    Intent intent;
    private Button kiriOff;
    private int kiriOn;
    private Button kiriOn1;
    private Button kiriOn2;
    ListView listView;
    private int mPosition;
    private HomeButtonReceive m_HomeButtonReceive;
    private Button mondai;
    private Button ongakuBtn;
    private Button ongakuBtn1;
    private Button ongakuBtn2;
    private Button ongakuBtn3;
    private int ox;
    int point;
    private int qBun;
    String qName;
    private int qOx;
    private int qYomi;
    View seekView;
    View seekView2;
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
    int vPitch;
    int vSpeed;
    private int yomi;

    // Stops the BGM service and exits the app when the broadcast arrives
    public class HomeButtonReceive extends BroadcastReceiver {

        @Override
        public void onReceive(Context arg0, Intent arg1) {
            // The BGM service is stopped before System.exit(0), because no code after that call
            // runs.
            Intent intentBgm = new Intent(getApplication(), BgmPlayerS.class);
            stopService(intentBgm);
            System.exit(0);
        }
    }

    private final GestureDetector.SimpleOnGestureListener mOnGestureListener
            = new GestureDetector.SimpleOnGestureListener() {
        // Never consumes the fling: every path returns false, including a recognized swipe.
        @Override
        public boolean onFling(final MotionEvent e1, final MotionEvent e2, final float velocityX, final float velocityY) {
            // Any exception thrown during gesture handling is swallowed, which also skips saving
            // qSwitch for that fling.
            try {
                //縦軸に一定以上動いたか
                if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH) {
                    // A fling that drifts more than 110 pixels vertically is ignored entirely, so
                    // qSwitch is neither changed nor saved.
                    return false;
                }
                //右から左
                if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE
                        && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {

                    // A right-to-left swipe moves one tab back and never goes below 1; for
                    // example, qSwitch 3 becomes 2 and t1Button is highlighted.
                    qSwitch=qSwitch-1;
                    if(qSwitch<1){
                        qSwitch=1;
                    }

                    // Tab n is shown by giving button t(n-1) the color_mmbtn2 background and
                    // resetting the others to color_mmbtn; sNum receives the new value before the
                    // highlight changes.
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

                    // A left-to-right swipe moves one tab forward and never goes past 5; at 5,
                    // another swipe keeps 5 and redraws the same highlight.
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
                // Reached after any fling within the vertical limit, even one too short or too
                // slow to change tabs, in which case the current value is written back unchanged.
                SharedPreferences pref = getSharedPreferences("TDATA", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                //データの書き込み
                editor.putInt("qSwitch", qSwitch);
                // apply() updates the in-memory preferences at once and writes to disk
                // asynchronously, so a later read of "qSwitch" from "TDATA" already sees the new
                // value.
                editor.apply();
            } catch (Exception e) {
                // nothing
            }
            return false;
        }

    };

}
