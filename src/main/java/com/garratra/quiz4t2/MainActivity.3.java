package com.garratra.quiz4t2;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Screen with five tab buttons. allBtn selects qSwitch 1 and t1Btn to t4Btn select 2 to 5, so the
 * value is the button index plus one (t3 gives 4).
 */
public class MainActivity extends AppCompatActivity {

    private Button t0Button;
    private Button t1Button;
    private Button t2Button;
    private Button t3Button;
    private Button t4Button;
    /**
     * Set only to 1 to 5 by the tab handlers, and saved under "qSwitch" in the "TDATA"
     * preferences.
     */
    int qSwitch;
    Dialog dialog;
    private int bPosition; //回答画面一覧の表示位置

    public void onClickOS(View view) {
        dialog.show();
    }

    public void allBtn(View view) {
        SharedPreferences Data = getSharedPreferences("TDATA", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = Data.edit();


        // Every tab change moves the answer list position back to 0.
        bPosition = 0;

        qSwitch = 1;
        editor.putInt("qSwitch", qSwitch);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so later reads of "qSwitch" already see the new value.
        editor.apply();

        sNum(qSwitch);

        // Each handler sets all five backgrounds so that only the selected tab keeps color_mmbtn2
        // and the previous highlight is cleared.
        t0Button.setBackgroundResource(R.drawable.color_mmbtn2);
        t1Button.setBackgroundResource(R.drawable.color_mmbtn);
        t2Button.setBackgroundResource(R.drawable.color_mmbtn);
        t3Button.setBackgroundResource(R.drawable.color_mmbtn);
        t4Button.setBackgroundResource(R.drawable.color_mmbtn);
    }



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

}
