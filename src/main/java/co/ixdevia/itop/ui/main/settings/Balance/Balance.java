/*
 * Shows the signed-in user's balance and money transaction list. onCreate binds the views, loads
 * the cached user record into userData and then calls getData, which needs that record for the
 * auth code and user id. A 200 response goes to handleResult. It either fills the total and hands
 * the transactions to setup_RecyclerView, or shows a no-transactions message when the payload has
 * no data. Other statuses and failures show an error toast.
 */
package co.ixdevia.itop.ui.main.settings.Balance;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Local.UserCached.UserData;
import co.ixdevia.itop.data.Remote.Models.Authintication.Authintication.SignIn.Data;
import co.ixdevia.itop.data.Remote.Models.GetDataService;
import co.ixdevia.itop.data.Remote.Models.MoneyTransaction.MoneyTransactionModel;
import co.ixdevia.itop.data.Remote.Models.MoneyTransaction.Transaction;
import co.ixdevia.itop.data.Remote.Models.RetrofitClientInstance;
import co.ixdevia.itop.utilities.LocalizationHelper;
import co.ixdevia.itop.utilities.Utilities;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Balance extends AppCompatActivity {

    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;


    @BindView(R.id.total_txt)
    public TextView total_txt;

    @BindView(R.id.error_txt)
    public TextView error_txt;
    /**
     * Loaded in onCreate before getData, which reads its authentication code and id.
     */
    public Data userData;


    public void getData() {

        // Without a connection nothing is requested and no message is shown, so the screen keeps
        // its initial state.
        if (Utilities.checkNetworkConnection(Balance.this)) {
            GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            // The first argument names the server action "getUserMoneyTransactions". The user's
            // authentication code builds the headers, and the user id and the stored language
            // select the data.
            Call<MoneyTransactionModel> call = service.getMoneyTransactrion("getUserMoneyTransactions", Utilities.getAllHeaders(userData.getAuthenticationCode()), userData.getId(), LocalizationHelper.getLanguage(getBaseContext()));
            call.enqueue(new Callback<MoneyTransactionModel>() {
                @Override
                public void onResponse(Call<MoneyTransactionModel> call, Response<MoneyTransactionModel> response) {
                    if (response.code() == 200) {
                        handleResult(response.body());
                    } else {
                        Utilities.ShowToast(getApplicationContext(), getApplicationContext().getResources().getString(R.string.errorhappenpleasetryagain));
                    }
                }

                @Override
                public void onFailure(Call<MoneyTransactionModel> call, Throwable t) {
                    Utilities.ShowToast(getApplicationContext(), getApplicationContext().getString(R.string.errorhappenpleasetryagain));
                }
            });
        }
    }

    @OnClick(R.id.backbtn)
    public void goBack() {
        finish();
    }

    public void handleResult(MoneyTransactionModel data) {
        // A null data object is treated as having no transactions. For example, a 200 response
        // whose data is null shows the nomoneytransaction text and leaves the total and the list
        // untouched.
        if (data.getData() != null) {
            total_txt.setText(data.getData().getTotalbalance());
            setup_RecyclerView(data.getData().getTransactions());
        } else {
            error_txt.setText(getResources().getString(R.string.nomoneytransaction));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance);
        ButterKnife.bind(this);
        userData = UserData.RetrieveUserData(getApplicationContext());
        getData();
    }

    /**
     * Builds a new adapter on each call, replacing any earlier one. Nested scrolling is turned off
     * so the list does not take part in nested scrolling with a scrolling parent. Auto-measure
     * lets the layout manager size the list to its content.
     */
    public void setup_RecyclerView(List<Transaction> transactions) {

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);

        RecyclerViewAdapter adapter = new RecyclerViewAdapter(transactions);
        recyclerview.setNestedScrollingEnabled(false);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(adapter);
        recyclerview.setVisibility(View.VISIBLE);


    }
}
