/*
 * Starts the Balance activity directly after logging in a fixed user, then checks the total and
 * the transaction list that the stub backend returns for that user.
 */
package co.ixdevia.itop.ui.main.settings.Balance;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import co.ixdevia.itop.Backend;
import co.ixdevia.itop.R;
import co.ixdevia.itop.Screens;

/** Balance, started by intent as the host would (nothing in the app opens it): total and transactions. */
@RunWith(RobolectricTestRunner.class)
public class BalanceTest {

    @Test
    public void totalAndTransactions() throws Exception {
        Screens.boot();
        Backend.login(RuntimeEnvironment.getApplication(), "+20", "1000000001", "secret1");
        Balance balance = Robolectric.buildActivity(Balance.class).setup().get();
        // After settling, the total is expected to read 120 and the list to hold two rows, the
        // first titled Balance top-up. These values come from the store's data for this user.
        Screens.settle(1500);
        assertEquals("120", balance.total_txt.getText().toString());
        RecyclerView list = balance.findViewById(R.id.recyclerview);
        assertEquals(2, list.getAdapter().getItemCount());
        TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.place_name_txt);
        assertEquals("Balance top-up", first.getText().toString());
    }
}
