// Stand-in for Kotlin Android Extensions' synthetic properties of layout/stundent_score_activity.xml, which are not
// generated here: the kotlin-android-extensions compiler plugin does not load into
// kotlin-maven-plugin. Only the properties this app uses, each a findViewById.
package kotlinx.android.synthetic.main.stundent_score_activity

import android.app.Activity
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.widget.ProgressBar
import android.widget.TextView

import school.gz.app.R

val Activity.mGeneralToolBar: Toolbar get() = findViewById(R.id.mGeneralToolBar)
val Activity.general_title_toolbar: TextView get() = findViewById(R.id.general_title_toolbar)
val Activity.mRecylerViewList: RecyclerView get() = findViewById(R.id.mRecylerViewList)
val Activity.mSwapRefresh: SwipeRefreshLayout get() = findViewById(R.id.mSwapRefresh)
val Activity.pBLoading: ProgressBar get() = findViewById(R.id.pBLoading)
