/*
 * Lets the user drill down a remote tree of service fields. Top-level entries load first, tapping
 * an entry with children loads those children, and tapping a leaf returns it to the caller.
 * loadData sends each request and passes a successful list to handleRecyclerView, whose adapter
 * reports taps back through getSelectedItem. navigationLevel tracks the depth so goback can step
 * up a level or close the screen.
 */
package co.ixdevia.itop.ui.auth.ChooseService;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Remote.Models.GetDataService;
import co.ixdevia.itop.data.Remote.Models.RetrofitClientInstance;
import co.ixdevia.itop.data.Remote.Models.ServicesFields.ServiceField;
import co.ixdevia.itop.utilities.Utilities;

import com.google.gson.JsonObject;

import app.common.helpers.JsonHelper;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChooseField extends AppCompatActivity implements RecyclerViewAdapter.Communication {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.progressbar)
    public ProgressBar progressbar;
    /**
     * Set right after each request is sent, not when it answers, so a back press during loading
     * already sees the new level.
     */
    public int navigationLevel = 0;//level 0 --> exit , 1 --> main categories, 2 --> sub categories

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chooseyour_field);
        ButterKnife.bind(this);
        loadMainCategories();
    }


    /**
     * The body holds only type=public; sub-category requests add parent_id to a body of the same
     * shape.
     */
    public void loadMainCategories() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type", "public");
        loadData(jsonObject);
        navigationLevel = 1;
    }

    @Override
    public void getSelectedItem(ServiceField item) {
        // parentCount arrives as a string, and a value above zero opens the entry in place; a
        // non-numeric value makes parseInt throw NumberFormatException.
        if (Integer.parseInt(item.getParentCount()) > 0) {
            JsonObject jsonObject = JsonHelper.newJsonObject("type", "public");
            jsonObject.addProperty("parent_id", item.getId());
            // The old list is hidden until the sub-category response rebuilds it in
            // handleRecyclerView; loadData shows it again when that request fails.
            recyclerView.setVisibility(View.GONE);
            loadData(jsonObject);
            navigationLevel = 2;
        } else {
            // A leaf goes back whole under the extra key serviceField with RESULT_OK, and then the
            // screen closes.
            Intent intent = new Intent();
            intent.putExtra("serviceField", item);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }


    /**
     * Only HTTP 200 counts as success. Any other code, such as 404, or a transport failure shows
     * the hidden list again with a retry toast. Without a connection nothing is sent and the list
     * is simply shown again.
     */
    public void loadData(JsonObject jsonObject) {
        if (Utilities.checkNetworkConnection(this)) {
            progressbar.setVisibility(View.VISIBLE);
            GetDataService getDataService = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            getDataService.getServicesFields(Utilities.getAllHeaders(""), Utilities.getLang(this), jsonObject).enqueue(new Callback<List<ServiceField>>() {
                @Override
                public void onResponse(Call<List<ServiceField>> call, Response<List<ServiceField>> response) {
                    if (response.code() == 200) {
                        List<ServiceField> items = response.body();
                        handleRecyclerView(items);
                        progressbar.setVisibility(View.GONE);
                    } else {
                        progressbar.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        Utilities.ShowToast(getApplicationContext(), getResources().getString(R.string.errorhappenpleasetryagain));
                    }
                }

                @Override
                public void onFailure(Call<List<ServiceField>> call, Throwable t) {
                    progressbar.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    Utilities.ShowToast(getApplicationContext(), getResources().getString(R.string.errorhappenpleasetryagain));
                }
            });
        } else {
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A fresh layout manager and adapter replace the old list on every load. Passing this lets the
     * adapter call back, since ChooseField implements Communication.
     */
    public void handleRecyclerView(List<ServiceField> items) {
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        RecyclerViewAdapter adapter = new RecyclerViewAdapter(this, items);
        recyclerView.setAdapter(adapter);
        progressbar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.goback)
    public void goback() {
        // Pre-decrement: level 2 becomes 1 and the main categories load again, while level 1
        // becomes 0 and the screen closes with no result set.
        if (--navigationLevel == 0) {
            finish();
        } else if (navigationLevel == 1) {
            loadMainCategories();
        }
    }

    /**
     * The system back button follows the same level logic, so it leaves a sub-category list
     * instead of closing the screen.
     */
    @Override
    public void onBackPressed() {
        goback();
    }
}
