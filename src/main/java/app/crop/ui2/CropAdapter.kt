/*
 * Binds a list of crop options to RecyclerView rows, each one sixth of the screen width. The row
 * at selectedPosition gets the select color on its icon and text, and every other row gets the
 * unselect color. selectItem stores a new index, reports that item's title and position to
 * listener, then rebinds every row. Each row's button gets a CropItemClickListener built from its
 * holder.
 */
package app.crop.ui2

import android.content.Context
import android.graphics.Point
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telmevel.androidvideoeditor.App
import com.telmevel.androidvideoeditor.R
import app.crop.model.ItemCrop
import app.video.editor.crop.ui2.CropItemClickListener
import kotlinx.android.synthetic.main.item_crop.view.*

class CropAdapter : RecyclerView.Adapter<CropAdapter.CropViewHolder>() {

    @JvmField
    var items: MutableList<ItemCrop> = mutableListOf()
    // -1 matches no row, so every row starts in the unselect color.
    var selectedPosition = -1
    @JvmField
    var listener: OnCropSelectedListener? = null

    interface OnCropSelectedListener {
        fun onCropSelected(cropTitle: String, position: Int)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CropViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_crop, parent, false)
        val layoutParams = v.layoutParams
        val display = (App.instance.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val size = Point()
        display.getSize(size)
        // Width comes from the default display. For example, a display 1080 pixels wide gives rows
        // 180 pixels wide.
        layoutParams.width = size.x / 6
        v.layoutParams = layoutParams
        return CropViewHolder(v)
    }

    override fun onBindViewHolder(holder: CropViewHolder, position: Int) {
        val item = items[holder.adapterPosition]
        holder.itemView.imgCropCustom.setImageResource(item.icon)
        holder.itemView.txtCropCustom.text = item.title
        if (selectedPosition == holder.adapterPosition) {
            holder.itemView.imgCropCustom.setColorFilter(ContextCompat.getColor(holder.itemView.context, R.color.colorCropSelect))
            holder.itemView.txtCropCustom.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.colorCropSelect))
        } else {
            holder.itemView.imgCropCustom.setColorFilter(ContextCompat.getColor(holder.itemView.context, R.color.colorCropUnSelect))
            holder.itemView.txtCropCustom.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.colorCropUnSelect))
        }
        holder.itemView.btnCropItem.setOnClickListener(CropItemClickListener(holder))
    }

    // The index is stored before items[position] is read. An out-of-range index stays in
    // selectedPosition, while the listener call and the refresh are skipped.
    fun selectItem(position: Int) {
        try {
            selectedPosition = position
            listener?.onCropSelected(items[position].title, position)
            // A full refresh repaints the previously selected row in the unselect color too.
            notifyDataSetChanged()
        } catch (e: IndexOutOfBoundsException) {
            // position outside the list: ignored
        }
    }

    inner class CropViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Lets code that holds only this holder reach the adapter that created it.
         */
        @JvmField val adapter = this@CropAdapter
    }
}
