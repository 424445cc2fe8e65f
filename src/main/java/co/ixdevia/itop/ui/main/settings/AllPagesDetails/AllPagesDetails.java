/*
 * Shows one HTML page in a WebView, either fetched from the server by page id or passed directly
 * in the launching intent. onCreate first sets the layout direction from the stored language, then
 * reads the intent. With a page_id extra it stores the id and title and calls loadPageOnline,
 * whose success callback hands the response data to setupWebView. Without one it renders the desc
 * extra at once under a fixed notification title. The progress bar is hidden in every callback
 * branch.
 */
package co.ixdevia.itop.ui.main.settings.AllPagesDetails;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Remote.Models.GetDataService;
import co.ixdevia.itop.data.Remote.Models.RetrofitClientInstance;
import co.ixdevia.itop.data.Remote.Models.TermsOfUse.Data;
import co.ixdevia.itop.data.Remote.Models.TermsOfUse.TermsOfUseModel;
import co.ixdevia.itop.utilities.LocalizationHelper;
import co.ixdevia.itop.utilities.Utilities;

import com.google.gson.JsonObject;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllPagesDetails extends AppCompatActivity {
    @BindView(R.id.progressbar)
    public ProgressBar progressbar;
    /**
     * Set from the page_id intent extra in onCreate before loadPageOnline reads it; stays null on
     * the desc path.
     */
    public String pageId;
    @BindView(R.id.title_txt)
    public TextView title_txt;
    @BindView(R.id.webview)
    public WebView webview;

    @OnClick(R.id.backbtn)
    public void goback() {
        finish();
    }

    /**
     * Posts the page id as the JSON body {"page_id": pageId}, with headers built from an empty
     * code and the current language. The call runs asynchronously. Without a connection it only
     * shows a long toast and requests nothing.
     */
    public void loadPageOnline() {
        if (Utilities.checkNetworkConnection(this)) {
            progressbar.setVisibility(View.VISIBLE);
            GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            JsonObject body = new JsonObject();
            body.addProperty("page_id", pageId);
            Call<TermsOfUseModel> call = service.getTermsOfUse(Utilities.getAllHeaders(""), Utilities.getLang(this), body);
            call.enqueue(new Callback<TermsOfUseModel>() {
                @Override
                public void onResponse(@NotNull Call<TermsOfUseModel> call, @NotNull Response<TermsOfUseModel> response) {
                    // Only status 200 counts as success; any other code, such as 404 or 500, hides
                    // the progress bar and shows the generic error toast.
                    if (response.code() == 200) {
                        TermsOfUseModel result = response.body();
                        progressbar.setVisibility(View.GONE);
                        setupWebView(result.getData());
                    } else {
                        progressbar.setVisibility(View.GONE);
                        Utilities.ShowToast(getApplicationContext(), getResources().getString(R.string.errorhappenpleasetryagain));
                    }
                }

                @Override
                public void onFailure(Call<TermsOfUseModel> call, Throwable t) {
                    // Reached when no HTTP response is obtained at all; the user sees the same
                    // toast as for a non-200 status.
                    progressbar.setVisibility(View.GONE);
                    Utilities.ShowToast(getApplicationContext(), getResources().getString(R.string.errorhappenpleasetryagain));
                }
            });
        } else
            Toast.makeText(this, getString(R.string.no_connection), Toast.LENGTH_LONG).show();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_pages_datails);
        ButterKnife.bind(this);
        // Only the exact code "ar" selects the Arabic right-to-left direction; any other stored
        // language falls back to the English left-to-right direction.
        String lang = LocalizationHelper.getLanguage(AllPagesDetails.this);
        if (lang.equals("ar")) {
            Configuration conf = getResources().getConfiguration();
            conf.setLayoutDirection(new Locale("ar"));
            getResources().updateConfiguration(conf, getResources().getDisplayMetrics());

        } else {
            Configuration conf = getResources().getConfiguration();
            conf.setLayoutDirection(new Locale("en"));
            getResources().updateConfiguration(conf, getResources().getDisplayMetrics());

        }
        // The presence of page_id picks the path. For example, extras {page_id:"5", title:"Terms"}
        // fetch page 5 online, while extras holding only desc render that HTML directly with no
        // network call.
        if (getIntent().hasExtra("page_id")) {
            pageId = getIntent().getStringExtra("page_id");
            title_txt.setText(getIntent().getStringExtra("title"));
            loadPageOnline();
        } else {
            title_txt.setText(getString(R.string.admin_notification));
            String body = getIntent().getStringExtra("desc");
            webview.loadDataWithBaseURL("", body, "text/html", "UTF-8", "");
            webview.setVisibility(View.VISIBLE);
            progressbar.setVisibility(View.GONE);
        }
    }


    /**
     * An exception while reading the description, such as a NullPointerException when data is
     * null, is caught and an empty page is loaded instead. The WebView is made visible in both
     * cases.
     */
    public void setupWebView(Data data) {
        try {
            String body = data.getDescription();
            webview.loadDataWithBaseURL("", body, "text/html", "UTF-8", "");
        } catch (Exception e) {
            e.printStackTrace();
            webview.loadDataWithBaseURL("", "", "text/html", "UTF-8", "");
        }

        webview.setVisibility(View.VISIBLE);
    }
}
