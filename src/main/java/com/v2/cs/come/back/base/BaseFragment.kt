package com.v2.cs.come.back.base

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Base of the tab fragments; each inflates its own layout in onCreateView.
 */
abstract class BaseFragment<T : ViewBinding> : Fragment()
