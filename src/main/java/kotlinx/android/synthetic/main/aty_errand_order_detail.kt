// The views of layout aty_errand_order_detail, as Kotlin Android Extensions gave them to an activity
// (Kotlin 2 no longer generates these properties).
package kotlinx.android.synthetic.main.aty_errand_order_detail

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.Telvirex.Driver.R

/**
 * Looks the view up with findViewById on every access and caches nothing, so it must only be used
 * after the activity's layout is set.
 */
val Activity.errand_order_info_recycle: RecyclerView get() = findViewById(R.id.errand_order_info_recycle)
