/*
 * Lets the user set a post's privacy to "public" or "private" with two radio buttons and returns
 * the value under the "privacy" extra with RESULT_OK. The incoming "privacy" extra picks which
 * button starts checked. A checked-change listener then keeps privacyStr in step with the group
 * until confirm sends it back.
 */
package co.ixdevia.itop.ui.postPrivacy

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import co.ixdevia.itop.R

@Suppress("PLUGIN_WARNING")
class PostPrivacyActivity : AppCompatActivity() {

    private lateinit var confirm: Button
    private lateinit var rg: RadioGroup
    private lateinit var privateButton: RadioButton
    private lateinit var publicButton: RadioButton
    private lateinit var privacyStr: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_post_privacy)

        confirm = findViewById(R.id.confirm)
        rg = findViewById(R.id.rg)
        publicButton = findViewById(R.id.publicc)
        privateButton = findViewById(R.id.friends)
        // A missing extra becomes the text "null" through toString. That is not "public", so the
        // private button is checked.
        privacyStr = intent.getStringExtra("privacy").toString()

        if (privacyStr == "public")
            publicButton.isChecked = true
        else
            privateButton.isChecked = true

        // The listener is attached after the preselection, so the initial check does not rewrite
        // privacyStr. An incoming value other than "public" or "private" is returned unchanged
        // unless the user switches buttons.
        rg.setOnCheckedChangeListener { _, i ->
            when (i) {
                R.id.friends -> {
                    privacyStr = "private"
                }
                R.id.publicc -> {
                    privacyStr = "public"
                }
            }
        }

        confirm.setOnClickListener {
            val resultIntent = Intent()
            resultIntent.putExtra("privacy", privacyStr)
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }
    }
}
