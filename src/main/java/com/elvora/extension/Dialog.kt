/*
 * Builds four ready-made AnyLayer dialogs as Context extensions, each creating and showing a new
 * layer per call with nothing shared between calls. Every dialog inflates its layout, dims the
 * background to half, and fills its TextViews inside bindData, hiding a view whose string is
 * empty. Button ids are wired with doOnClickToDismiss, so a tap closes the layer and runs the
 * matching callback. commonDialog also blocks outside-touch and back-key dismissal, while
 * bottomDialog anchors to the bottom with slide animations and swipe dismissal.
 */
package com.elvora.extension

import android.animation.Animator
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.elvora.base.R
import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.Layer
import per.goweii.anylayer.ktx.doOnClickToDismiss
import per.goweii.anylayer.ktx.setContentAnimator
import per.goweii.anylayer.ktx.setSwipeDismiss
import per.goweii.anylayer.utils.AnimatorHelper

/**
 * Two-button dialog whose callbacks default to no-ops; with every argument left empty, all three
 * views are hidden.
 */
fun Context.commonLineDialog(
    content: String = "",
    cancel: String = "",
    sure: String = "",
    onCancel: () -> Unit = {},
    onSure: () -> Unit = {}
) {
    AnyLayer.dialog(this)
        .contentView(R.layout.common_dialog_line)
        .backgroundDimAmount(0.5f)
        .bindData {

            // Views are found by id in the inflated layout, and the text assignments below use
            // safe calls, so an id absent from the layout is skipped there.
            val tv_content = it.getView<TextView>(R.id.content)
            val tv_sure = it.getView<TextView>(R.id.sure)
            val tv_cancel = it.getView<TextView>(R.id.cancel)

            // Visibility follows the strings: for example, sure = "OK" with cancel = "" shows only
            // the sure button beside the content.
            tv_sure.applyVisible(sure.isNotEmpty())
            tv_cancel.applyVisible(cancel.isNotEmpty())
            tv_content.applyVisible(content.isNotEmpty())

            tv_content?.text = content
            tv_sure?.text = sure
            tv_cancel?.text = cancel

        }.doOnClickToDismiss(R.id.cancel) { onCancel() }
        .doOnClickToDismiss(R.id.sure) { onSure() }
        .show()
}

/**
 * Single-button variant that applies the same empty-string-hides rule to content and sure.
 */
fun Context.commonLineOneButtonDialog(
    content: String = "",
    sure: String = "",
    onSure: () -> Unit = {}
) {
    AnyLayer.dialog(this)
        .contentView(R.layout.common_dialog_line_one_button)
        .backgroundDimAmount(0.5f)
        .bindData {

            val tv_content = it.getView<TextView>(R.id.content)
            val tv_sure = it.getView<TextView>(R.id.sure)

            tv_sure.applyVisible(sure.isNotEmpty())
            tv_content.applyVisible(content.isNotEmpty())

            tv_content?.text = content
            tv_sure?.text = sure

        }
        .doOnClickToDismiss(R.id.sure) { onSure() }
        .show()
}


/**
 * Only the two button ids dismiss this dialog, because outside touches and the back key are
 * disabled below.
 */
fun Context.commonDialog(
    title: String,
    content: String = "",
    cancel: String = "",
    sure: String = "",
    onCancel: (() -> Unit)? = null,
    onSure: (() -> Unit)? = null,
    ll_bg: Int? = null
) {
    // Callbacks here are nullable, so a tap with no callback still dismisses the dialog and simply
    // skips the invoke.
    val dialog = AnyLayer.dialog(this)
        .contentView(R.layout.common_dialog)
        .outsideTouchedToDismiss(false)
        .cancelableOnClickKeyBack(false)
        .backgroundDimAmount(0.5f)
        .bindData {

            val tv_content = it.getView<TextView>(R.id.content)
            val tv_title = it.getView<TextView>(R.id.title)
            val tv_sure = it.getView<TextView>(R.id.sure)
            val tv_cancel = it.getView<TextView>(R.id.cancel)

            tv_sure.applyVisible(sure.isNotEmpty())
            tv_cancel.applyVisible(cancel.isNotEmpty())
            tv_content.applyVisible(content.isNotEmpty())

            tv_content?.text = content

            // The title is assigned without a visibility check, so unlike the other views it stays
            // shown even when empty.
            tv_title?.text = title
            tv_sure?.text = sure
            tv_cancel?.text = cancel

        }.doOnClickToDismiss(R.id.cancel) { onCancel?.invoke() }
        .doOnClickToDismiss(R.id.sure) {
            onSure?.invoke()
        }

    dialog.show()
}

/**
 * Bottom action sheet with up to three actions plus a cancel row; the color parameters follow the
 * rule noted in bindData.
 */
fun Context.bottomDialog(
    one: String,
    oneColor: Int = R.color.text_333,
    two: String = "",
    twoColor: Int = R.color.text_333,
    three: String = "",
    threeColor: Int = R.color.text_333,
    cancel: String = "取消",
    cancelColor: Int = R.color.text_999,
    onOne: (() -> Unit)? = null,
    onTwo: (() -> Unit)? = null,
    onThree: (() -> Unit)? = null,
    onCancel: (() -> Unit)? = null,

    ) {
    AnyLayer.dialog(this)
        .contentView(R.layout.bottoim_dialog)
        .gravity(Gravity.BOTTOM)
        .setSwipeDismiss(8)
        .setContentAnimator(object : Layer.AnimatorCreator {
            override fun createInAnimator(target: View): Animator {
                return AnimatorHelper.createBottomInAnim(target)
            }

            override fun createOutAnimator(target: View): Animator {
                return AnimatorHelper.createBottomOutAnim(target)
            }
        })
        .backgroundDimAmount(0.5f)
        .bindData {
            val tv_one = it.getView<TextView>(R.id.one)
            val tv_two = it.getView<TextView>(R.id.two)
            val tv_three = it.getView<TextView>(R.id.three)
            val tv_cancel = it.getView<TextView>(R.id.cancel)

            // Only the first action is always shown. Each is recolored with getColor, so the
            // color arguments must be color resource ids, not ARGB values.
            tv_one?.setTextColor(getColor(oneColor))
            tv_two?.setTextColor(getColor(twoColor))
            tv_three?.setTextColor(getColor(threeColor))
            tv_cancel?.setTextColor(getColor(cancelColor))

            // The first action and the cancel row always receive text, and cancel falls back to
            // its default label.
            tv_one?.text = one
            tv_cancel?.text = cancel

            // For example, two = "Edit" with three = "" shows one, two and cancel; the hidden row
            // keeps its click handler.
            tv_two.applyVisible(two.isNotEmpty())
            tv_three.applyVisible(three.isNotEmpty())

            tv_two?.text = two
            tv_three?.text = three
        }.doOnClickToDismiss(R.id.one) { onOne?.invoke() }
        .doOnClickToDismiss(R.id.two) { onTwo?.invoke() }
        .doOnClickToDismiss(R.id.three) { onThree?.invoke() }
        .doOnClickToDismiss(R.id.cancel) { onCancel?.invoke() }
        .show()
}
