/*
 * Fetches the list of report reasons and submits a user report through Retrofit on the IO
 * dispatcher, then publishes the results through three LiveData fields that a screen observes.
 * Both requests share the error field, which gets the same fixed text for a non-successful
 * response or an IOException, so an observer cannot tell which call failed. Values are set with
 * postValue because the work runs off the main thread.
 */
package co.ixdevia.itop.ui.report

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.ixdevia.itop.data.Remote.Models.RetrofitClientInstance
import co.ixdevia.itop.data.models.ReportReasonsResponse
import co.ixdevia.itop.data.models.ReportResponse
import co.ixdevia.itop.data.network.Api
import co.ixdevia.itop.utilities.Utilities
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.IOException

class ReportViewModel : ViewModel() {

    var liveData = MutableLiveData<ReportReasonsResponse>()
    var error = MutableLiveData<String>()
    var sendData = MutableLiveData<ReportResponse>()


    fun getReportReasons(lang: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val service = RetrofitClientInstance.getRetrofitInstance().create(Api::class.java)
            val headers = Utilities.getAllHeaders("")
            try {
                val response = service.getReportReasons(headers, lang)
                // Success means a 2xx status with no error body, and any other response goes to
                // error instead.
                if (response.isSuccessful && response.errorBody() == null){
                    liveData.postValue(response.body())
                }else{
                    error.postValue("someError")
                }
            } catch (e: IOException) {
                // Only IOException is caught here, so a network failure ends up as the same error
                // text as a bad response.
                error.postValue("someError")
            }
        }
    }


    fun sendReport(token:String, userId: String, lang: String, reasonId: Int, comment: String, type: String, contentId: String) {

        // The JSON body is built on the caller's thread before the launch, and reasonId is added
        // as a number while the other fields are strings.
        val params = JsonObject()
        params.addProperty("user_id", userId)
        params.addProperty("reason_id", reasonId)
        params.addProperty("content_id", contentId)
        params.addProperty("comment", comment)
        params.addProperty("type", type)

        viewModelScope.launch(Dispatchers.IO) {
            val service = RetrofitClientInstance.getRetrofitInstance().create(Api::class.java)
            val headers = Utilities.getAllHeaders(token)
            try {
                val response = service.sendReport(headers, lang, params)
                Log.d("MAS", "sendReport: err " +  response.errorBody()?.string())
                Log.d("MAS", "sendReport: res " +  response.body())

                if (response.isSuccessful && response.errorBody() == null){
                    sendData.postValue(response.body())
                }else{
                    error.postValue("someError")
                }
            } catch (e: IOException) {
                error.postValue("someError")
            }
        }
    }


}
