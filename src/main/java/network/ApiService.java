/*
 * Declares the HTTP endpoints the app calls through Retrofit. Each method is a suspend function
 * whose trailing Continuation receives a Response wrapping the parsed body. Relative paths resolve
 * against the base URL set on the Retrofit instance. Methods marked @Url take a full address at
 * call time, and the rest name an absolute URL directly. The calls cover remote content lists,
 * background removal uploads, stock photo lookups, an IP lookup and form-encoded device reporting.
 */
package network;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import ixvelio.app.magiccut.data.HomeCategoryResponse;
import ixvelio.app.magiccut.data.editor.ImageGraphicShape;
import ixvelio.app.magiccut.data.editor.stock.SearchPhotoResult;
import ixvelio.app.magiccut.data.editor.stock.StockCollectionItem;
import ixvelio.app.magiccut.data.editor.stock.StockPhotoItem;
import ixvelio.app.magiccut.data.template.Template;
import ixvelio.app.magiccut.network.model.IpInfoModel;
import ixvelio.app.magiccut.network.model.RemoveBackgroundResponse;
import ixvelio.app.magiccut.network.model.RmbgResponse;

public interface ApiService {
    /**
     * The caller passes the whole address, so this one method can load a background shape list
     * from any location.
     */
    @GET
    Object getBackgrounds(@Url String url, Continuation<? super Response<List<ImageGraphicShape>>> continuation);

    @GET
    Object getHomeCategory(@Url String url, Continuation<? super Response<HomeCategoryResponse>> continuation);

    @GET("https://ipinfo.io/json")
    Object getIpInfo(Continuation<? super Response<IpInfoModel>> continuation);

    @GET
    Object getTemplate(@Url String url, Continuation<? super Response<Template>> continuation);

    /**
     * Sends the image as one multipart part to a relative path, so the host comes from the
     * configured base URL.
     */
    @Multipart
    @POST("api/rmbg/v1")
    Object removeBackground(@Part MultipartBody.Part image, Continuation<? super Response<RemoveBackgroundResponse>> continuation);

    /**
     * Same path and upload as removeBackground; only the model the response body is parsed into
     * differs.
     */
    @Multipart
    @POST("api/rmbg/v1")
    Object removeBackgroundRmbg(@Part MultipartBody.Part image, Continuation<? super Response<RmbgResponse>> continuation);

    /**
     * The client_id query carries the access key for the stock photo API; the collection and
     * search calls below need it in the same way.
     */
    @GET("https://api.unsplash.com/users/exampleuser/collections")
    Object getStockCollections(@Query("client_id") String clientId, Continuation<? super Response<List<StockCollectionItem>>> continuation);

    @FormUrlEncoded
    @POST("https://backend.example/api/apps/register_token.php")
    Object registerToken(@Field("deviceID") String deviceId, @Field("token_id") String tokenId, @Field("code") String code,
            @Field("package") String packageName, @Field("os_version") String osVersion, @Field("version") String version,
            @Field("phone_name") String phoneName, @Field("country") String country, @Field("referrer") String referrer,
            @Field("install_from_store") boolean installFromStore, Continuation<? super Response<Unit>> continuation);

    /**
     * The id fills the {id} path segment and is URL-encoded before the request is sent.
     */
    @GET("https://api.unsplash.com/collections/{id}/photos")
    Object getCollectionPhotos(@Path("id") String id, @Query("client_id") String clientId, Continuation<? super Response<List<StockPhotoItem>>> continuation);

    /**
     * current_time is sent as a plain long, so its unit is whatever the caller passes; extend and
     * signature are sent unchanged.
     */
    @FormUrlEncoded
    @POST("https://backend.example/api/apps/transaction.php")
    Object sendTransaction(@Field("deviceID") String deviceId, @Field("os") String os, @Field("sub_id") String subId,
            @Field("country") String country, @Field("current_time") long currentTime, @Field("phone_name") String phoneName,
            @Field("os_version") String osVersion, @Field("version") String version, @Field("extend") int extend,
            @Field("signature") String signature, Continuation<? super Response<Unit>> continuation);

    @GET("https://api.unsplash.com/search/photos")
    Object searchPhotos(@Query("query") String query, @Query("client_id") String clientId, Continuation<? super Response<SearchPhotoResult>> continuation);

    @GET("https://assets.example/magiccut/templates/jsons/backgrounds.json")
    Object getDefaultBackgrounds(Continuation<? super Response<List<ImageGraphicShape>>> continuation);
}
