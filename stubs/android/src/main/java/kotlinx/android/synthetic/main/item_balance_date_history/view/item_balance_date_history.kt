// Stand-in for Kotlin Android Extensions' synthetic properties of layout/item_balance_date_history.xml, which are not
// generated here: the kotlin-android-extensions compiler plugin does not load into
// kotlin-maven-plugin. Only the properties this app uses, each a findViewById.
package kotlinx.android.synthetic.main.item_balance_date_history.view

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import school.gz.app.R

val View.tvBalanceDate: TextView get() = findViewById(R.id.tvBalanceDate)
val View.rcItemDetail: RecyclerView get() = findViewById(R.id.rcItemDetail)
