/*
 * Reads the device's phone contacts, sends them to the server in batches of ten to learn which
 * ones belong to registered users, and shows the answers in a ContactsAdapter list. onCreateView
 * binds the views, loads the cached user, and either asks for READ_CONTACTS or starts the
 * background contact read; the permission result starts the same read. When the read finishes, the
 * contact list is stored and the first batch is sent. After that, a scroll listener moves start
 * forward by ten and sends the next batch when the last row shows. The fragment also handles the
 * adapter's follow callback and passes the back key to a Contractor.
 */
package co.ixdevia.itop.ui.suggestedUsers;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Local.UserCached.UserData;
import co.ixdevia.itop.data.Remote.Models.Authintication.Authintication.SignIn.Data;
import co.ixdevia.itop.data.Remote.Models.Contacts.ContactModel;
import co.ixdevia.itop.data.Remote.Models.Contacts.ContactsResponse;
import co.ixdevia.itop.data.Remote.Models.FollowUser.FollowUser;
import co.ixdevia.itop.data.Remote.Models.GetDataService;
import co.ixdevia.itop.data.Remote.Models.RetrofitClientInstance;
import co.ixdevia.itop.ui.main.home.HomePostsFragment;
import co.ixdevia.itop.utilities.Utilities;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactsUsers extends Fragment implements RecyclerViewAdapter.Communication {
    private static final String TAG = "ContactsUsers";
    @BindView(R.id.progressbar)
    public ProgressBar progressbar;
    @BindView(R.id.nodatatoshow)
    public View noData;
    @BindView(R.id.contact_recycler)
    public RecyclerView contactsRecycler;
    private ContactsAdapter contactsAdapter;
    /**
     * The signed-in user from the local cache, set in onCreateView; its id and authentication code
     * go into every request.
     */
    private Data userdata;
    private Contractor contractor;
    /**
     * The full phone-book list, which stays null until the background read finishes.
     */
    private List<ContactModel> contacts;

    /**
     * Index of the first contact in the next batch; it moves in steps of ten.
     */
    private int start = 0;
    /**
     * True while a batch request is in flight, so scrolling does not send a second one.
     */
    private boolean loading = false;
    private HomePostsFragment.Communicator communicator;

    public ContactsUsers(Contractor contractor, HomePostsFragment.Communicator communicator) {
        this.contractor = contractor;
        this.communicator = communicator;
    }

    /**
     * Empty constructor for fragment re-creation; communicator stays null in that case, and the
     * contractor is then the hosting tabs fragment.
     */
    public ContactsUsers() {}

    /**
     * Sends one batch of contacts starting at start and appends the server's answer to the
     * adapter; once start has reached the list size, nothing is sent. The two branches differ only
     * in where the sublist ends, and when exactly ten contacts remain the second branch sends
     * them.
     */
    private void getContactSuggestions () throws IndexOutOfBoundsException {
        // Sends up to 10 contacts from start; with start 10 and 30 contacts, items 10 to 19 go out.
        if ( contacts.size() > start + 10) {
            Gson gson = new Gson();
            // The batch becomes a JSON array string stored as a string property, so the server
            // gets the contacts as text inside the body rather than as a nested array.
            String jsonString = gson.toJson(contacts.subList(start, start + 10));
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("user_id", userdata.getId());
            jsonObject.addProperty("contacts", jsonString);
            Log.d(TAG, "json object: " + jsonObject);
            if (Utilities.checkNetworkConnection(getActivity())) {
                // Set only when a request is actually sent; with no connection the flag stays
                // false.
                loading = true;
                RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class).checkContactsUser(Utilities.getAllHeaders(userdata.getAuthenticationCode()), Utilities.getLang(getActivity()), jsonObject).enqueue(new Callback<ContactsResponse>() {
                    @Override
                    public void onResponse(@NotNull Call<ContactsResponse> call, @NotNull retrofit2.Response<ContactsResponse> response) {
                        // Cleared before the body is checked, so the next scroll can send again
                        // even after an error.
                        loading = false;
                        if (response.isSuccessful() && response.body() != null) {
                            contactsAdapter.addData(response.body().getData());
                            progressbar.setVisibility(View.INVISIBLE);
                        } else {
                            progressbar.setVisibility(View.INVISIBLE);
                            // Any failed batch shows the no-data view, even when earlier batches
                            // have already filled the list.
                            noData.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void onFailure(@NotNull Call<ContactsResponse> call, @NotNull Throwable t) {
                        Log.d(TAG, "onFailure: " + t.getMessage());
                        loading = false;
                        progressbar.setVisibility(View.INVISIBLE);
                        noData.setVisibility(View.VISIBLE);
                    }
                });
            } else {
                progressbar.setVisibility(View.INVISIBLE);
                Toast.makeText(getActivity(), R.string.no_connection, Toast.LENGTH_LONG).show();
            }
        } else if ( contacts.size() > start ) {
            Gson gson = new Gson();
            // The last, shorter batch runs from start to the end of the list, for example items 20
            // to 24 of 25.
            String jsonString = gson.toJson(contacts.subList(start, contacts.size()));
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("user_id", userdata.getId());
            jsonObject.addProperty("contacts", jsonString);
            Log.d(TAG, "json object: " + jsonObject);
            if (Utilities.checkNetworkConnection(getActivity())) {
                loading = true;
                RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class).checkContactsUser(Utilities.getAllHeaders(userdata.getAuthenticationCode()), Utilities.getLang(getActivity()), jsonObject).enqueue(new Callback<ContactsResponse>() {
                    @Override
                    public void onResponse(@NotNull Call<ContactsResponse> call, @NotNull retrofit2.Response<ContactsResponse> response) {
                        loading = false;
                        if (response.isSuccessful() && response.body() != null) {
                            contactsAdapter.addData(response.body().getData());
                            progressbar.setVisibility(View.INVISIBLE);
                        } else {
                            progressbar.setVisibility(View.INVISIBLE);
                            noData.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void onFailure(@NotNull Call<ContactsResponse> call, @NotNull Throwable t) {
                        Log.d(TAG, "onFailure: " + t.getMessage());
                        loading = false;
                        progressbar.setVisibility(View.INVISIBLE);
                        noData.setVisibility(View.VISIBLE);
                    }
                });
            } else {
                progressbar.setVisibility(View.INVISIBLE);
                Toast.makeText(getActivity(), R.string.no_connection, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Called by the adapter for both follow and unfollow. It posts the current user id and the
     * target id and reports only failures.
     */
    @Override
    public void followUser(String user_id) {
        // Kept for the callbacks, which may run after the user has left the list.
        Context context = getContext();
        if (Utilities.checkNetworkConnection(context)) {
            GetDataService getPostService = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("user_id", userdata.getId());
            jsonObject.addProperty("follow_user_id", user_id);
            Call<FollowUser> call = getPostService.followUser(Utilities.getAllHeaders(userdata.getAuthenticationCode()), Utilities.getLang(getActivity()), jsonObject);
            call.enqueue(new Callback<FollowUser>() {
                @Override
                public void onResponse(Call<FollowUser> call, Response<FollowUser> response) {
                    // Only status 200 counts as success; any other code, including other 2xx
                    // codes, shows the retry toast.
                    if (response.code() == 200) {
                        return;
                    } else {
                        Utilities.ShowToast(context, context.getResources().getString(R.string.errorhappenpleasetryagain));
                    }

                }

                @Override
                public void onFailure(Call<FollowUser> call, Throwable t) {
                    Utilities.ShowToast(context, context.getResources().getString(R.string.errorhappenpleasetryagain));
                }
            });

        } else {
            Toast.makeText(getContext(), R.string.no_connection, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds one ContactModel per phone number, so a contact with two numbers yields two entries
     * that share id and name. It runs a second query for each contact, which is why
     * AsyncTaskRunner calls it off the main thread. An empty phone book gives an empty list.
     */
    public List<ContactModel> getContacts(Context ctx) {
        List<ContactModel> list = new ArrayList<>();
        ContentResolver contentResolver = ctx.getContentResolver();
        String[] STAR = {ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER};
        // Only the id, the name and the has-number flag come from the contacts table; the numbers
        // come from the phone data table below.
        Cursor cursor = contentResolver.query(ContactsContract.Contacts.CONTENT_URI, STAR, null, null, null);
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                @SuppressLint("Range")
                String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                @SuppressLint("Range")
                int phoneNumber = cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                // Contacts without any number are skipped without a second query.
                if (phoneNumber > 0) {
                    // Selects every phone row whose contact id matches this contact, using a bound
                    // argument.
                    Cursor cursorPhone = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);
                    while (cursorPhone.moveToNext()) {
                        ContactModel contact = new ContactModel();
                        contact.setId(id);
                        @SuppressLint("Range")
                        String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                        contact.setName(name);
                        @SuppressLint("Range")
                        String temp = cursorPhone.getString(cursorPhone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        // Strips parentheses, spaces and hyphens, so (012) 345-6789 becomes
                        // 0123456789; a leading + is kept for the adapter's check.
                        contact.setMobileNumber(temp.replaceAll("[()\\s-]+", "").trim());
                        list.add(contact);
                    }
                    cursorPhone.close();
                }
            }
            cursor.close();
        }
        return list;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_contacts_users, container, false);
        ButterKnife.bind(this, rootView);
        Log.d(TAG, "onCreateView: ");
        // Loaded before anything that sends requests, because every request reads userdata.
        userdata = UserData.RetrieveUserData(getContext());
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL,false);
        contactsRecycler.setLayoutManager(layoutManager);
        // Passing this makes the fragment the adapter's follow handler, while profile taps go to
        // the communicator given at construction.
        contactsAdapter = new ContactsAdapter(getActivity(),this,communicator);
        contactsRecycler.setAdapter(contactsAdapter);
        // Without the permission, the contact read waits for onRequestPermissionsResult, and
        // request code 300 ties the answer back here.
        if ( ContextCompat.checkSelfPermission( getActivity(), Manifest.permission.READ_CONTACTS ) != PackageManager.PERMISSION_GRANTED ) {
            requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 300);
        } else {
            // The read runs on a background thread, and its result reaches the fragment in
            // onPostExecute.
            new AsyncTaskRunner().execute(getActivity());
        }

        contactsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls can trigger a new batch.
                if (dy > 0) {
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();
                    Log.d(TAG, "onScrolled: " + visibleItemCount + totalItemCount + pastVisibleItems);
                    // True once the last item is visible and no request is pending.
                    if (!loading && (visibleItemCount + pastVisibleItems) >= totalItemCount) {
                        Log.v("...", "Last Item Wow !");
                        // start moves before the call, so after the first batch at 0 the next call
                        // sends items 10 to 19; once start passes the list size, the call sends
                        // nothing.
                        start += 10;
                        getContactSuggestions();
                    }
                }
            }
        });
        // The root view must be focusable and focused, or the key listener below never receives
        // the back key.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener((view, keyCode, event) -> {
            Log.d("MAS", "keyCode: " + keyCode);
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Acts only on key release and consumes it; the matching key press returns false.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    Log.d("MAS", "onKey Back listener is working!!!");
                    // The contractor is looked up here, on the first back release, and only if the
                    // parent fragment implements Contractor.
                    if (contractor == null && getParentFragment() instanceof Contractor) {
                        contractor = (Contractor) getParentFragment();
                    }
                    contractor.back();
                    return true;
                }
                return false;
            }
            return false;
        });
        return rootView;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Matches the code passed to requestPermissions in onCreateView; only the first result is
        // checked, because only one permission is requested.
        if ( requestCode == 300 ) {
            if ( grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                new AsyncTaskRunner().execute(getActivity());
            } else {
                Toast.makeText(getActivity(),R.string.app_not_allowed_for_contacts,Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Reads contacts off the main thread and sends the first batch when done; the private
     * constructor keeps its creation inside this fragment.
     */
    public class AsyncTaskRunner extends AsyncTask<Context, Void, List<ContactModel>> {
        private AsyncTaskRunner() {}

        @Override
        public List<ContactModel> doInBackground(Context... contexts) {
            // Only the first context is used, and callers pass the activity.
            return getContacts(contexts[0]);
        }

        @Override
        public void onPostExecute(List<ContactModel> contacts) {
            super.onPostExecute(contacts);
            // Stored on the fragment so that the scroll batches can read it; start is still 0
            // here, so the first ten contacts go out.
            ContactsUsers.this.contacts = contacts;
            getContactSuggestions();
            // Hides the progress bar right after the first request is queued, not when its reply
            // arrives.
            progressbar.setVisibility(View.INVISIBLE);
        }
    }
}
