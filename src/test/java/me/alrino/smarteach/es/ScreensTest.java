/*
 * Checks the menu and topic screens under Robolectric. The launcher must reach Choice, and each
 * menu entry must start its screen. Each topic screen must show its chart, stored score and hint,
 * and pass its group to the quiz. The hint must follow the device language, and the pronoun tabs
 * must keep the chosen chart across recreation.
 */
package me.alrino.smarteach.es;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    final Context context = RuntimeEnvironment.getApplication();

    @After
    public void restoreLocale() {
        // Tests change the default locale, so it is set back to US for the tests that follow.
        Locale.setDefault(Locale.US);
    }

    /**
     * Shared with QuizTest, which imports it statically.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Robolectric's ViewAnimator shadow counts the shown child on its own, so the switcher loads
     * every chart into the same child: the chart shown is the one child that holds a drawable.
     */
    static int chart(Activity a) {
        ImageSwitcher switcher = a.findViewById(R.id.switchere);
        int shown = 0;
        for (int i = 0; i < switcher.getChildCount(); i++) {
            Drawable d = ((ImageView) switcher.getChildAt(i)).getDrawable();
            if (d != null) shown = shadowOf(d).getCreatedFromResId();
        }
        return shown;
    }

    @Test
    public void launcherOpensEveryScreen() {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The package's launch intent must resolve to Choice, the menu the rest of the test
        // drives.
        assertEquals(Choice.class.getName(), launch.getComponent().getClassName());
        Activity choice = Robolectric.buildActivity(Choice.class, launch).setup().get();
        int[] entries = {R.id.menuPronouns, R.id.menuArticles, R.id.menuComparative, R.id.menuQuestions,
                R.id.menuTenses, R.id.menuVerbs, R.id.menuComplex};
        Class<?>[] screens = {zPronouns.class, zArticles.class, zComparative.class, zQuestions.class,
                zTenses.class, zAllVerbs.class, zCTest.class};
        for (int i = 0; i < entries.length; i++) {
            // Each click only records the intent; building the screen from it checks that every
            // screen sets up without throwing.
            choice.findViewById(entries[i]).performClick();
            Intent opened = shadowOf(choice).getNextStartedActivity();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            Robolectric.buildActivity(screens[i].asSubclass(Activity.class), opened).setup();
        }
    }

    @Test
    public void topicScreensShowChartHintScoreStartAndClear() {
        Class<?>[] screens = {zPronouns.class, zArticles.class, zComparative.class, zQuestions.class, zTenses.class};
        // Groups pair with screens by index and reach zTest as the "groups" extra.
        int[] groups = {1, 2, 5, 6, 9};
        int[] charts = {R.drawable.z_pronouns, R.drawable.z_articles, R.drawable.z_comparative,
                R.drawable.z_questions, R.drawable.z_tenses};
        zScoreModel model = new zScoreModel(context, "grammar");
        // Each screen's group gets 20 answered and 3 errors, which is 100 - 3 * 100 / 20 = 85%.
        // Group 3, which none of these screens uses, is seeded to check that clear stays within a
        // screen's own group.
        for (int group : groups) model.add1(group, "topic", 20, 3);
        model.add1(3, "time", 20, 0);
        model.close();
        for (int i = 0; i < screens.length; i++) {
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class)).setup().get();
            assertEquals(charts[i], chart(screen));
            assertEquals("20", text(screen, R.id.all));
            assertEquals("3", text(screen, R.id.err));
            assertEquals("85%", text(screen, R.id.result));
            screen.findViewById(R.id.imageHint).performClick();
            assertEquals(View.VISIBLE, screen.findViewById(R.id.textHint).getVisibility());

            screen.findViewById(R.id.start).performClick();
            Intent quiz = shadowOf(screen).getNextStartedActivity();
            assertEquals(zTest.class.getName(), quiz.getComponent().getClassName());
            assertEquals(groups[i], quiz.getIntExtra("groups", 0));

            screen.findViewById(R.id.clear).performClick();
            // After clear the answered count is blank while the result reads 0%.
            assertEquals("", text(screen, R.id.all));
            assertEquals("0%", text(screen, R.id.result));
        }
        // Group 3 still holds 20 answered after all five screens cleared theirs.
        model = new zScoreModel(context, "grammar");
        assertEquals("20", model.getAllFormated1(3)[2]);
        model.close();
    }

    @Test
    public void hintTogglesInTheDeviceLanguage() {
        // With a German default locale the hint is in German and starts hidden; each tap on the
        // image toggles it.
        Locale.setDefault(Locale.GERMAN);
        Activity screen = Robolectric.buildActivity(zPronouns.class).setup().get();
        TextView hint = screen.findViewById(R.id.textHint);
        assertEquals(View.GONE, hint.getVisibility());
        assertTrue(hint.getText().toString().startsWith("PRONOMBRES PERSONALES = Personalpronomen"));
        screen.findViewById(R.id.imageHint).performClick();
        assertEquals(View.VISIBLE, hint.getVisibility());
        screen.findViewById(R.id.imageHint).performClick();
        assertEquals(View.GONE, hint.getVisibility());
    }

    @Test
    public void pronounTabsSwitchTheChartAndKeepTheModeOnRecreation() {
        ActivityController<zPronouns> controller = Robolectric.buildActivity(zPronouns.class).setup();
        assertEquals(R.drawable.z_pronouns, chart(controller.get()));
        // The second tab shows the second chart and colors type1 with the active color; recreation
        // keeps that chart until the first tab is tapped.
        controller.get().findViewById(R.id.imenu2).performClick();
        assertEquals(R.drawable.z_pronouns2, chart(controller.get()));
        assertEquals(context.getColor(R.color.textactivecolor),
                ((TextView) controller.get().findViewById(R.id.type1)).getCurrentTextColor());
        controller.recreate();
        assertEquals(R.drawable.z_pronouns2, chart(controller.get()));
        controller.get().findViewById(R.id.imenu1).performClick();
        assertEquals(R.drawable.z_pronouns, chart(controller.get()));
    }
}
