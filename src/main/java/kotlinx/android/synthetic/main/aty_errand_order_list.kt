// The views of layout aty_errand_order_list, as Kotlin Android Extensions gave them to an activity
// (Kotlin 2 no longer generates these properties).
package kotlinx.android.synthetic.main.aty_errand_order_list

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.Telvirex.Driver.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Found by id in the activity's current content on each access, with no caching; it must only be
 * used after the layout is set.
 */
val Activity.errand_order_list: RecyclerView get() = findViewById(R.id.errand_order_list)

/**
 * The refresh layout, looked up the same way on each access.
 */
val Activity.errand_order_refresh: SmartRefreshLayout get() = findViewById(R.id.errand_order_refresh)
