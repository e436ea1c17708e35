/*
 * Stand-in for the view accessors that the kotlin-android-extensions compiler plugin (Android Gradle only,
 * gone since Kotlin 1.8) generates from layout aty_driver_out: one property per view id the code uses,
 * looking the view up on the activity.
 */
package kotlinx.android.synthetic.main.aty_driver_out

import android.app.Activity
import android.widget.TextView
import com.Telvirex.Driver.R

/**
 * Looks up on every read; the plugin caches found views.
 */
val Activity.sure_go_logout: TextView
    get() = findViewById<TextView>(R.id.sure_go_logout) as TextView

val Activity.driver_out_chose_bank: TextView
    get() = findViewById<TextView>(R.id.driver_out_chose_bank) as TextView

val Activity.driver_out_phone: TextView
    get() = findViewById<TextView>(R.id.driver_out_phone) as TextView

val Activity.bx_money: TextView
    get() = findViewById<TextView>(R.id.bx_money) as TextView
