/*
 * Builds one `RecyclerView` list from several `Section` objects, shown in the order they were
 * added. Every flat adapter position is mapped to a section by adding up the row counts of the
 * visible sections ahead of it. Each section gets its own block of six view-type numbers.
 * `getItemViewType` encodes the section's block base plus a local type, and `onCreateViewHolder`
 * decodes it again, so holders are always made by the section that owns the row. A section is in
 * one of four states (loading, loaded, failed or empty), and its content rows are built and bound
 * according to that state. `SectionList` adds a list of model items that are bound through data
 * binding. Rows that first appear below all earlier rows also start an endless rotation on their
 * `images` view.
 */
package com.android.pianotilesgame.support;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.pianotilesgame.R;
import com.android.pianotilesgame.utils.Constant;
import com.android.pianotilesgame.utils.PausableRotateAnimation;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class SectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected final static String TAG = SectionAdapter.class.getSimpleName();
    RoundedImageView round;
    /**
     * Insertion order defines the display order of the sections.
     */
    private final Map<String, Section> sections = new LinkedHashMap<>();
    /**
     * Base view-type number for each tag. For example, the first section added uses 0 to 5 and the
     * second uses 6 to 11.
     */
    private final Map<String, Integer> sectionViewTypeNumbers = new LinkedHashMap<>();
    public static final int VIEW_TYPE_HEADER = 0;
    public static final int VIEW_TYPE_FOOTER = 1;
    public static final int VIEW_TYPE_LOADED = 2;
    public static final int VIEW_TYPE_LOADING = 3;
    public static final int VIEW_TYPE_FAILED = 4;
    public static final int VIEW_TYPE_EMPTY = 5;
    /**
     * Size of each section's view-type block, one slot for each local `VIEW_TYPE_*` constant.
     */
    private static final int viewTypeQty = 6;
    /**
     * Next free block base; it grows by `viewTypeQty` with each `addSection`.
     */
    private int viewTypeCount = 0;
    /**
     * Highest position already given a rotation, so rebinding a row at or above it does not
     * restart the animation.
     */
    private int lastPosition = -1;



    /**
     * Finds the block that contains `viewType` and asks its section for the local type. For
     * example, 8 falls in the block starting at 6, which gives local type 2 (loaded). If no block
     * matches, null is returned.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        for (Map.Entry<String, Integer> entry : sectionViewTypeNumbers.entrySet()) {
            int startViewTypeNum = entry.getValue();
            int endViewTypeNum = startViewTypeNum + viewTypeQty;
            if (viewType >= startViewTypeNum && viewType < endViewTypeNum) {
                Section section = sections.get(entry.getKey());
                viewHolder = section.createViewHolder(parent, viewType - startViewTypeNum);
            }
        }
        return viewHolder;
    }

    /**
     * Each row is classed as the header (first row of the section), the footer (last row of the
     * section) or a content row (-1). `bindViewHolder` then uses the section state to bind content
     * rows.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        newRotateAnims(holder.itemView, position);
        int offset = 0;
        for (Section section : sections.values()) {
            if (!section.isVisible()) continue;
            int count = section.getItemCount();
            Log.d(TAG+"1","sect item coun = "+count);
            // For example, a section with a header and three loaded items at offset 0 has a count
            // of 4, so position 0 is the header and positions 1 to 3 are items 0 to 2.
            if (position >= offset && position <= offset + count - 1) {
                final int viewType;
                if (section.hasHeader()) {
                    Log.d(TAG+"1","section has header" +position);
                }
                if (section.hasHeader() && position == offset) {
                    viewType = VIEW_TYPE_HEADER;
                }
                else {
                    if (section.hasFooter()) {
                        Log.d(TAG+"1","section has footer" +position);
                    }
                    if (section.hasFooter() && position == offset + count - 1) {
                        viewType = VIEW_TYPE_FOOTER;
                    }
                    else {
                        viewType = -1;
                    }
                }
                // `getSection` and `getItemPositionInSection` rescan the sections and land on the
                // same section this loop found.
                getSection(position).bindViewHolder(holder, getItemPositionInSection(position), viewType);
                if (viewType == -1) {
                    Log.d(TAG+"1","Item Pos = " +getItemPositionInSection(position));
                }

                return;
            }
            offset += count;
        }

        throw new IndexOutOfBoundsException("Invalid position");
    }

    /**
     * Returns the section's block base plus the local type, chosen by the row's role or by the
     * section state. For example, a loaded content row in the second section gives 6 + 2 = 8.
     */
    @Override
    public int getItemViewType(int position) {
        int offset = 0;
        for (Map.Entry<String, Section> entry : sections.entrySet()) {
            Section section = entry.getValue();
            if (!section.isVisible()) continue;
            int count = section.getItemCount();
            if (position >= offset && position <= offset + count - 1) {
                int sectionViewType = sectionViewTypeNumbers.get(entry.getKey());
                if (section.hasHeader() && position == offset) {
                    return sectionViewType + VIEW_TYPE_HEADER;
                }
                if (section.hasFooter() && position == offset + count - 1) {
                    return sectionViewType + VIEW_TYPE_FOOTER;
                }
                switch (section.getState()) {
                    case Section.LOADING: return sectionViewType + VIEW_TYPE_LOADING;
                    case Section.LOADED: return sectionViewType + VIEW_TYPE_LOADED;
                    case Section.FAILED: return sectionViewType + VIEW_TYPE_FAILED;
                    case Section.EMPTY: return sectionViewType + VIEW_TYPE_EMPTY;
                    default: throw new IllegalStateException("Invalid state");
                }
            }
            offset += count;
        }
        throw new IndexOutOfBoundsException("Invalid position");
    }

    /**
     * Block bases are multiples of `viewTypeQty`, so the remainder gives back the local type, for
     * example 8 % 6 = 2.
     */
    public int getSectionItemViewType(int position) {
        return getItemViewType(position) % viewTypeQty;
    }

    /**
     * Hidden sections are skipped here, as they are in every position lookup, so counts and
     * positions agree.
     */
    @Override
    public int getItemCount() {
        int count = 0;
        for (Section section : sections.values()) {
            if (!section.isVisible()) continue;
            count += section.getItemCount();
        }
        Log.d(TAG,"item count = "+count);
        return count;
    }

    /**
     * Returns null for a tag that was never added.
     */
    public Section getSection(String tag) {
        return sections.get(tag);
    }

    public Section getSection(int position) {
        int offset = 0;
        for (Section section : sections.values()) {
            if (!section.isVisible()) continue;
            int count = section.getItemCount();
            if (position >= offset && position <= offset + count - 1) {
                return section;
            }
            Log.d(TAG+"5","Section = "+offset);
            offset += count;
        }
        throw new IndexOutOfBoundsException("Invalid position");
    }

    /**
     * Removes the section offset and the header row, so the first item maps to 0 and the header
     * row itself maps to -1.
     */
    private int getItemPositionInSection(int position) {
        int offset = 0;
        for (Section section : sections.values()) {
            if (!section.isVisible()) continue;
            int count = section.getItemCount();
            if (position >= offset && position <= offset + count - 1) {
                return position - offset - (section.hasHeader() ? 1 : 0);
            }
            Log.d(TAG+"4","Section = "+count);
            offset += count;
        }
        throw new IndexOutOfBoundsException("Invalid position");
    }

    public void addSection(SectionAdapter.Section section) {
        // A random UUID gives each untagged section a unique key.
        String tag = UUID.randomUUID().toString();
        addSection(tag, section);
        Log.d(TAG,"addSection TAG = "+tag);

    }

    /**
     * The adapter back-reference must be set before `setState` or a `SectionList` click can work.
     * Reusing a tag replaces the earlier section and gives it a new view-type block.
     */
    public void addSection(String tag, SectionAdapter.Section section) {
        section.setTag(tag);
        section.adapter = this;
        sections.put(tag, section);
        sectionViewTypeNumbers.put(tag, viewTypeCount);
        viewTypeCount += viewTypeQty;
        Log.d("putt","sputt  = "+tag + " sect = "+section);
    }

    /**
     * The animation rotates a full turn around the view's centre, repeating forever at constant
     * speed. Rows without an `images` view are skipped but still advance `lastPosition`.
     */
    private void newRotateAnims(View view, int position) {
        if (position > lastPosition) {

            PausableRotateAnimation anim = new PausableRotateAnimation(
                    0.f, 360.f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);

            anim.setDuration(Constant.rotateSpeed);
            anim.setRepeatCount(Animation.INFINITE);
            anim.setInterpolator(new LinearInterpolator());



            round = view.findViewById(R.id.images);
            if (round != null) round.startAnimation(anim);
            lastPosition = position;
        }

    }

    /**
     * Base for one block of rows: an optional header, one content row whose look depends on the
     * state, and an optional footer.
     */
    public static abstract class Section {

        @IntDef({LOADING, LOADED, FAILED, EMPTY})
        @interface State {
        }

        public static final int LOADING = 0;
        public static final int LOADED = 1;
        public static final int FAILED = 2;
        public static final int EMPTY = 3;

        @State
        int state = LOADED;
        SectionAdapter adapter;
        String tag;
        String title;
        int layout;
        int headerLayout;

        /**
         * Empty by default, so `createViewHolder` wires no click listeners unless
         * `setClickableViews` was called.
         */
        int[] clickableIds = {};
        int [] changeableIds;

        /**
         * Default Constructor
         * @param layout
         */
        protected Section(int layout) {
            this.layout = layout;
        }

        /**
         * Constructor with title
         * The title is passed to onBindHeader(), don't forget to add a TextView to your headerLayout
         * @param title
         * @param layout
         */
        protected Section(String title, int layout) {
            this(layout);
            this.title = title;
        }

        /**
         * Constructor with custom header layout
         * The title is passed to onBindHeader(), don't forget to add a TextView to your headerLayout
         * @param title
         * @param headerLayout
         * @param layout
         */
        protected Section(String title, int headerLayout, int layout) {
            // `headerLayout` is what makes a header appear. With the other constructors it stays
            // 0, so `hasHeader` is false and the title is never bound.
            this(layout);
            this.title = title;
            this.headerLayout = headerLayout;
        }
        /**
         * Holds the last `TextView` created for a failed or empty row.
         */
        TextView stateView;
        /**
         * `viewType` is local (0 to 5). Loading, failed and empty rows are built in code, and only
         * header, footer and loaded rows inflate a layout.
         */
        private ViewHolder createViewHolder(ViewGroup parent, int viewType) {
            ViewHolder vh = null;
            switch (viewType) {
                case VIEW_TYPE_HEADER: {
                    vh = new ViewHolder(parent, getHeaderLayout());
                    break;
                }
                case VIEW_TYPE_FOOTER: {

                    vh = new ViewHolder(parent, getFooterLayout());
                  break;
                }
                case VIEW_TYPE_LOADED: {
                    vh = new ViewHolder(parent, layout);
                    Log.d(TAG+"10","Loaded "+parent.toString());
                  break;
                }
                case VIEW_TYPE_LOADING: {
                    Log.d(TAG+"10","Loading "+stateView);
                    LinearLayout linearView = new LinearLayout(parent.getContext());
                    linearView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    linearView.setOrientation(LinearLayout.VERTICAL);
                    int space = 150;
                    linearView.setPadding(0, space, 0, space);
                    ProgressBar pw = new ProgressBar(parent.getContext());
                    // The padding and the progress bar height are raw pixel values.
                    LinearLayout.LayoutParams linearParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,  72);
                    pw.setLayoutParams(linearParam);
                    linearView.addView(pw);
                    vh = new ViewHolder(linearView);
                    break;
                }
                case VIEW_TYPE_FAILED:
                case VIEW_TYPE_EMPTY: {
                    stateView = new TextView(parent.getContext());
                    stateView.setGravity(Gravity.CENTER);
                    int space = 128;
                    stateView.setPadding(0, space, 0, space);
                    vh = new ViewHolder(stateView);
                    break;
                }
            }
            // The `if` guards only the first listener. The item view always gets a listener too,
            // so a tap anywhere on the row reaches `onClick`, passing either the found view or the
            // item view.
            if (vh != null && clickableIds.length > 0) {
                ViewHolder vhs = vh;
                for (final int clickableId : clickableIds) {
                    Log.d(TAG,"Clickableid = "+clickableId+" s.d. "+clickableIds+" Jumlah ="+clickableIds.length);

                    View vw = vh.itemView.findViewById(clickableId);
                    Log.d(TAG,"vw = "+vw);
                    Log.d(TAG,"vh = "+vh);
                    if (vw != null)

                    vw.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Section.this.onClick(v, vhs);
                        }
                    });
                    vh.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Section.this.onClick(v, vhs);
                        }
                    });
                }
            }
            return vh;
        }

        /**
         * `position` matters only for loaded content rows; header and footer rows ignore it.
         */
        private void bindViewHolder(RecyclerView.ViewHolder viewHolder, int position, int viewType) {
            if (viewType == VIEW_TYPE_HEADER) {
                onBindHeader(viewHolder.itemView, title);
                Log.d(TAG+"9","header  = "+viewHolder.itemView+" tittle "+title);
            }
            else if (viewType == VIEW_TYPE_FOOTER) {
                onBindFooter(viewHolder.itemView);
                Log.d(TAG+"9","footer  = "+viewHolder.itemView);
            }else {
                switch (state) {
                    case LOADED: {
                        onBindItem(viewHolder, position);
                        Log.d(TAG+"6","state = "+state);
                        break;
                    }
                    case LOADING: {
                        onStateLoading(viewHolder.itemView);

                        break;
                    }
                    case FAILED: {
                        // Fixed text and resource id 0, so the default failed and empty rows show
                        // text without an icon.
                        onStateFailed(viewHolder.itemView, "Failed", 0);
                        break;
                    }
                    case EMPTY: {
                        onStateEmpty(viewHolder.itemView, "Empty", 0);
                        break;
                    }
                    default: throw new IllegalStateException("Invalid state");
                }
            }
        }

        /**
         * One content row plus one row each for a header and a footer, for example 2 when only a
         * header is set.
         */
        public int getItemCount() {
            return 1 + (hasHeader() ? 1 : 0) + (hasFooter() ? 1 : 0);
        }

        /**
         * Requires the section to have been added with `addSection`, because `adapter` is set
         * there. Any change redraws the whole list.
         */
        public void setState(@State int state) {
            this.state = state;
            adapter.notifyDataSetChanged();
        }

        @State
        public int getState() {
            return state;
        }

        private void setTag(String tag) {
            this.tag = tag;
        }

        public String getTag() {
            return tag;
        }

        /**
         * Holds the row's data binding for `SectionList`.
         */
        public static class ViewHolder extends RecyclerView.ViewHolder {
            CardView container;
            RoundedImageView rounds;
            private ViewDataBinding binding;

            public ViewHolder(ViewGroup parent, int layout) {
                this(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
            }

            public ViewHolder(View view) {
                super(view);
                container = itemView.findViewById(R.id.card_view2);
                rounds = view.findViewById(R.id.images);
                // If binding fails, the exception is swallowed and `binding` stays null. This
                // applies to the loading and state views built in code.
                try {
                    binding = DataBindingUtil.bind(itemView);
                    Log.d(TAG+"7","Binding = "+binding.toString());
                } catch (Exception e) {
                }
            }
        }

        protected int getHeaderLayout() {
            return headerLayout;
        }

        /**
         * No footer by default; a subclass returns a non-zero layout id to add one.
         */
        protected int getFooterLayout() {
            return 0;
        }

        /**
         * A header exists exactly when a header layout id is non-zero; the same rule gives the
         * footer.
         */
        boolean hasHeader() {
            return getHeaderLayout() != 0;
        }

        boolean hasFooter() {
            return getFooterLayout() != 0;
        }


        public int getSpanCount() {
            return 1;
        }

        protected abstract void onBindItem(RecyclerView.ViewHolder viewHolder, int position);

        protected void onClick(View view, ViewHolder vh) {}
        protected void onCheckedChanged(View view, ViewHolder vh) {}

        protected void onBindHeader(View view, String title) {}

        protected void onBindFooter(View view) {}

        protected void onStateLoading(View loadingView) {}

        /**
         * Assumes the view is the `TextView` built for this state in `createViewHolder`. A
         * non-zero resource id puts the drawable above the text.
         */
        protected void onStateFailed(View failedView, String message, int drawableResId) {
            if (drawableResId != 0) {
                Drawable drawable = AppCompatResources.getDrawable(failedView.getContext(), drawableResId);
                ((TextView)failedView).setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            }
            ((TextView)failedView).setText(message);
        }

        protected void onStateEmpty(View emptyView, String message, int drawableResId) {
            if (drawableResId != 0) {
                Drawable drawable = AppCompatResources.getDrawable(emptyView.getContext(), drawableResId);
                ((TextView)emptyView).setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            }
            ((TextView)emptyView).setText(message);
        }


        /**
         * Returns a boolean value indicating whether the section is visible or not.
         * @return
         */
        public boolean isVisible() {
            // Overriding this to return false removes the section from counts, positions and view
            // types at once.
            return true;
        }

        /**
         * Takes effect only for holders created after the call, because listeners are attached in
         * `createViewHolder`.
         */
        public Section setClickableViews(int... clickableIds) {
            this.clickableIds = clickableIds;
            return this;
        }
    }

    /**
     * `M` is the model type and `B` is the data-binding class of the row layout.
     */
    public static abstract class SectionList<M, B> extends Section {

        private final List<M> items = new ArrayList<>();

        protected SectionList(int layout, List<M> items) {
            super(layout);
            // The items are copied, so later changes to the caller's list are not seen.
            this.items.addAll(items);
            Log.d(TAG+"8","items  = "+items.toString());
        }

        protected SectionList(String title, int layout, List<M> items) {
            super(title, layout);
            this.items.addAll(items);
        }

        protected SectionList(String title, int headerLayout, int layout, List<M> items) {
            super(title, headerLayout, layout);
            this.items.addAll(items);
        }

        /**
         * When loaded, the items replace the single content row counted by the base class. For
         * example, a header with 3 items gives 2 + 3 - 1 = 4 rows. The other states keep that one
         * row.
         */
        @Override
        public int getItemCount() {
            int count = super.getItemCount();
            switch (getState()) {
                case LOADING:
                case FAILED:
                case EMPTY: return count;
                case LOADED: {
                    return count + items.size() - 1;
                }

            }
            throw new IllegalStateException("Invalid state");
        }

        /**
         * Replaces the contents, then sets empty or loaded, and `setState` refreshes the list. An
         * empty list therefore shows the empty row rather than nothing.
         */
        public void setItems(List items) {
            this.items.clear();
            this.items.addAll(items);
            setState(items.size() == 0 ? EMPTY : LOADED);
            Log.d(TAG+"2","List item"+items);
        }

        /**
         * Returns the live internal list. Changing it directly does not notify the adapter.
         */
        public List<M> getItems() {
            return items;
        }

        // Final: subclasses implement onBindItem(B, M, int) instead
        @Override
        final protected void onBindItem(RecyclerView.ViewHolder viewHolder, int position) {
            // `position` is already section-relative. `binding` is cast unchecked to `B` and is
            // null when the row layout is not data-bound.
            onBindItem((B)((ViewHolder)viewHolder).binding, items.get(position), position);
            Log.d(TAG+"7","item = "+items.get(position));
        }

        // Subclasses should override onClick(View view, B rowViewBinding, M model, int position) instead
        @Override
        protected void onClick(View view, Section.ViewHolder vh) {
            super.onClick(view, vh);
            // Converts the holder's flat position to an item index. For example, flat position 3
            // in a headed section at offset 0 becomes item 2.
            int position =  adapter.getItemPositionInSection(vh.getAdapterPosition());
            onClick(view, (B)vh.binding, items.get(position), position);
            Log.d(TAG,"on click holder = "+vh+" pos = "+position);
        }

        protected abstract void onBindItem(B rowViewBinding, M model, int position);

        protected void onClick(View view, B rowViewBinding, M model, int position) {}

        /**
         * Re-declared so that chained calls keep the `SectionList` type.
         */
        public SectionList setClickableViews(int... clickableIds) {
            super.setClickableViews(clickableIds);
            return this;
        }

    }

}
