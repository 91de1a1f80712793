/*
 * Checks the records screen, ResultActivity, against records seeded as a JSON array of strings
 * under rdData in the listData preferences. Each string holds sixteen comma-separated numbers. In
 * these cases the first fifteen are scores, the last is the quiz number, and an all-zero string is
 * a cleared slot. Every case starts the screen with qmPosition 6 and checks that the screens
 * opened next get that position back.
 */
package com.garratra.quiz4t2;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ResultActivityTest extends AppTest {
    private static final String EMPTY = "0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0";
    private static final String QUIZ1 = "90,80,0,0,0,0,0,0,0,0,0,0,0,0,0,1";
    private static final String QUIZ3 = "70,0,0,0,0,0,0,0,0,0,0,0,0,0,0,3";

    /**
     * Rows are written only when some are given, so start() with no arguments leaves rdData
     * absent, which is the case that yields no adapter. For rows QUIZ1 and QUIZ3 the stored text
     * is ["QUIZ1","QUIZ3"], with each row quoted.
     */
    private ResultActivity start(String... rows) {
        if (rows.length > 0) {
            StringBuilder json = new StringBuilder("[");
            for (String row : rows) {
                // The builder holds only "[" until the first row is added, so a comma goes before
                // every row except the first.
                json.append(json.length() > 1 ? "," : "").append('"').append(row).append('"');
            }
            prefs("listData").edit().putString("rdData", json.append(']').toString()).apply();
        }
        ResultActivity activity = Robolectric.buildActivity(ResultActivity.class,
                new Intent(app, ResultActivity.class).putExtra("qmPosition", 6)).setup().get();
        // Runs the main looper's queued work so the list is filled and laid out before the test
        // reads its children.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static ListView list(ResultActivity activity) {
        return activity.findViewById(R.id.listView);
    }

    @Test
    public void showsSavedRecordsWithoutClearedSlots() {
        // The all-zero middle row is dropped. The second visible child is therefore QUIZ3,
        // labelled by its last field, 3, and the first child shows QUIZ1's fifteen scores joined
        // by spaces.
        ResultActivity activity = start(QUIZ1, EMPTY, QUIZ3);
        ListView list = list(activity);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("3", ((TextView) list.getChildAt(1).findViewById(R.id.rowNum)).getText().toString());
        assertEquals("90 80 0 0 0 0 0 0 0 0 0 0 0 0 0",
                ((TextView) list.getChildAt(0).findViewById(R.id.rowScores)).getText().toString());
        assertEquals("Application Privacy Policy", ((TextView) activity.findViewById(R.id.plink)).getText().toString());
    }

    @Test
    public void showsNothingWhenNoneWereSaved() {
        // With rdData missing, the list gets no adapter at all rather than an empty one.
        assertNull(list(start()).getAdapter());
    }

    @Test
    public void tappingRecordOpensItsQuiz() {
        ResultActivity activity = start(QUIZ1, EMPTY, QUIZ3);
        // Position 1 is QUIZ3 once the cleared row is skipped. So the quiz opened is number 3,
        // with its name, its CSV file and the same qmPosition, and the records screen finishes.
        shadowOf(list(activity)).performItemClick(1);
        Intent quiz = started(QuizActivity.class);
        assertEquals(3, quiz.getIntExtra("qNum", 0));
        assertEquals("挨拶③", quiz.getStringExtra("qName"));
        assertEquals("cquiz003.csv", quiz.getStringExtra("qCsv"));
        assertEquals(6, quiz.getIntExtra("qmPosition", 0));
        assertTrue(activity.isFinishing());
    }

    private static void press(int button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void deleteButtonAsksThenClearsThatQuizOnly() {
        ResultActivity activity = start(QUIZ1, EMPTY, QUIZ3);
        list(activity).getChildAt(1).findViewById(R.id.dbtn).performClick();
        // The positive button leaves the stored array untouched and keeps the screen open; the
        // negative button is the one that clears.
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("[\"" + QUIZ1 + "\",\"" + EMPTY + "\",\"" + QUIZ3 + "\"]",
                prefs("listData").getString("rdData", null));
        assertFalse(activity.isFinishing());

        // Clearing writes EMPTY into QUIZ3's own slot, the third element, instead of removing it,
        // so the array keeps its length. The screen then restarts itself, and the rebuilt one
        // shows a single record.
        list(activity).getChildAt(1).findViewById(R.id.dbtn).performClick();
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("[\"" + QUIZ1 + "\",\"" + EMPTY + "\",\"" + EMPTY + "\"]",
                prefs("listData").getString("rdData", null));
        assertTrue(activity.isFinishing());
        ResultActivity rebuilt = Robolectric.buildActivity(ResultActivity.class, started(ResultActivity.class)).setup().get();
        assertEquals(1, list(rebuilt).getAdapter().getCount());
    }

    @Test
    public void deleteAllAsksThenClearsEveryRecord() {
        ResultActivity activity = start(QUIZ1, QUIZ3);
        // The negative button of the delete-all dialog removes the rdData key itself and restarts
        // the records screen with the same qmPosition.
        activity.findViewById(R.id.adbtn).performClick();
        press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(prefs("listData").contains("rdData"));
        assertEquals(6, started(ResultActivity.class).getIntExtra("qmPosition", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backOpensMainAtItsPosition() {
        ResultActivity activity = start();
        // Back, even with no records, opens MainActivity carrying qmPosition 6 and finishes this
        // screen.
        pressBack(activity);
        assertEquals(6, started(MainActivity.class).getIntExtra("qmPosition", 0));
        assertTrue(activity.isFinishing());
    }
}
