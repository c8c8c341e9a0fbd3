package com.elvora.extension

import android.graphics.Bitmap
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import java.util.regex.Pattern

/**
 * View 扩展函数
 */
fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * VISIBLE for true, GONE for false; a null view is left alone.
 */
fun View?.applyVisible(visible: Boolean) {
    // Never INVISIBLE; false frees the view's space.
    this?.visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.onClick(block: (View) -> Unit) {
    setOnClickListener(block)
}

/**
 * The text as a String; "" for a null view or text.
 */
fun TextView?.text(): String = this?.text?.toString() ?: ""

/**
 * Makes the first 《…》 in the text tap to onClick(0) (user agreement) and the second to onClick(1)
 * (privacy policy).
 */
fun TextView.privacyAndUser(onClick: (Int) -> Unit) {
    val content = text.toString()
    val ss = SpannableString(content)
    // [^》]* stops at the first closing 》, so two titles on one line are matched separately.
    val m = Pattern.compile("《[^》]*》").matcher(content)
    var index = 0
    while (m.find()) {
        // Copied into a val so each span reports its own number, not the counter's final value; a
        // third 《…》 would report 2.
        val which = index++
        ss.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick(which)
        }, m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(ForegroundColorSpan(Color.parseColor("#2079f3")), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    text = ss
    // Without LinkMovementMethod the ClickableSpans draw but never receive taps.
    movementMethod = LinkMovementMethod.getInstance()
}

/**
 * Loads a URL, path or Bitmap cropped to a circle; placeholder shows while loading and on failure.
 */
fun ImageView.loadCircle(model: Any, placeholder: Int = 0) {
    Glide.with(this).load(model)
        .apply(RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder))
        .into(this)
}

/**
 * Loads a URL with rounded corners of radius dp (px when dp is false), centre-cropped.
 */
fun ImageView.loadRound(url: String, radius: Int, dp: Boolean, placeholder: Int) {
    // Example: radius 8 with density 2.75 gives 22 px; fractions are truncated.
    val px = if (dp) (radius * resources.displayMetrics.density).toInt() else radius
    Glide.with(this).load(url)
        .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(maxOf(1, px))).placeholder(placeholder).error(placeholder))
        .into(this)
}
