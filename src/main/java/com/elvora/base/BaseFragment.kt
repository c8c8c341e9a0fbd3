/*
 * Subclasses supply the binding in getViewBinding. onCreateView stores it and returns its root,
 * then onViewCreated calls iniView and onClick in that order, so both can use binding.
 */
package com.elvora.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * des : 基类Fragment; iniView then onClick run once the view exists, as in BaseActivity.
 */
abstract class BaseFragment<T : ViewBinding> : Fragment() {

    /**
     * Assigned in onCreateView, so reading it before the view is created throws.
     */
    lateinit var binding: T

    abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): T
    abstract fun iniView()
    open fun onClick() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = getViewBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        iniView()
        onClick()
    }
}
