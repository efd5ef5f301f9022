/*
 * Abstract subclass of BaseViewModelFragment that adds no members.
 */
package com.vellaza

import com.obsavo.android.fragments.BaseViewModelFragment

abstract class BaseFragment : BaseViewModelFragment()
