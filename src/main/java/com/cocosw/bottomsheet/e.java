/*
 * Wraps another list adapter for a pinned-section grid, inserting section header cells and filler
 * cells among the wrapped items. For each section it inserts j-1 zero-width header cells and one
 * visible header, whose width b() stretches across the grid. It also pads the previous section's
 * last row with filler cells, so each section starts on a new row. The SparseArray a holds every
 * inserted cell by its list position, and a(int) maps other positions back to the wrapped adapter.
 * a(GridView) must run before sections are set, because b() reads the grid's metrics.
 */
package com.cocosw.bottomsheet;

import android.content.Context;
import android.database.DataSetObserver;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Comparator;

class e extends BaseAdapter {
    // header, placeholder and filler items keyed by their list position
    SparseArray<a_2> a = new SparseArray();
    private LayoutInflater d;
    // header layout resource
    private int c;
    // id of the HeaderLayout inside the header layout
    private int r;
    // id of the title TextView inside the header layout
    private int s;
    /**
     * While false, getCount reports 0. The observer below clears it when the wrapped adapter
     * empties or is invalidated.
     */
    private boolean b = true;
    private ListAdapter e_3;
    /**
     * The sections, each keyed by its first wrapped position; a() sorts them in place.
     */
    private a_2[] f = new a_2[0];
    // grid stretch mode
    private int n;
    // grid column width
    private int o;
    // grid horizontal spacing
    private int p;
    // computed item width
    private int l;
    // computed item spacing
    private int m;
    // cached header width
    private int i;
    // grid width without padding
    private int k;
    private GridView q;
    // grid column count
    private int j;
    private Context g;
    // last view returned by the wrapped adapter
    private View h;

    public e(Context context, BaseAdapter stringAdapter,
             int headerLayoutRes, int headerId, int titleId) {
        d = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.c = headerLayoutRes;
        this.r = headerId;
        this.s = titleId;
        this.e_3 = stringAdapter;
        this.g = context;
        this.e_3.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                b = !e_3.isEmpty();
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                b = false;
                notifyDataSetInvalidated();
            }
        });
    }

    /**
     * The width captured here can be 0 if the grid is not laid out yet; b() compares it with the
     * grid's width again and reloads the metrics when they differ.
     */
    public void a(GridView gridView) {
        if (!(gridView instanceof PinnedSectionGridView)) {
            throw new IllegalArgumentException(
                    "Does your grid view extends PinnedSectionGridView?");
        }
        this.q = gridView;
        n = gridView.getStretchMode();
        k = gridView.getWidth()
                - (gridView.getPaddingLeft() + gridView.getPaddingRight());
        j = ((PinnedSectionGridView) gridView).getNumColumns();
        o = ((PinnedSectionGridView) gridView).getColumnWidth();
        p = ((PinnedSectionGridView) gridView)
                .getHorizontalSpacing();
    }

    /**
     * Works out the header width once and caches it in i. Any positive value is reused, even if
     * the grid is later resized. The column width and spacing follow GridView's stretch modes.
     * Example with STRETCH_COLUMN_WIDTH, j=3, o=100, p=10, k=340: leftover is 340-300-20=20, so
     * l=106, m=10, and i=340+2*116=572.
     */
    private int b() {
        if (i > 0) {
            return i;
        }
        if (k != q.getWidth()) {
            n = q.getStretchMode();
            k = ((PinnedSectionGridView) q).a()
                    - (q.getPaddingLeft() + q.getPaddingRight());
            j = ((PinnedSectionGridView) q).getNumColumns();
            o = ((PinnedSectionGridView) q).getColumnWidth();
            p = ((PinnedSectionGridView) q)
                    .getHorizontalSpacing();
        }
        int requestedWidth = j * o;
        int spaceLeftOver = k - requestedWidth
                - ((j - 1) * p);
        switch (n) {
            case GridView.NO_STRETCH:
                // Shrinks the usable width to what the unstretched columns actually occupy.
                k -= spaceLeftOver;
                l = o;
                m = p;
                break;
            case GridView.STRETCH_SPACING:
                l = o;
                m = p;
                if (j > 1) {
                    m += spaceLeftOver / (j - 1);
                } else {
                    // A single column gets all the leftover space as spacing, which also avoids
                    // dividing by zero.
                    m += spaceLeftOver;
                }
                break;
            case GridView.STRETCH_SPACING_UNIFORM:
                l = o;
                m = p;
                k = k - spaceLeftOver
                        + (m * 2);
                break;
            case GridView.STRETCH_COLUMN_WIDTH:
                l = o + (spaceLeftOver / j);
                m = p;
                break;
        }
        i = k + (j - 1)
                * (l + m);
        return i;
    }

    public void a(a_2... sections) {
        this.f = sections;
        a();
    }

    /**
     * Rebuilds the inserted-cell map from f. b() runs first so the header width is cached before
     * any header view is bound.
     */
    public void a() {
        a.clear();
        b();
        // Sections must be in ascending start order, because offset accumulates the cells inserted
        // before each one.
        Arrays.sort(f, new Comparator() {
            @Override
            public int compare(Object lhs, Object rhs) {
                return a((a_2) lhs, (a_2) rhs);
            }

            public int a(a_2 lhs, a_2 rhs) {
                return lhs.a == rhs.a ? 0 : lhs.a < rhs.a ? -1 : 1;
            }
        });
        int offset = 0;
        for (int sections_i = 0; sections_i < f.length; sections_i++) {
            a_2 section = f[sections_i];
            // Each inserted cell's list position is its section start plus the cells inserted so
            // far.
            for (int i = 0; i < j - 1; i++) {
                a_2 sectionItem = new a_2(section.a,
                        section.c);
                sectionItem.d = 2;
                sectionItem.b = sectionItem.a + offset;
                a.append(sectionItem.b, sectionItem);
                offset++;
            }
            a_2 sectionItem = new a_2(section.a, section.c);
            sectionItem.d = 1;
            sectionItem.b = sectionItem.a + offset;
            a.append(sectionItem.b, sectionItem);
            offset++;
            // Filler cells pad the section's last row. With j=3 and a section of 5 items, delta is
            // 2, so one filler is added. With 6 items delta is 0, numberOfDots equals j, and
            // nothing is added. The last section is never padded.
            if (sections_i < f.length - 1) {
                int sectionNextKey = f[sections_i + 1].a;
                int sectionSize = sectionNextKey - section.a;
                int quotient = sectionSize / j;
                int delta = sectionSize - quotient * j;
                int numberOfDots = j - delta;
                if (j != numberOfDots) {
                    for (int i = 0; i < numberOfDots; i++) {
                        a_2 item = new a_2(section.a, section.c);
                        item.d = 0;
                        item.b = sectionNextKey + offset;
                        a.append(item.b, item);
                        offset++;
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns -1 for an inserted cell. Otherwise it subtracts one for each inserted cell at or
     * before the position, relying on SparseArray keeping its keys sorted. With j=2 and a section
     * at 0, cells sit at 0 and 1, so list position 2 maps to wrapped position 0.
     */
    public int a(int wrappedPosition) {
        if (b(wrappedPosition))
            return -1;
        int offset = 0;
        for (int i = 0; i < a.size(); i++) {
            if (a.valueAt(i).b <= wrappedPosition) {
                offset--;
            } else {
                break;
            }
        }
        return wrappedPosition + offset;
    }

    public boolean b(int position) {
        return a.get(position) != null;
    }

    @Override
    public int getCount() {
        return b ? e_3.getCount() + a.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return b(position) ? a.get(position)
                : e_3.getItem(a(position));
    }

    @Override
    public long getItemId(int position) {
        // Inserted cells get ids counting down from Integer.MAX_VALUE by their index in the map.
        return b(position) ? Integer.MAX_VALUE
                - a.indexOfKey(position) : e_3
                .getItemId(a(position));
    }

    @Override
    public int getItemViewType(int location) {
        // Every inserted cell uses the one extra view type added in getViewTypeCount.
        return b(location) ? getViewTypeCount() - 1
                : e_3.getItemViewType(a(location));
    }

    @Override
    public boolean isEnabled(int location) {
        // Header and filler cells can never be clicked.
        return !b(location)
                && e_3.isEnabled(a(location));
    }

    @Override
    public int getViewTypeCount() {
        return e_3.getViewTypeCount() + 1;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return a.size() == 0 && e_3.areAllItemsEnabled();
    }

    @Override
    public boolean hasStableIds() {
        return e_3.hasStableIds();
    }

    @Override
    public boolean isEmpty() {
        return e_3.isEmpty();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (b(position)) {
            // Headers and fillers share a view type, so a recycled filler has no header id and
            // must be re-inflated.
            if (convertView == null) {
                convertView = d.inflate(c, parent, false);
            } else if (convertView.findViewById(r) == null) {
                convertView = d.inflate(c, parent, false);
            }
            HeaderLayout headerLayout;
            switch (a.get(position).d) {
                // Filler cells drop convertView and build a new FillerView from h, the last
                // wrapped view returned.
                default:
                    convertView = a(h);
                    break;
                case 1:
                    headerLayout = (HeaderLayout) convertView
                            .findViewById(r);
                    if (!TextUtils.isEmpty(a.get(position).c)) {
                        ((TextView) convertView.findViewById(s))
                                .setText(a.get(position).c);
                    }
                    // The visible header takes the full computed width, so it spans the row rather
                    // than one column.
                    headerLayout.a(
                            b());
                    break;
                case 2:
                    headerLayout = (HeaderLayout) convertView
                            .findViewById(r);
                    if (!TextUtils.isEmpty(a.get(position).c)) {
                        ((TextView) convertView.findViewById(s))
                                .setText(a.get(position).c);
                    }
                    headerLayout.a(0);
                    break;
            }
        } else {
            convertView = e_3.getView(a(position),
                    convertView, parent);
            // Remembered so filler cells can be built from a real item view.
            h = convertView;
        }

        return convertView;
    }

    private FillerView a(View fillColor) {
        FillerView fillerView = new FillerView(g);
        fillerView.a(fillColor);
        return fillerView;
    }

    /**
     * Describes a section (a and c), and is also used for every inserted cell, where b and d are
     * filled in by a().
     */
    public static class a_2 {

        /**
         * First position of this section in the wrapped adapter
         */
        int a;
        /**
         * Position in the whole list including headers and filler items.
         */
        int b;

        /**
         * 0=filler item, 1=section header, 2=zero-width header cell
         */
        int d = 0;
        /**
         * Optional, displayed information about this section
         */
        CharSequence c;

        public a_2(int key, CharSequence title) {
            this.a = key;
            this.c = title;
        }
    }
}
