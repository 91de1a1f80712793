/*
 * Lists one entry's word file and speaks a word when its row is tapped. onCreate parses the file
 * with QuizActivity.readCsv and builds one display row per parsed line. It keeps the parsed lines,
 * so a tap at position p speaks line p's Chinese word. Back returns to MainActivity at the list
 * position it came from, and the Speaker is shut down with the screen.
 */
package com.garratra.quiz4t2;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/** The words of one list entry: each line of assets/qCsv; a tap speaks its Chinese word. */
public class TangoActivity extends AppCompatActivity {
    private int qmPosition;
    private Speaker speaker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tango);
        Intent intent = getIntent();
        // Kept only to hand back through backToMain; it is 0 if the intent lacks the extra.
        qmPosition = intent.getIntExtra("qmPosition", 0);
        ((TextView) findViewById(R.id.tangoName)).setText(intent.getStringExtra("qName"));
        List<String[]> words = QuizActivity.readCsv(this, intent.getStringExtra("qCsv"));
        List<String> rows = new ArrayList<>();
        for (String[] word : words) {
            // Joins the two halves with an ideographic space; a line with no comma has no second
            // half and throws here.
            rows.add(word[0] + "　" + word[1]);
        }
        speaker = new Speaker(this);
        ListView tangoList = findViewById(R.id.tangoList);
        tangoList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        // Rows are in file order, so the tapped position indexes the parsed lines directly.
        tangoList.setOnItemClickListener((parent, view, position, id) -> speaker.speak(words.get(position)[1]));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes Back so the default handling does not also run; backToMain
            // finishes this screen itself.
            QuizActivity.backToMain(this, qmPosition);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        speaker.shutdown();
        super.onDestroy();
    }
}
