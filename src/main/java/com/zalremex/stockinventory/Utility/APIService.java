/*
 * Retrofit interface with one POST call whose response body becomes an AdStructure.
 */
package com.zalremex.stockinventory.Utility;

import retrofit2.Call;
import retrofit2.http.POST;

public interface APIService {

    @POST("")
    Call<AdStructure> readJson();

}
