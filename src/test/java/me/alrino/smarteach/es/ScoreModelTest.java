/*
 * Checks zScoreModel on the "grammar" store: a single setting, one score row per topic, and mixed
 * results summed per topic. Each test opens a fresh model and closes it afterwards.
 */
package me.alrino.smarteach.es;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScoreModelTest {

    zScoreModel model;

    @Before
    public void open() {
        model = new zScoreModel(RuntimeEnvironment.getApplication(), "grammar");
    }

    @After
    public void close() {
        model.close();
    }

    @Test
    public void settingsStoreReadsBackTheLatestDirection() {
        // An empty store reads 0; update3 and add3 both leave the last value readable, and remove3
        // returns to 0.
        assertEquals(0, model.getAllFormated3());
        model.update3(2);
        assertEquals(2, model.getAllFormated3());
        model.add3(1);
        assertEquals(1, model.getAllFormated3());
        model.remove3();
        assertEquals(0, model.getAllFormated3());
    }

    @Test
    public void topicScoreKeepsOneRowAndGuardsTheTotal() {
        // A second add1 for a group replaces its row; 72 matches 100 - 2 * 100 / 7 in integer
        // arithmetic, and zero answered gives 0, not a division by zero.
        assertArrayEquals(new String[5], model.getAllFormated1(4));
        model.add1(4, "place", 20, 0);
        assertEquals("100", model.getAllFormated1(4)[4]);
        model.add1(4, "place", 7, 2);
        assertArrayEquals(new String[] {"4", "place", "7", "2", "72"}, model.getAllFormated1(4));
        model.add1(4, "place", 0, 0);
        assertEquals("0", model.getAllFormated1(4)[4]);
        model.add1i(4, "other");
        assertEquals("place", model.getAllFormated1(4)[1]);
    }

    @Test
    public void mixedResultsAreSummedPerTopicLowestFirst() {
        assertEquals(0, model.getAllFormated2().length);
        model.add2(1, "pronouns", 1, 0);
        model.add2(2, "articles", 1, 1);
        model.add2(1, "pronouns", 1, 1);
        // add2 sums per group; rows come lowest result first, and getAllFormated21 totals all
        // groups: 100 - 2 * 100 / 3 = 34.
        String[][] rows = model.getAllFormated2();
        assertArrayEquals(new String[] {"2", "articles", "1", "1", "0"}, rows[0]);
        assertArrayEquals(new String[] {"1", "pronouns", "2", "1", "50"}, rows[1]);
        assertArrayEquals(new String[] {"-2", "ALL", "3", "2", "34"}, model.getAllFormated21());
        model.remove2();
        assertEquals(null, model.getAllFormated21()[2]);
    }
}
