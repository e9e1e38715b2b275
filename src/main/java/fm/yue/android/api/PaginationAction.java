/*
 * Copies the server's current page and total from each paged response into the PageState given at
 * construction.
 */
package fm.yue.android.api;

public class PaginationAction<T> extends PagedResponseHandler<T> {
    private PageState pageState;

    public PaginationAction(PageState pageState) {
        this.pageState = pageState;
    }

    @Override
    public void onPageInfo(PageInfo info) {
        pageState.setCurrent(info.current);
        pageState.setTotal(info.total);
    }
}
