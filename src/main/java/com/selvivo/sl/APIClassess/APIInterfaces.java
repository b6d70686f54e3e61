/*
 * Declares the Retrofit calls that post URL-encoded form fields to get-data.php and parse the
 * reply into a DataModel. Both calls send the token, table and more fields, and getNewData also
 * sends start and end.
 */
package com.selvivo.sl.APIClassess;

import androidx.annotation.Keep;

import com.selvivo.sl.Models.DataModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

@Keep
public interface APIInterfaces {

    @FormUrlEncoded
    @POST("get-data.php")
    Call<DataModel> getNewData(
            @Field("token") String apiToken,
            @Field("table") String tableName,
            @Field("start") String start,
            @Field("end") String end,
            @Field("more") String more
    );

    @FormUrlEncoded
    @POST("get-data.php")
    Call<DataModel> getFuncData(
            @Field("token") String apiToken,
            @Field("table") String tableName,
            @Field("more") String more
    );

}
