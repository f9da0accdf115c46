/*
 * Robolectric tests of MainActivity: each bottom tab shows exactly one matching fragment, an id
 * extra of 1 opens on the file page with its tab checked, and startup clears a stored membership
 * once its term has passed for plan types 0 and 1 but keeps it for type 2.
 */
package com.bralerix.phototranslate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import com.bralerix.phototranslate.fragment.FileFragment;
import com.bralerix.phototranslate.fragment.MineFragment;
import com.bralerix.phototranslate.fragment.PhotoFragment;
import com.bralerix.phototranslate.fragment.RecordFragment;
import com.bralerix.phototranslate.util.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Returns the class of the single visible fragment, or null if none is visible, and fails the
     * test if a second one is visible.
     */
    private static Class<?> shown(MainActivity activity) {
        Class<?> shown = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                assertEquals(null, shown);
                shown = fragment.getClass();
            }
        }
        return shown;
    }

    @Test
    public void tabsSwapThePage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(PhotoFragment.class, shown(activity));
        // Tabs and pages are paired by index; the run ends back on the photo tab, showing that a
        // tab left earlier shows its page again.
        int[] tabs = {R.id.rb_recode, R.id.rb_major, R.id.rb_mine, R.id.rb_photo};
        Class<?>[] pages = {RecordFragment.class, FileFragment.class, MineFragment.class, PhotoFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            // Fragment transactions are committed asynchronously, so they are flushed before
            // checking which page is showing.
            activity.getSupportFragmentManager().executePendingTransactions();
            assertEquals(pages[i], shown(activity));
        }

        Intent intent = new Intent(context, MainActivity.class).putExtra("id", 1);
        MainActivity major = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals(FileFragment.class, shown(major));
        assertTrue(((CompoundButton) major.findViewById(R.id.rb_major)).isChecked());
    }

    /**
     * Stores a paid membership of the given plan type that started daysAgo days back (86,400,000
     * ms per day), starts MainActivity, and reports whether pay_result survived startup.
     */
    private boolean vipAfterStart(int type, long daysAgo) {
        PreferenceHelper.put(context, "photo_data", "pay_result", true);
        PreferenceHelper.put(context, "photo_data", "save1_data", type);
        PreferenceHelper.put(context, "photo_data", "vip_day", String.valueOf(System.currentTimeMillis() - daysAgo * 86400000L));
        Robolectric.buildActivity(MainActivity.class).setup();
        return PreferenceHelper.get(context, "photo_data", "pay_result", false);
    }

    @Test
    public void vipLapsesAfterItsTerm() {
        // The day counts straddle each term: type 0 holds at 29 days and lapses by 31, type 1
        // holds at 364 and lapses by 366, and type 2 still holds after 5000 days.
        assertTrue(vipAfterStart(0, 29));
        assertFalse(vipAfterStart(0, 31));
        assertTrue(vipAfterStart(1, 364));
        assertFalse(vipAfterStart(1, 366));
        assertTrue(vipAfterStart(2, 5000));
    }
}
