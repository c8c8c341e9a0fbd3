/*
 * Builds a list screen by inflating a shared layout and adding a RecyclerView to its root in code.
 * When hasRefresh() is true, BRV's page() gives the list a PageRefreshLayout, and each
 * pull-to-refresh calls getData. Subclasses set up the views in iniView, which runs from
 * onViewCreated after both views exist.
 */
package com.elvora.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.page
import com.elvora.base.databinding.LayoutCommonListBinding

abstract class BaseListFragment : Fragment() {


    open fun hasRefresh(): Boolean {
        return true
    }

    abstract fun iniView()

    lateinit var recyclerView: RecyclerView
    /**
     * Only assigned when hasRefresh() returns true, so reading it otherwise throws
     * UninitializedPropertyAccessException.
     */
    lateinit var refreshLayout: PageRefreshLayout

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = LayoutCommonListBinding.inflate(inflater)
        recyclerView = RecyclerView(requireContext())
        binding.root.addView(recyclerView)
        recyclerView.layoutParams =
            RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        if(hasRefresh()){
            refreshLayout = recyclerView.page()
            // The refresh layout fills the root, while the list itself is only wrap-content high.
            refreshLayout.layoutParams =
                RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            refreshLayout.onRefresh {
                getData()
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        iniView()
    }

    /**
     * The default does nothing. Overrides load data with the PageRefreshLayout as receiver, so its
     * methods can be called directly.
     */
    open fun PageRefreshLayout.getData() {

    }



}
