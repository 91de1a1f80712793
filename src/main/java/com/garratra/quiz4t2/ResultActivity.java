/*
 * Shows the stored quiz records as a list, lets the user reopen a quiz, blank one record or wipe
 * them all, and hosts a settings dialog for speech, music and switch options. onCreate does all
 * the wiring. It loads a JSON list of comma-separated rows from the listData preferences and hides
 * the all-zero rows. A row tap either opens the single-delete dialog or starts QuizActivity with
 * the quiz number, a title and a CSV file name. The settings controls start from values stored in
 * the DATA and TDATA preferences and write each change back (the sliders only when released); the
 * sliders, presets and music buttons also set fields or call methods on BgmPlayerS. Deletions and
 * the back key leave by starting a fresh activity and finishing this one, and a receiver for
 * closing system dialogs stops the music service and ends the process when the reason is the home
 * key.
 */
package com.garratra.quiz4t2;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ResultActivity extends Activity {
    /**
     * Taken once, when the class is first initialized, from the MyApplication instance. Because it
     * is static, saveBgm can write preferences without an activity instance. That instance must
     * already exist when ResultActivity is first loaded.
     */
    static Context context = MyApplication.getInstance().getApplicationContext();
    int qNum;
    String qName;
    String qCsv;
    /**
     * Quiz number of the row whose delete control was tapped, kept as text. The row-click handler
     * sets it just before showing the single-delete dialog, and that dialog's OK handler reads it,
     * so it only has meaning between those two steps.
     */
    public String ddNum;
    private String getNum;
    private TextView enterFormula, test;
    /**
     * Values read from the DATA preferences in onCreate. bun, ox and yomi are only used to set the
     * starting state of their switches. qmPosition comes from the launching intent (0 when absent)
     * and is passed on unchanged to every screen this activity starts, including a restart of
     * itself.
     */
    private int bun, ox, yomi, qmPosition;
    /**
     * Static, so the last loaded values are shared by every instance. bgmSwitch1 holds the
     * selected music slot read from TDATA: 0 for the stop button and 1 to 3 for the slots handed
     * to BgmPlayerS.start2.
     */
    static int bgm, bgmSwitch1, qBgm;
    /**
     * Backing value for the first switch in the dialog: 1 when checked, 0 when not. The
     * initializer is replaced by the stored qVoice value, default 1, before the switch is drawn.
     */
    private int voice = 1;
    /**
     * Working copies written under qOx, qYomi and qBun. They start from ox, yomi and bun folded to
     * 1 or 0, so a stored value other than 1 (for example 2) shows unchecked and is saved back as
     * 0 or 1 once its switch is toggled.
     */
    private int qOx, qYomi, qBun;
    /**
     * Selected option, 1 to 3, for each of the two three-button groups in the dialog. They are
     * saved under qhatuOn and qkiriOn, with defaults of 1 and 3 when nothing is stored yet.
     */
    static  int hatuOn, kiriOn;
    /**
     * Slider positions for speed and pitch. Position p stands for the rate (p + 1) / 10, so 9 is
     * 1.0 and 19 is 2.0. The position is saved next to the rate so the next onCreate can put the
     * slider back exactly where it was.
     */
    int vSpeed, vPitch;
    /**
     * Rates derived from the slider positions and copied into BgmPlayerS.oSpeed and
     * BgmPlayerS.oPitch whenever they change. Static, and saved as qoSpeed and qoPitch; both
     * default to 1.0.
     */
    static float oSpeed , oPitch;
    /**削除ボタン**/
    Button adBtn;
    String[] rkFormula;

    BigDecimal  Result;

    /**
     * Banner view loaded in onCreate and driven through pause, resume and destroy by the lifecycle
     * methods at the end of the class.
     */
    private AdView mAdView;

    /**リストビュー関連の変数**/
    private ArrayAdapter<String> adapter;
    List<String> dlist;
    public static String item;
    int NumberOfQuestions;

    /**
     * Holds the QuizActivity intent built by the row-click handler just before the screen switch.
     */
    Intent intent;

    /**
     * seekView is the inflated settings layout. Every dialog control, including the buttons,
     * sliders and switches below, is looked up inside it rather than in the activity layout.
     */
    View seekView, seekView2;
    Button hatuOn1, hatuOn2, hatuOn3, kiriOn1, kiriOn2, kiriOff, ongakuBtn, ongakuBtn1, ongakuBtn2, ongakuBtn3;
    SeekBar seekbar1, seekbar2;
    TextView pLink;
    /**
     * Settings dialog built once at the end of onCreate and shown by onClickOS. Because the same
     * dialog and views are reused, the controls keep their state between openings.
     */
    Dialog dialog;

    /** ホームボタン**/
    private HomeButtonReceive m_HomeButtonReceive;

    /**
     * Builds the whole screen in one pass: ad, home-key receiver, policy link, the two delete
     * dialogs, the record list, then the settings dialog and its controls. The order matters where
     * a listener refers to something: the row-click handler shows deleteDialog, so both dialogs
     * are built before the list is set up.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);

        /**AdMob**/
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The request is built with no options and loaded at once; the view's lifecycle is handled
        // in onPause, onResume and onDestroy.
        mAdView.loadAd(adRequest);

        /**受け取ります**/
        qmPosition = getIntent().getIntExtra("qmPosition", 0);
        // The same call with 60 is made again in dispatchKeyEvent before returning to the main
        // screen.
        BgmPlayerS.onProgressChanged(60);
        /** ホームボタン**/
        m_HomeButtonReceive = new HomeButtonReceive();
        // Only ACTION_CLOSE_SYSTEM_DIALOGS is filtered here; the receiver itself narrows that
        // broadcast down to the home key. It is registered here and unregistered in onDestroy, so
        // each created instance holds one registration.
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(m_HomeButtonReceive, filter);

        /**プライバシーポリシー　リンク **/
        pLink = findViewById(R.id.plink);
        // The movement method is what makes the link span respond to taps. Without it the text
        // would look like a link but do nothing. Html.fromHtml turns the anchor markup into that
        // span.
        pLink.setMovementMethod(LinkMovementMethod.getInstance());
        String url = "http://quizapp.example/privacy-policy/";
        pLink.setText(Html.fromHtml("<a href=\""+url+"\">Application Privacy Policy</a>"));

        /**TEST用**/
        test = findViewById(R.id.test);

        /**削除ボタン**/
        adBtn = findViewById(R.id.adbtn);

        // Both dialogs are prepared here but only shown from listeners: deleteAllDialog from the
        // adBtn click and deleteDialog from a row's delete control.
        AlertDialog.Builder deleteAllDialog = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);

        deleteAllDialog.setTitle("記録データの全て削除");
        deleteAllDialog.setMessage("削除してもよろしいですか？");
        // The cancel label sits on the positive slot with a null listener, so that button only
        // dismisses. The OK label sits on the negative slot and carries the delete action.
        deleteAllDialog.setPositiveButton("キャンセル", null);
        deleteAllDialog.setNegativeButton("OK", new DialogInterface.OnClickListener() {
            @SuppressLint("ApplySharedPref")
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Log.d("AlertDialog", "Positive which :" + which);
                SharedPreferences data = getSharedPreferences("listData", Activity.MODE_PRIVATE);
                // clear() drops every key in listData, rdData included, and commit writes to disk
                // before returning. The restarted activity then reads null for rdData and skips
                // the list setup entirely, so the screen shows no rows.
                data.edit().clear().commit();

                // Starting a new ResultActivity with the same qmPosition and finishing this one is
                // how the list is refreshed. Nothing updates the adapter in place.
                Intent intent = new Intent(getApplication(), ResultActivity.class); //遷移先のクラスを指定
                intent.putExtra("qmPosition", qmPosition);
                startActivity(intent); //遷移の実行
                finish();

            }
        });
        AlertDialog.Builder deleteDialog = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);

        deleteDialog.setTitle("記録データの削除");
        deleteDialog.setMessage("削除してもよろしいですか？");
        deleteDialog.setPositiveButton("キャンセル", null);
        deleteDialog.setNegativeButton("OK", new DialogInterface.OnClickListener() {
            @SuppressLint("ApplySharedPref")
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Log.d("AlertDialog", "Positive which :" + which);
                Gson gson = new Gson();
                SharedPreferences data = getSharedPreferences("listData", Activity.MODE_PRIVATE);
                // The stored array is addressed by quiz number: quiz n sits at index n - 1, as the
                // set call below relies on.
                String json = data.getString("rdData", null);
                List<String> dlist = gson.fromJson(json, new TypeToken<List<String>>() {}.getType());
                // Only an integer string is used as an index; for anything else the list is
                // written back unchanged. The entry is not removed but replaced by the all-zero
                // row, so the entries after it keep their positions. For example, ddNum "3"
                // overwrites index 2. This step needs rdData to exist and to hold at least that
                // many entries.
                if (ddNum.matches("^-?\\d+$")) {
                    dlist.set(Integer.parseInt(ddNum)-1, "0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0");
                }
                // apply updates the in-memory preferences at once and writes to disk later, so the
                // activity started next already reads the blanked entry.
                SharedPreferences.Editor editor = data.edit();
                editor.putString("rdData", gson.toJson(dlist));
                editor.apply();

                Intent intent = new Intent(getApplication(), ResultActivity.class); //遷移先のクラスを指定
                intent.putExtra("qmPosition", qmPosition);
                startActivity(intent); //遷移の実行
                finish();

            }
        });

        //リストビュー////////////////////////////////////////////////////////////////////////////////////////////////////
        //記録データ読み込み表示↓
        Gson gson = new Gson();
        // Reads the same listData and rdData pair that both delete dialogs write, so after a
        // delete the restarted screen shows the new state.
        SharedPreferences preferences = getSharedPreferences("listData", MODE_PRIVATE);
        String json = preferences.getString("rdData", null);
        List<String> list = gson.fromJson(json, new TypeToken<List<String>>() {}.getType());
        // When rdData was never written or has been cleared, fromJson returns null. In that case
        // the whole list setup, including the row-click handler, is skipped.
        if (list != null) {
            // ArrayList に変換
            List<String> data=new ArrayList<>(list);
            // 0,0,0データを読み飛ばす
            while (data.contains("0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0")) {
                // List.remove(Object) takes out only the first match, so the loop runs until no
                // all-zero row is left. These rows are the placeholders written by the single
                // delete, which is why blanked records never show. Because of this filtering, list
                // positions no longer match stored indexes, so the handlers use the quiz number
                // inside the row rather than the position.
                data.remove("0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0");
            }
            // 配列に戻す
            String[] rows = data.toArray(new String[data.size()]);

            ListView listView = findViewById(R.id.listView);
            //カスタムアダプターを設定
            CustomAdapter customAdapter = new CustomAdapter(getApplicationContext(), R.layout.data_row, rows);
            listView.setAdapter(customAdapter);

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {
                    //　行データの16番目の項目がクイズ番号
                    String[] output = rows[position].split(",", 0);
                    // Each row needs at least 16 fields, and the field at index 15 must parse as
                    // an int, or this handler throws. For a row ending in ",7", value becomes 7.
                    String getNum = output[15];

                    // The parsed number drives both the title switch and the file name below,
                    // while the string form is what the delete path keeps.
                    int value = Integer.valueOf(getNum);
                    /**ボタン分岐*/
                    // The handler branches on the id of the view it receives. The dbtn id opens
                    // the delete dialog; any other id starts the quiz.
                    if (view.getId() == R.id.dbtn) {
                        // The number travels through the ddNum field because the dialog's listener
                        // was created earlier and cannot see this handler's locals.
                        ddNum = getNum;
                        deleteDialog.create();
                        deleteDialog.show();
                    } else {

                        /**switch文に代入**/
                        switch (value) {
                            // Maps the quiz number to the title sent to the quiz screen. Numbers
                            // not listed, such as 7, 13 or 150, fall through to default and leave
                            // qName at its current value, which is null in a fresh instance.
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
                                qName = "家電\uff65電化製品①";
                                break;
                            case 223:
                                qName = "家電\uff65電化製品②";
                                break;
                            case 224:
                                qName = "家電\uff65電化製品③";
                                break;
                            case 225:
                                qName = "家電\uff65電化製品④";
                                break;
                            case 226:
                                qName = "家電\uff65電化製品⑤";
                                break;
                            case 227:
                                qName = "家電\uff65電化製品⑥";
                                break;
                            case 228:
                                qName = "家電\uff65電化製品⑦";
                                break;
                            case 229:
                                qName = "家電\uff65電化製品①～⑦";
                                break;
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
                            case 288:
                                qName = "レジャー①";
                                break;
                            case 289:
                                qName = "レジャー②";
                                break;
                            case 290:
                                qName = "レジャー①～②";
                                break;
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
                            default:
                                // No title is set on this path. The file name and number are still
                                // built and sent, so an unlisted number still opens QuizActivity,
                                // with whatever qName holds.
                                break;
                        }
                        //クイズファイル選択ファイルの３桁分に割り当て
                        qCsv = "cquiz" + String.format("%03d", value) + ".csv";

                        //　クイズ画面へ
                        intent = new Intent(getApplication(), QuizActivity.class);
                        //　受け渡します
                        intent.putExtra("qmPosition", qmPosition);
                        // qNum and qCsv carry the same number. qCsv was formed above with %03d, so
                        // 5 gives cquiz005.csv and 151 gives cquiz151.csv, while a number above
                        // 999 keeps all its digits.
                        intent.putExtra("qNum", value);
                        intent.putExtra("qName", qName);
                        intent.putExtra("qCsv", qCsv);

                        // The activity is finished before the start call, yet the new screen is
                        // still launched. The transition override must follow startActivity for it
                        // to apply to that launch.
                        finish();
                        // 画面を切り替える
                        startActivity(intent);

                        // アニメーションなし
                        overridePendingTransition(0, 0);
                    }
                }
            });
        }
        ///////////////////////////////////////////////////

        /**削除ボタン**/
        adBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping adBtn only asks for confirmation. The wipe happens in the dialog's OK
                // handler.
                deleteAllDialog.create();
                deleteAllDialog.show();
            }
        });


        /**↓_________設定関連_________↓**/
        //設定の読み込み
        SharedPreferences data = getSharedPreferences("DATA", Activity.MODE_PRIVATE);
        // Each read supplies a first-run default: switches on, both rates 1.0 at slider position
        // 9, option 1 in the first button group and option 3 in the second. qBgm here is a
        // separate key from the bgmSwitch1 value read later from TDATA.
        bgm = data.getInt("qBgm", 1);
        voice = data.getInt("qVoice", 1);
        ox = data.getInt("qOx", 1);
        yomi = data.getInt("qYomi", 1);
        bun = data.getInt("qBun", 1);
        oSpeed = data.getFloat("qoSpeed", 1.0f);
        vSpeed = data.getInt("qvSpeed", 9);
        oPitch = data.getFloat("qoPitch", 1.0f);
        vPitch = data.getInt("qvPitch", 9);
        hatuOn = data.getInt("qhatuOn", 1);
        kiriOn = data.getInt("qkiriOn", 3);

        /**↓_________設定ダイアログ_________**/
        seekView = LayoutInflater.from(this).inflate(R.layout.seekdialog, findViewById(R.id.dialog_root));
        /**↓_________途中読み上げ_________**/
        hatuOn1 = seekView.findViewById(R.id.hatuOn1);
        hatuOn2 = seekView.findViewById(R.id.hatuOn2);
        hatuOn3 = seekView.findViewById(R.id.hatuOn3);

                    // Gives the stored option the on color and the other two the off color, both
                    // parsed from string resources. A stored value outside 1 to 3 leaves all three
                    // buttons with their layout colors.
                    switch (hatuOn){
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
                    }
        kiriOn1 = seekView.findViewById(R.id.kiriOn1);
        kiriOn2 = seekView.findViewById(R.id.kiriOn2);
        kiriOff = seekView.findViewById(R.id.kiriOff);

        // Same highlighting for the second group. With the default of 3, kiriOff starts
        // highlighted.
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
        }
/**↓_________音声調整_________**/
        seekbar1 = seekView.findViewById(R.id.seekbar);
        // The slider is positioned before its listener is attached. This call therefore does not
        // run onProgressChanged, and the loaded oSpeed stays as stored.
        seekbar1.setProgress(vSpeed);

        seekbar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @SuppressLint({"ApplySharedPref", "ResourceType"})
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Each position p gives (p + 1) / 10: 0 gives 0.1, 3 gives 0.4 and 13 gives 1.4.
                // Any position outside 0 to 19 falls back to 1.0. fromUser is ignored, so the
                // preset buttons' setProgress calls pass through here too. The value goes both to
                // BgmPlayerS and to this class's static copy, which is what gets saved.
                vSpeed = progress;
                switch (progress) {
                    case 0:
                        BgmPlayerS.oSpeed = 0.1f;
                        oSpeed = 0.1f;
                        break;
                    case 1:
                        BgmPlayerS.oSpeed = 0.2f;
                        oSpeed = 0.2f;
                        break;
                    case 2:
                        BgmPlayerS.oSpeed = 0.3f;
                        oSpeed = 0.3f;
                        break;
                    case 3:
                        BgmPlayerS.oSpeed = 0.4f;
                        oSpeed = 0.4f;
                        break;
                    case 4:
                        BgmPlayerS.oSpeed = 0.5f;
                        oSpeed = 0.5f;
                        break;
                    case 5:
                        BgmPlayerS.oSpeed = 0.6f;
                        oSpeed = 0.6f;
                        break;
                    case 6:
                        BgmPlayerS.oSpeed = 0.7f;
                        oSpeed = 0.7f;
                        break;
                    case 7:
                        BgmPlayerS.oSpeed = 0.8f;
                        oSpeed = 0.8f;
                        break;
                    case 8:
                        BgmPlayerS.oSpeed = 0.9f;
                        oSpeed = 0.9f;
                        break;
                    case 9:
                        BgmPlayerS.oSpeed = 1f;
                        oSpeed = 1f;
                        break;
                    case 10:
                        BgmPlayerS.oSpeed = 1.1f;
                        oSpeed = 1.1f;
                        break;
                    case 11:
                        BgmPlayerS.oSpeed = 1.2f;
                        oSpeed = 1.2f;
                        break;
                    case 12:
                        BgmPlayerS.oSpeed = 1.3f;
                        oSpeed = 1.3f;
                        break;
                    case 13:
                        BgmPlayerS.oSpeed = 1.4f;
                        oSpeed = 1.4f;
                        break;
                    case 14:
                        BgmPlayerS.oSpeed = 1.5f;
                        oSpeed = 1.5f;
                        break;
                    case 15:
                        BgmPlayerS.oSpeed = 1.6f;
                        oSpeed = 1.6f;
                        break;
                    case 16:
                        BgmPlayerS.oSpeed = 1.7f;
                        oSpeed = 1.7f;
                        break;
                    case 17:
                        BgmPlayerS.oSpeed = 1.8f;
                        oSpeed = 1.8f;
                        break;
                    case 18:
                        BgmPlayerS.oSpeed = 1.9f;
                        oSpeed = 1.9f;
                        break;
                    case 19:
                        BgmPlayerS.oSpeed = 2f;
                        oSpeed = 2f;
                        break;
                    default:
                        BgmPlayerS.oSpeed = 1f;
                        oSpeed = 1f;
                        break;
                }
            }

            // Nothing is needed when a drag begins. Values are applied as they change and saved
            // when the drag ends.
            @SuppressLint("ApplySharedPref")
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @SuppressLint("ApplySharedPref")
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Saving only when the drag ends avoids a write for every intermediate position.
                // setProgress calls never reach this method, which is why the preset buttons save
                // on their own.
                SharedPreferences data = getSharedPreferences("DATA", Activity.MODE_PRIVATE);
                SharedPreferences.Editor editor = data.edit();
                editor.putFloat("qoSpeed", oSpeed);
                editor.putInt("qvSpeed", vSpeed);
                editor.apply();
            }
        });
        /**↓_________音声調整_________**/
        seekbar2 = seekView.findViewById(R.id.seekbar2);
        // As with speed, the slider is placed before its listener exists, so restoring it does not
        // overwrite oPitch.
        seekbar2.setProgress(vPitch);

        seekbar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Same mapping as the speed slider, applied to pitch: position 10 gives 1.1, 9
                // gives 1.0, and any position outside 0 to 19 gives 1.0.
                vPitch = progress;
                switch (progress) {
                    case 0:
                        BgmPlayerS.oPitch = 0.1f;
                        oPitch = 0.1f;
                        break;
                    case 1:
                        BgmPlayerS.oPitch = 0.2f;
                        oPitch = 0.2f;
                        break;
                    case 2:
                        BgmPlayerS.oPitch = 0.3f;
                        oPitch = 0.3f;
                        break;
                    case 3:
                        BgmPlayerS.oPitch = 0.4f;
                        oPitch = 0.4f;
                        break;
                    case 4:
                        BgmPlayerS.oPitch = 0.5f;
                        oPitch = 0.5f;
                        break;
                    case 5:
                        BgmPlayerS.oPitch = 0.6f;
                        oPitch = 0.6f;
                        break;
                    case 6:
                        BgmPlayerS.oPitch = 0.7f;
                        oPitch = 0.7f;
                        break;
                    case 7:
                        BgmPlayerS.oPitch = 0.8f;
                        oPitch = 0.8f;
                        break;
                    case 8:
                        BgmPlayerS.oPitch = 0.9f;
                        oPitch = 0.9f;
                        break;
                    case 9:
                        BgmPlayerS.oPitch = 1f;
                        oPitch = 1f;
                        break;
                    case 10:
                        BgmPlayerS.oPitch = 1.1f;
                        oPitch = 1.1f;
                        break;
                    case 11:
                        BgmPlayerS.oPitch = 1.2f;
                        oPitch = 1.2f;
                        break;
                    case 12:
                        BgmPlayerS.oPitch = 1.3f;
                        oPitch = 1.3f;
                        break;
                    case 13:
                        BgmPlayerS.oPitch = 1.4f;
                        oPitch = 1.4f;
                        break;
                    case 14:
                        BgmPlayerS.oPitch = 1.5f;
                        oPitch = 1.5f;
                        break;
                    case 15:
                        BgmPlayerS.oPitch = 1.6f;
                        oPitch = 1.6f;
                        break;
                    case 16:
                        BgmPlayerS.oPitch = 1.7f;
                        oPitch = 1.7f;
                        break;
                    case 17:
                        BgmPlayerS.oPitch = 1.8f;
                        oPitch = 1.8f;
                        break;
                    case 18:
                        BgmPlayerS.oPitch = 1.9f;
                        oPitch = 1.9f;
                        break;
                    case 19:
                        BgmPlayerS.oPitch = 2f;
                        oPitch = 2f;
                        break;
                    default:
                        BgmPlayerS.oPitch = 1f;
                        oPitch = 1f;
                        break;
                }
            }

            @SuppressLint("ApplySharedPref")
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @SuppressLint("ApplySharedPref")
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Stores the pitch rate and slider position together so the next onCreate restores
                // both.
                SharedPreferences data = getSharedPreferences("DATA", Activity.MODE_PRIVATE);
                SharedPreferences.Editor editor = data.edit();
                editor.putFloat("qoPitch", oPitch);
                editor.putInt("qvPitch", vPitch);
                editor.apply();
            }
        });
        /**↓_________途中読み上げ_________**/
        hatuOn1.setOnClickListener(new View.OnClickListener() {
            @SuppressLint({"CommitPrefEdits", "ResourceType"})
            @Override
            public void onClick(View v) {
                // The three handlers differ only in the value they store and in which button gets
                // the on color. The static field is updated first, and that value is what gets
                // written, so the saved choice matches the highlight.
                hatuOn = 1;
                hatuOn1.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonon)));
                hatuOn2.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonoff)));
                hatuOn3.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonoff)));

                SharedPreferences data = getSharedPreferences("DATA", Activity.MODE_PRIVATE);
                SharedPreferences.Editor editor = data.edit();
                editor.putInt("qhatuOn", hatuOn);
                editor.apply();
            }
        });
        hatuOn2.setOnClickListener(new View.OnClickListener() {
            @SuppressLint({"CommitPrefEdits", "ResourceType"})
            @Override
            public void onClick(View v) {
                hatuOn = 2;
                hatuOn1.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonoff)));
                hatuOn2.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonon)));
                hatuOn3.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonoff)));

                SharedPreferences data = getSharedPreferences("DATA", Activity.MODE_PRIVATE);
                SharedPreferences.Editor editor = data.edit();
                editor.putInt("qhatuOn", hatuOn);
                editor.apply();
            }
        });
            // Option 3 saves 3 under qhatuOn. That value is highlighted on the next start, but it
            // differs from the default of 1 used when nothing is stored.
            hatuOn3.setOnClickListener(new View.OnClickListener() {
                @SuppressLint({"CommitPrefEdits", "ResourceType"})
                @Override
                public void onClick(View v) {
                    hatuOn = 3;
                    hatuOn1.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonoff)));
                    hatuOn2.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonoff)));
                    hatuOn3.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonon)));

                    SharedPreferences data = getSharedPreferences("DATA", Activity.MODE_PRIVATE);
                    SharedPreferences.Editor editor = data.edit();
                    editor.putInt("qhatuOn", hatuOn);
                    editor.apply();
                }
            });
/**↓_________間違ったら_________**/
                kiriOn1.setOnClickListener(new View.OnClickListener() {
                    @SuppressLint({"CommitPrefEdits", "ResourceType"})
                    @Override
                    public void onClick(View v) {
                        // Same pattern for the second group. kiriOff stores 3, the same value used
                        // as the default.
                        kiriOn = 1;
                        kiriOn1.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonon)));
                        kiriOn2.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonoff)));
                        kiriOff.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonoff)));

                        SharedPreferences data = getSharedPreferences("DATA", Activity.MODE_PRIVATE);
                        SharedPreferences.Editor editor = data.edit();
                        editor.putInt("qkiriOn", kiriOn);
                        editor.apply();
                    }
                });
                kiriOn2.setOnClickListener(new View.OnClickListener() {
                    @SuppressLint({"CommitPrefEdits", "ResourceType"})
                    @Override
                    public void onClick(View v) {
                        kiriOn = 2;
                        kiriOn1.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonoff)));
                        kiriOn2.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonon)));
                        kiriOff.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonoff)));

                        SharedPreferences data = getSharedPreferences("DATA", Activity.MODE_PRIVATE);
                        SharedPreferences.Editor editor = data.edit();
                        editor.putInt("qkiriOn", kiriOn);
                        editor.apply();
                    }
                });

                kiriOff.setOnClickListener(new View.OnClickListener() {
                    @SuppressLint({"CommitPrefEdits", "ResourceType"})
                    @Override
                    public void onClick(View v) {
                        kiriOn = 3;
                        kiriOn1.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonoff)));
                        kiriOn2.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonoff)));
                        kiriOff.setBackgroundColor(Color.parseColor(getResources().getString(R.string.color_hatuonon)));

                        SharedPreferences data = getSharedPreferences("DATA", Activity.MODE_PRIVATE);
                        SharedPreferences.Editor editor = data.edit();
                        editor.putInt("qkiriOn", kiriOn);
                        editor.apply();
                    }
                });
                /**↓_________背景音楽リスト_________**/
                ongakuBtn = seekView.findViewById(R.id.ongakuBtn);
                ongakuBtn.setOnClickListener(new View.OnClickListener() {
                    @SuppressLint("ApplySharedPref")
                    @Override
                    public void onClick(View v) {
                        // The stop button halts the player directly through BgmPlayerS.mediaPlayer
                        // instead of calling start2, so that player must exist. The listener also
                        // uses ongakuBtn1 to ongakuBtn3, which are assigned just below; this works
                        // because no click can arrive until onCreate has returned.
                        BgmPlayerS.mediaPlayer.stop();
                        // Slot 0 is stored in TDATA, and the highlight switch further down turns
                        // that back into the stop button being selected on the next start.
                        saveBgm(0);
                        ongakuBtn.setBackgroundResource(R.drawable.color_bgmbtn2);
                        ongakuBtn1.setBackgroundResource(R.drawable.color_bgmbtn);
                        ongakuBtn2.setBackgroundResource(R.drawable.color_bgmbtn);
                        ongakuBtn3.setBackgroundResource(R.drawable.color_bgmbtn);
                    }
                });

                // The three music buttons are identical apart from their slot number. Each passes
                // the same number to start2 and saveBgm, so the saved slot always names the track
                // last started from here.
                ongakuBtn1 = seekView.findViewById(R.id.ongakuBtn1);
                ongakuBtn1.setOnClickListener(new View.OnClickListener() {
                    @SuppressLint("ApplySharedPref")
                    @Override
                    public void onClick(View v) {
                        BgmPlayerS.start2(1);
                        saveBgm(1);
                        ongakuBtn.setBackgroundResource(R.drawable.color_bgmbtn);
                        ongakuBtn1.setBackgroundResource(R.drawable.color_bgmbtn2);
                        ongakuBtn2.setBackgroundResource(R.drawable.color_bgmbtn);
                        ongakuBtn3.setBackgroundResource(R.drawable.color_bgmbtn);
                    }
                });
                ongakuBtn2 = seekView.findViewById(R.id.ongakuBtn2);
                ongakuBtn2.setOnClickListener(new View.OnClickListener() {
                    @SuppressLint("ApplySharedPref")
                    @Override
                    public void onClick(View v) {
                        BgmPlayerS.start2(2);
                        saveBgm(2);
                        ongakuBtn.setBackgroundResource(R.drawable.color_bgmbtn);
                        ongakuBtn1.setBackgroundResource(R.drawable.color_bgmbtn);
                        ongakuBtn2.setBackgroundResource(R.drawable.color_bgmbtn2);
                        ongakuBtn3.setBackgroundResource(R.drawable.color_bgmbtn);
                    }
                });

                ongakuBtn3 = seekView.findViewById(R.id.ongakuBtn3);
                ongakuBtn3.setOnClickListener(new View.OnClickListener() {
                    @SuppressLint("ApplySharedPref")
                    @Override
                    public void onClick(View v) {
                        BgmPlayerS.start2(3);
                        saveBgm(3);
                        ongakuBtn.setBackgroundResource(R.drawable.color_bgmbtn);
                        ongakuBtn1.setBackgroundResource(R.drawable.color_bgmbtn);
                        ongakuBtn2.setBackgroundResource(R.drawable.color_bgmbtn);
                        ongakuBtn3.setBackgroundResource(R.drawable.color_bgmbtn2);
                    }
                });
                /**↓_________音声速さリスト_________**/
        Button onseiBtn1, onseiBtn2, onseiBtn3;
        // Each preset moves both sliders and also assigns and saves the matching values.
        // setProgress reports a change only when the position actually moves, so the explicit
        // assignments cover a slider that already sits at the preset.
        onseiBtn1 = seekView.findViewById(R.id.onseiBtn1);
        onseiBtn1.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ApplySharedPref")
            @Override
            public void onClick(View v) {
                // Position 3 gives speed 0.4 and position 10 gives pitch 1.1, the same values the
                // slider listeners would produce.
                seekbar1.setProgress(3);
                seekbar2.setProgress(10);
                BgmPlayerS.oSpeed = 0.4f;
                BgmPlayerS.oPitch = 1.1f;
                oSpeed = 0.4f;
                vSpeed = 3;
                oPitch = 1.1f;
                vPitch = 10;

                SharedPreferences data = getSharedPreferences("DATA", Activity.MODE_PRIVATE);
                SharedPreferences.Editor editor = data.edit();
                editor.putFloat("qoSpeed", oSpeed);
                editor.putInt("qvSpeed", vSpeed);
                editor.putFloat("qoPitch", oPitch);
                editor.putInt("qvPitch", vPitch);
                editor.apply();
            }
        });
        // Resets both sliders to position 9, the 1.0 values used as defaults.
        onseiBtn2 = seekView.findViewById(R.id.onseiBtn2);
        onseiBtn2.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ApplySharedPref")
            @Override
            public void onClick(View v) {
                seekbar1.setProgress(9);
                seekbar2.setProgress(9);
                BgmPlayerS.oSpeed = 1f;
                BgmPlayerS.oPitch = 1f;
                oSpeed = 1f;
                vSpeed = 9;
                oPitch = 1f;
                vPitch = 9;

                SharedPreferences data = getSharedPreferences("DATA", Activity.MODE_PRIVATE);
                SharedPreferences.Editor editor = data.edit();
                editor.putFloat("qoSpeed", oSpeed);
                editor.putInt("qvSpeed", vSpeed);
                editor.putFloat("qoPitch", oPitch);
                editor.putInt("qvPitch", vPitch);
                editor.apply();
            }
        });
        // Position 13 gives speed 1.4 and position 11 gives pitch 1.2, matching the mapping in the
        // slider listeners.
        onseiBtn3 = seekView.findViewById(R.id.onseiBtn3);
        onseiBtn3.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ApplySharedPref")
            @Override
            public void onClick(View v) {
                seekbar1.setProgress(13);
                seekbar2.setProgress(11);
                BgmPlayerS.oSpeed = 1.4f;
                BgmPlayerS.oPitch = 1.2f;
                oSpeed = 1.4f;
                vSpeed = 13;
                oPitch = 1.2f;
                vPitch = 11;

                SharedPreferences data = getSharedPreferences("DATA", Activity.MODE_PRIVATE);
                SharedPreferences.Editor editor = data.edit();
                editor.putFloat("qoSpeed", oSpeed);
                editor.putInt("qvSpeed", vSpeed);
                editor.putFloat("qoPitch", oPitch);
                editor.putInt("qvPitch", vPitch);
                editor.apply();
            }
        });
                /**ダイアログ　タイトル設定**/
                /** ダイアログ作成 **/
                //タイトル
                TextView textView = new TextView(this);
                // The title is a plain TextView so its background, color and size can be set
                // directly. setPadding takes pixels, not density-independent units.
                textView.setBackgroundColor(ContextCompat.getColor(this, R.color.dialogcolor));
                textView.setTextColor(Color.WHITE);
                textView.setText("設定");
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                textView.setPadding(15, 2, 0, 2);
                // Built once with the inflated seekView as its content. The positive button's
                // handler is empty, so it only closes the dialog; every change has already been
                // saved by the control that made it.
                dialog = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle2)
                        .setCustomTitle(textView)
                        .setView(seekView)
                        .setPositiveButton("閉じる", (dialog, which) -> {
                        }).create();

        /**↓_________背景音楽の再生スイッチ_________**/
        SharedPreferences TData = getSharedPreferences("TDATA", Activity.MODE_PRIVATE);
        // The music slot comes from TDATA, the file saveBgm writes, not from DATA. The default of
        // 0 highlights the stop button, and a value outside 0 to 3 leaves the layout backgrounds
        // unchanged.
        bgmSwitch1 = TData.getInt("bgmSwitch1", 0);
        switch (bgmSwitch1){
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
                /**↓_________効果音切り替えします_________**/
                CompoundButton compoundButton = seekView.findViewById(R.id.compoundButton);
                // The switch is set before its listener is attached, so restoring its state does
                // not write anything back.
                if (voice == 1) {
                    compoundButton.setChecked(true);
                } else {
                    compoundButton.setChecked(false);
                }
                compoundButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @SuppressLint("ApplySharedPref")
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                        SharedPreferences data = getSharedPreferences("DATA", Activity.MODE_PRIVATE);
                        SharedPreferences.Editor editor = data.edit();

                        // Every change writes 1 or 0 under qVoice right away, updating the field
                        // the next onCreate reads.
                        if (isChecked) {
                            voice = 1;
                        } else {
                            voice = 0;
                        }
                        editor.putInt("qVoice", voice);
                        editor.apply();
                    }
                });

        CompoundButton compoundButton2 = seekView.findViewById(R.id.compoundButton2);

        // Copies the loaded value into qOx as 1 or 0, and checks the switch only for a stored 1.
        // The listener is attached afterwards, so this does not trigger a save.
        if (ox == 1) {
            qOx = 1;
            compoundButton2.setChecked(true);
        } else {
            qOx = 0;
            compoundButton2.setChecked(false);
        }
        compoundButton2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @SuppressLint("ApplySharedPref")
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                SharedPreferences data = getSharedPreferences("DATA", Activity.MODE_PRIVATE);
                SharedPreferences.Editor editor = data.edit();

                if (isChecked) {
                    qOx = 1;
                } else {
                    qOx = 0;
                }
                editor.putInt("qOx", qOx);
                editor.apply();
            }
        });
                // Same restore-then-listen pattern, using yomi, qYomi and the qYomi key.
                CompoundButton compoundButton5 = seekView.findViewById(R.id.compoundButton5);
                    if (yomi == 1){
                        qYomi = 1;
                        compoundButton5.setChecked(true);
                    }else {
                        qYomi = 0;
                        compoundButton5.setChecked(false);
                    }
                compoundButton5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @SuppressLint("ApplySharedPref")
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                        SharedPreferences data = getSharedPreferences("DATA", Activity.MODE_PRIVATE);
                        SharedPreferences.Editor editor = data.edit();

                        if (isChecked) {
                            qYomi = 1;
                        } else {
                            qYomi = 0;
                        }
                        editor.putInt("qYomi", qYomi);
                        editor.apply();
                    }
                });


        // As above, only a stored 1 shows as checked.
        CompoundButton compoundButton6 = seekView.findViewById(R.id.compoundButton6);
        if (bun == 1){
            qBun = 1;
            compoundButton6.setChecked(true);
        }else {
            qBun = 0;
            compoundButton6.setChecked(false);
        }
        // Writes 1 or 0 under qBun on each toggle, as the other switches do for their keys.
        compoundButton6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @SuppressLint("ApplySharedPref")
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                SharedPreferences data = getSharedPreferences("DATA", Activity.MODE_PRIVATE);
                SharedPreferences.Editor editor = data.edit();

                if (isChecked) {
                    qBun = 1;
                } else {
                    qBun = 0;
                }
                editor.putInt("qBun", qBun);
                editor.apply();
            }
        });
    }


    /**
     * Only shows the dialog built in onCreate, which must have run first. The public void method
     * taking a View fits the signature Android requires for a layout onClick attribute.
     */
    public void onClickOS(View view) {
        dialog.show();
    }

    /**↓_________背景音楽保存_________**/
    @SuppressLint("ApplySharedPref")
    public static void saveBgm(int position){
        // Static so it can be called without an instance, using the static context. apply writes
        // in the background, and the stored slot is what the next onCreate uses to pick the
        // highlighted music button.
        SharedPreferences data = context.getSharedPreferences("TDATA", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = data.edit();
        editor.putInt("bgmSwitch1", position);
        editor.apply();
    }
    /** 戻るボタンでメイン画面へ**/
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key-down of BACK is handled here. Returning true consumes it, so the default
        // back handling never runs; the main screen is started with qmPosition and this activity
        // finishes. Every other key, and the key-up of BACK, goes to the default dispatch.
        if(event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN){
            BgmPlayerS.onProgressChanged(60);
            // 画面を切り替える
            //受け渡します
            Intent intent = new Intent(getApplication(), MainActivity.class);
            intent.putExtra("qmPosition", qmPosition);
            startActivity(intent); //遷移の実行
            finish();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /** ADMOB void onPause(),void onResume(),void onDestroy()の３つ**/
    @Override
    protected void onPause() {
        super.onPause();
        // mAdView is assigned near the start of onCreate; the check skips the ad call if it was
        // never set.
        if (this.mAdView != null) {
            mAdView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.mAdView != null) {
            mAdView.resume();
        }
    }

    @Override
    protected void onDestroy() {
        // The ad view is destroyed before super.onDestroy. The receiver registered in onCreate is
        // removed afterwards, because Android reports a receiver still registered when its
        // activity is destroyed as leaked.
        if (this.mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();

        /** ホームボタン**/
        if (m_HomeButtonReceive != null) {
            unregisterReceiver(m_HomeButtonReceive);
        }
    }

    /** ホームボタン**/
    public class  HomeButtonReceive extends BroadcastReceiver {

        /**
         * An inner rather than static class, so onReceive can call the activity's getApplication
         * and stopService.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            // The shade and recent apps send this broadcast too; only the home key ends the app.
            if (!"homekey".equals(intent.getStringExtra("reason"))) {
                return;
            }
            // BGMサービスを止めて終了
            Intent intentBgm = new Intent(getApplication(), BgmPlayerS.class);
            // The music service is stopped before the process exits, so playback ends together
            // with the app.
            stopService(intentBgm);

            // System.exit ends the whole process at once. No later lifecycle method of this
            // activity, onDestroy included, runs after it.
            System.exit(0);
        }
    }
}
