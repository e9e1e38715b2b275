/*
 * Action that reads paging info from each response as it passes. It expects meta to be a JSON
 * object and parses its pagination member into PageInfo; subclasses get onPageInfo only when that
 * parse yields a non-null value.
 */
package fm.yue.android.api;

import fm.yue.cache.Logger;
import z.hol.util.JsonHelper;

import rx.functions.Action1;

public abstract class PagedResponseHandler<T> implements Action1<ApiResponse<T>> {

    @Override
    public void call(ApiResponse<T> resp) {
        handleResponse(resp);
    }

    public void handleResponse(ApiResponse<T> resp) {
        PageInfo info = JsonHelper.fromJson(resp.meta.getAsJsonObject().get("pagination"), PageInfo.class);
        if (Logger.isEnabled()) {
            Logger.getInstance().debug("页码:" + info);
        }
        if (info != null) {
            onPageInfo(info);
        }
    }

    public abstract void onPageInfo(PageInfo info);
}
