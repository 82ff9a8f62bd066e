// Stand-in for Anko (anko-commons, org.jetbrains.anko), which is not served here; only the
// members this app calls.
package org.jetbrains.anko

import android.content.Context
import android.widget.Toast

/** Shows the string resource [message] as a short toast. */
fun Context.toast(message: Int): Toast = Toast.makeText(this, message, Toast.LENGTH_SHORT).apply { show() }
