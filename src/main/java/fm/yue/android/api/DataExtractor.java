/*
 * Map function for ApiResponse streams that returns the data field as it is, null included.
 */
package fm.yue.android.api;

import rx.functions.Func1;

public class DataExtractor<T> implements Func1<ApiResponse<T>, T> {
    @Override
    public T call(ApiResponse<T> response) {
        return getData(response);
    }

    public T getData(ApiResponse<T> resp) {
        return resp.data;
    }
}
