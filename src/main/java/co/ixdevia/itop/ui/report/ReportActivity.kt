/*
 * Lets the user report a post, a comment or a user. It picks the target from the launching intent,
 * loads the report reasons through ReportViewModel and shows them in a ReportReasonsAdapter list,
 * then sends the report when the button is tapped. The adapter calls back through
 * ReportContractor.selectItem to keep selectedReasonId current, and that id is what sendReport
 * receives. Three LiveData streams drive the screen (the reasons list, errors and the send
 * result), and each one hides the progress bar first.
 */
package co.ixdevia.itop.ui.report

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.ixdevia.itop.R
import co.ixdevia.itop.data.Local.UserCached.UserData
import co.ixdevia.itop.data.Remote.Models.Authintication.Authintication.SignIn.Data
import co.ixdevia.itop.ui.main.settings.AllPagesDetails.AllPagesDetails
import co.ixdevia.itop.utilities.Utilities.checkNetworkConnection
import co.ixdevia.itop.utilities.Utilities.getLang

class ReportActivity : AppCompatActivity(),
    ReportContractor {

    /**
     * Stays null until the adapter binds its first row or the user taps one, and the report button
     * refuses to send while it is null.
     */
    private var selectedReasonId:Int? = null

    private lateinit var progressBar: ProgressBar
    private lateinit var back : ImageButton
    private lateinit var reason : EditText
    private lateinit var checkbox : CheckBox
    private lateinit var report : Button
    private lateinit var reasonsRecycler : RecyclerView
    private lateinit var termsAndConditions : TextView


    /**
     * Set in onCreate to either "post" or "comment"; a user report ignores it and sends "user"
     * instead.
     */
    private lateinit var type : String
    private lateinit var contentId : String


    private lateinit var viewModel : ReportViewModel




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_report)

        setupViews()


        val userData = UserData.RetrieveUserData(this)

        // A post_id extra wins, and any other launch is treated as a comment report, with the
        // comment_id extra turned into text through toString().
        if (intent.hasExtra("post_id")){
            type = "post"
            contentId = intent.getStringExtra("post_id").toString()
        }else{
            type = "comment"
            contentId = (intent.getStringExtra("comment_id") as String?).toString()
        }


        // Order matters: the lateinit view model must exist and its observers be registered before
        // getReasons asks it to load, and setupViews must already have found progressBar.
        initViewModel()
        getReasons()
        actions(userData)


    }

    /**
     * Wires the report, back and terms buttons; userData supplies the authentication code and id
     * sent with every report.
     */
    private fun actions(userData: Data) {
        report.setOnClickListener {
            // Checks run in order: connection, accepted terms, then a chosen reason; each failure
            // shows its own toast and sends nothing.
            if (checkNetworkConnection(this)){
                if (checkbox.isChecked){
                    val reasonId = selectedReasonId
                    if (reasonId == null){
                        Toast.makeText(this, getString(R.string.someerrorhappen),Toast.LENGTH_LONG).show()
                        return@setOnClickListener
                    }
                    progressBar.visibility = View.VISIBLE
                    // The isReportUser extra switches the target to a user, so the type becomes
                    // "user" and the id comes from user_id instead of contentId.
                    if (intent.hasExtra("isReportUser")){
                        val userId = intent.getStringExtra("user_id")

                        // selectedReasonId is set by the adapter when it binds the first row, so a
                        // tap before the reasons list has loaded is stopped above.
                        viewModel.sendReport(userData.authenticationCode,userData.id,getLang(this),
                            reasonId,reason.text.toString(),"user",userId!!)
                    }else{
                        viewModel.sendReport(userData.authenticationCode,userData.id,getLang(this),
                            reasonId,reason.text.toString(),type,contentId)
                    }



                }else{
                    Toast.makeText(this, getString(R.string.youshouldaccepttermsofuse),Toast.LENGTH_LONG).show()
                }
            }else{
                Toast.makeText(this, getString(R.string.no_connection),Toast.LENGTH_LONG).show()
            }
        }
        back.setOnClickListener {
            finish()
        }
        termsAndConditions.setOnClickListener {
            val intent = Intent(this,
                AllPagesDetails::class.java)
            // Opens the details screen for the terms of use, chosen by this page_id.
            intent.putExtra("page_id","35")
            startActivity(intent)
        }
    }

    /**
     * Without a connection the request is skipped and the progress bar hidden, so the reasons list
     * stays empty.
     */
    private fun getReasons() {
        if (checkNetworkConnection(this)){
            viewModel.getReportReasons(getLang(this))
        }else{
            progressBar.visibility = View.GONE
            Toast.makeText(this, getString(R.string.no_connection),Toast.LENGTH_LONG).show()
        }
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(this).get(ReportViewModel::class.java)

        // An empty reasons list is reported as a generic error rather than shown as an empty list.
        viewModel.liveData.observe(this, Observer {
            progressBar.visibility = View.GONE
            if (it.data.isNotEmpty()){
                setupRecycler(it.data)
            }else{
                Toast.makeText(this, resources.getString(R.string.someerrorhappen), Toast.LENGTH_LONG).show()

            }
        })
        viewModel.error.observe(this, Observer {
            progressBar.visibility = View.GONE
            Toast.makeText(this, it, Toast.LENGTH_LONG).show()
        })
        // Only a non-null true data value counts as success and closes the screen; false or null
        // shows the returned error text and keeps the screen open for another try.
        viewModel.sendData.observe(this, Observer {
            progressBar.visibility = View.GONE
            if (it.data!=null && it.data!!){
                Toast.makeText(this, getString(R.string.report_sent_successfully), Toast.LENGTH_LONG).show()
                finish()
            }else{
                Toast.makeText(this, it.error, Toast.LENGTH_LONG).show()
            }
        })
    }

    /**
     * Builds a new adapter for each reasons result, passing this activity as the ReportContractor
     * that receives selections.
     */
    private fun setupRecycler(data: List<co.ixdevia.itop.data.models.Data>) {
        val mAdapter = ReportReasonsAdapter(data,this)
        reasonsRecycler.adapter = mAdapter
        reasonsRecycler.layoutManager = LinearLayoutManager(this,RecyclerView.VERTICAL,false)
    }

    private fun setupViews() {
        reason = findViewById(R.id.reason)
        checkbox = findViewById(R.id.checkbox)
        report = findViewById(R.id.report)
        back = findViewById(R.id.backbtn)
        reasonsRecycler = findViewById(R.id.reasons_recycler)
        progressBar = findViewById(R.id.progress_bar)
        termsAndConditions = findViewById(R.id.termsofuse)
    }

    /**
     * Called by ReportReasonsAdapter for the default first row and for every tap; the last call
     * wins.
     */
    override fun selectItem(id: Int) {
        selectedReasonId = id
    }


}
