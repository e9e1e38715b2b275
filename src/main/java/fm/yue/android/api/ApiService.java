/*
 * Retrofit description of the server's HTTP API; ApiClient turns it into a working service. Each
 * call returns an RxJava Observable that sends the request when subscribed, with paths relative to
 * the base URL. Replies come either bare (VerifyCode, AuthToken, LikeStatus) or wrapped in
 * ApiResponse, whose data DataExtractor pulls out, and Void calls only signal success or failure.
 * Form-encoded methods send their Field values as the request body.
 */
package fm.yue.android.api;

import okhttp3.MultipartBody;

import java.util.ArrayList;
import java.util.List;

import fm.yue.android.model.Article;
import fm.yue.android.model.AuthToken;
import fm.yue.android.model.Category;
import fm.yue.android.model.Comment;
import fm.yue.android.model.LikeStatus;
import fm.yue.android.model.Tag;
import fm.yue.android.model.User;
import fm.yue.android.model.VerifyCode;
import fm.yue.android.model.VersionInfo;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface ApiService {
    /**
     * Verification codes for register and resetPassword are requested by phone number alone.
     */
    @FormUrlEncoded
    @POST("generate_code")
    Observable<VerifyCode> requestVerifyCode(@Field("phone") String phone);

    @FormUrlEncoded
    @POST("password/change_code")
    Observable<VerifyCode> requestResetPasswordCode(@Field("phone") String phone);

    /**
     * register and login both yield an AuthToken; later calls carry it only once it is stored in
     * SettingStore, which AuthInterceptor reads.
     */
    @FormUrlEncoded
    @POST("register")
    Observable<AuthToken> register(@Field("phone") String phone, @Field("code") String code, @Field("password") String password);

    @FormUrlEncoded
    @POST("login")
    Observable<AuthToken> login(@Field("phone") String phone, @Field("password") String password);

    @GET("me/profile")
    Observable<ApiResponse<User>> getUserInfo();

    @FormUrlEncoded
    @PUT("password")
    Observable<Void> changePassword(@Field("old_password") String oldPassword, @Field("password") String newPassword);

    @FormUrlEncoded
    @POST("password")
    Observable<Void> resetPassword(@Field("phone") String phone, @Field("code") String code, @Field("password") String newPassword);

    /**
     * latest and random both send the device id as a query parameter, while getArticle names one
     * article by numeric id in the path.
     */
    @GET("article/latest")
    Observable<ApiResponse<Article>> fetchFirstArticle(@Query("device_id") String deviceId);

    @GET("article/random")
    Observable<ApiResponse<Article>> fetchArticle(@Query("device_id") String deviceId);

    @GET("article/{id}")
    Observable<ApiResponse<Article>> getArticle(@Path("id") long id);

    /**
     * The page size goes out under the query name per_pager exactly as written, as it does for
     * liked articles.
     */
    @GET("article/{id}/new_comments")
    Observable<ApiResponse<ArrayList<Comment>>> getNewComments(
            @Path("id") long id,
            @Query("page") int page,
            @Query("per_pager") int per_pager);

    /**
     * Called by ReadMarker.flush with scrolled as 0 or 1 and the reading progress as a float.
     */
    @FormUrlEncoded
    @POST("article/{id}/read")
    Observable<Void> markRead(@Path("id") long id,
                          @Field("device_id") String deviceId,
                          @Field("scrolled") int scrolled,
                          @Field("progress") float progress);

    /**
     * Like and unlike share one path and differ only in method, PUT versus DELETE.
     */
    @PUT("me/like/{id}")
    Observable<Void> likeArticle(@Path("id") long id);

    @DELETE("me/like/{id}")
    Observable<Void> unlikeArticle(@Path("id") long id);

    /**
     * Despite the method name, the reply is the LikeStatus of the given article.
     */
    @GET("me/isliked/{id}")
    Observable<LikeStatus> getArticleInfo(@Path("id") long id);

    @FormUrlEncoded
    @POST("comment")
    Observable<ApiResponse<Comment>> postComment(@Field("article_id") long articleId, @Field("body") String body);

    @PUT("like_comment/{id}")
    Observable<Void> likeComment(@Path("id") long commentId);

    @DELETE("like_comment/{id}")
    Observable<Void> unlikeComment(@Path("id") long commentId);

    /**
     * Sends the image as a single multipart part; like the PATCH calls below, the reply wraps the
     * updated User.
     */
    @Multipart
    @POST("me/avatar")
    Observable<ApiResponse<User>> modifyAvatar(@Part MultipartBody.Part image);

    @PATCH("me/nickname")
    @FormUrlEncoded
    Observable<ApiResponse<User>> modifyNickname(@Field("nickname") String nickname);

    @PATCH("me/gender")
    @FormUrlEncoded
    Observable<ApiResponse<User>> modifyGender(@Field("gender") int gender);

    @PATCH("me/birthday")
    @FormUrlEncoded
    Observable<ApiResponse<User>> modifyBirthday(@Field("birthday") String birthday);

    @PATCH("me/location")
    @FormUrlEncoded
    Observable<ApiResponse<User>> modifyCity(@Field("location") String location);

    /**
     * Called by AuthRetryHandler after a 401 to obtain a new token.
     */
    @GET("me/refreshToken")
    Observable<AuthToken> refreshToken();

    @GET("me/liked_articles")
    Observable<ApiResponse<ArrayList<Article>>> getLikedArticles(@Query("page") int page, @Query("per_pager") int per_pager);

    /**
     * Provinces come back as Category items, and the cities of one province, chosen by id, as Tag
     * items.
     */
    @GET("province")
    Observable<ApiResponse<List<Category>>> getProvinces();

    @GET("city/{id}")
    Observable<ApiResponse<List<Tag>>> getCities(@Path("id") long id);

    /**
     * The channel argument is sent under the query name pack.
     */
    @GET("version/android")
    Observable<ApiResponse<VersionInfo>> checkVersion(
            @Query("version") String version, @Query("device_id") String deviceId, @Query("pack") String channel);
}
