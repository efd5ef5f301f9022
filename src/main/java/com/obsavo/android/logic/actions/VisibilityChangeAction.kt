/*
 * Sets the visibility of the view the provider returns at execute time to the chosen enum value.
 * GONE is the only value, and a null view is skipped.
 */
package com.obsavo.android.logic.actions

import android.view.View
import com.obsavo.operators.actions.ParametrizedAction
import com.obsavo.operators.fillers.ViewProvider

class VisibilityChangeAction(
    private val viewProvider: ViewProvider<out View>
) : ParametrizedAction<VisibilityChangeAction.Visibility> {

    enum class Visibility(val value: Int) {
        GONE(View.GONE)
    }

    override fun execute(param: Visibility) {
        viewProvider.view?.visibility = param.value
    }
}
