package com.quaratra.teacherassistant.ui.fragment.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * Base of the tabs: inflates the layout of getContentViewId into rootView and calls initView,
 * once per instance, since HomeActivity hides and shows its tabs.
 */
abstract class BaseFragment : Fragment() {
    var rootView: View? = null

    abstract fun getContentViewId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (rootView == null) {
            rootView = inflater.inflate(getContentViewId(), container, false)
            initView(savedInstanceState)
        }
        return rootView
    }
}
