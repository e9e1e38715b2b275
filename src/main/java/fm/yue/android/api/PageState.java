/*
 * Paging cursor filled from server replies: current is the last page reported and total the page
 * count. total starts at Integer.MAX_VALUE >> 1, so hasMore is true before any reply; current 2
 * makes getPageNumber return 3, and current 3 with total 3 ends paging.
 */
package fm.yue.android.api;

/**
 * 默认页码从 0 开始
 */
public class PageState {
    private int current = 0;
    private int total = Integer.MAX_VALUE >> 1;

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPageNumber() {
        return current + 1;
    }

    public boolean hasMore() {
        return current < total;
    }

    @Override
    public String toString() {
        return "Page{" +
                "mCurrent=" + current +
                ", mTotal=" + total +
                '}';
    }
}
