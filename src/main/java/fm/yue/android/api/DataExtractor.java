package fm.yue.android.api;

import rx.c.f;

public class DataExtractor<T> implements f<ApiResponse<T>, T> {
    @Override
    public T call(ApiResponse<T> response) {
        return getData(response);
    }

    public T getData(ApiResponse<T> resp) {
        return resp.data;
    }
}
