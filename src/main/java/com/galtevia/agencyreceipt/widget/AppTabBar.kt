/*
 * A custom tab bar view that inflates a five-tab layout and switches between fragments shown in
 * one container. Callers chain add() once per fragment, then call commit() once with a
 * FragmentManager and container id. commit() adds every fragment hidden and shows the first. Each
 * tab click calls show() with that tab's fixed position from 0 to 4, which hides the added
 * fragments, shows the chosen one and notifies the tab-click listener. setTab only changes which
 * button is checked, while hide, hideUser and visibleAll toggle which tabs are visible.
 */
package com.galtevia.agencyreceipt.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.galtevia.agencyreceipt.databinding.TabBarLayoutBinding
import com.elvora.extension.onClick

class AppTabBar @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null, defStyleAttr:Int=0) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned only in commit, so calling show() before commit throws because this lateinit
     * property is still uninitialized.
     */
    private lateinit var fragmentManager: FragmentManager
    /**
     * The order of add() calls sets the indexes that show() and the tab clicks use, so index 0
     * must be the fragment for the office tab.
     */
    private val fragmentList=ArrayList<Fragment>()
    private var tabIndex=0
    private var onTabClickListener:((item:Fragment,pos:Int)->Unit)?=null
    private var onReleaseClickListener:(()->Unit)?=null
    private var tabBarLayoutBinding:TabBarLayoutBinding?=null
    init {
        // The inflated layout is attached to this view, so the tab buttons become its children.
        tabBarLayoutBinding=TabBarLayoutBinding.inflate(LayoutInflater.from(context),this,true)
        iniView()
    }

    /**
     * 添加fragment
     * @param fragment Fragment
     * @return AppTabBar
     */
    fun add(fragment:Fragment):AppTabBar{
        fragmentList.add(fragment)
        return this
    }

    /**
     * 提交
     */
    fun commit(fragmentManager: FragmentManager,containerViewId:Int){
        this.fragmentManager=fragmentManager
        // The fold builds one transaction that adds and hides every fragment, then shows index 0
        // and commits. With an empty list, fragmentList[0] throws.
        fragmentList.fold(fragmentManager.beginTransaction())
        {acc, fragment ->
            acc.add(containerViewId,fragment).hide(fragment)
        }.show(fragmentList[0]).commit()
    }

    fun setTab(tabIndex:Int){
        // An index outside 0..4 matches no branch and leaves every checked state as it was. For
        // example, setTab(2) checks only the packing order tab.
        when(tabIndex){
            0->{
              tabBarLayoutBinding?.tabOffice?.isChecked=true
              tabBarLayoutBinding?.tabCroppingOrder?.isChecked=false
              tabBarLayoutBinding?.tabPackingOrder?.isChecked=false
                tabBarLayoutBinding?.tabPurchaseOrder?.isChecked=false
                tabBarLayoutBinding?.tabPurchaseStatistics?.isChecked=false
            }
            1->{
                tabBarLayoutBinding?.tabOffice?.isChecked=false
                tabBarLayoutBinding?.tabCroppingOrder?.isChecked=true
                tabBarLayoutBinding?.tabPackingOrder?.isChecked=false
                tabBarLayoutBinding?.tabPurchaseOrder?.isChecked=false
                tabBarLayoutBinding?.tabPurchaseStatistics?.isChecked=false
            }
            2->{
                tabBarLayoutBinding?.tabOffice?.isChecked=false
                tabBarLayoutBinding?.tabCroppingOrder?.isChecked=false
                tabBarLayoutBinding?.tabPackingOrder?.isChecked=true
                tabBarLayoutBinding?.tabPurchaseOrder?.isChecked=false
                tabBarLayoutBinding?.tabPurchaseStatistics?.isChecked=false
            }
            3->{
                tabBarLayoutBinding?.tabOffice?.isChecked=false
                tabBarLayoutBinding?.tabCroppingOrder?.isChecked=false
                tabBarLayoutBinding?.tabPackingOrder?.isChecked=false
                tabBarLayoutBinding?.tabPurchaseOrder?.isChecked=true
                tabBarLayoutBinding?.tabPurchaseStatistics?.isChecked=false
            }
            4->{
                tabBarLayoutBinding?.tabOffice?.isChecked=false
                tabBarLayoutBinding?.tabCroppingOrder?.isChecked=false
                tabBarLayoutBinding?.tabPackingOrder?.isChecked=false
                tabBarLayoutBinding?.tabPurchaseOrder?.isChecked=false
                tabBarLayoutBinding?.tabPurchaseStatistics?.isChecked=true
            }
        }
    }
    /**
     * 显示某个页面
     * @param tabIndex Int
     */
    fun show(tabIndex:Int){
        System.currentTimeMillis()
        this.tabIndex=tabIndex
        // Only fragments already added are hidden. Then fragmentList[tabIndex] is shown, so the
        // index must be below the list size or it throws.
        fragmentList.fold(fragmentManager.beginTransaction())
        { acc, fragment->
            if (fragment.isAdded) acc.hide(fragment)
            acc
        }.show(fragmentList[tabIndex]).commit()
        // The listener receives the same fragment and index that the transaction shows.
        onTabClickListener?.invoke(fragmentList[tabIndex],tabIndex)
    }

    fun hide(){
        // Hides tab positions 1 and 2. visibleAll restores only these two tabs, not the ones
        // hidden by hideUser.
        tabBarLayoutBinding?.tabCroppingOrder?.visibility=GONE
        tabBarLayoutBinding?.tabPackingOrder?.visibility=GONE
    }

    fun hideUser(){
        tabBarLayoutBinding?.tabPurchaseOrder?.visibility=GONE
        tabBarLayoutBinding?.tabPurchaseStatistics?.visibility=GONE
    }

    fun visibleAll(){
        tabBarLayoutBinding?.tabCroppingOrder?.visibility= VISIBLE
        tabBarLayoutBinding?.tabPackingOrder?.visibility= VISIBLE
    }

    fun setOnReleaseClickListener(onReleaseClickListener:()->Unit){
        this.onReleaseClickListener=onReleaseClickListener
    }


    /**
     * 选项卡点击监听器
     * @param onTabClickListener Function2<Fragment, Int, Unit>
     */
    fun setOnTabClickListener(onTabClickListener:((item:Fragment,pos:Int)->Unit)){
        this.onTabClickListener=onTabClickListener
    }

    /**
     * 初始化视图
     */
    private fun iniView(){
        // Each button maps to a fixed position. With fewer than five fragments added, clicking a
        // higher tab makes show() index past the list and throw.
        tabBarLayoutBinding?.tabOffice?.onClick {
            show(0)
        }
        tabBarLayoutBinding?.tabCroppingOrder?.onClick {
            show(1)
        }
        tabBarLayoutBinding?.tabPackingOrder?.onClick {
            show(2)
        }
        tabBarLayoutBinding?.tabPurchaseOrder?.onClick {
            show(3)
        }
        tabBarLayoutBinding?.tabPurchaseStatistics?.onClick {
            show(4)
        }

    }
}
