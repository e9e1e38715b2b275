package fm.yue.android.api;

import com.c.a.x;

public class ApiResponse<D> {
    @com.c.a.a.c_2(a = "data")
    public D data;

    @com.c.a.a.c_2(a = "meta")
    public x meta;
}
