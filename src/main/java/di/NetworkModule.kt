/*
 * Provides Hilt's networking singletons: one Moshi, one OkHttpClient that stamps the stored token
 * on each request, the Retrofit OrderApi built from both, and a Places client. The token is read
 * from preferences on every request, so logging in or out takes effect without rebuilding the
 * client. The base URL, by contrast, is read only once, when OrderApi is first provided.
 */
package di

import android.content.Context
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import storage.PreferencesHolder
import tj.teztar.partner.R
import tj.teztar.partner.data.repositories.OrderApi

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    /**
     * The models' JSON adapters are the hand-written *JsonAdapter classes, which Moshi finds by name.
     */
    @Provides
    @Singleton
    fun moshi(): Moshi = Moshi.Builder().build()

    /**
     * Every request carries the session token, "Bearer " alone when there is none.
     */
    @Provides
    @Singleton
    fun okHttpClient(preferences: PreferencesHolder): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor { chain ->
            val token = preferences.sharedPreferences.getString("token", null) ?: ""
            // header() replaces any Authorization header already on the request rather than adding
            // a second one.
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }
        .build()

    /**
     * Retrofit rejects a base URL that does not end in "/". The appended slash turns a stored
     * value ending in "/api" into one ending in "/api/", so relative endpoint paths resolve under
     * it.
     */
    @Provides
    @Singleton
    fun orderApi(preferences: PreferencesHolder, client: OkHttpClient, moshi: Moshi): OrderApi = Retrofit.Builder()
        .baseUrl(preferences.apiUrl + "/")
        .client(client)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()
        .create(OrderApi::class.java)

    /**
     * Places takes the key of the build's settings (R.string.maps_api_key).
     */
    @Provides
    @Singleton
    fun placesClient(@ApplicationContext context: Context): PlacesClient {
        // The check skips initialisation when Places has already been set up elsewhere in the
        // process.
        if (!Places.isInitialized()) Places.initializeWithNewPlacesApiEnabled(context, context.getString(R.string.maps_api_key))
        return Places.createClient(context)
    }
}
