/*
 * Drives a BaseListAdapter attached to a real RecyclerView under Robolectric and checks that its
 * add, remove and replace calls reach the list. An observer registered after setAdapter records
 * each notification as a string. The test then compares that log, the item count and the first
 * laid-out row against what the calls should produce. The anonymous subclass binds each String
 * item to a plain TextView through getItem, so a row's text shows which item sits at its position.
 */
package fm.yue.list.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseListAdapterTest {

    @Test
    public void addAndRemoveNotifyTheRecyclerView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        // Starts with two items, a and b; the positions in the expected notification log below
        // count from this list.
        BaseListAdapter<ItemViewHolder, String> adapter = new BaseListAdapter<ItemViewHolder, String>(
                activity, new ArrayList<String>(Arrays.asList("a", "b"))) {
            @Override
            public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ItemViewHolder(new TextView(parent.getContext()));
            }

            @Override
            public void onBindViewHolder(ItemViewHolder holder, int position) {
                ((TextView) holder.view).setText(getItem(position));
            }
        };
        list.setAdapter(adapter);
        final List<String> events = new ArrayList<String>();
        // Each callback appends one string, so the notification sequence becomes a single list the
        // asserts can compare; callbacks not overridden here are not recorded.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                events.add("changed");
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                events.add("inserted " + positionStart + "+" + itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                events.add("removed " + positionStart + "+" + itemCount);
            }
        });

        // Traced from [a, b]: addItem(1, c) gives [a, c, b] and logs inserted 1+1; addItems(d, e)
        // appends at position 3, giving [a, c, b, d, e] and inserted 3+2; removeItem(0) returns a,
        // leaves [c, b, d, e] and logs removed 0+1.
        adapter.addItem(1, "c");
        adapter.addItems(Arrays.asList("d", "e"));
        assertEquals("a", adapter.removeItem(0));
        assertEquals(Arrays.asList("inserted 1+1", "inserted 3+2", "removed 0+1"), events);
        assertEquals(4, list.getAdapter().getItemCount());
        // Measuring and laying out by hand makes the RecyclerView create and bind child rows
        // without a real frame; child 0 must then show c, the first item once a is gone.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals("c", ((TextView) list.getChildAt(0)).getText().toString());

        // Mutates the adapter's list directly and passes that same list back, so setItems must
        // still count the new entry and report 5.
        adapter.items.add("f");
        adapter.setItems(adapter.items);
        assertEquals(5, list.getAdapter().getItemCount());

        adapter.setItems(null);
        // Index 4 comes right after the three logged above and the one expected from the first
        // setItems, so setItems(null) must notify with a plain onChanged.
        assertEquals("changed", events.get(4));
        // After setItems(null) the adapter counts as empty and getItem(0) answers null instead of
        // throwing.
        assertEquals(true, adapter.isEmpty());
        assertEquals(null, adapter.getItem(0));
    }
}
