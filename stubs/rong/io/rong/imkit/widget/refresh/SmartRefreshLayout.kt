/* Stand-in for the IM UI kit's pull-to-refresh container of the conversation list: a plain frame. */
package io.rong.imkit.widget.refresh

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class SmartRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
