package settings

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.OnItemClickListener

/** The settings lists' row click: a setting row runs its own callback with itself. */
class SettingRowClickListener : OnItemClickListener {
    override fun onItemClick(item: Item<*>, view: View) {
        (item as? SettingRowItem)?.clickCallback?.invoke(item)
    }
}
