package com.garratra.quiz4t2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The quiz of one list entry. Each line of assets/qCsv ("Japanese,Chinese") is a question whose
 * four buttons hold its Chinese word and up to three others of the file. An answer speaks the
 * right word when DATA "qVoice" is 1 and marks ○ or × when "qOx" is 1. After the last one the
 * score goes into the records and ResultActivity opens.
 */
public class QuizActivity extends AppCompatActivity {
    private List<String[]> questions;
    private int qmPosition, qNum, index, right, voice, ox;
    private TextView quizCount, quizWord, quizMark;
    private Button[] choices;
    private Speaker speaker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        Intent intent = getIntent();
        qmPosition = intent.getIntExtra("qmPosition", 0);
        qNum = intent.getIntExtra("qNum", 0);
        ((TextView) findViewById(R.id.quizName)).setText(intent.getStringExtra("qName"));
        questions = readCsv(this, intent.getStringExtra("qCsv"));
        speaker = new Speaker(this);
        SharedPreferences data = getSharedPreferences("DATA", MODE_PRIVATE);
        voice = data.getInt("qVoice", 1);
        ox = data.getInt("qOx", 1);
        quizMark = findViewById(R.id.quizMark);
        quizCount = findViewById(R.id.quizCount);
        quizWord = findViewById(R.id.quizWord);
        choices = new Button[]{findViewById(R.id.choice1), findViewById(R.id.choice2),
                findViewById(R.id.choice3), findViewById(R.id.choice4)};
        for (Button choice : choices) {
            choice.setOnClickListener(v -> answer(((Button) v).getText().toString()));
        }
        showQuestion();
    }

    private void showQuestion() {
        String[] question = questions.get(index);
        quizCount.setText((index + 1) + " / " + questions.size());
        quizWord.setText(question[0]);
        List<String> others = new ArrayList<>();
        for (String[] line : questions) {
            if (!line[1].equals(question[1]) && !others.contains(line[1])) {
                others.add(line[1]);
            }
        }
        Collections.shuffle(others);
        List<String> words = new ArrayList<>(others.subList(0, Math.min(3, others.size())));
        words.add(question[1]);
        Collections.shuffle(words);
        for (int i = 0; i < choices.length; i++) {
            choices[i].setVisibility(i < words.size() ? View.VISIBLE : View.GONE);
            choices[i].setText(i < words.size() ? words.get(i) : "");
        }
    }

    private void answer(String choice) {
        String correct = questions.get(index)[1];
        boolean isRight = choice.equals(correct);
        if (isRight) {
            right++;
        }
        if (ox == 1) {
            quizMark.setText(isRight ? "○" : "×");
        }
        if (voice == 1) {
            speaker.speak(correct);
        }
        index++;
        if (index < questions.size()) {
            showQuestion();
            return;
        }
        saveScore(this, qNum, right * 100 / questions.size());
        Intent intent = new Intent(getApplication(), ResultActivity.class);
        intent.putExtra("qmPosition", qmPosition);
        finish();
        startActivity(intent);
    }

    /**
     * Puts a score in front of quiz qNum's row of the records (listData "rdData", the row at index
     * qNum-1: the last 15 scores, newest first, then qNum), growing the list with empty rows as far
     * as qNum needs; the oldest score drops off.
     */
    static void saveScore(Context context, int qNum, int score) {
        Gson gson = new Gson();
        SharedPreferences data = context.getSharedPreferences("listData", MODE_PRIVATE);
        List<String> list = gson.fromJson(data.getString("rdData", null), new TypeToken<List<String>>() {}.getType());
        if (list == null) {
            list = new ArrayList<>();
        }
        while (list.size() < qNum) {
            list.add("0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0");
        }
        String[] old = list.get(qNum - 1).split(",");
        StringBuilder row = new StringBuilder().append(score);
        for (int i = 0; i < 14; i++) {
            row.append(',').append(old[i]);
        }
        list.set(qNum - 1, row.append(',').append(qNum).toString());
        data.edit().putString("rdData", gson.toJson(list)).apply();
    }

    /** The lines of assets/csv, each split into its Japanese and its Chinese. */
    static List<String[]> readCsv(Context context, String csv) {
        List<String[]> lines = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(context.getAssets().open(csv), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.isEmpty()) {
                    lines.add(line.split(",", 2));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("No quiz file " + csv, e);
        }
        return lines;
    }

    /** Back opens MainActivity at the list position it came from. */
    static void backToMain(Activity activity, int qmPosition) {
        Intent intent = new Intent(activity.getApplication(), MainActivity.class);
        intent.putExtra("qmPosition", qmPosition);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backToMain(this, qmPosition);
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
