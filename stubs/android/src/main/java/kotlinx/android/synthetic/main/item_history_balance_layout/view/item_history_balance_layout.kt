// Stand-in for Kotlin Android Extensions' synthetic properties of layout/item_history_balance_layout.xml, which are not
// generated here: the kotlin-android-extensions compiler plugin does not load into
// kotlin-maven-plugin. Only the properties this app uses, each a findViewById.
package kotlinx.android.synthetic.main.item_history_balance_layout.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import school.gz.app.R

val View.tvCashType: TextView get() = findViewById(R.id.tvCashType)
val View.tvAmountCash: TextView get() = findViewById(R.id.tvAmountCash)
val View.tvFontIcon: ImageView get() = findViewById(R.id.tvFontIcon)
