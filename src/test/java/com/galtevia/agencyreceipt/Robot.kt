package com.galtevia.agencyreceipt

import android.app.Activity
import android.content.Intent
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import io.rong.imkit.RongIM
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.nio.file.Path
import java.time.Duration
import stubserver.AgencyStubServer

/**
 * Drives the app as a person would, under Robolectric: starts the launcher activity, follows each
 * started activity, taps views by id name or text, types, presses back, and waits for the server
 * replacement's answers. Used by the launcher (Launch) and by the tests.
 */
class Robot {
    /**
     * The controllers of the open activities, oldest first; the last is the screen on top.
     * follow() keeps this matching what the app starts and finishes.
     */
    val stack = ArrayList<ActivityController<out Activity>>()
    val top: Activity get() = stack.last().get()
    val app get() = RuntimeEnvironment.getApplication()

    /** The last Intent that leaves the app (a dialer, a picker, the settings). */
    var outside: Intent? = null

    /** Opens the activity the manifest names as launcher. */
    fun launch(): Robot {
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // first() throws when the manifest has no launcher activity for this package.
        start(Intent(main).setClassName(app, app.packageManager.queryIntentActivities(main, 0).first().activityInfo.name))
        return this
    }

    /** Closes every screen; with forget, also the session (stored and IM), as on a fresh install. */
    fun close(forget: Boolean = false): Robot {
        // Screens are torn down top first, as the system would close them.
        stack.reversed().forEach { it.pause().stop().destroy() }
        stack.clear()
        // Work posted during the destroys runs before the session is cleared.
        shadowOf(Looper.getMainLooper()).idle()
        if (forget) {
            app.getSharedPreferences("config", 0).edit().clear().commit()
            RongIM.getInstance().logout()
        }
        return this
    }

    fun start(intent: Intent): Activity {
        // The screen underneath is paused and stopped, as when a new activity covers it.
        stack.lastOrNull()?.pause()?.stop()
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
        stack.add(controller)
        controller.setup()
        // Settling lets the new screen's first requests answer before the caller looks at it.
        settle()
        return controller.get()
    }

    /** Runs the main looper (and its clock) for a while, so network answers and posted work arrive. */
    fun settle(millis: Long = 300) {
        // This counts wall-clock time, not the looper's clock, because answers come from network
        // threads. Each step moves the looper 16 ms and sleeps at least 10 ms. So 300 ms is at
        // most about 30 steps, or up to about 480 ms of looper time.
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) step()
        follow()
    }

    /** Whether no list on screen is still loading. */
    private fun listsLoaded() = roots().flatMap { views(it) }.filterIsInstance<SmartRefreshLayout>()
        .all { !it.isShown || it.state == RefreshState.None }

    /** Waits (at most 10 s) until the condition holds and the lists on screen have loaded. */
    fun waitFor(what: String = "condition", condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        // The condition is checked only once the lists have loaded, so it never judges a
        // half-filled list.
        while (!(listsLoaded() && condition())) {
            // On timeout the message carries a dump of the screen.
            check(System.currentTimeMillis() < end) { "timed out waiting for $what:\n${screen()}" }
            step()
            follow()
        }
    }

    private fun step() {
        // A device passes over the window's layout now and then (focus, keyboard, a dialog going
        // away); screens that wait for a layout pass after their data arrives rely on that.
        stack.lastOrNull()?.get()?.window?.decorView?.let {
            it.viewTreeObserver.dispatchOnGlobalLayout()
            it.draw(Canvas()) // scrolling and sliding (pager, drawer) advance as frames are drawn
        }
        // 16 ms per step is about one frame at 60 Hz.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        // Real sleep gives the network threads time to post their answers.
        Thread.sleep(10)
    }

    /** Starts the activities the top one asked for, and drops the finished ones. */
    private fun follow() {
        while (stack.isNotEmpty()) {
            // Activities started from the application context, not the top activity, are recorded
            // on the application's shadow.
            val next = shadowOf(top).nextStartedActivity ?: shadowOf(app).nextStartedActivity
            if (next != null) {
                // CLEAR_TASK empties the whole stack before the new screen starts.
                if (next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) close()
                // Only this app's own activities are started. Anything else is kept in outside and
                // not run.
                if (next.component != null && next.component!!.packageName == app.packageName) start(next)
                else outside = next.also { println("(outside the app: $it)") }
                // The loop goes round again so a screen started here can start or finish others in
                // turn.
                continue
            }
            // Any finishing screen is found, not only the top. Searching from the top removes the
            // newest first.
            val finished = stack.lastOrNull { it.get().isFinishing } ?: break
            val wasTop = finished === stack.last()
            stack.remove(finished)
            finished.pause().stop().destroy()
            // The screen below comes back only when the one that finished was on top.
            if (wasTop && stack.isNotEmpty()) stack.last().restart().resume()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** The visible views on top: the latest shown dialog, else the top activity's window. */
    fun roots(): List<View> {
        // Only the latest dialog counts, and only while it is showing. It comes first, so its
        // views win over the activity behind it.
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        return listOfNotNull(dialog?.window?.decorView, top.window.decorView)
    }

    /** Whether the page is the pager's current one (its scrolling is not drawn here, so it may lag). */
    private fun onPage(pager: ViewPager, page: View) = page.left == pager.currentItem * pager.width

    /** The view and its descendants, top-most first; of a ViewPager only the page on screen. */
    fun views(v: View): List<View> = listOf(v) + when (v) {
        is ViewPager -> (0 until v.childCount).map { v.getChildAt(it) }.filter { onPage(v, it) }.flatMap { views(it) }
        is ViewGroup -> (v.childCount - 1 downTo 0).flatMap { views(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun shown(v: View): Boolean = v.isShown

    /** A visible view by id name, else by its text (the top-most first). */
    fun find(name: String): View? {
        // getIdentifier gives 0 when no id has this name. Then only text can match.
        val id = app.resources.getIdentifier(name, "id", app.packageName)
        for (root in roots()) {
            val all = views(root).filter(::shown)
            // Within one root, an id match beats an exact text match, and that beats a substring
            // match. A dialog root is searched completely before the activity.
            all.firstOrNull { id != 0 && it.id == id }?.let { return it }
            all.firstOrNull { (it as? TextView)?.text?.toString() == name }?.let { return it }
            all.firstOrNull { (it as? TextView)?.text?.contains(name) == true }?.let { return it }
        }
        return null
    }

    fun view(name: String): View = find(name) ?: error("nothing called \"$name\" on ${top.javaClass.simpleName}:\n${screen()}")

    fun text(name: String): String = (view(name) as TextView).text.toString()

    /** Taps the view, or the nearest ancestor that takes taps. */
    fun tap(name: String): Robot {
        var v: View? = view(name)
        // Taps on a label reach the row or button around it that holds the click handling.
        while (v != null && !v.hasOnClickListeners() && !v.isClickable) v = v.parent as? View
        (v ?: view(name)).performClick()
        settle()
        return this
    }

    /** Taps the view showing the text inside the container called inside (a tab strip, a dialog). */
    fun tapIn(inside: String, text: String): Robot {
        // Only an exact, shown text matches here, unlike find.
        var v = views(view(inside)).firstOrNull { it.isShown && (it as? TextView)?.text?.toString() == text }
            ?: error("no \"$text\" in $inside")
        while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
        v.performClick()
        settle()
        return this
    }

    /** The view called name in the list row (or other group) that shows the given text. */
    fun near(name: String, rowWith: String): View {
        val id = app.resources.getIdentifier(name, "id", app.packageName)
        // The search starts at the group just around the text and widens one parent at a time, so
        // the nearest row is tried first.
        var group = view(rowWith).parent as? ViewGroup
        while (group != null) {
            views(group).firstOrNull { it.id == id && it.isShown }?.let { return it }
            group = group.parent as? ViewGroup
        }
        error("no $name near \"$rowWith\"")
    }

    fun tap(name: String, rowWith: String): Robot {
        near(name, rowWith).performClick()
        settle()
        return this
    }

    fun type(name: String, text: String): Robot {
        (view(name) as EditText).setText(text)
        // A typed change needs a shorter settle than a tap.
        settle(200)
        return this
    }

    /** Pulls the list on screen down, which reloads it. */
    fun pull(): Robot {
        // first throws when no list is shown.
        roots().flatMap { views(it) }.filterIsInstance<SmartRefreshLayout>().first { it.isShown }.autoRefresh()
        settle()
        return this
    }

    fun back(): Robot {
        @Suppress("DEPRECATION")
        top.onBackPressed()
        settle()
        return this
    }

    fun has(text: String) = find(text) != null

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /** The visible views with their id names and texts, and the latest toast. */
    fun screen(): String {
        val out = StringBuilder("=== ${top.javaClass.simpleName}\n")
        fun walk(v: View, depth: Int) {
            if (v.visibility != View.VISIBLE) return
            // Only positive ids are named. getResourceEntryName throws for ids made at run time,
            // and those print without a name.
            val id = if (v.id > 0) try { "#" + v.resources.getResourceEntryName(v.id) } catch (e: Exception) { "" } else ""
            val text = (v as? TextView)?.let { t ->
                (t.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: "") + (if (t is EditText && t.hint != null) " [${t.hint}]" else "")
            } ?: ""
            if (id.isNotEmpty() || text.isNotEmpty()) out.append("  ".repeat(depth)).append(v.javaClass.simpleName).append(id).append(text).append('\n')
            if (v is ViewGroup) for (i in 0 until v.childCount)
                v.getChildAt(i).takeIf { v !is ViewPager || onPage(v, it) }?.let { walk(it, depth + 1) }
        }
        // The activity is printed before the dialog above it.
        roots().reversed().forEach { walk(it, 0) }
        toast()?.let { out.append("toast: ").append(it).append('\n') }
        return out.toString()
    }

    companion object {
        /** Starts the server replacement once, on the port of the host setting the build gives. */
        fun server() {
            // started is kept in the companion, so the server starts once per JVM however many
            // tests call this.
            if (started) return
            val host = System.getProperty("agencyreceipt.host") ?: error("agencyreceipt.host is not set")
            AgencyStubServer.start(host.substringAfterLast(':').toInt(), Path.of("stubs/server/seed.json"))
            started = true
        }

        private var started = false
    }
}
