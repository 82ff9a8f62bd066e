// Stand-in for Anko (anko-sdk25-coroutines, org.jetbrains.anko.sdk25.coroutines), which is not
// served here; only the members this app calls. The coroutine work is kotlinx-coroutines-android's.
package org.jetbrains.anko.sdk25.coroutines

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/** On every click, launches [handler] with the clicked view in [context] (the main thread by default). */
@OptIn(DelicateCoroutinesApi::class)
fun View.onClick(context: CoroutineContext = Dispatchers.Main, handler: suspend CoroutineScope.(v: View?) -> Unit) {
    setOnClickListener { v -> GlobalScope.launch(context) { handler(v) } }
}
