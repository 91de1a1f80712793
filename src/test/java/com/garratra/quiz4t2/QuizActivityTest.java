/*
 * Plays quizzes from the bundled files under Robolectric and checks what each question shows, the
 * scores saved in listData "rdData", the voice and ○/× settings, and Back on both screens. open
 * builds a screen from an intent shaped like MainActivity's, with list position 4 and a file named
 * from the quiz number. play answers a whole quiz using the file's own parsed lines, so the
 * expectations come from the same parse the screen uses.
 */
package com.garratra.quiz4t2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The quiz and the word screen, as MainActivity and ResultActivity open them. */
public class QuizActivityTest extends AppTest {
    private static final int[] CHOICES = {R.id.choice1, R.id.choice2, R.id.choice3, R.id.choice4};

    /**
     * The fixed position 4 lets tests check that it comes back in the intent to MainActivity or
     * ResultActivity; qNum 1 gives "cquiz001.csv".
     */
    private <T extends Activity> T open(Class<T> screen, int qNum, String qName) {
        return Robolectric.buildActivity(screen, new Intent(app, screen).putExtra("qmPosition", 4)
                .putExtra("qNum", qNum).putExtra("qName", qName)
                .putExtra("qCsv", String.format("cquiz%03d.csv", qNum))).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Answers every question, wrongly where wrong[i] is set, checking what each one shows. */
    private QuizActivity play(int qNum, boolean... wrong) {
        QuizActivity quiz = open(QuizActivity.class, qNum, "quiz");
        List<String[]> lines = QuizActivity.readCsv(app, String.format("cquiz%03d.csv", qNum));
        for (int i = 0; i < lines.size(); i++) {
            assertEquals((i + 1) + " / " + lines.size(), text(quiz, R.id.quizCount));
            assertEquals(lines.get(i)[0], text(quiz, R.id.quizWord));
            Set<String> shown = new HashSet<>();
            Button right = null;
            Button other = null;
            for (int id : CHOICES) {
                Button choice = quiz.findViewById(id);
                assertEquals(View.VISIBLE, choice.getVisibility());
                shown.add(choice.getText().toString());
                if (choice.getText().toString().equals(lines.get(i)[1])) {
                    right = choice;
                } else {
                    other = choice;
                }
            }
            // Four distinct visible texts, one equal to the line's Chinese word; the click below
            // picks that button, or the last other one when the answer should be wrong.
            assertEquals(4, shown.size());
            (i < wrong.length && wrong[i] ? other : right).performClick();
            // The right word is spoken even after a wrong answer, since qVoice defaults to 1 and
            // this quiz's Speaker made the last engine.
            assertEquals(lines.get(i)[1], shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
        }
        return quiz;
    }

    @Test
    public void quizCountsRightAnswersSavesScoreAndOpensRecords() {
        // Quiz 1 has five lines, so one wrong answer in five gives 4 * 100 / 5 = 80.
        QuizActivity quiz = play(1, false, true, false, false, false);
        assertEquals("quiz", text(quiz, R.id.quizName));
        // With no records yet, saveScore makes row 1 from a blank row: 80, fourteen zeros, then
        // quiz number 1.
        assertEquals("[\"80,0,0,0,0,0,0,0,0,0,0,0,0,0,0,1\"]", prefs("listData").getString("rdData", null));
        assertEquals(4, started(ResultActivity.class).getIntExtra("qmPosition", 0));
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void newScoreGoesInFrontAndRecordsGrowToTheQuiz() {
        // Row 1 starts with scores 1 to 15.
        prefs("listData").edit().putString("rdData", "[\"1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,1\"]").apply();
        // All right on quiz 3 grows the list to three rows: row 2 stays blank and row 3 gets 100.
        play(3);
        play(1, true, true, true, true, true);
        // Quiz 1 all wrong puts 0 in front, shifts 1 to 14 along and drops 15.
        assertEquals("[\"0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,1\",\"0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0\","
                + "\"100,0,0,0,0,0,0,0,0,0,0,0,0,0,0,3\"]", prefs("listData").getString("rdData", null));
    }

    /** The first quiz of the first tab, opened by tapping its entry on the main screen. */
    private QuizActivity openFromMain() {
        // With no tab or mode saved, row 0 of the main list must be quiz 1, since the test
        // compares against cquiz001.csv.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf((ListView) main.findViewById(R.id.mainlistView)).performItemClick(0);
        return Robolectric.buildActivity(QuizActivity.class, started(QuizActivity.class)).setup().get();
    }

    /** The choice that holds the word, or one that does not. */
    private static Button choice(Activity quiz, String word, boolean holds) {
        for (int id : CHOICES) {
            Button choice = quiz.findViewById(id);
            // With holds false this returns the first button whose text differs from the word.
            if (choice.getText().toString().equals(word) == holds) {
                return choice;
            }
        }
        throw new AssertionError(word);
    }

    @Test
    public void quizSpeaksOnlyWithVoiceOnAndMarksAnswersOnlyWithOxOn() {
        List<String[]> lines = QuizActivity.readCsv(app, "cquiz001.csv");
        // The settings are saved before the quiz opens, since QuizActivity reads them only in
        // onCreate.
        prefs("DATA").edit().putInt("qVoice", 0).putInt("qOx", 1).apply();
        QuizActivity quiz = openFromMain();
        choice(quiz, lines.get(0)[1], true).performClick();
        assertEquals("○", text(quiz, R.id.quizMark));
        choice(quiz, lines.get(1)[1], false).performClick();
        assertEquals("×", text(quiz, R.id.quizMark));
        // Null: with the voice off nothing was spoken after either answer.
        assertNull(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());

        // A second quiz is opened because the first keeps the settings it read at start.
        prefs("DATA").edit().putInt("qVoice", 1).putInt("qOx", 0).apply();
        quiz = openFromMain();
        choice(quiz, lines.get(0)[1], false).performClick();
        // With the marks off the mark stays empty even after a wrong answer.
        assertEquals("", text(quiz, R.id.quizMark));
        assertEquals(lines.get(0)[1], shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
    }

    @Test
    public void backFromQuizOpensMainAtItsPosition() {
        QuizActivity quiz = open(QuizActivity.class, 1, "quiz");
        pressBack(quiz);
        assertEquals(4, started(MainActivity.class).getIntExtra("qmPosition", 0));
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void wordScreenListsWordsSpeaksTappedOneAndGoesBack() {
        TangoActivity words = open(TangoActivity.class, 1, "挨拶①");
        assertEquals("挨拶①", text(words, R.id.tangoName));
        ListView list = words.findViewById(R.id.tangoList);
        // Quiz 1's file has five lines, one row each.
        assertEquals(5, list.getAdapter().getCount());
        assertEquals("こんにちは　你好", list.getAdapter().getItem(1));
        shadowOf(list).performItemClick(1);
        assertEquals("你好", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
        pressBack(words);
        // Position 4 comes from open and goes back to the main screen.
        assertEquals(4, started(MainActivity.class).getIntExtra("qmPosition", 0));
        assertTrue(words.isFinishing());
    }
}
