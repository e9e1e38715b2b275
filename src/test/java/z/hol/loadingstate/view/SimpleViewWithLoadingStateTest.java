/*
 * Walks a SimpleViewWithLoadingState through the loading, normal, error, empty and hidden states.
 * After each switch it checks the reported state, which state view is attached as a child, and the
 * error text. A listener logs every state change so the whole sequence can be compared at the end.
 * Clicks on the error and empty views must reach the reload listener.
 */
package z.hol.loadingstate.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import fm.yue.android.R;
import ui.loadingstate.LoadingState;
import ui.loadingstate.LoadingStateLayout;
import ui.loadingstate.OnStateChangedListener;
import ui.loadingstate.ReloadListener;

@RunWith(RobolectricTestRunner.class)
public class SimpleViewWithLoadingStateTest {

    @Test
    public void switchesStateViewsAndRetriesOnClick() {
        SimpleViewWithLoadingState view = new SimpleViewWithLoadingState(RuntimeEnvironment.getApplication());
        final List<LoadingState> states = new ArrayList<LoadingState>();
        view.setOnStateChangedListener(new OnStateChangedListener() {
            @Override
            public void onStateChanged(LoadingStateLayout<?> layout, LoadingState state) {
                states.add(state);
            }
        });
        // Only the data view starts attached; the other state views already exist but have no
        // parent until their state is shown.
        assertSame(view, view.getDataView().getParent());
        assertNull(view.getLoadingView().getParent());

        view.startLoading();
        assertEquals(LoadingState.LOADING, view.getState());
        assertSame(view, view.getLoadingView().getParent());

        view.showDataView();
        assertEquals(LoadingState.NORMAL, view.getState());
        // Leaving a state detaches its view again rather than merely hiding it.
        assertNull(view.getLoadingView().getParent());

        view.showNetworkError();
        assertEquals(LoadingState.ERROR, view.getState());
        assertSame(view, view.getErrorView().getParent());
        assertEquals(view.getContext().getString(R.string.ls_network_error), ((TextView) view.getErrorView()).getText().toString());
        // showErrorText stays in ERROR and only swaps the text, yet the listener still fires,
        // which is why ERROR appears twice in the final log.
        view.showErrorText();
        assertEquals(view.getContext().getString(R.string.ls_error), ((TextView) view.getErrorView()).getText().toString());

        final int[] reloads = {0};
        view.setReloadingListener(new ReloadListener() {
            @Override
            public void onReload() {
                reloads[0]++;
            }

            @Override
            public void onReloadCancel() {
            }
        });
        // The error view itself takes the click and triggers onReload.
        view.getErrorView().performClick();
        assertEquals(1, reloads[0]);

        view.showEmpty();
        assertEquals(LoadingState.EMPTY, view.getState());
        // Switching from error to empty detaches the error view, and the empty view retries too,
        // taking the count to 2.
        assertNull(view.getErrorView().getParent());
        view.getEmptyView().performClick();
        assertEquals(2, reloads[0]);

        // hide returns to NORMAL like showDataView, removing the empty view and leaving the data
        // view visible.
        view.hide();
        assertEquals(LoadingState.NORMAL, view.getState());
        assertNull(view.getEmptyView().getParent());
        assertEquals(View.VISIBLE, view.getDataView().getVisibility());
        // One entry per state call, in order: startLoading, showDataView, showNetworkError,
        // showErrorText, showEmpty, hide; the retry clicks add none.
        assertEquals(Arrays.asList(LoadingState.LOADING, LoadingState.NORMAL, LoadingState.ERROR,
                LoadingState.ERROR, LoadingState.EMPTY, LoadingState.NORMAL), states);
    }
}
