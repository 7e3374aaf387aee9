/*
 * Drives the quiz screen end to end under Robolectric. Each test opens zTest as a user would, by
 * clicking a start button and building the activity from the intent that click recorded. The
 * helpers read the right answer from the quiz's questionBank row, tap one of three option buttons,
 * and advance the main looper so the delayed step to the next question runs. Results are checked
 * in the ResDialog shown at the end and, after a pause and resume, on the screen that started the
 * run, which reads the same "grammar" score store.
 */
package me.alrino.smarteach.es;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static me.alrino.smarteach.es.ScreensTest.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    /**
     * Choice.isAdsDisabled is static and one test sets it, so it is put back after each test.
     */
    @After
    public void adsBackOn() {
        Choice.isAdsDisabled = false;
    }

    /**
     * The click only queues the intent; building zTest from it gives the quiz the same extras a
     * real start would pass.
     */
    static zTest open(Activity from, int startId) {
        from.findViewById(startId).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(zTest.class, intent).setup().get();
    }

    /**
     * Column 6 holds the right option as a digit from 1 to 3, matching buttons N1 to N3; the
     * option texts sit in columns 3 to 5, so option n is column n + 2.
     */
    static int rightOption(zTest quiz) {
        return Integer.parseInt(quiz.questionBank[quiz.categoryId][quiz.rowIndex][6]);
    }

    static void tap(zTest quiz, int option) {
        quiz.findViewById(new int[] {R.id.N1, R.id.N2, R.id.N3}[option - 1]).performClick();
    }

    static void next() {
        // Moves the main looper's clock forward two seconds so work the quiz posted with a delay
        // runs before the test reads the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    @Test
    public void topicRunIsStoredAndShownInTheResultDialog() {
        // Seeds group 1, the group zPronouns passes, with 20 answered and 10 errors; 100 - 10 *
        // 100 / 20 gives the old total of 50 the dialog shows next to the new 100.
        zScoreModel model = new zScoreModel(RuntimeEnvironment.getApplication(), "grammar");
        model.add1(1, "old", 20, 10);
        model.close();
        ActivityController<zPronouns> topic = Robolectric.buildActivity(zPronouns.class).setup();
        zTest quiz = open(topic.get(), R.id.start);
        Set<String> asked = new HashSet<>();
        for (int i = 0; i < 20; i++) {
            assertEquals(getString(R.string.pronouns1), text(quiz, R.id.question_unit));
            asked.add(text(quiz, R.id.question_text));
            // The progress weight grows by 5 per answered question: 0 before the first question,
            // 95 before the last.
            assertEquals(i * 5, (int) ((LinearLayout.LayoutParams) quiz.findViewById(R.id.sr1).getLayoutParams()).weight);
            int right = rightOption(quiz);
            tap(quiz, right);
            // A right answer fills the blank, colors the sentence and the chosen option with
            // yescolor, and disables the buttons until the next question.
            assertFalse(text(quiz, R.id.question_text).contains("___"));
            assertEquals(quiz.getColor(R.color.yescolor), ((TextView) quiz.findViewById(R.id.question_text)).getCurrentTextColor());
            TextView option = quiz.findViewById(new int[] {R.id.Number1, R.id.Number2, R.id.Number3}[right - 1]);
            assertEquals(quiz.getColor(R.color.yescolor), option.getCurrentTextColor());
            assertFalse(quiz.findViewById(R.id.N1).isEnabled());
            // No dialog may appear before the last answer; each advance shows the count answered
            // so far and enables the buttons again.
            if (i < 19) {
                assertNull(ShadowDialog.getLatestDialog());
                next();
                assertEquals(String.valueOf(i + 1), text(quiz, R.id.Scr));
                assertTrue(quiz.findViewById(R.id.N1).isEnabled());
            }
        }
        // Twenty distinct sentences mean no question repeats within one run.
        assertEquals(20, asked.size());
        assertEquals("0", text(quiz, R.id.Err));
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(getString(R.string.end), dialogText(R.id.resReason));
        assertEquals(quiz.getString(R.string.answered, 20), dialogText(R.id.resAnswered));
        assertEquals(quiz.getString(R.string.total, 100, 50), dialogText(R.id.resTotal));
        ShadowDialog.getLatestDialog().findViewById(R.id.resOk).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(quiz.isFinishing());

        // Pausing and resuming makes the topic screen reread the stored score, which the run
        // replaced with 20 answered and 0 errors.
        topic.pause().resume();
        assertEquals("20", text(topic.get(), R.id.all));
        assertEquals("0", text(topic.get(), R.id.err));
        assertEquals("100%", text(topic.get(), R.id.result));
    }

    @Test
    public void recreatedRunGoesOnWhereItWas() {
        Activity topic = Robolectric.buildActivity(zComparative.class).setup().get();
        topic.findViewById(R.id.start).performClick();
        ActivityController<zTest> controller = Robolectric.buildActivity(zTest.class, shadowOf(topic).getNextStartedActivity()).setup();
        Set<String> asked = new HashSet<>();
        for (int i = 0; i < 20; i++) {
            // Recreating after five answers must keep the run, so twenty distinct sentences and 20
            // answered are still reached.
            if (i == 5) controller.recreate();
            asked.add(text(controller.get(), R.id.question_text));
            tap(controller.get(), rightOption(controller.get()));
            next();
        }
        assertEquals(20, asked.size());
        assertEquals(controller.get().getString(R.string.answered, 20), dialogText(R.id.resAnswered));
        // Recreating a run that has already ended makes the new activity finish rather than start
        // over.
        controller.recreate();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void wrongAnswerIsCountedAndShownInBold() {
        zTest quiz = open(Robolectric.buildActivity(zArticles.class).setup().get(), R.id.start);
        // rightOption % 3 + 1 always picks another option: 1 gives 2, 2 gives 3, 3 gives 1.
        int wrong = rightOption(quiz) % 3 + 1;
        // Reads category 2, the one the test takes zArticles to start.
        String right = quiz.questionBank[2][quiz.rowIndex][rightOption(quiz) + 2];
        tap(quiz, wrong);
        TextView sentence = quiz.findViewById(R.id.question_text);
        assertEquals(quiz.getColor(R.color.nocolor), sentence.getCurrentTextColor());
        Spanned shown = (Spanned) sentence.getText();
        // A wrong answer shows the right option's text in bold, compared ignoring case; the error
        // counter rises only once the next question is shown.
        StyleSpan bold = shown.getSpans(0, shown.length(), StyleSpan.class)[0];
        assertEquals(Typeface.BOLD, bold.getStyle());
        assertTrue(shown.subSequence(shown.getSpanStart(bold), shown.getSpanEnd(bold)).toString().equalsIgnoreCase(right));
        next();
        assertEquals("1", text(quiz, R.id.Err));
    }

    @Test
    public void backClosesAnEmptyRunAndStopsAStartedOne() {
        zTest empty = open(Robolectric.buildActivity(zQuestions.class).setup().get(), R.id.start);
        // With nothing answered, back closes the quiz at once and shows no dialog.
        empty.onBackPressed();
        assertTrue(empty.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());

        zTest started = open(Robolectric.buildActivity(zQuestions.class).setup().get(), R.id.start);
        // After one wrong answer, back keeps the screen open with the stop dialog and one error
        // until OK is pressed.
        tap(started, rightOption(started) % 3 + 1);
        next();
        started.onBackPressed();
        assertFalse(started.isFinishing());
        assertEquals(getString(R.string.stop), dialogText(R.id.resReason));
        assertEquals(started.getString(R.string.errors, 1), dialogText(R.id.resErrors));
        ShadowDialog.getLatestDialog().findViewById(R.id.resOk).performClick();
        assertTrue(started.isFinishing());
    }

    @Test
    public void mixedRunFromTheComplexTestFillsItsTable() {
        ActivityController<zCTest> controller = Robolectric.buildActivity(zCTest.class).setup();
        Activity complex = controller.get();
        TableLayout table = complex.findViewById(R.id.tableVerbs);
        // With no stored mixed results the table holds a single text view with the no-data
        // message.
        assertEquals(1, table.getChildCount());
        assertTrue(((TextView) table.getChildAt(0)).getText().toString().contains(getString(R.string.nodata)));

        zTest quiz = open(complex, R.id.start);
        Set<String> topics = new HashSet<>();
        for (int i = 0; i < 20; i++) {
            topics.add(text(quiz, R.id.question_unit));
            // Three wrong then seventeen right: 100 - 3 * 100 / 20 = 85, shown against an old
            // total of 0.
            tap(quiz, i < 3 ? rightOption(quiz) % 3 + 1 : rightOption(quiz));
            // A model opened after each tap already sees the new answered count, so results are
            // stored per answer.
            zScoreModel model = new zScoreModel(complex, "grammar");
            assertEquals(String.valueOf(i + 1), model.getAllFormated21()[2]);
            model.close();
            next();
        }
        // Eight distinct topic labels show that the complex test mixes questions from eight
        // topics.
        assertEquals(8, topics.size());
        assertEquals(getString(R.string.end), dialogText(R.id.resReason));
        assertEquals(quiz.getString(R.string.total, 85, 0), dialogText(R.id.resTotal));
        ShadowDialog.getLatestDialog().findViewById(R.id.resOk).performClick();

        controller.pause().resume();
        assertEquals(8, table.getChildCount());
        TextView conjugation = (TextView) ((TableRow) table.getChildAt(0)).getChildAt(1);
        assertEquals(getString(R.string.conjugation), conjugation.getText().toString());
        assertEquals("20", text(complex, R.id.all));
        assertEquals("3", text(complex, R.id.err));
        assertEquals("85%", text(complex, R.id.result));

        // Clear drops the mixed results, so the table falls back to its single no-data row.
        complex.findViewById(R.id.clear).performClick();
        assertEquals(1, table.getChildCount());
        assertEquals("0", text(complex, R.id.all));
        assertEquals("0%", text(complex, R.id.result));
    }

    @Test
    public void everyQuestionHasABlankAndThreeOptions() {
        zTest quiz = Robolectric.buildActivity(zTest.class).setup().get();
        for (int topic : quiz.categoryOrder) {
            for (String[] row : quiz.questionBank[topic]) {
                assertTrue(row[2], row[2].contains("___"));
                for (int option = 3; option <= 5; option++) assertFalse(row[2], row[option].isEmpty());
                // The length check is needed because contains alone also accepts an empty string
                // or "12".
                assertTrue(row[2], "123".contains(row[6]) && row[6].length() == 1);
            }
        }
    }

    @Test
    public void quizRequestsAnAdUnlessAdsAreDisabled() {
        // Choice.adsLoad logs one line under the Ads tag per request, so the count stays 1 when
        // the second quiz is built with ads disabled.
        Robolectric.buildActivity(zTest.class).setup();
        assertEquals(1, ShadowLog.getLogsForTag("Ads").size());
        Choice.isAdsDisabled = true;
        Robolectric.buildActivity(zTest.class).setup();
        assertEquals(1, ShadowLog.getLogsForTag("Ads").size());
    }

    static String getString(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
