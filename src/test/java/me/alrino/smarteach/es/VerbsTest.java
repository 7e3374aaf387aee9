/*
 * Checks the verb screen: typing a prefix must narrow the suggestions to one verb, and choosing it
 * fills the numbered form fields. A second pick must overwrite the same fields.
 */
package me.alrino.smarteach.es;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class VerbsTest {

    static String field(Activity a, int n) {
        // Fields are looked up by the resource name textConj plus a number, so any field can be
        // read without a constant for each one.
        return ((TextView) a.findViewById(a.getResources().getIdentifier("textConj" + n, "id", a.getPackageName())))
                .getText().toString();
    }

    static void pick(AutoCompleteTextView search, String typed, String verb) {
        search.setText(typed);
        // Filtering delivers its result through the main looper, so the looper is idled before the
        // suggestion count is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, search.getAdapter().getCount());
        assertEquals(verb, search.getAdapter().getItem(0));
        // Robolectric reports the window as gone, so the list that typing opens on a device is
        // opened here by hand before its entry is tapped.
        search.showDropDown();
        // The popup is a private field of AutoCompleteTextView, read by reflection to reach its
        // list and click the first entry as a tap would.
        ListView list = ReflectionHelpers.<ListPopupWindow>getField(search, "mPopup").getListView();
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
    }

    @Test
    public void pickingAVerbFillsItsForms() {
        Activity verbs = Robolectric.buildActivity(zAllVerbs.class).setup().get();
        AutoCompleteTextView search = verbs.findViewById(R.id.verbsSearch);

        pick(search, "hab", "hablar");
        assertEquals("hablo", field(verbs, 1));
        assertEquals("hablé", field(verbs, 13));
        assertEquals("he hablado", field(verbs, 31));
        assertEquals("hablara", field(verbs, 67));
        assertEquals("hablad", field(verbs, 112));
        assertEquals("no hablen", field(verbs, 118));

        // The second pick must replace the forms hablar left in the same fields.
        pick(search, "viv", "vivir");
        assertEquals("vivo", field(verbs, 1));
        assertEquals("vivís", field(verbs, 5));
        assertEquals("viviese", field(verbs, 73));
        assertEquals("no vivan", field(verbs, 118));
    }
}
