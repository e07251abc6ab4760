/*
 * Checks how SectionAdapter flattens its sections into one list. A section built with a title and
 * header layout adds a header row, then its item rows or a single state row, then a footer row
 * when its footer layout is not 0. Each section has its own block of view types. The tests also
 * check the views made for state rows, and that a click on a clickable view reaches the section's
 * onClick with the item and its index in the section.
 */
package com.android.pianotilesgame.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.pianotilesgame.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SectionAdapterTest {

    /**
     * The layouts are there only to be inflated, since the tests read counts and types; footer
     * false returns 0, which leaves the section without a footer row.
     */
    private static SectionAdapter.SectionList<String, ViewDataBinding> section(List<String> items, boolean footer) {
        SectionAdapter.SectionList<String, ViewDataBinding> section =
                new SectionAdapter.SectionList<String, ViewDataBinding>("Judul", R.layout.activity_setting, R.layout.list_music, items) {
                    @Override
                    protected void onBindItem(ViewDataBinding rowViewBinding, String model, int position) {
                    }

                    @Override
                    protected int getFooterLayout() {
                        return footer ? R.layout.activity_exit : 0;
                    }
                };
        section.setClickableViews(R.id.play);
        return section;
    }

    @Test
    public void countsAndViewTypesWithHeaderFooterAndEmptyState() {
        SectionAdapter adapter = new SectionAdapter();
        SectionAdapter.SectionList<String, ViewDataBinding> first = section(Arrays.asList("a", "b"), true);
        SectionAdapter.SectionList<String, ViewDataBinding> second = section(Collections.singletonList("c"), false);
        adapter.addSection(first);
        adapter.addSection(second);

        // header, a, b, footer | header, c: each section has its own six view types
        int[] types = {0, 2, 2, 1, 6, 8};
        assertEquals(types.length, adapter.getItemCount());
        // A type is the section's index times 6 plus the row kind (header 0, footer 1, item 2), so
        // "c" at position 5 is 1 * 6 + 2 = 8.
        for (int i = 0; i < types.length; i++) {
            assertEquals(types[i], adapter.getItemViewType(i));
        }
        // getSectionItemViewType gives the row kind without the section offset.
        assertEquals(SectionAdapter.VIEW_TYPE_LOADED, adapter.getSectionItemViewType(5));
        // Position 4 is the second section's header.
        assertSame(second, adapter.getSection(4));

        // With no items the section switches to EMPTY and shows one empty row between its header
        // and footer, so the count drops from 6 to 5: header, empty row, footer, header, c.
        first.setItems(Collections.emptyList());
        assertEquals(SectionAdapter.Section.EMPTY, first.getState());
        assertEquals(5, adapter.getItemCount());
        assertEquals(SectionAdapter.VIEW_TYPE_EMPTY, adapter.getItemViewType(1));
        // The second header moves up to position 3 and keeps type 6.
        assertEquals(6, adapter.getItemViewType(3));
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // The empty-state row is built as a TextView.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(1));
        assertTrue(holder.itemView instanceof TextView);

        // each state row has its own view, and is bound on it
        parent.addView(holder.itemView);
        // The FAILED view is made and attached but not bound; binding the first holder after going
        // back to EMPTY shows the empty text.
        first.setState(SectionAdapter.Section.FAILED);
        RecyclerView.ViewHolder failed = adapter.onCreateViewHolder(parent, adapter.getItemViewType(1));
        parent.addView(failed.itemView);
        first.setState(SectionAdapter.Section.EMPTY);
        adapter.onBindViewHolder(holder, 1);
        assertEquals("Empty", ((TextView) holder.itemView).getText().toString());
    }

    @Test
    public void aListWithAHeaderBindsItAndGivesAClickItsOwnRow() {
        String[] clicked = new String[1];
        // list_backgrond serves as the header layout here.
        SectionAdapter.SectionList<String, ViewDataBinding> first =
                new SectionAdapter.SectionList<String, ViewDataBinding>("Judul", R.layout.list_backgrond, R.layout.list_music, Arrays.asList("a", "b")) {
                    @Override
                    protected void onBindItem(ViewDataBinding rowViewBinding, String model, int position) {
                    }

                    @Override
                    protected void onClick(View view, ViewDataBinding rowViewBinding, String model, int position) {
                        clicked[0] = model + position;
                    }
                };
        first.setClickableViews(R.id.play);
        SectionAdapter adapter = new SectionAdapter();
        adapter.addSection(first);
        // this section never sets its clickable views
        adapter.addSection(new SectionAdapter.SectionList<String, ViewDataBinding>(R.layout.list_music, Collections.singletonList("c")) {
            @Override
            protected void onBindItem(ViewDataBinding rowViewBinding, String model, int position) {
            }
        });
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        list.setAdapter(adapter);
        // A 4000-pixel height lays out every row, so getChildCount counts them all.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);

        // Header, a, b and c: neither section sets a footer, and the second section, built without
        // a title, has no header row.
        assertEquals(4, list.getChildCount());
        list.getChildAt(2).findViewById(R.id.play).performClick();
        // "b1" shows that position is b's index among its section's items, not its adapter
        // position 2.
        assertEquals("b1", clicked[0]);
    }
}
