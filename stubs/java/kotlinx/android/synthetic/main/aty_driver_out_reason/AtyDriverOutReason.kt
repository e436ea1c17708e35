/*
 * Stand-in for the view accessors that the kotlin-android-extensions compiler plugin (Android Gradle only,
 * gone since Kotlin 1.8) generates from layout aty_driver_out_reason: one property per view id the code
 * uses, looking the view up on the activity.
 */
package kotlinx.android.synthetic.main.aty_driver_out_reason

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.Telvirex.Driver.R

/**
 * Looks up on every read; the plugin caches found views.
 */
val Activity.driver_out_reason_list: RecyclerView
    get() = findViewById<RecyclerView>(R.id.driver_out_reason_list) as RecyclerView

val Activity.sure_and_logout: TextView
    get() = findViewById<TextView>(R.id.sure_and_logout) as TextView
