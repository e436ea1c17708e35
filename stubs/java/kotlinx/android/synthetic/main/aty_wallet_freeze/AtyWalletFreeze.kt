/*
 * Stand-in for the view accessors that the kotlin-android-extensions compiler plugin (Android Gradle only,
 * gone since Kotlin 1.8) generates from layout aty_wallet_freeze: one property per view id the code uses,
 * looking the view up on the activity.
 */
package kotlinx.android.synthetic.main.aty_wallet_freeze

import android.app.Activity
import android.widget.TextView
import com.Telvirex.Driver.R

/**
 * Looks up on every read; the plugin caches found views.
 */
val Activity.wallet_freeze_reason_txt: TextView
    get() = findViewById<TextView>(R.id.wallet_freeze_reason_txt) as TextView

val Activity.wallet_freeze_call_service: TextView
    get() = findViewById<TextView>(R.id.wallet_freeze_call_service) as TextView
