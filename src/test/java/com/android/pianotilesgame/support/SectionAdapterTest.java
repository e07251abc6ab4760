package com.android.pianotilesgame.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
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
        for (int i = 0; i < types.length; i++) {
            assertEquals(types[i], adapter.getItemViewType(i));
        }
        assertEquals(SectionAdapter.VIEW_TYPE_LOADED, adapter.getSectionItemViewType(5));
        assertSame(second, adapter.getSection(4));

        first.setItems(Collections.emptyList());
        assertEquals(SectionAdapter.Section.EMPTY, first.getState());
        assertEquals(5, adapter.getItemCount());
        assertEquals(SectionAdapter.VIEW_TYPE_EMPTY, adapter.getItemViewType(1));
        assertEquals(6, adapter.getItemViewType(3));
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(1));
        assertTrue(holder.itemView instanceof TextView);
    }
}
