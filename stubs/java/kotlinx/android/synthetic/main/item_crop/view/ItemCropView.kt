// Stand-in for the view accessors that the kotlin-android-extensions compiler plugin (not available
// for this Kotlin version) generated for layout item_crop: each looks its view up by id.
package kotlinx.android.synthetic.main.item_crop.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.telmevel.androidvideoeditor.R

val View.imgCropCustom: ImageView get() = findViewById<ImageView>(R.id.imgCropCustom)!!

val View.txtCropCustom: TextView get() = findViewById<TextView>(R.id.txtCropCustom)!!

val View.btnCropItem: View get() = findViewById<View>(R.id.btnCropItem)!!
