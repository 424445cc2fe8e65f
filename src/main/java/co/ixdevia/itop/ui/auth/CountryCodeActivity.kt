/*
 * Lets the user pick a country from the list in the bundled CountryCodes.json asset and returns
 * the chosen dial code and country code to the calling screen with RESULT_OK. onCreate must assign
 * the RecyclerView before setupRecyclerView runs, because that method uses the lateinit field. The
 * activity is the adapter's CountryContractor, so a tapped row ends in chooseCountry.
 */
package co.ixdevia.itop.ui.auth

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.ixdevia.itop.R
import co.ixdevia.itop.data.models.Countries
import co.ixdevia.itop.data.models.CountryItem
import co.ixdevia.itop.utilities.Utilities
import com.google.gson.Gson

class CountryCodeActivity : AppCompatActivity(), CountryAdapter.CountryContractor {

    private lateinit var recyclerView: RecyclerView

    private fun setupRecyclerView(){
        val jsonFileString: String = Utilities().getJsonFromAssets(applicationContext, "CountryCodes.json")
        val gson = Gson()
        val countries: Countries = gson.fromJson(jsonFileString, Countries::class.java)
        // Countries is passed where the adapter expects a List<CountryItem>, so the parsed object
        // is used directly as the row data.
        val adapter = CountryAdapter(countries, this)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
    }

    override fun chooseCountry(countryItem: CountryItem) {
        val intent = Intent().apply {
            // The caller reads the result back under the keys "dial_code" and "code".
            putExtra("dial_code", countryItem.dial_code)
            putExtra("code", countryItem.code)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_country_code)
        recyclerView = findViewById(R.id.recycler_view)
        setupRecyclerView()
    }



}
